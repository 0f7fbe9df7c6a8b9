package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmJob: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmJob")
public class SmJob {

    protected Long id;
    protected String name;
    protected SmJobStatus status;
    protected String error;
    protected boolean isVisible;
    protected XMLGregorianCalendar startTime;
    protected XMLGregorianCalendar endTime;
    protected String jobType;

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public SmJobStatus getStatus() {
        return status;
    }

    public void setStatus(SmJobStatus value) {
        this.status = value;
    }

    public String getError() {
        return error;
    }

    public void setError(String value) {
        this.error = value;
    }

    public boolean isIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean value) {
        this.isVisible = value;
    }

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String value) {
        this.jobType = value;
    }
}
