package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmBackupPolicyVerificationSettings: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupPolicyVerificationSettings")
public class SmBackupPolicyVerificationSettings {

    protected String backupPolicyName;
    protected SmSchedulerType scheduleType;
    protected SmSchedulerType backupScheduleType;
    protected int deferedVerificationBackupCnt;
    protected boolean verifyOnSecondaryStorage;
    protected SmBackupVerificationType enumVerificationType;
    protected SmSchedule verificationSchedule;

    public String getBackupPolicyName() {
        return backupPolicyName;
    }

    public void setBackupPolicyName(String value) {
        this.backupPolicyName = value;
    }

    public SmSchedulerType getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(SmSchedulerType value) {
        this.scheduleType = value;
    }

    public SmSchedulerType getBackupScheduleType() {
        return backupScheduleType;
    }

    public void setBackupScheduleType(SmSchedulerType value) {
        this.backupScheduleType = value;
    }

    public int getDeferedVerificationBackupCnt() {
        return deferedVerificationBackupCnt;
    }

    public void setDeferedVerificationBackupCnt(int value) {
        this.deferedVerificationBackupCnt = value;
    }

    public boolean isVerifyOnSecondaryStorage() {
        return verifyOnSecondaryStorage;
    }

    public void setVerifyOnSecondaryStorage(boolean value) {
        this.verifyOnSecondaryStorage = value;
    }

    public SmBackupVerificationType getEnumVerificationType() {
        return enumVerificationType;
    }

    public void setEnumVerificationType(SmBackupVerificationType value) {
        this.enumVerificationType = value;
    }

    public SmSchedule getVerificationSchedule() {
        return verificationSchedule;
    }

    public void setVerificationSchedule(SmSchedule value) {
        this.verificationSchedule = value;
    }
}
