package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOracleDataBaseRole: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOracleDataBaseRole")
@XmlEnum
public enum SmOracleDataBaseRole {

    PRIMARY,
    PHYSICAL_STANDBY,
    LOGICAL_STANDBY,
    SNAPSHOT_STANDBY,
    UNKNOWN;

    public String value() {
        return name();
    }

    public static SmOracleDataBaseRole fromValue(String v) {
        return valueOf(v);
    }
}
