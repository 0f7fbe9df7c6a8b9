/*
 * Holds the scheduling options shared by backup, clone and verification policies: schedule types,
 * start and end times, hour, minute, month and day intervals, and weekday, month and day-of-month
 * selections. JCommander fills the annotated fields from raw text, and custom converters produce
 * the date, schedule-type and integer values. Weekday and month choices arrive as string lists;
 * the typed DaysOfTheWeek, MonthsOfTheYear and ScheduleType lists have no option and are filled
 * only through their setters. getScheduleType changes state by appending the NONE schedule type to
 * the parsed list.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToDateConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToIntegerListConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToSchedulesTypeConverter;
import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.MonthsOfTheYear;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Parameters( resourceBundle = "snapcenter-cli" )
public class CommonBackupCloneVerificationPolicyParameters implements ParameterInterface {

  /**
   * Uses CustomStringToSchedulesTypeConverter as its list converter, so the stored strings are
   * whatever that converter returns; the list starts empty rather than null.
   */
  @Parameter( names = "-ScheduleType", descriptionKey = "cli.smpolicy.command.scheduleType.option.description", listConverter = CustomStringToSchedulesTypeConverter.class, splitter = CommaParameterSplitter.class )
  private List< String > scheduleFrequency = new ArrayList<>();
  // @formatter:off
  @Parameter( names = "-VerificationScheduleType", descriptionKey = "cli.smpolicy.command.verification.scheduleType.option.description",
              listConverter = CustomStringToSchedulesTypeConverter.class, splitter = CommaParameterSplitter.class )
  private List< String > verificationScheduleFrequency = new ArrayList<>();
  // @formatter:on
  @Parameter( names = "-StartDateTime", descriptionKey = "cli.smpolicy.command.startDateTime.option.description", converter = CustomStringToDateConverter.class )
  private Date startTime;
  /**
   * Start and end times are converted from text by CustomStringToDateConverter and stay null when
   * their options are omitted.
   */
  @Parameter( names = "-EndDateTime", descriptionKey = "cli.smpolicy.command.endDateTime.option.description", converter = CustomStringToDateConverter.class )
  private Date endTime;

  /**
   * Interval defaults for omitted options: repeatTaskEveryHour and daysInterval start at 1, while
   * occursEveryMinute and occursEveryMonth start at 0.
   */
  @Parameter( names = "-RepeatTask_Every_Hour", descriptionKey = "cli.smpolicy.command.repeatTask_Every_Hour.option.description" )
  private int repeatTaskEveryHour = 1;
  @Parameter( names = "-Occurs_Every_Minute", descriptionKey = "cli.smpolicy.command.occursEveryMinute.option.description" )
  private int occursEveryMinute;
  @Parameter( names = "-Occurs_Every_Month", descriptionKey = "cli.smpolicy.command.occursEveryMonth.option.description" )
  private int occursEveryMonth;
  @Parameter( names = "-DaysInterval", descriptionKey = "cli.smpolicy.command.daysInterval.option.description" )
  private int daysInterval = 1;

  /**
   * Weekday and month names are kept as raw strings split by CommaParameterSplitter; nothing here
   * converts them into daysOfTheWeek or monthsOfTheYear.
   */
  @Parameter( names = "-DaysOfTheWeek", descriptionKey = "cli.smpolicy.command.daysOfTheWeek.option.description", splitter = CommaParameterSplitter.class )
  private List< String > daysOfTheWeekAsStringList = new ArrayList<>();
  @Parameter( names = "-MonthsOfTheYear", descriptionKey = "cli.smpolicy.command.monthsOfTheYear.option.description", splitter = CommaParameterSplitter.class )
  private List< String > monthsOfTheYearAsStringList = new ArrayList<>();
  /**
   * Unlike the weekday and month lists, day numbers become Integer values at parse time through
   * CustomStringToIntegerListConverter.
   */
  @Parameter( names = "-DaysOfTheMonth", descriptionKey = "cli.smpolicy.command.daysOfTheMonth.option.description", listConverter = CustomStringToIntegerListConverter.class, splitter = CommaParameterSplitter.class )
  private List< Integer > daysOfTheMonth = new ArrayList<>();

  /**
   * The typed weekday and month lists have no option and start null, so callers get null until the
   * matching setter runs.
   */
  private List< DaysOfTheWeek > daysOfTheWeek;
  private List< MonthsOfTheYear > monthsOfTheYear;
  /**
   * The typed schedule lists also have no option but start empty, so reading them before their
   * setter runs returns an empty list rather than null.
   */
  private List< ScheduleType > listScheduleTypes = new ArrayList<>();
  private List< ScheduleType > listVerificationScheduleTypes = new ArrayList<>();

  /**
   * Appends the string form of ScheduleType.NONE to the stored list when it is missing, then
   * returns that same list, so later reads and toString see the change. For example, a parsed list
   * holding one entry X becomes X followed by NONE on the first call, and a second call finds NONE
   * and adds nothing. Any list given to setScheduleType must accept additions.
   */
  public List< String > getScheduleType() {
    if ( !scheduleFrequency.contains( ScheduleType.NONE.toString() ) ) {
      scheduleFrequency.add( ScheduleType.NONE.toString() );
    }
    return scheduleFrequency;
  }

  public void setScheduleType( List< String > scheduleType ) {
    this.scheduleFrequency = scheduleType;
  }

  public List< ScheduleType > getScheduleTypeAsListOfScheduleType() {
    return listScheduleTypes;
  }

  public void setScheduleTypeAsListOfScheduleType( List< ScheduleType > listOfScheduleTypes ) {
    this.listScheduleTypes = listOfScheduleTypes;
  }

  public List< ScheduleType > getListVerificationScheduleTypes() {
    return listVerificationScheduleTypes;
  }

  public void setListVerificationScheduleTypes( List< ScheduleType > listVerificationScheduleTypes ) {
    this.listVerificationScheduleTypes = listVerificationScheduleTypes;
  }

  /**
   * Returned as parsed, with no NONE entry added, unlike getScheduleType.
   */
  public List< String > getVerificationScheduleFrequency() {
    return verificationScheduleFrequency;
  }

  public void setVerificationScheduleFrequency( List< String > verificationScheduleFrequency ) {
    this.verificationScheduleFrequency = verificationScheduleFrequency;
  }

  public Date getStartTime() {
    return startTime;
  }

  public void setStartTime( Date startTime ) {
    this.startTime = startTime;
  }

  public Date getEndTime() {
    return endTime;
  }

  public void setEndTime( Date endTime ) {
    this.endTime = endTime;
  }

  public void setRepeatTaskEveryHour( int repeatTaskEveryHour ) {
    this.repeatTaskEveryHour = repeatTaskEveryHour;
  }

  public int getRepeatTaskEveryHour() {
    return repeatTaskEveryHour;
  }

  public int getOccursEveryMinute() {
    return occursEveryMinute;
  }

  public void setOccursEveryMinute( int occursEveryMinute ) {
    this.occursEveryMinute = occursEveryMinute;
  }

  public int getOccursEveryMonth() {
    return occursEveryMonth;
  }

  public void setOccursEveryMonth( int occursEveryMonth ) {
    this.occursEveryMonth = occursEveryMonth;
  }

  public int getDaysInterval() {
    return daysInterval;
  }

  public void setDaysInterval( int daysInterval ) {
    this.daysInterval = daysInterval;
  }

  public List< DaysOfTheWeek > getDaysOfTheWeek() {
    return daysOfTheWeek;
  }

  public void setDaysOfTheWeek( List< DaysOfTheWeek > daysOfTheWeek ) {
    this.daysOfTheWeek = daysOfTheWeek;
  }

  public List< MonthsOfTheYear > getMonthsOfTheYear() {
    return monthsOfTheYear;
  }

  public void setMonthsOfTheYear( List< MonthsOfTheYear > monthsOfTheYear ) {
    this.monthsOfTheYear = monthsOfTheYear;
  }

  public List< Integer > getDaysOfTheMonth() {
    return daysOfTheMonth;
  }

  public void setDaysOfTheMonth( List< Integer > daysOfTheMonth ) {
    this.daysOfTheMonth = daysOfTheMonth;
  }

  public List< String > getDaysOfTheWeekAsStringList() {
    return daysOfTheWeekAsStringList;
  }

  public void setDaysOfTheWeekAsStringList( List< String > daysOfTheWeekAsStringList ) {
    this.daysOfTheWeekAsStringList = daysOfTheWeekAsStringList;
  }

  public List< String > getMonthsOfTheYearAsStringList() {
    return monthsOfTheYearAsStringList;
  }

  public void setMonthsOfTheYearAsStringList( List< String > monthsOfTheYearAsStringList ) {
    this.monthsOfTheYearAsStringList = monthsOfTheYearAsStringList;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString( this );
  }
}
