package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmJobStatus: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmJobStatus")
@XmlEnum
public enum SmJobStatus {

    @XmlEnumValue("Queued")
    QUEUED("Queued"),
    @XmlEnumValue("Running")
    RUNNING("Running"),
    @XmlEnumValue("Completed")
    COMPLETED("Completed"),
    @XmlEnumValue("Failed")
    FAILED("Failed"),
    @XmlEnumValue("Warning")
    WARNING("Warning"),
    @XmlEnumValue("Canceled")
    CANCELED("Canceled");

    private final String value;

    SmJobStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmJobStatus fromValue(String v) {
        for (SmJobStatus c : SmJobStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
