package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmoArchiveLogBackupRetentionType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmoArchiveLogBackupRetentionType")
@XmlEnum
public enum SmoArchiveLogBackupRetentionType {

    @XmlEnumValue("DayBase")
    DAY_BASE("DayBase"),
    @XmlEnumValue("CountBase")
    COUNT_BASE("CountBase");

    private final String value;

    SmoArchiveLogBackupRetentionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmoArchiveLogBackupRetentionType fromValue(String v) {
        for (SmoArchiveLogBackupRetentionType c : SmoArchiveLogBackupRetentionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
