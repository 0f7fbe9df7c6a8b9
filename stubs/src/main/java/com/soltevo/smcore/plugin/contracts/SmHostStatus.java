package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmHostStatus: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmHostStatus")
@XmlEnum
public enum SmHostStatus {

    @XmlEnumValue("eHostUp")
    UP("eHostUp"),
    @XmlEnumValue("eHostDown")
    DOWN("eHostDown"),
    @XmlEnumValue("eHostUnknown")
    UNKNOWN("eHostUnknown");

    private final String value;

    SmHostStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmHostStatus fromValue(String v) {
        for (SmHostStatus c : SmHostStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
