package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOperatingSystemType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOperatingSystemType")
@XmlEnum
public enum SmOperatingSystemType {

    WINDOWS,
    LINUX,
    SOLARIS,
    MAC,
    V_SPHERE;

    public String value() {
        return name();
    }

    public static SmOperatingSystemType fromValue(String v) {
        return valueOf(v);
    }
}
