package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOracleBackupScope: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOracleBackupScope")
@XmlEnum
public enum SmOracleBackupScope {

    FULL,
    DATA,
    LOG;

    public String value() {
        return name();
    }

    public static SmOracleBackupScope fromValue(String v) {
        return valueOf(v);
    }
}
