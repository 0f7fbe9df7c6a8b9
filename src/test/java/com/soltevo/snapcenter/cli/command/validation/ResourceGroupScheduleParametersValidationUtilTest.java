/*
 * Tests ResourceGroupScheduleParametersValidationUtil.processScheduleParameters. The method takes
 * a list of string maps, one per schedule, and a map from policy name to the scheduler types that
 * policy allows. It returns one ResourceGroupScheduleParameters per schedule or throws
 * CLIException. Each test builds its input with schedule(), whose maps default to policy "P", and
 * runs it against policyP(), which allows all four types. Failure cases go through assertFails,
 * which runs a single schedule and checks the exact localized message.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.MonthsOfTheYear;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResourceGroupScheduleParametersValidationUtilTest {

    /**
     * Builds a schedule map from key/value pairs; the policy name is "P".
     */
    private static Map<String, String> schedule(String... keyValues) {
        Map<String, String> schedule = new HashMap<>();
        // The policy name is put before the pairs are applied, so a "policyname" pair overrides
        // it; a caller that needs it absent must remove it afterwards.
        schedule.put("policyname", "P");
        // Arguments are read two at a time as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException at keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            schedule.put(keyValues[i], keyValues[i + 1]);
        }
        return schedule;
    }

    /**
     * Policy "P" allows every schedule type.
     */
    private static Map<String, List<SmSchedulerType>> policyP() {
        Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap = new HashMap<>();
        policyVsScheduleTypeMap.put("P", Arrays.asList(SmSchedulerType.HOURLY, SmSchedulerType.DAILY, SmSchedulerType.WEEKLY, SmSchedulerType.MONTHLY));
        return policyVsScheduleTypeMap;
    }

    /**
     * Overload for the common case, where the policy allows every type and only the schedule, key
     * and arguments vary.
     */
    private static void assertFails(Map<String, String> schedule, CLIMsgKey key, Object... args) {
        assertFails(schedule, policyP(), key, args);
    }

    private static void assertFails(Map<String, String> schedule, Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap, CLIMsgKey key,
            Object... args) {
        // Each failure case is wrapped in a singleton list, so the exception can only come from
        // that one schedule.
        CLIException e = assertThrows(CLIException.class,
                () -> ResourceGroupScheduleParametersValidationUtil.processScheduleParameters(Collections.singletonList(schedule), policyVsScheduleTypeMap));
        // The args are the message format arguments; comparing the whole localized text pins both
        // the key and the argument values.
        assertEquals(MessageBundle.localizeMessage(key, args), e.getMessage());
        // Fails if the message contains the key's property name, which would mean the bundle had
        // no text for the key.
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    @Test
    public void noSchedulesGiveNull() throws CLIException {
        // A null schedule list yields null rather than an empty list, and the policy map is not
        // consulted.
        assertNull(ResourceGroupScheduleParametersValidationUtil.processScheduleParameters(null, policyP()));
    }

    @Test
    public void fillsOneParametersObjectPerScheduleInInputOrder() throws Exception {
        Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap = new HashMap<>();
        policyVsScheduleTypeMap.put("H", Collections.singletonList(SmSchedulerType.HOURLY));
        policyVsScheduleTypeMap.put("D", Collections.singletonList(SmSchedulerType.DAILY));
        policyVsScheduleTypeMap.put("W", Collections.singletonList(SmSchedulerType.WEEKLY));
        policyVsScheduleTypeMap.put("M", Collections.singletonList(SmSchedulerType.MONTHLY));
        // No schedule uses "NoSchedules"; its empty type list must not fail schedules for the
        // other policies.
        policyVsScheduleTypeMap.put("NoSchedules", new ArrayList<>());
        // The type spellings "hourly", "Daily", "WEEKLY" and "monthly" all parse, so the type
        // match ignores case. "monday; FRIDAY" shows that a space after a semicolon and mixed case
        // are accepted in day lists.
        List<Map<String, String>> schedules = Arrays.asList(
                schedule("policyname", "H", "scheduletype", "hourly", "starttime", "2030-01-01 10:00:00",
                        "endtime", "2030-02-01 10:00:00", "repeat_every_hour", "02:30"),
                schedule("policyname", "D", "scheduletype", "Daily", "occurs_every_minute", "15", "daysinterval", "3"),
                schedule("policyname", "W", "scheduletype", "WEEKLY", "daysoftheweek", "monday; FRIDAY"),
                schedule("policyname", "M", "scheduletype", "monthly", "daysofthemonth", "1;15;1", "monthsoftheyear", "january;March"));

        List<ResourceGroupScheduleParameters> result =
                ResourceGroupScheduleParametersValidationUtil.processScheduleParameters(schedules, policyVsScheduleTypeMap);

        // Results come back in input order: index 0 is H, 1 is D, 2 is W and 3 is M.
        assertEquals(4, result.size());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ResourceGroupScheduleParameters hourly = result.get(0);
        assertEquals("H", hourly.getPolicyName());
        assertEquals(ScheduleType.HOURLY, hourly.getScheduleType());
        assertEquals(format.parse("2030-01-01 10:00:00"), hourly.getStartTime());
        assertEquals(format.parse("2030-02-01 10:00:00"), hourly.getEndTime());
        // "02:30" is split on the colon: 2 becomes the hourly repeat and 30 becomes
        // occurs-every-minute, as the next assertion shows.
        assertEquals(2, hourly.getRepeatTaskEveryHour());
        assertEquals(30, hourly.getOccursEveryMinute());
        // A list that belongs only to another schedule type stays null; the hourly schedule has no
        // months.
        assertNull(hourly.getMonthsOfTheYear());
        ResourceGroupScheduleParameters daily = result.get(1);
        assertEquals(ScheduleType.DAILY, daily.getScheduleType());
        assertEquals(15, daily.getOccursEveryMinute());
        assertEquals(3, daily.getDaysInterval());
        ResourceGroupScheduleParameters weekly = result.get(2);
        assertEquals(Arrays.asList(DaysOfTheWeek.MONDAY, DaysOfTheWeek.FRIDAY), weekly.getDaysOfTheWeek());
        // No "daysinterval" was given for the weekly schedule, so the interval defaults to 1.
        assertEquals(1, weekly.getDaysInterval());
        ResourceGroupScheduleParameters monthly = result.get(3);
        assertEquals("M", monthly.getPolicyName());
        // The common validator removed the repeated day in place.
        assertEquals(Arrays.asList(1, 15), monthly.getDaysOfTheMonth());
        assertEquals(Arrays.asList(MonthsOfTheYear.JANUARY, MonthsOfTheYear.MARCH), monthly.getMonthsOfTheYear());
    }

    @Test
    public void requiresPolicyNameAndScheduleType() {
        // The helper always adds "policyname", so it is removed here to test a missing policy
        // name.
        Map<String, String> noPolicyName = schedule("scheduletype", "daily");
        noPolicyName.remove("policyname");
        assertFails(noPolicyName, CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_SCHEDULE_POLICY_NAME_NOT_PROVIDED);
        // A scheduletype of only whitespace counts as not provided.
        assertFails(schedule("scheduletype", " "), CLIMsgKey.CLI_SCHEDULES_MAPPING_REQUIRED_SCHEDULE_TYPE);
    }

    @Test
    public void refusesScheduleForPolicyWithoutScheduleTypes() {
        Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap = new HashMap<>();
        // The policy is known but allows no schedule types, so any schedule for it is refused.
        policyVsScheduleTypeMap.put("P", new ArrayList<>());
        assertFails(schedule("scheduletype", "daily"), policyVsScheduleTypeMap, CLIMsgKey.CLI_SCHEDULES_MAPPING_SCHEDULES_ARE_NOT_ALLOWED_BY_POLICY);
    }

    @Test
    public void refusesBadStartAndEndTimes() {
        // 30 February does not exist and is refused rather than rolled over to March, so date
        // parsing is strict. The arguments are the key and the value, each in double quotes.
        assertFails(schedule("scheduletype", "daily", "starttime", "2030-02-30 10:00:00"),
                CLIMsgKey.CLI_OPTION_VALUE_TO_DATE_TIME_CONVERSION_FAILED, "\"starttime\"", "\"2030-02-30 10:00:00\"");
        // An endtime without a starttime is refused. Here the arguments are bare option names with
        // no quotes.
        assertFails(schedule("scheduletype", "daily", "endtime", "2030-01-02 10:00:00"),
                CLIMsgKey.CLI_PARAMETER_REQUIRES_ANOTHER_PARAMETER, "endtime", "starttime");
    }

    @Test
    public void refusesBadRepeatEveryHour() {
        // "25:00" fails the hour:minute format check. "00:00" passes that check but is refused as
        // a repeat interval of zero.
        assertFails(schedule("scheduletype", "hourly", "repeat_every_hour", "25:00"), CLIMsgKey.CLI_SCHEDULE_REPEATEVERYHOUR_FORMAT_ERROR);
        assertFails(schedule("scheduletype", "hourly", "repeat_every_hour", "00:00"), CLIMsgKey.CLI_SMPOLICY_REPEAT_TASK_EVERY_HOUR_INVALID);
    }

    @Test
    public void refusesBadNumbers() {
        // A negative minute count is refused by a range check, not by number parsing.
        assertFails(schedule("scheduletype", "daily", "occurs_every_minute", "-1"), CLIMsgKey.CLI_SMPOLICY_OCCURS_EVERY_MINUTE_INVALID);
        // "daysinterval" is converted as a short, so a non-numeric value gives the
        // short-conversion message.
        assertFails(schedule("scheduletype", "daily", "daysinterval", "two"), CLIMsgKey.CLI_OPTION_VALUE_TO_SHORT_CONVERSION_FAILED, "\"daysinterval\"", "\"two\"");
        // Only the bad token "x" is reported; the valid "1" before it is not.
        assertFails(schedule("scheduletype", "monthly", "daysofthemonth", "1;x"), CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_MONTH_INVALID_VALUES, "x");
    }

    @Test
    public void refusesUnknownDaysAndMonths() {
        // "mon" is refused while the full name "monday" is accepted, so abbreviations do not
        // match.
        assertFails(schedule("scheduletype", "weekly", "daysoftheweek", "monday;mon"), CLIMsgKey.CLI_SMPOLICY_INVALID_DAY_OF_THE_WEEK);
        // A valid day of the month is given, so only the month "jan" is wrong.
        assertFails(schedule("scheduletype", "monthly", "daysofthemonth", "1", "monthsoftheyear", "jan"),
                CLIMsgKey.CLI_SMPOLICY_INVALID_MONTH_OF_THE_YEAR);
    }

    @Test
    public void appliesCommonScheduleValidation() {
        // A weekly schedule with no days reaches the common schedule validator, which refuses the
        // empty day list.
        assertFails(schedule("scheduletype", "weekly"), CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_CANNOT_BE_EMPTY);
    }
}
