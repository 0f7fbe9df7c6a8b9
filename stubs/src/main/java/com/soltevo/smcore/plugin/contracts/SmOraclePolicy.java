package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOraclePolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOraclePolicy")
public class SmOraclePolicy extends SmAppPolicy {

    protected SmOracleBackupScope smOracleBackupScope;
    protected SmOracleBackupType smOracleBackupType;
    protected boolean smOraclePDBSaveState;
    protected boolean verificationAfterBackup;
    protected SmVerificationPolicy verifyPolicy;
    protected boolean catalogBackup;
    protected boolean pruneArchiveLog;
    protected SmoPruneArchiveLogType pruneArchiveLogType;
    protected Double pruneArchiveLogOlderThanDays;
    protected SmoPruneArchiveLogDestinationType pruneArchiveLogDestinationType;
    protected boolean deleteArchiveLogBackup;
    protected SmoArchiveLogBackupRetentionType archiveLogBackupRetentionType;
    protected Integer deleteArchiveLogBackupCounts;
    protected Double deleteArchiveLogBackupDays;

    public SmOracleBackupScope getSmOracleBackupScope() {
        return smOracleBackupScope;
    }

    public void setSmOracleBackupScope(SmOracleBackupScope value) {
        this.smOracleBackupScope = value;
    }

    public SmOracleBackupType getSmOracleBackupType() {
        return smOracleBackupType;
    }

    public void setSmOracleBackupType(SmOracleBackupType value) {
        this.smOracleBackupType = value;
    }

    public boolean isSmOraclePDBSaveState() {
        return smOraclePDBSaveState;
    }

    public void setSmOraclePDBSaveState(boolean value) {
        this.smOraclePDBSaveState = value;
    }

    public boolean isVerificationAfterBackup() {
        return verificationAfterBackup;
    }

    public void setVerificationAfterBackup(boolean value) {
        this.verificationAfterBackup = value;
    }

    public SmVerificationPolicy getVerifyPolicy() {
        return verifyPolicy;
    }

    public void setVerifyPolicy(SmVerificationPolicy value) {
        this.verifyPolicy = value;
    }

    public boolean isCatalogBackup() {
        return catalogBackup;
    }

    public void setCatalogBackup(boolean value) {
        this.catalogBackup = value;
    }

    public boolean isPruneArchiveLog() {
        return pruneArchiveLog;
    }

    public void setPruneArchiveLog(boolean value) {
        this.pruneArchiveLog = value;
    }

    public SmoPruneArchiveLogType getPruneArchiveLogType() {
        return pruneArchiveLogType;
    }

    public void setPruneArchiveLogType(SmoPruneArchiveLogType value) {
        this.pruneArchiveLogType = value;
    }

    public Double getPruneArchiveLogOlderThanDays() {
        return pruneArchiveLogOlderThanDays;
    }

    public void setPruneArchiveLogOlderThanDays(Double value) {
        this.pruneArchiveLogOlderThanDays = value;
    }

    public SmoPruneArchiveLogDestinationType getPruneArchiveLogDestinationType() {
        return pruneArchiveLogDestinationType;
    }

    public void setPruneArchiveLogDestinationType(SmoPruneArchiveLogDestinationType value) {
        this.pruneArchiveLogDestinationType = value;
    }

    public boolean isDeleteArchiveLogBackup() {
        return deleteArchiveLogBackup;
    }

    public void setDeleteArchiveLogBackup(boolean value) {
        this.deleteArchiveLogBackup = value;
    }

    public SmoArchiveLogBackupRetentionType getArchiveLogBackupRetentionType() {
        return archiveLogBackupRetentionType;
    }

    public void setArchiveLogBackupRetentionType(SmoArchiveLogBackupRetentionType value) {
        this.archiveLogBackupRetentionType = value;
    }

    public Integer getDeleteArchiveLogBackupCounts() {
        return deleteArchiveLogBackupCounts;
    }

    public void setDeleteArchiveLogBackupCounts(Integer value) {
        this.deleteArchiveLogBackupCounts = value;
    }

    public Double getDeleteArchiveLogBackupDays() {
        return deleteArchiveLogBackupDays;
    }

    public void setDeleteArchiveLogBackupDays(Double value) {
        this.deleteArchiveLogBackupDays = value;
    }
}
