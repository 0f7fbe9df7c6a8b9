/*
 * Tests the clone specification validator. Each case builds a complete valid specification tree,
 * changes one part of it through a consumer, and expects validateCloneSpec to throw a
 * CLIException. The outer message of that exception is the generic validation-error text, wrapped
 * around the localized reason for that one change. Because only one thing is wrong in each case,
 * the expected reason cannot be reached through some other check first. The helpers give short
 * paths into the database section and the redo group list. They also build secondary locator
 * configurations from compact "svm:volume>svm:volume" strings.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.clone.contracts.AsmAuthentication;
import com.soltevo.snapcenter.cli.clone.contracts.ControlFile;
import com.soltevo.snapcenter.cli.clone.contracts.ControlFiles;
import com.soltevo.snapcenter.cli.clone.contracts.ControlFilesConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.DataFilesConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.DataFilesLocation;
import com.soltevo.snapcenter.cli.clone.contracts.DataFilesLocations;
import com.soltevo.snapcenter.cli.clone.contracts.DatabaseAuthentication;
import com.soltevo.snapcenter.cli.clone.contracts.DatabaseParameter;
import com.soltevo.snapcenter.cli.clone.contracts.DatabaseParameters;
import com.soltevo.snapcenter.cli.clone.contracts.DatabaseSpecification;
import com.soltevo.snapcenter.cli.clone.contracts.OracleCloneSpecification;
import com.soltevo.snapcenter.cli.clone.contracts.OracleOsAccount;
import com.soltevo.snapcenter.cli.clone.contracts.PdbConfigurationType;
import com.soltevo.snapcenter.cli.clone.contracts.PdbsConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.Redogroup;
import com.soltevo.snapcenter.cli.clone.contracts.RedologFile;
import com.soltevo.snapcenter.cli.clone.contracts.RedologFiles;
import com.soltevo.snapcenter.cli.clone.contracts.Redologs;
import com.soltevo.snapcenter.cli.clone.contracts.RedologsConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocator;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators;
import com.soltevo.snapcenter.cli.clone.contracts.SizeType;
import com.soltevo.snapcenter.cli.clone.contracts.SqlStatements;
import com.soltevo.snapcenter.cli.clone.contracts.StorageLocationType;
import com.soltevo.snapcenter.cli.clone.contracts.StorageMapping;
import com.soltevo.snapcenter.cli.clone.contracts.StorageSnapshotLocator;
import com.soltevo.snapcenter.cli.clone.contracts.StorageSpecification;
import com.soltevo.snapcenter.cli.clone.contracts.UnitType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class OracleCloneSpecificationValidationUtilTest {

    /**
     * A valid specification: one data files location, one control file, three redo groups of one
     * file each, the Oracle OS account, version and home.
     */
    private static OracleCloneSpecification valid() {
        // A new tree on every call, so clearing or removing entries in one case cannot leak into
        // later cases.
        OracleCloneSpecification spec = new OracleCloneSpecification();
        // The backup name, application object id and SID must not be blank, and the SID must also
        // have a valid form.
        spec.setBackupname("rg_dbhost1_PROD_backup");
        spec.setAppobjectid("dbhost1\\PROD");
        spec.setCloneDatabaseSid("CLN1");
        DataFilesLocation location = new DataFilesLocation();
        location.setSourceLocation("/u02/oradata/PROD");
        location.setCloneLocation("/u02/oradata/PROD_CLN1");
        // A location type is required; a location whose type is null fails as an invalid data
        // files location.
        location.setLocationType(StorageLocationType.MOUNT_POINT);
        // Each level of the storage mapping is set before the next getter chain, because the chain
        // dereferences every level on the way down.
        spec.setStorageSpecification(new StorageSpecification());
        spec.getStorageSpecification().setStorageMapping(new StorageMapping());
        spec.getStorageSpecification().getStorageMapping().setDataFilesConfiguration(new DataFilesConfiguration());
        spec.getStorageSpecification().getStorageMapping().getDataFilesConfiguration().setDataFilesLocations(new DataFilesLocations());
        spec.getStorageSpecification().getStorageMapping().getDataFilesConfiguration().getDataFilesLocations().getDataFilesLocation().add(location);
        DatabaseSpecification database = new DatabaseSpecification();
        ControlFile controlFile = new ControlFile();
        // A non-blank control file path; one blank path fails even though the control file list is
        // not empty.
        controlFile.setPath("/u02/oradata/PROD_CLN1/CLN1/control/control01.ctl");
        database.setControlFilesConfiguration(new ControlFilesConfiguration());
        database.getControlFilesConfiguration().setControlFiles(new ControlFiles());
        database.getControlFilesConfiguration().getControlFiles().getControlFile().add(controlFile);
        database.setRedologsConfiguration(new RedologsConfiguration());
        database.getRedologsConfiguration().setRedologs(new Redologs());
        // Exactly three groups, the fewest the validator accepts, so removing any one group fails
        // the minimum count.
        for (int number = 1; number <= 3; number++) {
            Redogroup group = new Redogroup();
            // Group numbers 1 to 3 are all above zero; setting any of them to 0 fails.
            group.setNumber(number);
            group.setTotalSize(new SizeType());
            // A total size of 200 M is positive; a value of 0 or a missing size fails with the
            // same key.
            group.getTotalSize().setValue(200);
            group.getTotalSize().setUnit(UnitType.M);
            RedologFile file = new RedologFile();
            // One file per group with a path built from the number, so group 2 gets
            // ".../redolog/redo02_01.log".
            file.setPath("/u02/oradata/PROD_CLN1/CLN1/redolog/redo0" + number + "_01.log");
            group.setRedologFiles(new RedologFiles());
            group.getRedologFiles().getRedologFile().add(file);
            database.getRedologsConfiguration().getRedologs().getRedogroup().add(group);
        }
        // The OS account needs both a user name and a group; a null account, a blank user or a
        // null group each fails on its own.
        database.setOracleOsAccount(new OracleOsAccount());
        database.getOracleOsAccount().setUsername("oracle");
        database.getOracleOsAccount().setGroup("oinstall");
        // Version and home are both required, and whitespace-only values count as empty.
        database.setOracleVersion("19.3.0.0.0");
        database.setOracleHome("/u01/app/oracle/product/19.3/dbhome_1");
        spec.setDatabaseSpecification(database);
        return spec;
    }

    /**
     * Applies the case's change to a fresh valid tree, so each assertion sees exactly one
     * difference from valid().
     */
    private static OracleCloneSpecification valid(Consumer<OracleCloneSpecification> change) {
        OracleCloneSpecification spec = valid();
        change.accept(spec);
        return spec;
    }

    private static void assertFails(Consumer<OracleCloneSpecification> change, CLIMsgKey key, Object... args) {
        // The specification is built inside the lambda, so any exception thrown while applying the
        // change also counts toward assertThrows.
        CLIException e = assertThrows(CLIException.class, () -> OracleCloneSpecificationValidationUtil.validateCloneSpec(valid(change)));
        // The expected text is nested: the reason is localized first, then passed as the single
        // argument of the generic validation-error message.
        assertEquals(MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_VALIDATION_ERROR, MessageBundle.localizeMessage(key, args)), e.getMessage());
        // Only the inner key is checked here, because that is the part that changes from case to
        // case.
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    private static void assertPasses(Consumer<OracleCloneSpecification> change) throws CLIException {
        OracleCloneSpecificationValidationUtil.validateCloneSpec(valid(change));
    }

    private static DatabaseSpecification database(OracleCloneSpecification spec) {
        return spec.getDatabaseSpecification();
    }

    /**
     * Returns the live list from the specification, so clear(), remove() and get() in a case
     * change the specification itself.
     */
    private static List<Redogroup> redoGroups(OracleCloneSpecification spec) {
        return spec.getDatabaseSpecification().getRedologsConfiguration().getRedologs().getRedogroup();
    }

    /**
     * Builds one locator per string. Before the '>' come the primary svm and volume; after it come
     * the secondary svm and volume. A string with no '>' gives a locator that has a primary but no
     * secondary.
     */
    private static SecondaryConfiguration secondary(String... svmVolumePairs) {
        SecondaryConfiguration configuration = new SecondaryConfiguration();
        configuration.setSecondaryLocators(new SecondaryLocators());
        for (String pair : svmVolumePairs) {
            // Splitting on ':' or '>' with limit -1 keeps trailing empty strings, so
            // "svm1:vol1>svm9:" gives [svm1, vol1, svm9, ""]. That leaves an empty secondary
            // volume, and parts[3] still exists.
            String[] parts = pair.split("[:>]", -1);
            SecondaryLocator locator = new SecondaryLocator();
            locator.setPrimary(new StorageSnapshotLocator());
            locator.getPrimary().setSvm(parts[0]);
            locator.getPrimary().setVolume(parts[1]);
            // More than two parts means a secondary was written after '>'.
            if (parts.length > 2) {
                locator.setSecondary(new StorageSnapshotLocator());
                locator.getSecondary().setSvm(parts[2]);
                locator.getSecondary().setVolume(parts[3]);
            }
            configuration.getSecondaryLocators().getSecondaryLocator().add(locator);
        }
        return configuration;
    }

    @Test
    public void theSpecificationNamesItsBackupDatabaseAndAValidSid() throws CLIException {
        assertPasses(spec -> { });
        // A null specification cannot go through valid(change), so this case builds its expected
        // wrapped message inline.
        CLIException e = assertThrows(CLIException.class, () -> OracleCloneSpecificationValidationUtil.validateCloneSpec(null));
        assertEquals(MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_VALIDATION_ERROR,
                MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SPEC)), e.getMessage());
        // A missing database section or storage section is reported as an invalid specification,
        // not as a field-level error.
        assertFails(spec -> spec.setDatabaseSpecification(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SPEC);
        assertFails(spec -> spec.setStorageSpecification(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SPEC);
        // Whitespace-only and empty values are both treated as empty, as the backup name and
        // application id cases show.
        assertFails(spec -> spec.setBackupname(" "), CLIMsgKey.CLI_ORACLE_CLONESPEC_BACKUPNAME_EMPTY);
        assertFails(spec -> spec.setAppobjectid(""), CLIMsgKey.CLI_ORACLE_CLONESPEC_APPOBJECTID_EMPTY);
        assertFails(spec -> spec.setCloneDatabaseSid(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_DATABASE_SID_EMPTY);
        // "1CLN" is not blank but is still refused, and the SID itself appears as the message
        // argument.
        assertFails(spec -> spec.setCloneDatabaseSid("1CLN"), CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_DATABASE_SID_INVALID, "1CLN");
    }

    @Test
    public void dataFilesLocationsAndSecondaryLocatorsMustBeComplete() throws CLIException {
        assertFails(spec -> spec.getStorageSpecification().setStorageMapping(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_STORAGE_MAPPING_NOT_SPECIFIED);
        // A missing data files configuration and an empty location list are both reported with the
        // same key.
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().setDataFilesConfiguration(null),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_MOUNT_POINTS_CONFIGURATION_NOT_SPECIFIED);
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().getDataFilesConfiguration().getDataFilesLocations().getDataFilesLocation().clear(),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_MOUNT_POINTS_CONFIGURATION_NOT_SPECIFIED);
        // get(0) reaches the single location built by valid().
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().getDataFilesConfiguration().getDataFilesLocations().getDataFilesLocation().get(0)
                .setLocationType(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_DATAFILE_LOCATION);

        // The same primary may appear once among the data files locators and once among the archive log locators.
        assertPasses(spec -> {
            // Two different primaries under the data files, and one of them again under the
            // archive logs, are accepted; duplicates are only checked within one configuration.
            spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationDatafiles(secondary("svm1:vol1>svm9:vault1", "svm1:vol2>svm9:vault2"));
            spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationArchivelogs(secondary("svm1:vol1>svm9:vault1"));
        });
        // The same primary listed twice in one configuration is refused even though its
        // secondaries differ, and the message names it as "svm1:vol1".
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationDatafiles(secondary("svm1:vol1>svm9:vault1", "svm1:vol1>svm8:vault")),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_MULIPLE_PRIMARY_TO_SECONDARY_LOCATOR_ERROR, "svm1:vol1");
        // A locator with a primary but no secondary makes the whole configuration invalid.
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationArchivelogs(secondary("svm1:vol1")),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SECONDARY_LOCATORS_CONFIGURATION_ERROR);
        // A whitespace-only primary svm counts as not specified.
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationDatafiles(secondary(" :vol1>svm9:vault1")),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_PRIMARY_SVM_VOLUME_NOT_SPECIFIED_ERROR);
        // The trailing empty volume kept by the split counts as an unspecified secondary volume.
        assertFails(spec -> spec.getStorageSpecification().getStorageMapping().setSecondaryConfigurationDatafiles(secondary("svm1:vol1>svm9:")),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_SECONDARY_SVM_VOLUME_NOT_SPECIFIED_ERROR);
    }

    @Test
    public void authenticationPortsAreCheckedOnlyWhereTheyAreUsed() throws CLIException {
        // The database port matters for OS authentication (no run-as name), the ASM port only with an ASM run-as name.
        assertPasses(spec -> {
            // A database run-as name with no port set is accepted, so the port is not checked once
            // a run-as name is given.
            database(spec).setDatabaseAuthentication(new DatabaseAuthentication());
            database(spec).getDatabaseAuthentication().setRunasName("dbrunas");
            database(spec).setAsmAuthentication(new AsmAuthentication());
            // An empty ASM run-as name with no port is also accepted, because the ASM port only
            // matters once a name is given.
            database(spec).getAsmAuthentication().setRunasName("");
        });
        assertFails(spec -> {
            database(spec).setDatabaseAuthentication(new DatabaseAuthentication());
            database(spec).getDatabaseAuthentication().setRunasName("");
            // With an empty run-as name the database port is checked, and 65536 is refused; it is
            // one above 65535, the largest 16-bit port.
            database(spec).getDatabaseAuthentication().setPort(65536);
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_DB_AUTH_PORT);
        assertFails(spec -> {
            database(spec).setAsmAuthentication(new AsmAuthentication());
            // With an ASM run-as name and no port set, the ASM port fails, so a missing port
            // counts as invalid here.
            database(spec).getAsmAuthentication().setRunasName("asmrunas");
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_ASM_AUTH_PORT);
    }

    @Test
    public void controlFilesAndAtLeastThreeRedoGroupsAreRequired() throws CLIException {
        // A missing control files configuration and an empty control file list are both reported
        // with the same key.
        assertFails(spec -> database(spec).setControlFilesConfiguration(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_CONTROL_FILES_CONFIGURATION_NOT_SPECIFIED);
        assertFails(spec -> database(spec).getControlFilesConfiguration().getControlFiles().getControlFile().clear(),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_CONTROL_FILES_CONFIGURATION_NOT_SPECIFIED);
        assertFails(spec -> database(spec).getControlFilesConfiguration().getControlFiles().getControlFile().get(0).setPath(" "),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_CONTROL_FILE_PATH_EMPTY_ERROR);
        assertFails(spec -> database(spec).setRedologsConfiguration(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDO_LOGS_CONFIGURATION_NOT_SPECIFIED);
        // An empty group list is reported as a missing configuration, not as too few groups.
        assertFails(spec -> redoGroups(spec).clear(), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDO_LOGS_CONFIGURATION_NOT_SPECIFIED);
        // remove(2) leaves two groups, one short of the required three.
        assertFails(spec -> redoGroups(spec).remove(2), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUPS_SHOULD_BE_MINIMUM_THREE);
        assertFails(spec -> redoGroups(spec).get(2).getTotalSize().setValue(0), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_TOTAL_SIZE_SHOULD_BE_GREATER_THAN_ZERO);
        // A null total size is reported the same way as a zero value.
        assertFails(spec -> redoGroups(spec).get(2).setTotalSize(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_TOTAL_SIZE_SHOULD_BE_GREATER_THAN_ZERO);
        assertFails(spec -> redoGroups(spec).get(1).setNumber(0), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_NUMBER_SHOULD_BE_GREATER_THAN_ZERO);
        // A group must keep at least one redo log file.
        assertFails(spec -> redoGroups(spec).get(0).getRedologFiles().getRedologFile().clear(),
                CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_SHOULD_HAVE_ATLEAST_ONE_REDOLOG_FILE);
        // One empty file path fails even though its group still has a file.
        assertFails(spec -> redoGroups(spec).get(0).getRedologFiles().getRedologFile().get(0).setPath(""), CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOLOG_FILE_PATH_EMPTY_ERROR);
    }

    @Test
    public void theOracleAccountVersionHomeAndOptionalEntriesAreChecked() throws CLIException {
        assertFails(spec -> database(spec).setOracleOsAccount(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_ACCOUNT_DETAILS_NOT_SPECIFIED);
        assertFails(spec -> database(spec).getOracleOsAccount().setUsername(" "), CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_USERNAME_EMPTY_ERROR);
        assertFails(spec -> database(spec).getOracleOsAccount().setGroup(null), CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_GROUPNAME_EMPTY_ERROR);
        assertFails(spec -> database(spec).setOracleVersion(""), CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_VERSION_EMPTY_ERROR);
        assertFails(spec -> database(spec).setOracleHome(" "), CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_HOME_EMPTY_ERROR);

        // Blank SQL statements, blank parameter values and blank new PDB names are allowed.
        assertPasses(spec -> {
            database(spec).setSqlStatements(new SqlStatements());
            // Both entries pass: an empty statement, and one ending in ';' followed by spaces, so
            // trailing whitespace after the semicolon is accepted.
            database(spec).getSqlStatements().getSqlStatement().addAll(List.of("", "alter system switch logfile;  "));
            database(spec).setDatabaseParameters(new DatabaseParameters());
            database(spec).getDatabaseParameters().getDatabaseParameter().add(new DatabaseParameter());
            // A parameter with a name and no value passes.
            database(spec).getDatabaseParameters().getDatabaseParameter().get(0).setName("audit_file_dest");
            database(spec).setPdbsConfiguration(new PdbsConfiguration());
            database(spec).getPdbsConfiguration().getPdbConfiguration().add(new PdbConfigurationType());
            // A PDB entry with only a current name passes; the new name is optional.
            database(spec).getPdbsConfiguration().getPdbConfiguration().get(0).setCurrentName("PDB1");
        });
        assertFails(spec -> {
            database(spec).setSqlStatements(new SqlStatements());
            // The same statement without its ending ';' is refused.
            database(spec).getSqlStatements().getSqlStatement().add("alter system switch logfile");
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_SQL_STATEMENT_INVALID);
        assertFails(spec -> {
            database(spec).setDatabaseParameters(new DatabaseParameters());
            database(spec).getDatabaseParameters().getDatabaseParameter().add(new DatabaseParameter());
            // A value with no name is refused, the reverse of the passing case above.
            database(spec).getDatabaseParameters().getDatabaseParameter().get(0).setValue("300");
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_DATABASE_PARAMETER_NAME_CANNOT_BE_EMPTY);
        assertFails(spec -> {
            database(spec).setPdbsConfiguration(new PdbsConfiguration());
            database(spec).getPdbsConfiguration().getPdbConfiguration().add(new PdbConfigurationType());
            // A new name given without a current name is refused.
            database(spec).getPdbsConfiguration().getPdbConfiguration().get(0).setNewName("PDBNEW");
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_PDB_CONFIGURATION_CURRENT_NAME_CANNOT_BE_EMPTY);
        assertFails(spec -> {
            database(spec).setPdbsConfiguration(new PdbsConfiguration());
            database(spec).getPdbsConfiguration().getPdbConfiguration().add(new PdbConfigurationType());
            database(spec).getPdbsConfiguration().getPdbConfiguration().get(0).setCurrentName("PDB1");
            // A new name of "PDB_NEW" is refused even when the current name is valid, and the
            // refused name is passed as the message argument.
            database(spec).getPdbsConfiguration().getPdbConfiguration().get(0).setNewName("PDB_NEW");
        }, CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_PDB_NAME_INVALID, "PDB_NEW");
    }
}
