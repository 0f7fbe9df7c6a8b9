/*
 * Tests ResourceGroupVerificationParametersValidationUtil.processVerificationScheduleParameters.
 * The method takes verification schedule maps, the available backup policies and the names of the
 * policies chosen for the resource group. It returns one ResourceGroupVerificationParameters per
 * map or throws CLIException. verification() starts every map as a valid verify-after-backup of
 * policy P's daily backup and lets each test change or remove single keys. availablePolicies()
 * supplies the one policy P that those maps refer to, and fail/assertFails run a single map
 * against it.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmRetention;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmSchedule;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmRetention;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupVerificationParameters;
import com.soltevo.snapcenter.cli.contracts.BackupVerificationType;
import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResourceGroupVerificationParametersValidationUtilTest {

    /**
     * The names chosen for the resource group; only "P" also appears among the available policies.
     */
    private static final List<String> POLICIES = Arrays.asList("P", "Q");

    /**
     * Backup policy "P" has DAILY and WEEKLY schedules and retentions; only the DAILY retention
     * has verification enabled.
     */
    private static ArrayOfSmPolicy availablePolicies() {
        SmBackupPolicy policy = new SmBackupPolicy();
        policy.setName("P");
        // The schedule and retention arrays must be set before the loop, because the loop adds to
        // them through their getters.
        policy.setSchedules(new ArrayOfSmSchedule());
        policy.setRetentions(new ArrayOfSmRetention());
        for (SmSchedulerType type : Arrays.asList(SmSchedulerType.DAILY, SmSchedulerType.WEEKLY)) {
            SmSchedule schedule = new SmSchedule();
            schedule.setSchedulerType(type);
            policy.getSchedules().getSmSchedule().add(schedule);
            SmRetention retention = new SmRetention();
            retention.setSchedulerType(type);
            // Only the DAILY retention allows verification. WEEKLY exists as a backup schedule but
            // not for verification, which the test at 290 relies on.
            retention.setVerificationEnabled(type == SmSchedulerType.DAILY);
            policy.getRetentions().getSmRetention().add(retention);
        }
        // P is the only available policy, so a monthly backup schedule type has no match.
        ArrayOfSmPolicy availablePolicies = new ArrayOfSmPolicy();
        availablePolicies.getSmPolicy().add(policy);
        return availablePolicies;
    }

    /**
     * Builds a verification schedule map of policy "P"'s DAILY backup, verified after backup,
     * changed by the given key/value pairs (a null value removes the key).
     */
    private static Map<String, String> verification(String... keyValues) {
        Map<String, String> verification = new HashMap<>();
        verification.put("backuppolicyname", "P");
        verification.put("backupscheduletype", "daily");
        verification.put("verificationtype", "verify_after_backup");
        for (int i = 0; i < keyValues.length; i += 2) {
            // A null value removes the key, so a test can check a missing required argument
            // without building the map by hand.
            if (keyValues[i + 1] == null) {
                verification.remove(keyValues[i]);
            } else {
                verification.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return verification;
    }

    private static CLIException fail(Map<String, String> verification) {
        // Returns the exception, so a caller can check only that the call fails without pinning
        // the message (see 284).
        return assertThrows(CLIException.class, () -> ResourceGroupVerificationParametersValidationUtil
                .processVerificationScheduleParameters(Collections.singletonList(verification), availablePolicies(), POLICIES));
    }

    private static void assertFails(Map<String, String> verification, CLIMsgKey key, Object... args) {
        CLIException e = fail(verification);
        assertEquals(MessageBundle.localizeMessage(key, args), e.getMessage());
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    @Test
    public void fillsOneParametersObjectPerVerificationScheduleInInputOrder() throws Exception {
        // The first map is the unchanged default. The second switches to scheduled verification,
        // given in upper case, with a weekly Sunday schedule.
        List<Map<String, String>> verifications = Arrays.asList(verification(),
                verification("verificationtype", "VERIFY_SCHEDULED", "verifyonsecondary", "true", "deferredbackupcount", "3",
                        "scheduletype", "weekly", "starttime", "2030-01-01 10:00:00", "daysoftheweek", "sunday"));

        List<ResourceGroupVerificationParameters> result =
                ResourceGroupVerificationParametersValidationUtil.processVerificationScheduleParameters(verifications, availablePolicies(), POLICIES);

        assertEquals(2, result.size());
        ResourceGroupVerificationParameters afterBackup = result.get(0);
        assertEquals("P", afterBackup.getPolicyName());
        // The "daily" text is mapped to the SmSchedulerType of the backup schedule, separate from
        // the verification's own ScheduleType.
        assertEquals(SmSchedulerType.DAILY, afterBackup.getBackupscheduleType());
        assertEquals(BackupVerificationType.VERIFY_AFTER_BACKUP, afterBackup.getVerificationType());
        // Verify-after-backup has no schedule of its own, so its schedule type is NONE.
        assertEquals(ScheduleType.NONE, afterBackup.getScheduleType());
        // With no "verifyonsecondary" key the flag is Boolean.FALSE, not null.
        assertEquals(Boolean.FALSE, afterBackup.isVerifyOnSecondary());
        // With no "deferredbackupcount" key the count defaults to 1.
        assertEquals(1, afterBackup.getDefferedBackupCount());
        ResourceGroupVerificationParameters scheduled = result.get(1);
        assertEquals(BackupVerificationType.VERIFY_SCHEDULED, scheduled.getVerificationType());
        assertEquals(ScheduleType.WEEKLY, scheduled.getScheduleType());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-01 10:00:00"), scheduled.getStartTime());
        assertEquals(Collections.singletonList(DaysOfTheWeek.SUNDAY), scheduled.getDaysOfTheWeek());
        assertEquals(Boolean.TRUE, scheduled.isVerifyOnSecondary());
        assertEquals(3, scheduled.getDefferedBackupCount());
    }

    @Test
    public void requiresBackupPolicyBackupScheduleTypeAndVerificationType() {
        // Removing the backup schedule type gives the generic required-arguments message, which
        // has no format arguments.
        assertFails(verification("backupscheduletype", null), CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_GENERIC_REQUIRED_ARGUMENTS);
    }

    @Test
    public void refusesBackupPolicyNotAmongPolicies() {
        // "Other" is not in POLICIES, so it is refused before the available policies are searched.
        assertFails(verification("backuppolicyname", "Other"), CLIMsgKey.CLI_VERIFICATION_BACKUP_POLICY_NOT_BELONGS_TO_SPECIFIED_POLICIES);
    }

    @Test
    public void refusesUnknownVerificationType() {
        // Only the exception type is checked here; the message for an unknown verification type is
        // not pinned.
        fail(verification("verificationtype", "verify_sometimes"));
    }

    @Test
    public void requiresVerificationEnabledBackupScheduleOfThePolicy() {
        // P has no monthly backup schedule. Weekly does exist, but its retention has verification
        // disabled, so it gets a different message.
        assertFails(verification("backupscheduletype", "monthly"), CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_SHOULD_BELONG_TO_BACKUP_SCHEDULE);
        assertFails(verification("backupscheduletype", "weekly"), CLIMsgKey.CLI_BACKUP_SCHEDULE_TYPES_NOT_ENABLED_FOR_VERIFICATION);
    }

    @Test
    public void refusesBadVerifyOnSecondaryAndDeferredBackupCount() {
        // The message gives the bad value, the key and the accepted values as "[true, false]".
        assertFails(verification("verifyonsecondary", "yes"), CLIMsgKey.CLI_ENUM_CONVERSION_INVALID_VALUE, "yes", "verifyonsecondary", "[true, false]");
        // The deferred backup count is converted as a short, so a non-numeric value gives the
        // short-conversion message.
        assertFails(verification("deferredbackupcount", "one"), CLIMsgKey.CLI_OPTION_VALUE_TO_SHORT_CONVERSION_FAILED, "\"deferredbackupcount\"", "\"one\"");
    }

    @Test
    public void refusesScheduleDetailsForVerifyAfterBackup() {
        // Any schedule detail, here a days interval, is refused when the verification runs after
        // backup.
        assertFails(verification("daysinterval", "2"),
                CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_SCHEDULE_DETAILS_ARE_NOT_REQUIRED_FOR_VERIFY_AFTER_BACKUP);
    }

    @Test
    public void scheduledVerificationRequiresScheduleTypeAndStartTime() {
        // Scheduled verification is also given in lower case here. A start time without a schedule
        // type fails on the missing type.
        assertFails(verification("verificationtype", "verify_scheduled", "starttime", "2030-01-01 10:00:00"),
                CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_REQUIRED_SCHEDULE_TYPE);
        // A schedule type without a start time gives the message for scheduled verification's
        // required arguments.
        assertFails(verification("verificationtype", "verify_scheduled", "scheduletype", "daily"),
                CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_GENERIC_REQUIRED_ARGUMENTS_FOR_SCHEDULED_VERIFICATION);
    }

    @Test
    public void scheduledVerificationCannotRunMoreOftenThanTheBackup() {
        // The backup is daily, so an hourly verification would run more often than the backup and
        // is refused.
        assertFails(verification("verificationtype", "verify_scheduled", "scheduletype", "hourly", "starttime", "2030-01-01 10:00:00"),
                CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_CANNOT_BE_LOWER_THAN_BACKUP_SCHEDULE_TYPES);
    }

    @Test
    public void scheduledVerificationAppliesCommonScheduleValidation() {
        // Both required arguments are present, so the remaining failure comes from the common
        // schedule validator: a weekly schedule with no days.
        assertFails(verification("verificationtype", "verify_scheduled", "scheduletype", "weekly", "starttime", "2030-01-01 10:00:00"),
                CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_CANNOT_BE_EMPTY);
    }
}
