/*
 * Turns a schedule-type option value, with or without surrounding braces, into a list of trimmed
 * comma-separated entries, logging the input and the result at debug level.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/*
 * Converter class for command option -- schedules type
 */
public class CustomStringToSchedulesTypeConverter extends BaseConverter<List<String>> {

  ScheduleType scheduleType;

  public CustomStringToSchedulesTypeConverter(String optionName) {
    super(optionName);
  }

  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CustomStringToSchedulesTypeConverter.class);

  @Override
  public List<String> convert(String scheduleType) {
    // No entry is validated here; each trimmed token is kept as given.
    List<String> scheduleTypeList = new ArrayList<>();

    String listValues = StringUtils.substringBetween(scheduleType, "{", "}");
    listValues = listValues == null ? scheduleType : listValues;

    // StringUtils.split merges adjacent commas and drops empty tokens, so "{Hourly,,Daily }"
    // yields [Hourly, Daily] after trimming.
    String arrayOfValue[] = StringUtils.split(listValues, ',');
    for (String val : arrayOfValue)
      scheduleTypeList.add(StringUtils.trim(val));
    CLIUtils.writeToLog("Processing  CustomStringToSchedulesTypeConverter " + scheduleType + " " + scheduleTypeList, logger, CLIUtils.LogLevel.DEBUG);
    return scheduleTypeList;
  }
}
