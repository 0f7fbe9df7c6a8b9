package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOracleBackupType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOracleBackupType")
@XmlEnum
public enum SmOracleBackupType {

    OFFLINEMOUNT,
    OFFLINESHUTDOWN,
    ONLINE;

    public String value() {
        return name();
    }

    public static SmOracleBackupType fromValue(String v) {
        return valueOf(v);
    }
}
