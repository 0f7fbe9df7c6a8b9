package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetCloneRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetCloneRequest")
public class SmGetCloneRequest extends SmRequest {

    protected SmClone clone;
    protected SmObject appObject;
    protected SmBackup backup;
    protected SmPluginCode pluginCode;

    public SmClone getClone() {
        return clone;
    }

    public void setClone(SmClone value) {
        this.clone = value;
    }

    public SmObject getAppObject() {
        return appObject;
    }

    public void setAppObject(SmObject value) {
        this.appObject = value;
    }

    public SmBackup getBackup() {
        return backup;
    }

    public void setBackup(SmBackup value) {
        this.backup = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }
}
