package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmBackupInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupInfo")
public class SmBackupInfo {

    protected SmBackup primaryBackup;
    protected ArrayOfSmBackup coBackups;

    public SmBackup getPrimaryBackup() {
        return primaryBackup;
    }

    public void setPrimaryBackup(SmBackup value) {
        this.primaryBackup = value;
    }

    public ArrayOfSmBackup getCoBackups() {
        return coBackups;
    }

    public void setCoBackups(ArrayOfSmBackup value) {
        this.coBackups = value;
    }
}
