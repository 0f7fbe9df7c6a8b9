package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCreateJobSummaryReportResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateJobSummaryReportResponse")
public class SmCreateJobSummaryReportResponse extends SmResponse {

    protected ArrayOfSmJobSummary jobs;

    public ArrayOfSmJobSummary getJobs() {
        return jobs;
    }

    public void setJobs(ArrayOfSmJobSummary value) {
        this.jobs = value;
    }
}
