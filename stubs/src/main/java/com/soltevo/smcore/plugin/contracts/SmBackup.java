package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmBackup: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackup")
public class SmBackup {

    protected String backupId;
    protected String backupName;
    protected String backupType;
    protected XMLGregorianCalendar backupTime;
    protected XMLGregorianCalendar startime;
    protected XMLGregorianCalendar endtime;
    protected SmVerificatinResultEnum verifyResultSummary;
    protected SmCatalogingStatus catalogBackupStatus;
    protected Boolean isMounted;
    protected String mountedPath;
    protected String mountedHostName;
    protected String policyName;
    protected String protectionGroupName;
    protected Long jobId;
    protected ArrayOfSmBackupComponentInfo backupComponents;

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String value) {
        this.backupId = value;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String value) {
        this.backupName = value;
    }

    public String getBackupType() {
        return backupType;
    }

    public void setBackupType(String value) {
        this.backupType = value;
    }

    public XMLGregorianCalendar getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(XMLGregorianCalendar value) {
        this.backupTime = value;
    }

    public XMLGregorianCalendar getStartime() {
        return startime;
    }

    public void setStartime(XMLGregorianCalendar value) {
        this.startime = value;
    }

    public XMLGregorianCalendar getEndtime() {
        return endtime;
    }

    public void setEndtime(XMLGregorianCalendar value) {
        this.endtime = value;
    }

    public SmVerificatinResultEnum getVerifyResultSummary() {
        return verifyResultSummary;
    }

    public void setVerifyResultSummary(SmVerificatinResultEnum value) {
        this.verifyResultSummary = value;
    }

    public SmCatalogingStatus getCatalogBackupStatus() {
        return catalogBackupStatus;
    }

    public void setCatalogBackupStatus(SmCatalogingStatus value) {
        this.catalogBackupStatus = value;
    }

    public Boolean isIsMounted() {
        return isMounted;
    }

    public void setIsMounted(Boolean value) {
        this.isMounted = value;
    }

    public String getMountedPath() {
        return mountedPath;
    }

    public void setMountedPath(String value) {
        this.mountedPath = value;
    }

    public String getMountedHostName() {
        return mountedHostName;
    }

    public void setMountedHostName(String value) {
        this.mountedHostName = value;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String value) {
        this.policyName = value;
    }

    public String getProtectionGroupName() {
        return protectionGroupName;
    }

    public void setProtectionGroupName(String value) {
        this.protectionGroupName = value;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long value) {
        this.jobId = value;
    }

    public ArrayOfSmBackupComponentInfo getBackupComponents() {
        return backupComponents;
    }

    public void setBackupComponents(ArrayOfSmBackupComponentInfo value) {
        this.backupComponents = value;
    }
}
