package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SDTransportType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SDTransportType")
@XmlEnum
public enum SDTransportType {

    HTTP,
    HTTPS;

    public String value() {
        return name();
    }

    public static SDTransportType fromValue(String v) {
        return valueOf(v);
    }
}
