package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetBackupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetBackupRequest")
public class SmGetBackupRequest extends SmRequest {

    protected SmBackup backup;
    protected SmObject appObject;
    protected SmBackupFilter backupFilter;

    public SmBackup getBackup() {
        return backup;
    }

    public void setBackup(SmBackup value) {
        this.backup = value;
    }

    public SmObject getAppObject() {
        return appObject;
    }

    public void setAppObject(SmObject value) {
        this.appObject = value;
    }

    public SmBackupFilter getBackupFilter() {
        return backupFilter;
    }

    public void setBackupFilter(SmBackupFilter value) {
        this.backupFilter = value;
    }
}
