/*
 * Holds one resource group's schedule settings as a mutable bean. Nothing in it is annotated for
 * command-line parsing, so values arrive only through the setters. Before anything is set, the
 * schedule type reads NONE, the hourly repeat and day interval read 1, the minute and month
 * counters read 0, and every list is empty rather than null. Weekdays and months are kept twice,
 * as strings and as enum constants; the two forms are set independently, and nothing here keeps
 * them in step.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.MonthsOfTheYear;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ResourceGroupScheduleParameters 
{
    //Schedule
    private ScheduleType scheduleType = ScheduleType.NONE;
    //Policy
    private String policyName;
    private Date startTime;
    private Date endTime;
    //Hourly
    private int repeatTaskEveryHour = 1;
    //Minute
    private int occursEveryMinute;
    //Monthly
    private int occursEveryMonth;
    /**
     * Stored as a short, so a caller holding an int must narrow it, for example
     * setDaysInterval((short) 2).
     */
    private short daysInterval = 1;
    //Date lists
    private List<String> daysOfTheWeekAsStringList  = new ArrayList<>();
    private List<String> monthsOfTheYearAsStringList  = new ArrayList<>();
    /**
     * Days of the month are stored as given; this class does not check that they fall within 1 to
     * 31.
     */
    private List<Integer> daysOfTheMonth  = new ArrayList<>();
    private List<DaysOfTheWeek> daysOfTheWeek = new ArrayList<>();
    private List<MonthsOfTheYear> monthsOfTheYear  = new ArrayList<>();

    public String getPolicyName() 
    {
        return policyName;
    }
    
    public void setPolicyName(String policyName) 
    {
        this.policyName = policyName;
    }

    public ScheduleType getScheduleType() 
    {
        return scheduleType;
    }

    public void setScheduleType(ScheduleType scheduleType) 
    {
        this.scheduleType = scheduleType;
    }
    
    public Date getStartTime() 
    {
        return startTime;
    }
    
    public void setStartTime(Date startTime) 
    {
        this.startTime = startTime;
    }
    
    public Date getEndTime() 
    {
        return endTime;
    }
    
    public void setEndTime(Date endTime) 
    {
        this.endTime = endTime;
    }

    public void setRepeatTaskEveryHour(int repeatTaskEveryHour) 
    {
        this.repeatTaskEveryHour = repeatTaskEveryHour;
    }

    public int getRepeatTaskEveryHour() 
    {
        return repeatTaskEveryHour;
    }

    public int getOccursEveryMinute() 
    {
        return occursEveryMinute;
    }

    public void setOccursEveryMinute(int occursEveryMinute) 
    {
        this.occursEveryMinute = occursEveryMinute;
    }

    public int getOccursEveryMonth()
    {
        return occursEveryMonth;
    }

    public void setOccursEveryMonth(int occursEveryMonth) 
    {
        this.occursEveryMonth = occursEveryMonth;
    }

    public short getDaysInterval() 
    {
        return daysInterval;
    }

    public void setDaysInterval(short daysInterval) 
    {
       this.daysInterval = daysInterval;
    }
    
    /**
     * Like the other list getters, this returns the stored list itself. Adding to the result
     * changes this object's state, and a setter can replace it with any list, including null.
     */
    public List<DaysOfTheWeek> getDaysOfTheWeek() 
    {
        return daysOfTheWeek;
    }

    public void setDaysOfTheWeek(List<DaysOfTheWeek> daysOfTheWeek) 
    {
        this.daysOfTheWeek = daysOfTheWeek;
    }

    public List<MonthsOfTheYear> getMonthsOfTheYear() 
    {
        return monthsOfTheYear;
    }

    public void setMonthsOfTheYear(List<MonthsOfTheYear> monthsOfTheYear) 
    {
        this.monthsOfTheYear = monthsOfTheYear;
    }
    
    public List<Integer> getDaysOfTheMonth() 
    {
        return daysOfTheMonth;
    }

    public void setDaysOfTheMonth(List<Integer> daysOfTheMonth) 
    {
        this.daysOfTheMonth = daysOfTheMonth;
    }
    
    public List<String> getDaysOfTheWeekAsStringList() 
    {
        return daysOfTheWeekAsStringList;
    }

    public void setDaysOfTheWeekAsStringList(List<String> daysOfTheWeekAsStringList) 
    {
        this.daysOfTheWeekAsStringList = daysOfTheWeekAsStringList;
    }
    
    public List<String> getMonthsOfTheYearAsStringList() 
    {
        return monthsOfTheYearAsStringList;
    }

    public void setMonthsOfTheYearAsStringList(List<String> monthsOfTheYearAsStringList) 
    {
        this.monthsOfTheYearAsStringList = monthsOfTheYearAsStringList;
    }

    @Override
    public String toString()
    {
        // Reflection lists every field by name. A new field therefore appears in the output
        // without any change here.
        return ToStringBuilder.reflectionToString(this);
    }
}
