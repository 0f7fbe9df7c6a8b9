package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomHHMMStringToHoursAndMinutesConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToSchedulesMapConverter;
import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.MonthsOfTheYear;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Builds and validates the resource group schedule parameters from the -Schedules option maps.
 * The map keys are the lower-case keys of CustomStringToSchedulesMapConverter, and list values
 * arrive joined by ";".
 */
public class ResourceGroupScheduleParametersValidationUtil {

    private static ExtendedGenericLogger logger;

    static {
        logger = LoggerFactory.getExtendedClassAwareLogger(ResourceGroupScheduleParametersValidationUtil.class);
    }

    /**
     * Private constructor to avoid instantiation from outside class
     */
    private ResourceGroupScheduleParametersValidationUtil() {
    }

    /**
     * Builds one ResourceGroupScheduleParameters object per schedule map, in input order, and
     * validates it.
     *
     * @param schedules               the schedule maps of the -Schedules option
     * @param policyVsScheduleTypeMap the schedule types of each selected policy, keyed by policy name
     * @return the schedule parameters list, or null when no schedule is given
     * @throws CLIException if validation fails
     */
    public static List<ResourceGroupScheduleParameters> processScheduleParameters(final List<Map<String, String>> schedules,
            final Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap) throws CLIException {
        // Null rather than an empty list, so that validateAndBuildPolicyAndSchedules skips its
        // schedule checks when no schedule is given.
        if (CLIUtils.isEmpty(schedules)) {
            return null;
        }
        CLIUtils.writeToLog("Processing Schedule Parameters " + schedules, logger, CLIUtils.LogLevel.DEBUG);

        List<ResourceGroupScheduleParameters> scheduleParametersList = new ArrayList<>();
        for (Map<String, String> schedule : schedules) {
            String policyName = schedule.get(CustomStringToSchedulesMapConverter.POLICY_NAME);
            if (StringUtils.isBlank(policyName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_SCHEDULE_POLICY_NAME_NOT_PROVIDED));
            }
            String scheduleTypeValue = schedule.get(CustomStringToSchedulesMapConverter.SCHEDULE_TYPE);
            if (StringUtils.isBlank(scheduleTypeValue)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SCHEDULES_MAPPING_REQUIRED_SCHEDULE_TYPE));
            }
            ScheduleType scheduleType = CLIUtils.convertStringListToEnumList(ScheduleType.class, Collections.singletonList(scheduleTypeValue)).get(0);

            // Only a policy without schedule types is refused here. Whether the given type is
            // one of the policy's types is checked later by validateAndBuildPolicyAndSchedules.
            if (CLIUtils.isEmpty(policyVsScheduleTypeMap.get(policyName))) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SCHEDULES_MAPPING_SCHEDULES_ARE_NOT_ALLOWED_BY_POLICY));
            }

            ResourceGroupScheduleParameters scheduleParameters = new ResourceGroupScheduleParameters();
            scheduleParameters.setPolicyName(policyName);
            scheduleParameters.setScheduleType(scheduleType);
            processScheduleTimingParameters(schedule, scheduleParameters);
            PolicyCommandParametersValidationUtil.processAndValidateCommonBackupCloneVerificationPolicyParameters(scheduleParameters);

            scheduleParametersList.add(scheduleParameters);
        }
        return scheduleParametersList;
    }

    /**
     * Reads the timing keys of a schedule map into the schedule parameters. The schedule type must
     * already be set, since the hourly repeat is allowed only for HOURLY. Blank values count as
     * not given. Shared with ResourceGroupVerificationParametersValidationUtil, which reads the
     * same keys.
     *
     * @param schedule           the schedule map
     * @param scheduleParameters the schedule parameters to fill
     * @throws CLIException if a value cannot be converted
     */
    static void processScheduleTimingParameters(final Map<String, String> schedule, final ResourceGroupScheduleParameters scheduleParameters)
            throws CLIException {
        String startTime = schedule.get(CustomStringToSchedulesMapConverter.START_DATE_TIME);
        if (StringUtils.isNotBlank(startTime)) {
            scheduleParameters.setStartTime(convertToDate(CustomStringToSchedulesMapConverter.START_DATE_TIME, startTime));
        }
        String endTime = schedule.get(CustomStringToSchedulesMapConverter.END_DATE_TIME);
        if (StringUtils.isNotBlank(endTime)) {
            // The end time is compared with the start time by the common validator.
            if (scheduleParameters.getStartTime() == null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_REQUIRES_ANOTHER_PARAMETER,
                        new Object[]{CustomStringToSchedulesMapConverter.END_DATE_TIME, CustomStringToSchedulesMapConverter.START_DATE_TIME}));
            }
            scheduleParameters.setEndTime(convertToDate(CustomStringToSchedulesMapConverter.END_DATE_TIME, endTime));
        }

        // "HH:mm": the hours go to the hourly repeat and the minutes to the minute interval.
        String repeatEveryHour = schedule.get(CustomStringToSchedulesMapConverter.REPEATE_EVERY_HOUR);
        if (StringUtils.isNotBlank(repeatEveryHour)) {
            Calendar repeatEveryHourCalendar = DateUtils.toCalendar(CustomHHMMStringToHoursAndMinutesConverter.convertToHHMMformat(repeatEveryHour));
            int hours = repeatEveryHourCalendar.get(Calendar.HOUR_OF_DAY);
            int minutes = repeatEveryHourCalendar.get(Calendar.MINUTE);
            if (scheduleParameters.getScheduleType() != ScheduleType.HOURLY || (hours == 0 && minutes == 0)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_REPEAT_TASK_EVERY_HOUR_INVALID));
            }
            scheduleParameters.setRepeatTaskEveryHour(hours);
            scheduleParameters.setOccursEveryMinute(minutes);
        }

        String occursEveryMinute = schedule.get(CustomStringToSchedulesMapConverter.OCCURS_EVERY_MINUTE);
        if (StringUtils.isNotBlank(occursEveryMinute)) {
            Integer minutes = toInteger(occursEveryMinute);
            if (minutes == null || minutes < 0) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_OCCURS_EVERY_MINUTE_INVALID));
            }
            scheduleParameters.setOccursEveryMinute(minutes);
        }

        // As with -Occurs_Every_Month of a policy, zero counts as not given.
        String occursEveryMonth = schedule.get(CustomStringToSchedulesMapConverter.OCCURS_EVERY_MONTH);
        if (StringUtils.isNotBlank(occursEveryMonth)) {
            scheduleParameters.setOccursEveryMonth(toShort(CustomStringToSchedulesMapConverter.OCCURS_EVERY_MONTH, occursEveryMonth));
        }

        // Without the key the default interval of 1 is kept.
        String daysInterval = schedule.get(CustomStringToSchedulesMapConverter.DAYS_INTERVAL);
        if (StringUtils.isNotBlank(daysInterval)) {
            scheduleParameters.setDaysInterval(toShort(CustomStringToSchedulesMapConverter.DAYS_INTERVAL, daysInterval));
        }

        // The converted lists are mutable, since the common validator removes duplicates in place.
        String daysOfTheWeek = schedule.get(CustomStringToSchedulesMapConverter.DAYS_OF_THE_WEEK);
        if (StringUtils.isNotBlank(daysOfTheWeek)) {
            try {
                scheduleParameters.setDaysOfTheWeek(CLIUtils.convertStringListToEnumList(DaysOfTheWeek.class, splitListValue(daysOfTheWeek)));
            } catch (CLIException e) {
                CLIUtils.writeToLog(e.getMessage(), logger, CLIUtils.LogLevel.DEBUG);
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_INVALID_DAY_OF_THE_WEEK));
            }
        }

        // Months stay null when not given: the monthly frequency is sent only when they are null.
        String monthsOfTheYear = schedule.get(CustomStringToSchedulesMapConverter.MONTHS_OF_THE_YEAR);
        if (StringUtils.isNotBlank(monthsOfTheYear)) {
            try {
                scheduleParameters.setMonthsOfTheYear(CLIUtils.convertStringListToEnumList(MonthsOfTheYear.class, splitListValue(monthsOfTheYear)));
            } catch (CLIException e) {
                CLIUtils.writeToLog(e.getMessage(), logger, CLIUtils.LogLevel.DEBUG);
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_INVALID_MONTH_OF_THE_YEAR));
            }
        } else {
            scheduleParameters.setMonthsOfTheYear(null);
        }

        String daysOfTheMonth = schedule.get(CustomStringToSchedulesMapConverter.DAYS_OF_THE_MONTH);
        if (StringUtils.isNotBlank(daysOfTheMonth)) {
            List<Integer> daysOfTheMonthList = new ArrayList<>();
            for (String day : splitListValue(daysOfTheMonth)) {
                Integer dayOfTheMonth = toInteger(day);
                if (dayOfTheMonth == null) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_MONTH_INVALID_VALUES, day));
                }
                daysOfTheMonthList.add(dayOfTheMonth);
            }
            scheduleParameters.setDaysOfTheMonth(daysOfTheMonthList);
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" value strictly, so an hour of 24 or a 30th of February is
     * rejected.
     */
    private static Date convertToDate(final String key, final String value) throws CLIException {
        String trimmedValue = value.trim();
        try {
            return DateUtils.parseDateStrictly(trimmedValue, new String[]{CLIUtils.DATE_FORMAT});
        } catch (ParseException e) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_DATE_TIME_CONVERSION_FAILED,
                    new Object[]{String.format("\"%s\"", key), String.format("\"%s\"", trimmedValue)}));
        }
    }

    /**
     * Parses a number of a schedule map key; shared with ResourceGroupVerificationParametersValidationUtil.
     */
    static short toShort(final String key, final String value) throws CLIException {
        try {
            return Short.parseShort(value.trim());
        } catch (NumberFormatException e) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_SHORT_CONVERSION_FAILED,
                    new Object[]{String.format("\"%s\"", key), String.format("\"%s\"", value.trim())}));
        }
    }

    /**
     * Returns null when the value is not an integer.
     */
    private static Integer toInteger(final String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Splits a ";"-joined list value into trimmed entries.
     */
    private static List<String> splitListValue(final String value) {
        List<String> values = new ArrayList<>();
        for (String entry : value.split(CustomStringToSchedulesMapConverter.SCHEDULE_OPTIONS_LIST_DELIMETER)) {
            values.add(entry.trim());
        }
        return values;
    }
}
