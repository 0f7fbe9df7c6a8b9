package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmRecoveryRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmRecoveryRequest")
public class SmRecoveryRequest extends SmRequest {

    protected SmPluginCode pluginCode;
    protected SmObject appObject;
    protected SmBackupInfo backupInfo;
    protected SmEmailNotificationPreference emailNotificationPreference;
    protected SmRestoreConfiguration configuration;
    protected ArrayOfSmHost clusterHosts;
    protected ArrayOfSmBackupComponentInfo restoreComponentInfos;
    protected SmHost hostEx;
    protected boolean enableEmail;
    protected String emailFrom;
    protected String emailTo;
    protected String emailSubject;
    protected ArrayOfSmArchivedLocator archivedLocators;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public SmObject getAppObject() {
        return appObject;
    }

    public void setAppObject(SmObject value) {
        this.appObject = value;
    }

    public SmBackupInfo getBackupInfo() {
        return backupInfo;
    }

    public void setBackupInfo(SmBackupInfo value) {
        this.backupInfo = value;
    }

    public SmEmailNotificationPreference getEmailNotificationPreference() {
        return emailNotificationPreference;
    }

    public void setEmailNotificationPreference(SmEmailNotificationPreference value) {
        this.emailNotificationPreference = value;
    }

    public SmRestoreConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(SmRestoreConfiguration value) {
        this.configuration = value;
    }

    public ArrayOfSmHost getClusterHosts() {
        return clusterHosts;
    }

    public void setClusterHosts(ArrayOfSmHost value) {
        this.clusterHosts = value;
    }

    public ArrayOfSmBackupComponentInfo getRestoreComponentInfos() {
        return restoreComponentInfos;
    }

    public void setRestoreComponentInfos(ArrayOfSmBackupComponentInfo value) {
        this.restoreComponentInfos = value;
    }

    public SmHost getHostEx() {
        return hostEx;
    }

    public void setHostEx(SmHost value) {
        this.hostEx = value;
    }

    public boolean isEnableEmail() {
        return enableEmail;
    }

    public void setEnableEmail(boolean value) {
        this.enableEmail = value;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String value) {
        this.emailFrom = value;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public void setEmailTo(String value) {
        this.emailTo = value;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String value) {
        this.emailSubject = value;
    }

    public ArrayOfSmArchivedLocator getArchivedLocators() {
        return archivedLocators;
    }

    public void setArchivedLocators(ArrayOfSmArchivedLocator value) {
        this.archivedLocators = value;
    }
}
