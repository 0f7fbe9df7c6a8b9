/*
 * Tests the backup policy validator in three areas. First, how retention settings given as
 * key/value maps turn into one entry per policy schedule type and backup scope. Second, which
 * combinations of backup type, scope, verification, archive log pruning and archive log backup
 * deletion it accepts. Third, the policy name check and the check that verification schedules
 * match the backup schedules. Most cases build online-backup parameters through a consumer and
 * expect a CLIException. Each failure must match, word for word, the localized message for its key
 * and arguments.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.command.parameters.CommonBackupCloneVerificationPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.PolicyRetentionSettingsParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupPolicyParameters;
import com.soltevo.snapcenter.cli.contracts.OracleArchiveLogBackupRetentionType;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.OracleBackupType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogDestinationType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogType;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.junit.Test;

public class PolicyCommandParametersValidationUtilTest {

    /**
     * A void action that may throw CLIException; check::run adapts it to assertThrows, and lambdas
     * that call value-returning helpers still fit because their results are discarded.
     */
    private interface Check {
        void run() throws CLIException;
    }

    private static void assertFails(Check check, CLIMsgKey key, Object... args) {
        // Any CLIException counts, whether it comes from the validator or from a helper calling
        // it.
        CLIException e = assertThrows(CLIException.class, check::run);
        assertEquals(MessageBundle.localizeMessage(key, args), e.getMessage());
        // Catches a message that fell back to the raw property name instead of localized text.
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    /**
     * ONLINE backups of the given scope, changed by the given setter calls.
     */
    private static SMOBackupPolicyParameters smo(OracleBackupScope scope, Consumer<SMOBackupPolicyParameters> change) {
        // Backup type ONLINE is the default; scope may be null, which the missing-scope case
        // relies on.
        SMOBackupPolicyParameters params = new SMOBackupPolicyParameters();
        params.setOracleBackupType(OracleBackupType.ONLINE);
        params.setOracleBackupScope(scope);
        // The change runs after the defaults, so a case can also clear the backup type.
        change.accept(params);
        return params;
    }

    /**
     * Reads alternating key and value arguments into a map, so ("backupscope", "data",
     * "retentioncount", "10") gives {backupscope=data, retentioncount=10}. An odd count would
     * index past the end of the array.
     */
    private static Map<String, String> setting(String... keyValues) {
        Map<String, String> setting = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            setting.put(keyValues[i], keyValues[i + 1]);
        }
        return setting;
    }

    /**
     * The retention list for the policy scope and schedule types, each entry as
     * "schedule/scope/count/days", sorted.
     */
    private static TreeSet<String> retentions(OracleBackupScope scope, List<ScheduleType> scheduleTypes, List<Map<String, String>> settings)
            throws CLIException {
        // Only the schedule types are set; they decide which schedules the retention entries are
        // produced for.
        CommonBackupCloneVerificationPolicyParameters common = new CommonBackupCloneVerificationPolicyParameters();
        common.setScheduleTypeAsListOfScheduleType(scheduleTypes);
        TreeSet<String> entries = new TreeSet<>();
        for (PolicyRetentionSettingsParameters p : PolicyCommandParametersValidationUtil.processPolicyRetentionParameters(settings,
                smo(scope, params -> { }), common)) {
            // Each result becomes "schedule/scope/count/days", and a TreeSet makes the comparison
            // independent of the order of the returned list.
            entries.add(p.getScheduleType() + "/" + p.getOracleBackupScope() + "/" + p.getDeleteBackupInExcess() + "/" + p.getDeleteBackupOlderThan());
        }
        return entries;
    }

    @Test
    public void retentionSettingsAreKeptAndMissingOnesDefaultToSevenBackups() throws CLIException {
        List<ScheduleType> dailyAndNone = Arrays.asList(ScheduleType.DAILY, ScheduleType.NONE);
        // With no settings, FULL scope and schedules DAILY and NONE, every pair of schedule and
        // scope gets count 7 and days 0. Two schedules times DATA and LOG gives four entries.
        assertEquals(new TreeSet<>(Arrays.asList("DAILY/DATA/7/0", "DAILY/LOG/7/0", "NONE/DATA/7/0", "NONE/LOG/7/0")),
                retentions(OracleBackupScope.FULL, dailyAndNone, new ArrayList<>()));
        // Under FULL one given scope gets the other scope as a default.
        assertEquals(new TreeSet<>(Arrays.asList("DAILY/DATA/10/0", "DAILY/LOG/7/0", "NONE/DATA/7/0", "NONE/LOG/7/0")),
                retentions(OracleBackupScope.FULL, dailyAndNone,
                        Arrays.asList(setting("scheduletype", "Daily", "backupscope", "data", "retentioncount", "10"))));
        // A setting without a schedule type is for NONE; days are kept as days.
        assertEquals(new TreeSet<>(Arrays.asList("DAILY/LOG/7/0", "NONE/LOG/0/30")),
                retentions(OracleBackupScope.LOG, dailyAndNone, Arrays.asList(setting("backupscope", "LOG", "retentiondays", "30"))));
    }

    @Test
    public void retentionSettingsThatDoNotFitThePolicyAreRefused() {
        // Despite its name, the list also holds NONE, the same two schedules as above.
        List<ScheduleType> daily = Arrays.asList(ScheduleType.DAILY, ScheduleType.NONE);
        // A setting for scope "full" is refused, and the policy scope FULL is passed as the
        // message argument.
        assertFails(() -> retentions(OracleBackupScope.FULL, daily, Arrays.asList(setting("scheduletype", "daily", "backupscope", "full", "retentioncount", "1"))),
                CLIMsgKey.CLI_SMPOLICY_INVALID_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES, OracleBackupScope.FULL);
        // A setting for the other single scope is refused, whether the policy is DATA or LOG.
        assertFails(() -> retentions(OracleBackupScope.DATA, daily, Arrays.asList(setting("backupscope", "log", "retentioncount", "1"))),
                CLIMsgKey.CLI_SMPOLICY_MISSMATCH_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES);
        assertFails(() -> retentions(OracleBackupScope.LOG, daily, Arrays.asList(setting("backupscope", "data", "retentioncount", "1"))),
                CLIMsgKey.CLI_SMPOLICY_MISSMATCH_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES);
        // "weekly" is not among the policy's schedule types, so the setting does not match the
        // policy.
        assertFails(() -> retentions(OracleBackupScope.DATA, daily, Arrays.asList(setting("scheduletype", "weekly", "backupscope", "data", "retentioncount", "1"))),
                CLIMsgKey.CLI_SMPOLICY_MISSMATCH_SCHEDULE_TYPE_RETENTION_SETTINGS_VALUES);
        // A count and a number of days in the same setting are refused together.
        assertFails(() -> retentions(OracleBackupScope.DATA, daily, Arrays.asList(setting("backupscope", "data", "retentioncount", "1", "retentiondays", "2"))),
                CLIMsgKey.CLI_SMPOLICY_WRONG_RETENTION_SETTINGS_ARGUMENTS);
        // Two settings with the same scope and no schedule type both fall on NONE and count as
        // duplicates.
        assertFails(() -> retentions(OracleBackupScope.DATA, daily, Arrays.asList(setting("backupscope", "data", "retentioncount", "1"),
                setting("backupscope", "data", "retentioncount", "2"))), CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS);
        // Under FULL a data setting may sit beside log settings, but a second log setting is a
        // duplicate.
        assertFails(() -> retentions(OracleBackupScope.FULL, daily, Arrays.asList(setting("backupscope", "data", "retentioncount", "1"),
                setting("backupscope", "log", "retentioncount", "2"), setting("backupscope", "log", "retentioncount", "3"))),
                CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS);
        // Under FULL two data settings are duplicates as well.
        assertFails(() -> retentions(OracleBackupScope.FULL, daily, Arrays.asList(setting("backupscope", "data", "retentioncount", "1"),
                setting("backupscope", "data", "retentioncount", "2"))), CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS);
    }

    @Test
    public void backupTypeAndScopeMustBeGivenAndFitTogether() {
        // A missing backup type is caught even when a valid scope is given.
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.DATA, p -> p.setOracleBackupType(null))),
                CLIMsgKey.CLI_SMPOLICY_ORACLE_BACKUP_TYPE_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(null, p -> { })),
                CLIMsgKey.CLI_SMPOLICY_ORACLE_BACKUP_SCOPE_NOT_SPECIFIED);
        // FULL scope with OFFLINESHUTDOWN is refused; the message takes both names as plain
        // strings.
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL,
                p -> p.setOracleBackupType(OracleBackupType.OFFLINESHUTDOWN))), CLIMsgKey.CLI_SMPOLICY_INVALID_ORACLE_BACKUP_SCOPE_AND_TYPE, "FULL", "OFFLINESHUTDOWN");
        // Turning verification on requires a verification policy name.
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.DATA,
                p -> p.setVerificationAfterBackup(true))), CLIMsgKey.CLI_SMPOLICY_BACKUP_POLICY_CREATION_VERIFICATION_POLICY_NAME_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.DATA, p -> {
            p.setVerificationAfterBackup(true);
            // A whitespace-only policy name is reported as empty, which is a different key from a
            // missing name.
            p.setVerificationPolicy(" ");
        })), CLIMsgKey.CLI_SMPOLICY_BACKUP_POLICY_CREATION_VERIFICATION_POLICY_NAME_EMPTY);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.LOG, p -> {
            p.setVerificationAfterBackup(true);
            // Even with a name, verification is refused for LOG scope.
            p.setVerificationPolicy("V");
        })), CLIMsgKey.CLI_SMPOLICY_VERIFICATION_NOT_VALID_BACKUP_SCOPE);
    }

    @Test
    public void archiveLogPruningRules() throws CLIException {
        // Pruning archive logs is refused for DATA scope; LOG and FULL scope continue to the later
        // checks.
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.DATA,
                p -> p.setOraclePruneArchiveLog(true))), CLIMsgKey.CLI_SMPOLICY_ARCHIVELOG_PRUNING_NOT_VALID_BACKUP_SCOPE);
        // With pruning on, a pruning type must be given.
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.LOG,
                p -> p.setOraclePruneArchiveLog(true))), CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_TYPE_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.LOG, p -> {
            p.setOraclePruneArchiveLog(true);
            // The OlderLogs type also needs a number of days.
            p.setOraclePruneArchiveLogType(OraclePruneArchiveLogType.OlderLogs);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_OLDER_THAN_DAYS_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL, p -> {
            p.setOraclePruneArchiveLog(true);
            p.setOraclePruneArchiveLogType(OraclePruneArchiveLogType.OlderLogs);
            p.setOraclePruneArchiveLogOlderThanDays(-1);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_OLDER_THAN_DAYS_INVALID_VALUES, -1.0);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.LOG,
                p -> p.setOraclePruneArchiveLogType(OraclePruneArchiveLogType.AllLogs))), CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_NOT_SPECIFIED);

        SMOBackupPolicyParameters pruning = smo(OracleBackupScope.LOG, p -> {
            p.setOraclePruneArchiveLog(true);
            p.setOraclePruneArchiveLogType(OraclePruneArchiveLogType.AllLogs);
        });
        // No exception is expected; the call is made so the parameters can be read afterwards.
        PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(pruning);
        // When the destination type is left unset, validation fills in AllDestinations.
        assertEquals(OraclePruneArchiveLogDestinationType.AllDestinations, pruning.getOraclePruneArchiveLogDestinationType());
    }

    @Test
    public void archiveLogBackupDeletionRules() {
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL,
                p -> p.setOracleDeleteArchiveLogBackup(true))), CLIMsgKey.CLI_SMPOLICY_ORACLE_ARCHIVE_LOG_BACKUP_RETENTION_TYPE_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL, p -> {
            p.setOracleDeleteArchiveLogBackup(true);
            p.setOracleArchiveLogBackupRetentionType(OracleArchiveLogBackupRetentionType.CountBase);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_COUNTS_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL, p -> {
            p.setOracleDeleteArchiveLogBackup(true);
            p.setOracleArchiveLogBackupRetentionType(OracleArchiveLogBackupRetentionType.CountBase);
            p.setOracleDeleteArchiveLogBackupCounts(-1);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_COUNTS_INVALID_VALUES, -1);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL, p -> {
            p.setOracleDeleteArchiveLogBackup(true);
            p.setOracleArchiveLogBackupRetentionType(OracleArchiveLogBackupRetentionType.DayBase);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_DAYS_NOT_SPECIFIED);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL, p -> {
            p.setOracleDeleteArchiveLogBackup(true);
            p.setOracleArchiveLogBackupRetentionType(OracleArchiveLogBackupRetentionType.DayBase);
            p.setOracleDeleteArchiveLogBackupDays(Double.POSITIVE_INFINITY);
        })), CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_DAYS_INVALID_VALUES, Double.POSITIVE_INFINITY);
        assertFails(() -> PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smo(OracleBackupScope.FULL,
                p -> p.setOracleDeleteArchiveLogBackupCounts(3))), CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_NOT_SPECIFIED);
    }

    @Test
    public void policyNamesAndVerificationSchedules() throws CLIException {
        // No exception is expected; a name with a space, an underscore and a hyphen is accepted.
        PolicyCommandParametersValidationUtil.isValidPolicyName("Daily backup_1-a");
        // A name containing '/' is refused.
        assertFails(() -> PolicyCommandParametersValidationUtil.isValidPolicyName("a/b"), CLIMsgKey.CLI_INVALID_POLICY_NAME);

        CommonBackupCloneVerificationPolicyParameters common = new CommonBackupCloneVerificationPolicyParameters();
        common.setScheduleTypeAsListOfScheduleType(Arrays.asList(ScheduleType.DAILY, ScheduleType.NONE));
        // The verification schedule DAILY is among the backup schedules DAILY and NONE, so the
        // check passes.
        common.setListVerificationScheduleTypes(Arrays.asList(ScheduleType.DAILY));
        // The second argument is an empty list, and "BACKUP" names the policy kind being checked.
        PolicyCommandParametersValidationUtil.validateIfScheduleIsValid(common, new ArrayList<>(), "BACKUP");
        // WEEKLY is not among the backup schedules, so the same check now fails.
        common.setListVerificationScheduleTypes(Arrays.asList(ScheduleType.WEEKLY));
        assertFails(() -> PolicyCommandParametersValidationUtil.validateIfScheduleIsValid(common, new ArrayList<>(), "BACKUP"),
                CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_NOT_MATCHING_WITH_SPECIFIED_BACKUP_SCHEDULE_TYPES);
    }
}
