package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmoPruneArchiveLogType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmoPruneArchiveLogType")
@XmlEnum
public enum SmoPruneArchiveLogType {

    @XmlEnumValue("AllLogs")
    ALL_LOGS("AllLogs"),
    @XmlEnumValue("OlderLogs")
    OLDER_LOGS("OlderLogs");

    private final String value;

    SmoPruneArchiveLogType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmoPruneArchiveLogType fromValue(String v) {
        for (SmoPruneArchiveLogType c : SmoPruneArchiveLogType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
