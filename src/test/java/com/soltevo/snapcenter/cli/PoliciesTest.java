/*
 * Covers the policy commands: adding, getting in table, TEXT, JSON and XML formats, modifying,
 * copying and removing, plus argument checks that refuse a command. Each test uses policy names no
 * other test uses, so the tests do not depend on each other, although they share one connection
 * opened in class setup. add() builds an Add-SmPolicy call with the policy type and Oracle backup
 * type fixed and appends the test's own options. It returns the raw Result so callers can check
 * both the exit code and the text.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Add-, Get-, Modify-, Copy- and Remove-SmPolicy against the stand-in server. Each test works on
 * policies of its own names.
 */
public class PoliciesTest extends StandInServerTestSupport {

    @BeforeClass
    public static void connect() {
        openConnection();
    }

    /**
     * Adds a BACKUP policy with ONLINE backups and the given further options.
     */
    private static Result add(String name, String... options) {
        // The fixed arguments come first and the options are appended unchanged, so a caller can
        // pass any flag, including ones the command rejects.
        List<String> args = new ArrayList<>(Arrays.asList("Add-SmPolicy", "-PolicyName", name, "-PolicyType", "Backup",
                "-OracleBackupType", "ONLINE"));
        args.addAll(Arrays.asList(options));
        return sccli(args.toArray(new String[0]));
    }

    @Test
    public void addedPoliciesShowInGetInEveryFormat() {
        // A FULL policy scope with DATA in the retention settings is accepted. The validation test
        // shows that FULL is refused only as the retention scope.
        Result added = add("AddDaily", "-ScheduleType", "Daily", "-OracleBackupScope", "FULL", "-Description", "daily full",
                "-RetentionSettings", "{scheduletype=Daily,backupscope=DATA,retentioncount=10}");
        assertTrue(added.output, added.output.contains("Add-SmPolicy completed successfully."));
        // Retention is given in days instead of a count, so the TEXT output later shows a count of
        // 0.
        add("AddWeekly", "-ScheduleType", "Weekly", "-OracleBackupScope", "DATA",
                "-RetentionSettings", "{scheduletype=Weekly,backupscope=DATA,retentiondays=30}");

        String table = sccli("Get-SmPolicy").output;
        // (?s) lets '.' cross line breaks and ' +' absorbs column padding, so the row is found
        // anywhere in the multi-line table.
        assertTrue(table, table.matches("(?s).*AddDaily +\\| +BACKUP +\\| +DAILY,NONE +\\| +daily full.*"));
        assertTrue(table, table.matches("(?s).*AddWeekly +\\| +BACKUP +\\| +WEEKLY,NONE .*"));

        String text = sccli("Get-SmPolicy", "-PolicyName", "AddWeekly", "-Format", "TEXT").output;
        // TEXT prints one 'label: value' per line. With 30 days retention, the unused count reads
        // 0.
        assertTrue(text, text.contains("Oracle backup scope: DATA\n") && text.contains("Schedule type: Weekly\n")
                && text.contains("Retention set: true\nRetention days: 30\nRetention count: 0\n"));
        assertFalse(text, text.contains("AddDaily"));
        String daily = sccli("Get-SmPolicy", "-PolicyName", "AddDaily", "-Format", "TEXT").output;
        assertTrue(daily, daily.contains("Oracle backup scope: FULL\n") && daily.contains("Retention count: 10\n")
                && daily.contains("Schedule type: Daily\n") && daily.contains("Description: daily full\n"));

        // JSON shows the retention days under a camelCase key.
        assertTrue(sccli("Get-SmPolicy", "-PolicyName", "AddWeekly", "-Format", "JSON").output.contains("\"retentionDays\" : 30"));
        // XML marks the policy with an xsi:type attribute.
        assertTrue(sccli("Get-SmPolicy", "-PolicyName", "AddDaily", "-Format", "XML").output.contains("xsi:type=\"SmOraclePolicy\""));
    }

    @Test
    public void getNamesAnUnknownPolicyOrAGroupWithoutPolicies() {
        add("GetOne", "-OracleBackupScope", "DATA");
        Result unknown = sccli("Get-SmPolicy", "-PolicyName", "GetNone");
        assertEquals(1, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains("The policy 'GetNone' does not exist."));
        // An unknown resource group is not an error: the command exits with 0 and lists no policy.
        Result group = sccli("Get-SmPolicy", "-ResourceGroupName", "NoSuchGroup");
        assertEquals(0, group.exitCode);
        assertFalse(group.output, group.output.contains("GetOne"));
    }

    @Test
    public void modifyChangesWhatGetShows() {
        add("ModPolicy", "-ScheduleType", "Daily", "-OracleBackupScope", "DATA");
        // Modify repeats the type options and changes scope, schedule, retention and description.
        // It also turns on pruning of archive logs older than 2 days.
        Result modified = sccli("Modify-SmPolicy", "-PolicyName", "ModPolicy", "-PolicyType", "Backup", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "LOG", "-ScheduleType", "Hourly", "-Description", "hourly logs",
                "-RetentionSettings", "{scheduletype=Hourly,backupscope=LOG,retentiondays=3}",
                "-OraclePruneArchiveLog", "-OraclePruneArchiveLogType", "OlderLogs", "-OraclePruneArchiveLogOlderThanDays", "2");
        assertTrue(modified.output, modified.output.contains("Modify-SmPolicy completed successfully."));
        String text = sccli("Get-SmPolicy", "-PolicyName", "ModPolicy", "-Format", "TEXT").output;
        // The prune days print as 2.0 even though 2 was given.
        assertTrue(text, text.contains("Description: hourly logs\n") && text.contains("Oracle backup scope: LOG\n")
                && text.contains("Prune archive logs older than (days): 2.0\n") && text.contains("Retention days: 3\n")
                && text.contains("Schedule type: Hourly\n"));

        // Modifying an unknown policy fails with the same message as Get.
        Result unknown = sccli("Modify-SmPolicy", "-PolicyName", "ModNone", "-PolicyType", "Backup", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "DATA");
        assertEquals(1, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains("The policy 'ModNone' does not exist."));
    }

    @Test
    public void copyStoresTheCopyUnderANewFreeName() {
        add("CopySource", "-ScheduleType", "Monthly", "-OracleBackupScope", "DATA", "-Description", "monthly");
        assertTrue(sccli("Copy-SmPolicy", "-PolicyName", "CopySource", "-NewPolicyName", "CopyTarget").output
                .contains("Copy-SmPolicy completed successfully."));
        String text = sccli("Get-SmPolicy", "-PolicyName", "CopyTarget", "-Format", "TEXT").output;
        // The copy's text shows its own name followed directly by the description copied from the
        // source.
        assertTrue(text, text.contains("Policy name: CopyTarget\nDescription: monthly\n") && text.contains("Schedule type: Monthly\n"));

        Result unknown = sccli("Copy-SmPolicy", "-PolicyName", "CopyNone", "-NewPolicyName", "CopyOther");
        assertTrue(unknown.output, unknown.exitCode == 1 && unknown.output.contains("The policy 'CopyNone' does not exist."));
        // Copying onto a name that is already taken fails with exit code 1.
        Result taken = sccli("Copy-SmPolicy", "-PolicyName", "CopySource", "-NewPolicyName", "CopyTarget");
        assertTrue(taken.output, taken.exitCode == 1 && taken.output.contains("A policy named 'CopyTarget' already exists."));
    }

    @Test
    public void removeDeletesTheNamedPoliciesOrNoneWhenOneIsUnknown() {
        add("RemoveA", "-OracleBackupScope", "DATA");
        add("RemoveB", "-OracleBackupScope", "DATA");
        // One unknown name in the list makes the whole removal fail.
        Result unknown = sccli("Remove-SmPolicy", "-PolicyNames", "RemoveA,RemoveNone");
        assertTrue(unknown.output, unknown.exitCode == 1 && unknown.output.contains("The policy 'RemoveNone' does not exist."));
        // RemoveA still exists, so nothing was removed.
        assertEquals(0, sccli("Get-SmPolicy", "-PolicyName", "RemoveA").exitCode);

        // With every name known, both policies are removed and Get then fails for each.
        assertTrue(sccli("Remove-SmPolicy", "-PolicyNames", "RemoveA,RemoveB").output.contains("Remove-SmPolicy completed successfully."));
        assertEquals(1, sccli("Get-SmPolicy", "-PolicyName", "RemoveA").exitCode);
        assertEquals(1, sccli("Get-SmPolicy", "-PolicyName", "RemoveB").exitCode);
    }

    @Test
    public void validationMistakesStopTheCommandBeforeAnyRequest() {
        // Each row holds the expected message first, then the options that should trigger it.
        String[][] refused = {
                { "ERROR: Backup scope FULL is not valid in -RetentionSettings. Use DATA or LOG.", "-ScheduleType", "Daily",
                        "-OracleBackupScope", "FULL", "-RetentionSettings", "{scheduletype=Daily,backupscope=FULL,retentioncount=5}" },
                { "This command is not supported for SCU.", "-PluginPolicyType", "SCU" },
                { "Only one schedule type can be given in -ScheduleType.", "-ScheduleType", "Daily,Weekly" },
                { "Only one schedule type can be given in -VerificationScheduleType.", "-ScheduleType", "Daily", "-VerificationScheduleType", "Daily,Weekly" },
                { "Verification is not supported for backups with backup scope LOG.", "-OracleBackupScope", "LOG", "-ScheduleType", "Daily", "-VerificationScheduleType", "Daily" },
                { "-VerificationScriptOptions requires -VerificationScheduleType.", "-VerificationScriptOptions", "{preScriptPath=/var/opt/snapcenter/spl/scripts/v.sh}" } };
        for (String[] options : refused) {
            // subList(1, ...) drops the message and keeps the options.
            List<String> args = new ArrayList<>(Arrays.asList(options).subList(1, options.length));
            // add() sets no scope, so rows without one get DATA, while rows naming FULL or LOG
            // keep theirs.
            if (!args.contains("-OracleBackupScope")) {
                args.addAll(Arrays.asList("-OracleBackupScope", "DATA"));
            }
            // Every row uses the same name. Each call must be refused, so the name stays free for
            // the next row and for the final check.
            Result result = add("RuleBreaker", args.toArray(new String[0]));
            assertTrue(result.output, result.exitCode == 1 && result.output.contains(options[0]));
        }
        // add() fixes the Backup type, so the Verification type is sent directly and refused.
        Result verification = sccli("Add-SmPolicy", "-PolicyName", "RuleBreaker", "-PolicyType", "Verification",
                "-OracleBackupType", "ONLINE", "-OracleBackupScope", "DATA");
        assertTrue(verification.output, verification.output.contains("Policy type VERIFICATION is not supported."));
        // A slash in the name is refused.
        Result badName = add("Rule/Breaker", "-OracleBackupScope", "DATA");
        assertTrue(badName.output, badName.output.contains("The policy name is not valid."));
        // The LOG scope in the retention settings differs from the policy's DATA scope.
        Result modify = sccli("Modify-SmPolicy", "-PolicyName", "RuleBreaker", "-PolicyType", "Backup", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "DATA", "-RetentionSettings", "{backupscope=LOG,retentioncount=5}");
        assertTrue(modify.output, modify.output.contains("The backup scope in -RetentionSettings does not match -OracleBackupScope."));
        // A name made only of a space counts as empty.
        Result blankCopy = sccli("Copy-SmPolicy", "-PolicyName", " ", "-NewPolicyName", "RuleBreaker");
        assertTrue(blankCopy.output, blankCopy.output.contains("The policy name cannot be empty."));
        // None of the refused commands left a RuleBreaker policy behind.
        assertTrue(sccli("Get-SmPolicy", "-PolicyName", "RuleBreaker").output.contains("does not exist"));
    }
}
