/*
 * Runs backup commands against one shared server session. Class setup registers two hosts,
 * discovers their resources, creates a data policy and a log policy, and builds two resource
 * groups. Only the first group is given primary and secondary storage locators. Tests create
 * backups with New-SmBackup and read them back from the Get-SmBackup table text, taking ids and
 * names out of it by splitting or regex replacement. The groups come from the one-time setup and
 * tests add backups to them, so lookups take the newest backup for a database rather than a fixed
 * id.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Backups, their details, names, cataloging and secondary storage against the stand-in server.
 */
public class BackupsTest extends StandInServerTestSupport {

    /**
     * The app object id used by the details commands is the host name, a backslash (doubled in the
     * Java literal), then the database name.
     */
    private static final String PROD = "dbhost1.example.com\\PROD";

    @BeforeClass
    public static void groups() {
        openConnection();
        // Each host is added and its resources discovered before the groups below refer to its
        // databases by host and name.
        for (String host : new String[] { "dbhost1.example.com", "dbhost2.example.com" }) {
            sccli("Add-SmHost", "-HostName", host);
            sccli("Get-SmResources", "-HostName", host);
        }
        // The 'daily' policy backs up DATA scope and keeps five backups. The hourly 'logs' policy
        // below backs up LOG scope, which later yields a log backup that full restore refuses.
        sccli("Add-SmPolicy", "-PolicyName", "daily", "-PolicyType", "Backup", "-ScheduleType", "Daily", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "DATA", "-RetentionSettings", "{scheduletype=Daily,backupscope=DATA,retentioncount=5}");
        sccli("Add-SmPolicy", "-PolicyName", "logs", "-PolicyType", "Backup", "-ScheduleType", "Hourly", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "LOG", "-RetentionSettings", "{scheduletype=Hourly,backupscope=LOG,retentioncount=5}");
        // Only rgprod gets secondary locators, pairing a primary volume with a vault volume.
        // Get-SmSecondaryDetails is expected to echo this pair, and rghr, which has none, is the
        // failing case in mistakesAreReported.
        sccli("Add-SmResourceGroup", "-ResourceGroupName", "rgprod", "-Resources", "{type=Oracle Database,host=dbhost1.example.com,names=[PROD]}",
                "-Policies", "daily,logs", "-SecondaryLocator", "PRIMARY=svm1:prod_data,SECONDARY=svm9:prod_vault");
        // rghr is attached to 'daily' only, so a backup through it with 'logs' must be refused.
        sccli("Add-SmResourceGroup", "-ResourceGroupName", "rghr", "-Resources", "{type=Oracle Database,host=dbhost2.example.com,names=[HR]}",
                "-Policies", "daily");
    }

    /**
     * The id of the newest backup of the database, from Get-SmBackup.
     */
    private static String newestBackupId(String database) {
        // The pattern matches a run of '=' followed by ' | '. The first space-separated token
        // after the second match is taken as the id. It counts as the newest backup only because
        // Get-SmBackup lists the newest first, which backupsAreMadeAndListedNewestFirst asserts.
        return output("Get-SmBackup", "-AppObjectName", database).split("=+ \\| ")[2].split(" ")[0];
    }

    @Test
    public void backupsAreMadeAndListedNewestFirst() {
        // With -WaitForCompletion the printed text is expected to carry the finished job status.
        assertTrue(output("New-SmBackup", "-ResourceGroupName", "rgprod", "-Policy", "daily", "-WaitForCompletion").contains("Job status: Completed"));
        output("New-SmBackup", "-ResourceGroupName", "rghr", "-Policy", "daily", "-WaitForCompletion");
        String all = output("Get-SmBackup");
        // rghr is backed up second, so its name appearing earlier shows newest-first order. Names
        // join the group, the host with dots turned into underscores, and the database.
        assertTrue(all, all.indexOf("rghr_dbhost2_example_com_HR_") < all.indexOf("rgprod_dbhost1_example_com_PROD_"));
        // A fresh data backup is expected to list as unverified and not cataloged.
        assertTrue(all, all.contains("| Oracle Database Data Backup | Unverified | Not Cataloged |"));
        assertTrue(output("Get-SmDataSet").contains("| rghr | BACKUP | Completed |"));
    }

    @Test
    public void aBackupIsDetailedRenamedCatalogedAndRemoved() {
        output("New-SmBackup", "-ResourceGroupName", "rgprod", "-Policy", "logs", "-WaitForCompletion");
        // The logs backup just made is the newest for PROD, so its id is the one taken.
        String id = newestBackupId("PROD");
        String details = output("Get-SmBackupDetails", "-BackupId", id, "-AppObjectId", PROD);
        assertTrue(details, details.contains("Backup type: Oracle Database Log Backup Database name/SID: PROD"));
        assertTrue(details, details.contains("Database home: /u01/app/oracle/product/19.3/dbhome_1 Database version: 19.3.0.0.0"));
        // The whole-string pattern keeps only the captured digits. Because '.' does not match line
        // breaks without DOTALL, Long.parseLong below succeeds only if the details text is on one
        // line.
        String logStart = details.replaceAll(".*Log start SCN: (\\d+).*", "$1");
        // The log range must span exactly 250: a start SCN of 2400000 must show an end SCN of
        // 2400250.
        assertTrue(details, details.contains("Log end SCN: " + (Long.parseLong(logStart) + 250)));

        // The current name is read from this id's row, taking the first token after the id cell,
        // and then passed as -BackupName.
        output("Rename-SmBackup", "-BackupName", output("Get-SmBackup", "-BackupId", id).replaceAll(".*\\| " + id + " \\| (\\S+) .*", "$1"), "-NewBackupName", "prodlogs");
        assertTrue(output("Get-SmBackup", "-BackupName", "prodlogs").contains("| " + id + " | prodlogs |"));
        // Cataloging and then uncataloging flip the catalog column seen by the following
        // Get-SmBackup calls.
        output("Catalog-SmBackupWithOracleRMAN", "-BackupName", "prodlogs", "-WaitForCompletion");
        assertTrue(output("Get-SmBackup", "-BackupName", "prodlogs").contains("| Cataloged |"));
        output("Uncatalog-SmBackupWithOracleRMAN", "-BackupNames", "prodlogs", "-WaitForCompletion");
        assertTrue(output("Get-SmBackup", "-BackupName", "prodlogs").contains("| Not Cataloged |"));

        assertTrue(output("Get-SmSecondaryDetails", "-BackupId", id, "-AppObjectId", PROD).contains("| svm1:prod_data | svm9:prod_vault |"));

        // Full restore is refused because this backup came from the LOG-scope policy.
        assertFails("Backup prodlogs is not an Oracle data backup", "Restore-SmBackup", "-AppObjectId", PROD, "-BackupName", "prodlogs", "-OracleFullRestore");

        output("Remove-SmBackup", "-BackupNames", "prodlogs", "-WaitForCompletion");
        assertTrue(!output("Get-SmBackup").contains("prodlogs"));
    }

    @Test
    public void mistakesAreReported() {
        assertFails("The policy 'logs' is not attached to the resource group 'rghr'.",
                "New-SmBackup", "-ResourceGroupName", "rghr", "-Policy", "logs", "-WaitForCompletion");
        assertFails("The backup 'none' does not exist.", "Rename-SmBackup", "-BackupName", "none", "-NewBackupName", "other");
        // Only the unknown id itself is checked in the error text.
        assertFails("9999", "Get-SmBackupDetails", "-BackupId", "9999", "-AppObjectId", PROD);
        // HR's group has no secondary locators, so its backups are not on secondary storage.
        output("New-SmBackup", "-ResourceGroupName", "rghr", "-Policy", "daily");
        // The error text must contain the id of the newest HR backup, which is looked up once for
        // the expected message and once for the argument.
        assertFails(newestBackupId("HR"), "Get-SmSecondaryDetails", "-BackupId", newestBackupId("HR"), "-AppObjectId", "dbhost2.example.com\\HR");
    }
}
