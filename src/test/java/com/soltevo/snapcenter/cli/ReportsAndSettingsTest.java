package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cancel-SmJob, the job summary and backup reports, Get-SmLogs, the configuration settings and the
 * SMTP server against the stand-in server, over two backups (jobs 1 and 2) and a failed one (job 3).
 */
public class ReportsAndSettingsTest extends StandInServerTestSupport {

    /**
     * Runs once before any test. Each backup waits for completion, so jobs 1 and 2 already read
     * Completed and job 3 reads Failed when the tests start.
     */
    @BeforeClass
    public static void backups() {
        openConnection();
        // Discovering each host right after adding it makes PROD and HR known to the server before
        // the resource groups name them.
        for (String host : new String[] { "dbhost1.example.com", "dbhost2.example.com" }) {
            sccli("Add-SmHost", "-HostName", host);
            sccli("Get-SmResources", "-HostName", host);
        }
        for (String schedule : new String[] { "Daily", "Hourly" }) {
            // The policy name is the lowercased schedule, so "Daily" gives the policy "daily";
            // each retention setting keeps five backups of that schedule.
            sccli("Add-SmPolicy", "-PolicyName", schedule.toLowerCase(), "-PolicyType", "Backup", "-ScheduleType", schedule, "-OracleBackupType", "ONLINE",
                    "-OracleBackupScope", "DATA", "-RetentionSettings", "{scheduletype=" + schedule + ",backupscope=DATA,retentioncount=5}");
        }
        // Both groups attach only the daily policy, which is what makes the hourly backup below
        // fail.
        sccli("Add-SmResourceGroup", "-ResourceGroupName", "rgprod", "-Resources", "{type=Oracle Database,host=dbhost1.example.com,names=[PROD]}", "-Policies", "daily");
        sccli("Add-SmResourceGroup", "-ResourceGroupName", "rghr", "-Resources", "{type=Oracle Database,host=dbhost2.example.com,names=[HR]}", "-Policies", "daily");
        sccli("New-SmBackup", "-ResourceGroupName", "rgprod", "-Policy", "daily", "-WaitForCompletion");
        sccli("New-SmBackup", "-ResourceGroupName", "rghr", "-Policy", "daily", "-WaitForCompletion");
        // This is job 3. It fails because 'hourly' is not attached to rghr, and the summary test
        // expects that error text.
        sccli("New-SmBackup", "-ResourceGroupName", "rghr", "-Policy", "hourly", "-WaitForCompletion");
    }

    /**
     * The name and content of the one entry of the zip.
     */
    private static String zipEntry(File zip) throws Exception {
        // Only the first entry is read; readAllBytes stops at the end of that entry. On a zip with
        // no entries, getNextEntry returns null and the call throws.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            return in.getNextEntry().getName() + ": " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void jobSummaryReportListsTheJobsOfTheDayAndOneJobsTypeAndError() {
        // The date is the current time, so the report covers the jobs the setup ran today.
        String today = output("Get-SmJobSummaryReport", "-Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        assertTrue(today, today.contains("| 1 | Backup of resource group 'rgprod' with policy 'daily' | Completed |")
                && today.contains("| 2 | Backup of resource group 'rghr' with policy 'daily' | Completed |"));
        // A past day with no jobs prints no table, so even the "Job ID" header is absent.
        assertFalse(output("Get-SmJobSummaryReport", "-Date", "2024-01-15 00:00:00").contains("Job ID"));
        assertTrue(output("Get-SmJobSummaryReport", "-JobId", "3").contains("| 3 | Backup of resource group 'rghr' with policy 'hourly' | Failed | Backup | "
                + "The policy 'hourly' is not attached to the resource group 'rghr'. |"));
        // An id that was never issued must fail rather than print an empty report.
        assertFails("The job 7 is not known to the server.", "Get-SmJobSummaryReport", "-JobId", "7");
    }

    @Test
    public void backupReportListsTheBackupsByResourceGroup() {
        String all = output("Get-SmBackupReport");
        // Backup names are the group, the host with dots turned into underscores, and the
        // database, followed by a suffix that is not checked.
        assertTrue(all, all.contains("| 1 | 1 | rgprod_dbhost1_example_com_PROD_") && all.contains("| 2 | 2 | rghr_dbhost2_example_com_HR_"));
        String hr = output("Get-SmBackupReport", "-ResourceGroup", "rghr");
        // The one-second duration follows from job.running.seconds being set to 1 when the server
        // starts.
        assertTrue(hr, hr.contains("| 00:00:01 | rghr | daily | Completed |") && !hr.contains("rgprod"));
        // Only the rejected plugin code is checked in the message, not its wording.
        assertFails("SCU", "Get-SmBackupReport", "-PluginCode", "SCU");
    }

    @Test
    public void cancelStopsARunningJobAndRefusesAFinishedOne() {
        // Job 1 finished during setup, so cancelling it is refused.
        assertFails("ERROR: The job 1 has already ended (Completed) and cannot be canceled.", "Cancel-SmJob", "-JobId", "1");
        // Without -WaitForCompletion the job is still running when cancelled. The regex keeps only
        // the digits after "ID: ", so "... Job ID: 4 started" gives "4".
        String id = output("New-SmBackup", "-ResourceGroupName", "rgprod", "-Policy", "daily").replaceAll(".*ID: (\\d+) .*", "$1");
        output("Cancel-SmJob", "-JobId", id);
        assertTrue(output("Get-SmJobSummaryReport", "-JobId", id).contains("| " + id + " | Backup of resource group 'rgprod' with policy 'daily' | Canceled |"));
        // A job cancelled before it ran its one second shows a zero duration.
        assertTrue(output("Get-SmBackupReport", "-JobId", id).contains("| 00:00:00 | rgprod | daily | Canceled |"));
        assertFails("ERROR: The job 99 is not known to the server.", "Cancel-SmJob", "-JobId", "99");
        assertFails("negative", "Cancel-SmJob", "-JobId", "-1");
    }

    @Test
    public void jobLogsAreWrittenToTheGivenPathAsAZipOfThatJob() throws Exception {
        // The logs folder under the work folder is not created by the test, so the command must
        // make it.
        File zip = new File(workDir, "logs/job.zip");
        output("Get-SmLogs", "-JobId", "2", "-Path", zip.getPath());
        String log = zipEntry(zip);
        // The entry is named after the job and holds only that job's request lines, so job 1's
        // lines must be absent.
        assertTrue(log, log.startsWith("job_2.log: ") && log.contains("path=/api/create-backup job=2 Backup of resource group 'rghr'") && !log.contains("job=1 "));
        // Writing a second time to the same path is refused instead of overwriting the file.
        assertFails("already exists", "Get-SmLogs", "-JobId", "2", "-Path", zip.getPath());
        assertFails("The job 42 is not known to the server.", "Get-SmLogs", "-JobId", "42", "-Path", new File(workDir, "logs/none.zip").getPath());
        // A failed request must leave no file behind.
        assertFalse(new File(workDir, "logs/none.zip").exists());
        // With neither a job, a plugin nor -ServerLogs given, the command exits with 1.
        assertEquals(1, sccli("Get-SmLogs").exitCode);
    }

    @Test
    public void pluginAndServerLogsAreZipsOfTheRequestLog() throws Exception {
        File plugin = new File(workDir, "plugin.zip");
        output("Get-SmLogs", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com", "-Path", plugin.getPath());
        String log = zipEntry(plugin);
        // The plugin log for dbhost1 carries job 1's backup request, made by the admin user the
        // setup connected as.
        assertTrue(log, log.startsWith("SCO_dbhost1.example.com.log: ") && log.contains("user=admin path=/api/create-backup job=1 "));
        assertFails("The host nohost.example.com is not registered with the server.", "Get-SmLogs", "-PluginCode", "SCO", "-HostName", "nohost.example.com",
                "-Path", new File(workDir, "none.zip").getPath());
        File server = new File(workDir, "server.zip");
        output("Get-SmLogs", "-ServerLogs", "-Path", server.getPath());
        assertTrue(zipEntry(server).startsWith("server.log: "));
    }

    @Test
    public void settingsSetTogetherComeBackByKeyTypeAndHost() {
        // The repeated -ConfigSettings option sets two keys in one call.
        output("Set-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com",
                "-ConfigSettings", "KEY=RetryCount,VALUE=5", "-ConfigSettings", "KEY=TimeoutMinutes,VALUE=30");
        assertTrue(output("Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com", "-Key", "RetryCount")
                .contains("| RetryCount | 5 |"));
        // The key is matched regardless of case, and the stored spelling is shown.
        assertTrue(output("Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com", "-Key", "timeoutminutes")
                .contains("| TimeoutMinutes | 30 |"));
        // Plugin settings are kept per host, so dbhost2 has none of dbhost1's.
        assertFails("The setting 'RetryCount' is not set", "Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO",
                "-HostName", "dbhost2.example.com", "-Key", "RetryCount");
        // The SERVER settings type does not see keys set for a plugin.
        assertFails("RetryCount", "Get-SmConfigSettings", "-ConfigSettingsType", "SERVER", "-HostName", "dbhost1.example.com", "-Key", "RetryCount");
    }

    @Test
    public void smtpServerSetComesBackAndABadAddressIsRefused() {
        output("Set-SmSMTPServer", "-SMTPServer", "smtp.example.com", "-EmailFrom", "sc@example.com", "-EmailTo", "dba@example.com");
        assertTrue(output("Get-SmSMTPServer").contains("| smtp.example.com | dba@example.com | sc@example.com |"));
        // The recipient address is validated, and a bare name is refused.
        assertFails("The recipient email address dba is not valid.", "Set-SmSMTPServer", "-SMTPServer", "smtp.example.com", "-EmailFrom", "sc@example.com", "-EmailTo", "dba");
    }
}
