package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmVerificatinResultEnum: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmVerificatinResultEnum")
@XmlEnum
public enum SmVerificatinResultEnum {

    NOT_APPLICABLE,
    NOT_VERIFIED,
    VERIFIED_FAILED,
    VERIFIED_OK,
    VERIFIED_PARTIAL,
    VERIFY_RUNNING;

    public String value() {
        return name();
    }

    public static SmVerificatinResultEnum fromValue(String v) {
        return valueOf(v);
    }
}
