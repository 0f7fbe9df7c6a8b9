/*
 * Declares the hourly, daily, weekly and monthly retention counts as JCommander options. Each
 * option's help text is looked up by its descriptionKey in the snapcenter-cli resource bundle
 * named on the class. Every count starts at 1 and keeps that value when its option is not given on
 * the command line.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters(resourceBundle = "snapcenter-cli")
public class RetentionPolicyParameters implements ParameterInterface
{
    //Retention Parameter
    @Parameter(names = "-HourlyRetention", descriptionKey = "cli.smpolicy.command.retention.hourlyRetention.option.description")
    private int hourlyRetention=1;
    
    /**
     * The field is an int, so JCommander converts the argument to an integer; a value such as
     * "two" makes parsing fail instead of being stored.
     */
    @Parameter(names = "-DailyRetention", descriptionKey = "cli.smpolicy.command.retention.dailyRetention.option.description")
    private int dailyRetention=1;
    
    @Parameter(names = "-WeeklyRetention", descriptionKey = "cli.smpolicy.command.retention.weeklyRetention.option.description")
    private int weeklyRetention=1;
    
    @Parameter(names = "-MonthlyRetention", descriptionKey = "cli.smpolicy.command.retention.monthlyRetention.option.description")
    private int monthlyRetention=1;

    /**
     * The getters return whatever parsing or a setter left in the field; no range check is applied
     * here, so 0 or a negative count is stored as given.
     */
    public int getHourlyRetention() 
    {
        return hourlyRetention;
    }

    public void setHourlyRetention(int hourlyRetention) 
    {
        this.hourlyRetention = hourlyRetention;
    }

    public int getDailyRetention() 
    {
        return dailyRetention;
    }

    public void setDailyRetention(int dailyRetention) 
    {
        this.dailyRetention = dailyRetention;
    }

    public int getWeeklyRetention() 
    {
        return weeklyRetention;
    }

    public void setWeeklyRetention(int weeklyRetention) 
    {
        this.weeklyRetention = weeklyRetention;
    }

    public int getMonthlyRetention() 
    {
        return monthlyRetention;
    }

    public void setMonthlyRetention(int monthlyRetention) 
    {
        this.monthlyRetention = monthlyRetention;
    }
   
    
}
