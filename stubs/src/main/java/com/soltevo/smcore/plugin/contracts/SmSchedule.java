package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmSchedule: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmSchedule")
public class SmSchedule {

    protected SmSchedulerType schedulerType;
    protected XMLGregorianCalendar startTime;
    protected XMLGregorianCalendar endTime;
    protected int repeatTaskEveryHour;
    protected short daysInterval;
    protected int intervalDuration;
    protected String daysOfTheWeek;
    protected String daysoftheMonth;
    protected String monthsofTheYear;
    protected int monthlyFrequency;

    public SmSchedulerType getSchedulerType() {
        return schedulerType;
    }

    public void setSchedulerType(SmSchedulerType value) {
        this.schedulerType = value;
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

    public int getRepeatTaskEveryHour() {
        return repeatTaskEveryHour;
    }

    public void setRepeatTaskEveryHour(int value) {
        this.repeatTaskEveryHour = value;
    }

    public short getDaysInterval() {
        return daysInterval;
    }

    public void setDaysInterval(short value) {
        this.daysInterval = value;
    }

    public int getIntervalDuration() {
        return intervalDuration;
    }

    public void setIntervalDuration(int value) {
        this.intervalDuration = value;
    }

    public String getDaysOfTheWeek() {
        return daysOfTheWeek;
    }

    public void setDaysOfTheWeek(String value) {
        this.daysOfTheWeek = value;
    }

    public String getDaysoftheMonth() {
        return daysoftheMonth;
    }

    public void setDaysoftheMonth(String value) {
        this.daysoftheMonth = value;
    }

    public String getMonthsofTheYear() {
        return monthsofTheYear;
    }

    public void setMonthsofTheYear(String value) {
        this.monthsofTheYear = value;
    }

    public int getMonthlyFrequency() {
        return monthlyFrequency;
    }

    public void setMonthlyFrequency(int value) {
        this.monthlyFrequency = value;
    }
}
