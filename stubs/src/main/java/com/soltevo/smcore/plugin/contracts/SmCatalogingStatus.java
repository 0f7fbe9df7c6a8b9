package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmCatalogingStatus: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmCatalogingStatus")
@XmlEnum
public enum SmCatalogingStatus {

    NOT_CATALOGED,
    FAILED,
    CATALOGED,
    PARTIAL,
    RUNNING,
    NOT_APPLICABLE;

    public String value() {
        return name();
    }

    public static SmCatalogingStatus fromValue(String v) {
        return valueOf(v);
    }
}
