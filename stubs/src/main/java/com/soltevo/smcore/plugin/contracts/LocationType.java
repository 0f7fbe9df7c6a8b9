package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration LocationType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "LocationType")
@XmlEnum
public enum LocationType {

    NONE,
    MOUNT_POINT,
    ASM_DISK_GROUP;

    public String value() {
        return name();
    }

    public static LocationType fromValue(String v) {
        return valueOf(v);
    }
}
