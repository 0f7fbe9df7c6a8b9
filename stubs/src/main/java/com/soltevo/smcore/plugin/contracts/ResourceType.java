package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration ResourceType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "ResourceType")
@XmlEnum
public enum ResourceType {

    SD_HOST_DEVICE,
    SD_VOLUME,
    SD_LUN,
    SD_FILE;

    public String value() {
        return name();
    }

    public static ResourceType fromValue(String v) {
        return valueOf(v);
    }
}
