package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmAuthMode: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmAuthMode")
@XmlEnum
public enum SmAuthMode {

    NONE,
    WINDOWS,
    LINUX,
    ORACLE_DATABASE,
    ORACLE_ASM,
    ORACLE_RMAN_CATALOG;

    public String value() {
        return name();
    }

    public static SmAuthMode fromValue(String v) {
        return valueOf(v);
    }
}
