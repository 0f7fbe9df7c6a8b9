package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetBackupDetailsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetBackupDetailsRequest")
public class SmGetBackupDetailsRequest extends SmRequest {

    protected SmBackup backup;
    protected ArrayOfSmObject appObjects;

    public SmBackup getBackup() {
        return backup;
    }

    public void setBackup(SmBackup value) {
        this.backup = value;
    }

    public ArrayOfSmObject getAppObjects() {
        return appObjects;
    }

    public void setAppObjects(ArrayOfSmObject value) {
        this.appObjects = value;
    }
}
