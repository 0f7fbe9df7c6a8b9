package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmBackupFilter: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupFilter")
public class SmBackupFilter {

    protected Boolean isSecondary;
    protected String backupType;
    protected Long jobId;
    protected SmPluginCode pluginCode;

    public Boolean isIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Boolean value) {
        this.isSecondary = value;
    }

    public String getBackupType() {
        return backupType;
    }

    public void setBackupType(String value) {
        this.backupType = value;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long value) {
        this.jobId = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }
}
