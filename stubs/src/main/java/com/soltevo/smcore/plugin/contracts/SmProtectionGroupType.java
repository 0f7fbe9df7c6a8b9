package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmProtectionGroupType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmProtectionGroupType")
@XmlEnum
public enum SmProtectionGroupType {

    BACKUP,
    CLONE,
    ALL;

    public String value() {
        return name();
    }

    public static SmProtectionGroupType fromValue(String v) {
        return valueOf(v);
    }
}
