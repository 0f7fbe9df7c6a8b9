package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmEmailNotificationPreference: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmEmailNotificationPreference")
@XmlEnum
public enum SmEmailNotificationPreference {

    ALWAYS,
    ON_ERROR,
    ON_ERROR_OR_WARNING,
    NEVER;

    public String value() {
        return name();
    }

    public static SmEmailNotificationPreference fromValue(String v) {
        return valueOf(v);
    }
}
