package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration ConfigSettingsType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "ConfigSettingsType")
@XmlEnum
public enum ConfigSettingsType {

    PLUGIN,
    SERVER;

    public String value() {
        return name();
    }

    public static ConfigSettingsType fromValue(String v) {
        return valueOf(v);
    }
}
