package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmCreateBackupReportRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateBackupReportRequest")
public class SmCreateBackupReportRequest extends SmRequest {

    protected Long backupId;
    protected Long jobId;
    protected XMLGregorianCalendar fromDateTime;
    protected XMLGregorianCalendar toDateTime;
    protected String backupName;
    protected String policyName;
    protected String resourceName;
    protected String datasetName;
    protected String status;

    public Long getBackupId() {
        return backupId;
    }

    public void setBackupId(Long value) {
        this.backupId = value;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long value) {
        this.jobId = value;
    }

    public XMLGregorianCalendar getFromDateTime() {
        return fromDateTime;
    }

    public void setFromDateTime(XMLGregorianCalendar value) {
        this.fromDateTime = value;
    }

    public XMLGregorianCalendar getToDateTime() {
        return toDateTime;
    }

    public void setToDateTime(XMLGregorianCalendar value) {
        this.toDateTime = value;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String value) {
        this.backupName = value;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String value) {
        this.policyName = value;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String value) {
        this.resourceName = value;
    }

    public String getDatasetName() {
        return datasetName;
    }

    public void setDatasetName(String value) {
        this.datasetName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
}
