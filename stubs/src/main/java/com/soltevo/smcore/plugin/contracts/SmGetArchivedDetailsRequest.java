package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetArchivedDetailsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetArchivedDetailsRequest")
public class SmGetArchivedDetailsRequest extends SmRequest {

    protected SmBackup backup;
    protected SmPluginCode pluginCode;
    protected ArrayOfSmObject appObjects;
    protected boolean getLogArchivedLocators;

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

    public ArrayOfSmObject getAppObjects() {
        return appObjects;
    }

    public void setAppObjects(ArrayOfSmObject value) {
        this.appObjects = value;
    }

    public boolean isGetLogArchivedLocators() {
        return getLogArchivedLocators;
    }

    public void setGetLogArchivedLocators(boolean value) {
        this.getLogArchivedLocators = value;
    }
}
