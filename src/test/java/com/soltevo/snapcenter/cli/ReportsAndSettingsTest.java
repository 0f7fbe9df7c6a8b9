package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;

/**
 * Cancel-SmJob, the job summary and backup reports, Get-SmLogs, the configuration settings and the
 * SMTP server against the stand-in server. No command of this build starts a job or makes a
 * backup yet, so the jobs and backups these commands read cannot be made here.
 */
public class ReportsAndSettingsTest extends StandInServerTestSupport {

    @Before
    public void connect() {
        assertEquals(0, openConnection().exitCode);
    }

    @Test
    public void cancelOfAnUnknownJobPrintsTheServerMessage() {
        Result unknown = sccli("Cancel-SmJob", "-JobId", "99");
        assertEquals(1, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains("ERROR: The job 99 is not known to the server."));
        Result negative = sccli("Cancel-SmJob", "-JobId", "-1");
        assertEquals(1, negative.exitCode);
        assertTrue(negative.output, negative.output.contains("negative"));
    }

    @Test
    public void jobSummaryReportAnswersFromTheJobStore() {
        Result all = sccli("Get-SmJobSummaryReport", "-Date", "2024-01-15 00:00:00");
        assertEquals(0, all.exitCode);
        assertFalse(all.output, all.output.contains("Job ID"));
        Result unknown = sccli("Get-SmJobSummaryReport", "-JobId", "7");
        assertEquals(1, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains("The job 7 is not known to the server."));
    }

    @Test
    public void backupReportWithNoBackupsListsNone() {
        Result report = sccli("Get-SmBackupReport", "-ResourceGroup", "RG1");
        assertEquals(0, report.exitCode);
        assertFalse(report.output, report.output.contains("Backup ID"));
        assertTrue(report.output, report.output.contains("Get-SmBackupReport completed successfully."));
        Result otherPlugin = sccli("Get-SmBackupReport", "-PluginCode", "SCU");
        assertEquals(1, otherPlugin.exitCode);
    }

    @Test
    public void serverLogsAreWrittenToTheGivenPathAsAZip() throws Exception {
        File zip = new File(workDir, "logs/server.zip");
        Result fetched = sccli("Get-SmLogs", "-ServerLogs", "-Path", zip.getPath());
        assertEquals(0, fetched.exitCode);
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals("server.log", entry.getName());
            String log = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(log, log.contains("user=admin path=/api/"));
        }
        Result again = sccli("Get-SmLogs", "-ServerLogs", "-Path", zip.getPath());
        assertTrue(again.output, again.output.contains("already exists"));
        Result unknownJob = sccli("Get-SmLogs", "-JobId", "42", "-Path", new File(workDir, "logs/job.zip").getPath());
        assertEquals(1, unknownJob.exitCode);
        assertTrue(unknownJob.output, unknownJob.output.contains("The job 42 is not known to the server."));
        assertFalse(new File(workDir, "logs/job.zip").exists());
        assertEquals(1, sccli("Get-SmLogs").exitCode);
    }

    @Test
    public void settingsSetTogetherComeBackByKeyTypeAndHost() {
        Result set = sccli("Set-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com",
                "-ConfigSettings", "KEY=RetryCount,VALUE=5", "-ConfigSettings", "KEY=TimeoutMinutes,VALUE=30");
        assertEquals(0, set.exitCode);
        Result first = sccli("Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com", "-Key", "RetryCount");
        assertTrue(first.output, first.output.contains("RetryCount  |  5"));
        Result second = sccli("Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost1.example.com", "-Key", "timeoutminutes");
        assertTrue(second.output, second.output.contains("TimeoutMinutes  |  30"));
        Result otherHost = sccli("Get-SmConfigSettings", "-ConfigSettingsType", "PLUGIN", "-PluginCode", "SCO", "-HostName", "dbhost2.example.com", "-Key", "RetryCount");
        assertEquals(1, otherHost.exitCode);
        assertTrue(otherHost.output, otherHost.output.contains("The setting 'RetryCount' is not set"));
        Result otherType = sccli("Get-SmConfigSettings", "-ConfigSettingsType", "SERVER", "-HostName", "dbhost1.example.com", "-Key", "RetryCount");
        assertEquals(1, otherType.exitCode);
    }

    @Test
    public void smtpServerSetComesBackAndABadAddressIsRefused() {
        Result set = sccli("Set-SmSMTPServer", "-SMTPServer", "smtp.example.com", "-EmailFrom", "sc@example.com", "-EmailTo", "dba@example.com");
        assertEquals(0, set.exitCode);
        Result got = sccli("Get-SmSMTPServer");
        assertTrue(got.output, got.output.contains("smtp.example.com  |  dba@example.com  |  sc@example.com"));
        Result bad = sccli("Set-SmSMTPServer", "-SMTPServer", "smtp.example.com", "-EmailFrom", "sc@example.com", "-EmailTo", "dba");
        assertEquals(1, bad.exitCode);
        assertTrue(bad.output, bad.output.contains("The recipient email address dba is not valid."));
    }
}
