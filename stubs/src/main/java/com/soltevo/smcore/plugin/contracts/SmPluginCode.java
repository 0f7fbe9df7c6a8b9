package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmPluginCode: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmPluginCode")
@XmlEnum
public enum SmPluginCode {

    SCO,
    SCU;

    public String value() {
        return name();
    }

    public static SmPluginCode fromValue(String v) {
        return valueOf(v);
    }
}
