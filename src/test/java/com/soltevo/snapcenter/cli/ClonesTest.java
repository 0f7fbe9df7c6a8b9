/*
 * Exercises restore, clone specification, clone and mount commands on one host, whose group holds
 * two databases and has secondary locators. Class setup takes two daily backups, so each database
 * has a newest and an older backup to choose from. spec() runs Create-SmOracleCloneSpecification,
 * reads the created file's path from the output and records it in the shared specs list. The
 * after-class hook deletes every recorded file. backupName() pulls generated backup names out of
 * Get-SmBackup tables so that assertions can match them.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Restores, clone specifications, clones and mounts against the stand-in server.
 */
public class ClonesTest extends StandInServerTestSupport {

    private static final String HOST = "dbhost1.example.com";
    private static final String PROD = HOST + "\\PROD";
    private static final String SALES = HOST + "\\SALES";
    private static final List<File> specs = new ArrayList<>();

    @BeforeClass
    public static void backups() {
        openConnection();
        sccli("Add-SmHost", "-HostName", HOST);
        sccli("Get-SmResources", "-HostName", HOST);
        sccli("Add-SmPolicy", "-PolicyName", "daily", "-PolicyType", "Backup", "-ScheduleType", "Daily", "-OracleBackupType", "ONLINE",
                "-OracleBackupScope", "DATA", "-RetentionSettings", "{scheduletype=Daily,backupscope=DATA,retentioncount=5}");
        sccli("Add-SmResourceGroup", "-ResourceGroupName", "rg", "-Resources", "{type=Oracle Database,host=" + HOST + ",names=[PROD,SALES]}",
                "-Policies", "daily", "-SecondaryLocator", "PRIMARY=svm1:prod_data,SECONDARY=svm9:prod_vault");
        sccli("New-SmBackup", "-ResourceGroupName", "rg", "-Policy", "daily", "-WaitForCompletion");
        // A second backup makes index 1 in backupName refer to an older backup distinct from the
        // newest.
        sccli("New-SmBackup", "-ResourceGroupName", "rg", "-Policy", "daily", "-WaitForCompletion");
    }

    @AfterClass
    public static void removeSpecs() {
        // File.delete returns false instead of throwing for a missing file, so cleanup carries on
        // past any file that is already gone.
        specs.forEach(File::delete);
    }

    /**
     * The name of the database's backup, 0 for the newest.
     */
    private static String backupName(String database, int number) {
        // Splitting on '| <digits> | ' cuts the table at each row's id cell. Piece 0 is the text
        // before the first row, so row n is piece n+1, and its first token is the name. With two
        // backups, 1 is the older one as long as the listing is newest first.
        return output("Get-SmBackup", "-AppObjectName", database).split("\\| \\d+ \\| ")[number + 1].split(" ")[0];
    }

    /**
     * Creates the clone specification of the database's newest backup and returns its file.
     */
    private static File spec(String databaseId, String sid, String... options) {
        // -CloneLastBackup 0 picks the newest backup. The caller's options are appended after
        // these fixed arguments.
        List<String> args = new ArrayList<>(List.of("Create-SmOracleCloneSpecification", "-AppObjectId", databaseId, "-CloneLastBackup", "0",
                "-CloneDatabaseSID", sid));
        args.addAll(List.of(options));
        // The path is cut out of the success message. If that message does not match, the whole
        // output is kept and becomes the file name.
        File spec = new File(output(args.toArray(new String[0])).replaceAll(".*The clone specification file (\\S+) was created.*", "$1"));
        // The file is recorded before returning, so it is deleted after the class even if the
        // calling test fails later.
        specs.add(spec);
        return spec;
    }

    @Test
    public void aBackupIsRestoredByNameAndAsTheLastBackup() {
        String older = backupName("PROD", 1);
        // The job name spells out the restore: the full database, with recovery stopping at the
        // SCN given.
        assertTrue(output("Restore-SmBackup", "-AppObjectId", PROD, "-BackupName", older, "-OracleFullRestore", "-OracleUntilScn", "2400100",
                "-WaitForCompletion").contains("Job name: Restore of '" + PROD + "' from backup '" + older
                        + "': full database, recovered until SCN 2400100, Status: RUNNING, ID: "));
        // -RestoreLastBackup 0 takes the newest SALES backup. The options narrow the restore to
        // two tablespaces of one pluggable database plus the control files, and recovery is
        // skipped.
        String restored = output("Restore-SmBackup", "-AppObjectId", SALES, "-RestoreLastBackup", "0", "-OraclePluggableDatabases", "SALESPDB1",
                "-OracleTablespaces", "USERS,SYSAUX", "-OracleControlFileRestore", "-OracleSkipRecovery", "-WaitForCompletion");
        // The tablespaces are echoed in the order given, separated by a comma and a space.
        assertTrue(restored, restored.contains("from backup '" + backupName("SALES", 0)
                + "': tablespaces USERS, SYSAUX of pluggable database SALESPDB1, control files, without recovery,"));
        assertTrue(restored, restored.contains("Job status: Completed"));
    }

    @Test
    public void aCloneSpecificationHoldsTheBackupDetails() throws IOException {
        // Removing whitespace between tags lets each contains check span several elements, however
        // the XML file is indented.
        String spec = new String(Files.readAllBytes(spec(SALES, "SCL1", "-IncludeSecondaryDetails").toPath())).replaceAll(">\\s+<", "><");
        assertTrue(spec, spec.contains("<backupname>" + backupName("SALES", 0) + "</backupname><appobjectid>" + SALES + "</appobjectid>"));
        // The clone location is the source path followed by an underscore and the clone SID.
        assertTrue(spec, spec.contains("<source-location>/u02/oradata/SALES</source-location><clone-location>/u02/oradata/SALES_SCL1</clone-location>"));
        assertTrue(spec, spec.contains("<secondary-locator><primary><svm>svm1</svm><volume>prod_data</volume></primary><secondary><svm>svm9</svm>"));
        // The control and redo file paths are built under the clone location, then the SID. These
        // checks pin the last entry of each list and the redo group's size and number.
        assertTrue(spec, spec.contains("<control-file><path>/u02/oradata/SALES_SCL1/SCL1/control/control02.ctl</path></control-file></control-files>"));
        assertTrue(spec, spec.contains("<redolog-file><path>/u02/oradata/SALES_SCL1/SCL1/redolog/redo03_02.log</path></redolog-file></redolog-files>"
                + "<total-size unit=\"M\">200</total-size><number>3</number></redogroup></redologs>"));
        assertTrue(spec, spec.contains("<oracle-version>19.3.0.0.0</oracle-version><oracle-home>/u01/app/oracle/product/19.3/dbhome_1</oracle-home>"
                + "<oracle-os-account><username>oracle</username><group>oinstall</group></oracle-os-account>"));
        // Parameters such as the audit destination also get the clone SID as a suffix.
        assertTrue(spec, spec.contains("<name>audit_file_dest</name><value>/u01/app/oracle/admin/SALES/adump_SCL1</value>"));
        // The pluggable database is listed with an empty new name.
        assertTrue(spec, spec.contains("<pdb-configuration><current-name>SALESPDB1</current-name><new-name></new-name></pdb-configuration></pdbs-configuration>"));
    }

    @Test
    public void clonesAreMadeListedAndRemoved() {
        // The job name shows the source, backup, clone SID and target host. spec() clones the
        // newest backup, which is what backupName(PROD, 0) returns.
        String made = output("New-SmClone", "-OracleCloneSpecificationFile", spec(PROD, "CLN1").getPath(), "-CloneToHost", HOST, "-WaitForCompletion");
        assertTrue(made, made.contains("Job name: Clone of '" + PROD + "' from backup '" + backupName("PROD", 0) + "' as 'CLN1' on host '" + HOST + "'"));
        assertTrue(made, made.contains("Job status: Completed"));
        output("New-SmClone", "-OracleCloneSpecificationFile", spec(SALES, "CLN2").getPath(), "-CloneToHost", HOST, "-WaitForCompletion");
        String clones = output("Get-SmClone");
        // matches needs the whole text, hence the outer '.*'. The pattern also requires CLN1's row
        // before CLN2's. Without (?s), it holds only if the listing has no line breaks.
        assertTrue(clones, clones.matches(".*\\| \\d+ \\| CLN1 \\| PROD \\| CLN1 \\| " + HOST + " \\|.*\\| \\d+ \\| CLN2 \\| SALES \\| CLN2 \\| " + HOST + " \\|.*"));
        // Filtering by database name leaves out the PROD clone.
        assertFalse(clones, output("Get-SmClone", "-AppObjectName", "SALES").contains("CLN1"));

        output("Remove-SmClone", "-CloneName", "CLN1", "-WaitForCompletion");
        clones = output("Get-SmClone");
        assertTrue(clones, !clones.contains("CLN1") && clones.contains("CLN2"));
    }

    @Test
    public void aBackupIsMountedAndUnmounted() {
        String backup = backupName("PROD", 1);
        // The older backup is mounted. Its expected path is the mount directory, then the backup
        // name, then the database name.
        String path = "/var/opt/snapcenter/sco/backup_mount/" + backup + "/PROD";
        output("Mount-SmBackup", "-BackupName", backup, "-AppObjectId", PROD, "-HostName", HOST, "-WaitForCompletion");
        // The table wraps its long lines inside the path, so spaces are dropped before comparing.
        String mounts = output("Get-SmBackup", "-BackupName", backup, "-ListMountInfo").replace(" ", "");
        assertTrue(mounts, mounts.contains("|" + backup + "|Mounted|" + path + "|" + HOST + "|"));
        output("Unmount-SmBackup", "-BackupName", backup, "-WaitForCompletion");
        // After unmounting, the row is expected to read Not Mounted with empty path and host
        // cells.
        assertTrue(output("Get-SmBackup", "-BackupName", backup, "-ListMountInfo").contains("| " + backup + " | Not Mounted | | |"));
    }

    @Test
    public void anEmptyArchiveLogPathIsRefused() {
        // Restore and clone both refuse the empty entry between two commas, but each words the
        // refusal differently.
        assertFails("A path in -AlternateArchiveLogPaths cannot be empty.", "Restore-SmBackup", "-AppObjectId", PROD, "-RestoreLastBackup", "0",
                "-OracleFullRestore", "-AlternateArchiveLogPaths", "/arch1,,/arch2");
        // spec() runs before the refused clone, so the CLN3 specification file is still created
        // and later deleted.
        assertFails("An alternate archive log path cannot be empty.", "New-SmClone", "-OracleCloneSpecificationFile", spec(PROD, "CLN3").getPath(),
                "-CloneToHost", HOST, "-AlternateArchiveLogPaths", "/arch1,,/arch2");
    }

    @Test
    public void mistakesAreReported() {
        // A clone SID equal to the source database name is refused when the specification is
        // created.
        assertFails("The clone database SID cannot be the same as the source database name.",
                "Create-SmOracleCloneSpecification", "-AppObjectId", PROD, "-CloneLastBackup", "0", "-CloneDatabaseSID", "PROD");
        // The specification is made without complaint. The unregistered host is reported by the
        // clone job, so the text carries the failed job status.
        assertFails("Job status: Failed: The host 'nohost' is not registered.", "New-SmClone", "-OracleCloneSpecificationFile", spec(PROD, "NOHOST").getPath(),
                "-CloneToHost", "nohost", "-WaitForCompletion");
    }
}
