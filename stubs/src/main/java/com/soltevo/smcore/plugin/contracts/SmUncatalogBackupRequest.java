package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmUncatalogBackupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmUncatalogBackupRequest")
public class SmUncatalogBackupRequest extends SmRequest {

    protected SmPluginCode pluginCode;
    protected ArrayOfSmBackupInfo backups;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public ArrayOfSmBackupInfo getBackups() {
        return backups;
    }

    public void setBackups(ArrayOfSmBackupInfo value) {
        this.backups = value;
    }
}
