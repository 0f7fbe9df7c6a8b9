package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmBackupReport: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupReport")
public class SmBackupReport {

    protected String backupType;
    protected Long smBackupId;
    protected Long smJobId;
    protected String backupName;
    protected XMLGregorianCalendar startDateTime;
    protected XMLGregorianCalendar endDateTime;
    protected String protectionGroupName;
    protected String policyName;
    protected String status;

    public String getBackupType() {
        return backupType;
    }

    public void setBackupType(String value) {
        this.backupType = value;
    }

    public Long getSmBackupId() {
        return smBackupId;
    }

    public void setSmBackupId(Long value) {
        this.smBackupId = value;
    }

    public Long getSmJobId() {
        return smJobId;
    }

    public void setSmJobId(Long value) {
        this.smJobId = value;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String value) {
        this.backupName = value;
    }

    public XMLGregorianCalendar getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(XMLGregorianCalendar value) {
        this.startDateTime = value;
    }

    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    public String getProtectionGroupName() {
        return protectionGroupName;
    }

    public void setProtectionGroupName(String value) {
        this.protectionGroupName = value;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String value) {
        this.policyName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
}
