package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmJobSummary: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmJobSummary")
public class SmJobSummary {

    protected Long smJobId;
    protected String jobName;
    protected String status;
    protected String jobType;
    protected String jobError;

    public Long getSmJobId() {
        return smJobId;
    }

    public void setSmJobId(Long value) {
        this.smJobId = value;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String value) {
        this.jobName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String value) {
        this.jobType = value;
    }

    public String getJobError() {
        return jobError;
    }

    public void setJobError(String value) {
        this.jobError = value;
    }
}
