package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmCreateJobSummaryReportRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateJobSummaryReportRequest")
public class SmCreateJobSummaryReportRequest extends SmRequest {

    protected XMLGregorianCalendar date;
    protected Long jobId;

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long value) {
        this.jobId = value;
    }
}
