package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetBackupResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetBackupResponse")
public class SmGetBackupResponse extends SmResponse {

    protected ArrayOfSmBackup backups;

    public ArrayOfSmBackup getBackups() {
        return backups;
    }

    public void setBackups(ArrayOfSmBackup value) {
        this.backups = value;
    }
}
