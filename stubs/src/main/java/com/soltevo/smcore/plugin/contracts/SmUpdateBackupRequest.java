package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmUpdateBackupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmUpdateBackupRequest")
public class SmUpdateBackupRequest extends SmRequest {

    protected SmBackup backup;
    protected String newBackupName;
    protected SmPluginCode pluginCode;
    protected boolean renameSnapShot;

    public SmBackup getBackup() {
        return backup;
    }

    public void setBackup(SmBackup value) {
        this.backup = value;
    }

    public String getNewBackupName() {
        return newBackupName;
    }

    public void setNewBackupName(String value) {
        this.newBackupName = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public boolean isRenameSnapShot() {
        return renameSnapShot;
    }

    public void setRenameSnapShot(boolean value) {
        this.renameSnapShot = value;
    }
}
