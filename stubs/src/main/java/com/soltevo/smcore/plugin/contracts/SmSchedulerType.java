package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmSchedulerType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmSchedulerType")
@XmlEnum
public enum SmSchedulerType {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("OneTime")
    ONE_TIME("OneTime"),
    @XmlEnumValue("Hourly")
    HOURLY("Hourly"),
    @XmlEnumValue("Daily")
    DAILY("Daily"),
    @XmlEnumValue("Weekly")
    WEEKLY("Weekly"),
    @XmlEnumValue("Monthly")
    MONTHLY("Monthly");

    private final String value;

    SmSchedulerType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmSchedulerType fromValue(String v) {
        for (SmSchedulerType c : SmSchedulerType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
