package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmPolicyType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmPolicyType")
@XmlEnum
public enum SmPolicyType {

    @XmlEnumValue("Backup")
    BACKUP("Backup"),
    @XmlEnumValue("Verification")
    VERIFICATION("Verification"),
    @XmlEnumValue("Clone")
    CLONE("Clone");

    private final String value;

    SmPolicyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SmPolicyType fromValue(String v) {
        for (SmPolicyType c : SmPolicyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
