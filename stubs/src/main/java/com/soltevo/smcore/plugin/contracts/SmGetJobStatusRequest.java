package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetJobStatusRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetJobStatusRequest")
public class SmGetJobStatusRequest extends SmRequest {

    protected Long jobId;
    protected boolean error;

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long value) {
        this.jobId = value;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean value) {
        this.error = value;
    }
}
