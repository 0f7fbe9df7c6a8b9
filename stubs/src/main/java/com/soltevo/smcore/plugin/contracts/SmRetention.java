package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmRetention: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmRetention")
public class SmRetention {

    protected SmBackupType backupType;
    protected SmSchedulerType schedulerType;
    protected int retentionCount;
    protected int retentionDays;
    protected boolean verificationEnabled;

    public SmBackupType getBackupType() {
        return backupType;
    }

    public void setBackupType(SmBackupType value) {
        this.backupType = value;
    }

    public SmSchedulerType getSchedulerType() {
        return schedulerType;
    }

    public void setSchedulerType(SmSchedulerType value) {
        this.schedulerType = value;
    }

    public int getRetentionCount() {
        return retentionCount;
    }

    public void setRetentionCount(int value) {
        this.retentionCount = value;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public void setRetentionDays(int value) {
        this.retentionDays = value;
    }

    public boolean isVerificationEnabled() {
        return verificationEnabled;
    }

    public void setVerificationEnabled(boolean value) {
        this.verificationEnabled = value;
    }
}
