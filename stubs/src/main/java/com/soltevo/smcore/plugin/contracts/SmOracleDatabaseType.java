package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOracleDatabaseType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOracleDatabaseType")
@XmlEnum
public enum SmOracleDatabaseType {

    NON_CDB,
    CDB,
    PDB;

    public String value() {
        return name();
    }

    public static SmOracleDatabaseType fromValue(String v) {
        return valueOf(v);
    }
}
