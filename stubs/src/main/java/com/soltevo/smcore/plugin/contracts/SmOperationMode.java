package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmOperationMode: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmOperationMode")
@XmlEnum
public enum SmOperationMode {

    NEW,
    EDIT;

    public String value() {
        return name();
    }

    public static SmOperationMode fromValue(String v) {
        return valueOf(v);
    }
}
