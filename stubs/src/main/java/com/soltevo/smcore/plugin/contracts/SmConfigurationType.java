package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmConfigurationType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmConfigurationType")
@XmlEnum
public enum SmConfigurationType {

    PROTECTION_GROUP,
    BACKUP,
    CLONE;

    public String value() {
        return name();
    }

    public static SmConfigurationType fromValue(String v) {
        return valueOf(v);
    }
}
