package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract enumeration SmBackupVerificationType: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlType(name = "SmBackupVerificationType")
@XmlEnum
public enum SmBackupVerificationType {

    NONE,
    VERIFY_AFTER_BACKUP,
    VERIFY_SCHEDULED;

    public String value() {
        return name();
    }

    public static SmBackupVerificationType fromValue(String v) {
        return valueOf(v);
    }
}
