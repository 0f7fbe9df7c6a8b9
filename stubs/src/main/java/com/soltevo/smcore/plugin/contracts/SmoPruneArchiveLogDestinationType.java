package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmoPruneArchiveLogDestinationType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmoPruneArchiveLogDestinationType")
@XmlEnum
public enum SmoPruneArchiveLogDestinationType {

    @XmlEnumValue("AllDestinations")
    ALL_DESTINATIONS("AllDestinations"),
    @XmlEnumValue("OnlyBackupDestinations")
    ONLY_BACKUP_DESTINATIONS("OnlyBackupDestinations");

    private final String value;

    SmoPruneArchiveLogDestinationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmoPruneArchiveLogDestinationType fromValue(String v) {
        for (SmoPruneArchiveLogDestinationType c : SmoPruneArchiveLogDestinationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
