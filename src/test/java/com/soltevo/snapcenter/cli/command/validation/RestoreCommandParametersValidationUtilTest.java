/*
 * Tests RestoreCommandParametersValidationUtil.processAndValidateSMORestoreParameters on Oracle
 * restore settings: names of pluggable databases and tablespaces, which restore scopes may be
 * combined, until-point recovery, and which open-after-recovery option fits what is restored. Each
 * case builds a fresh SMORestoreParameters through a setter lambda. assertFails expects a
 * CLIException with the exact localized message, and assertPasses expects the call to return
 * without throwing.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.command.parameters.SMORestoreParameters;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

import org.junit.Test;

public class RestoreCommandParametersValidationUtilTest {

    /**
     * Restore parameters changed by the given setter calls.
     */
    private static SMORestoreParameters restore(Consumer<SMORestoreParameters> change) {
        // A new object per case keeps the settings of one assertion from leaking into the next.
        SMORestoreParameters params = new SMORestoreParameters();
        change.accept(params);
        return params;
    }

    private static void assertFails(Consumer<SMORestoreParameters> change, CLIMsgKey key, Object... args) {
        CLIException e = assertThrows(CLIException.class,
                () -> RestoreCommandParametersValidationUtil.processAndValidateSMORestoreParameters(restore(change)));
        assertEquals(MessageBundle.localizeMessage(key, args), e.getMessage());
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    private static void assertPasses(Consumer<SMORestoreParameters> change) throws CLIException {
        // A case passes when no exception is thrown; the parameters are not inspected afterwards.
        RestoreCommandParametersValidationUtil.processAndValidateSMORestoreParameters(restore(change));
    }

    @Test
    public void whatIsRestoredMustBeNamedValidlyAndFitTheRestoreScope() throws CLIException {
        // "_PDB" is refused while "PDB1" in the same list is accepted; the message gives the bad
        // value first, then the option name.
        assertFails(p -> p.setOraclePluggableDatabases(Arrays.asList("PDB1", "_PDB")), CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_INVALID_VALUE_FOR_PARAMETER,
                "_PDB", "-OraclePluggableDatabases");
        // "my-ts" is refused, while "TS_2" is accepted at 376.
        assertFails(p -> p.setOracleTablespaces(Arrays.asList("my-ts")), CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_INVALID_VALUE_FOR_PARAMETER,
                "my-ts", "-OracleTablespaces");
        // With no defaults changed nothing is selected, so the call fails.
        assertFails(p -> { }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_NOTHING_SPECIFIED_TO_RESTORE);
        // A redo log file restore alone counts as something to restore.
        assertPasses(p -> p.setOracleRedologFileRestore(true));
        assertPasses(p -> p.setOraclePluggableDatabases(Arrays.asList("PDB1", "PDB2")));
        // Tablespaces may be given together with exactly one pluggable database.
        assertPasses(p -> {
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
            p.setOracleTablespaces(Arrays.asList("USERS", "TS_2"));
        });
        // With two pluggable databases the tablespaces cannot be tied to one database, so the
        // combination is refused.
        assertFails(p -> {
            p.setOraclePluggableDatabases(Arrays.asList("PDB1", "PDB2"));
            p.setOracleTablespaces(Arrays.asList("USERS"));
        }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_SPECIFY_EITHER_TABLESPACES_OR_PDBS_OR_TABLESPACES_OF_SINGLE_PDB);
        // A full restore excludes a tablespace list; the message names the conflicting option
        // first and the full restore second.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleTablespaces(Arrays.asList("USERS"));
        }, CLIMsgKey.CLI_PARAMETER_CANNOT_BE_USED_WHEN_ANOTHER_PARAMETER_SET, "-OracleTablespaces", "-OracleFullRestore");
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
        }, CLIMsgKey.CLI_PARAMETER_CANNOT_BE_USED_WHEN_ANOTHER_PARAMETER_SET, "-OraclePluggableDatabases", "-OracleFullRestore");
    }

    @Test
    public void anUntilPointNeedsAFullRestoreWithRecovery() throws CLIException {
        // An until SCN is accepted together with a full restore.
        assertPasses(p -> {
            p.setOracleFullRestore(true);
            p.setOracleUntilScn(2400100L);
        });
        // An until point with only a control file restore is a partial restore and is refused.
        assertFails(p -> {
            p.setOracleControlFileRestore(true);
            p.setOracleUntilTime(new Date());
        }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_INCOMPLETE_RECOVERY_WITH_PARTIAL_RESTORE);
        // An until SCN and an until time together are refused, even with a full restore.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleUntilScn(2400100L);
            p.setOracleUntilTime(new Date());
        }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_NOT_A_VALID_CONFIGURATION_FOR_RECOVERY);
        // One blank entry fails the list even though "/arch" is valid, and a value of only
        // whitespace counts as empty.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setAlternateArchiveLogPaths(Arrays.asList("/arch", " "));
        }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_ALTERNATE_ARCHIVE_LOG_PATH_CANNOT_BE_EMPTY);
        // Skipping recovery conflicts with an until point.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleSkipRecovery(true);
            p.setOracleUntilScn(2400100L);
        }, CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_INVALID_RECOVERY_OPTIONS);
    }

    @Test
    public void oneOpenAfterRecoveryOptionFitsWhatIsRestored() throws CLIException {
        // Opening the database is refused when recovery is skipped.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleSkipRecovery(true);
            p.setOracleOpenDatabaseAfterRecovery(true);
        }, CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_OPENDATABASE_WHEN_SKIPRECOVERY);
        // Two open-after-recovery options are refused together.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleOpenDatabaseAfterRecovery(true);
            p.setOracleOpenTablespaceAfterRecovery(true);
        }, CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_SINGLE_OPENDATABASE_PARAMETER);
        // With tablespaces restored, the message points to the tablespace open option instead of
        // the database one.
        assertFails(p -> {
            p.setOracleOpenDatabaseAfterRecovery(true);
            p.setOracleTablespaces(Arrays.asList("USERS"));
        }, CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED, "-OracleOpenTablespacesAfterRecovery", "-OracleTablespaces");
        // Likewise, restoring pluggable databases calls for the pluggable database open option.
        assertFails(p -> {
            p.setOracleOpenDatabaseAfterRecovery(true);
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
        }, CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED, "-OracleOpenPluggableDatabasesAfterRecovery", "-OraclePluggableDatabases");
        // Two open options are refused even when pluggable databases are given.
        assertFails(p -> {
            p.setOracleOpenPluggableDatabaseAfterRecovery(true);
            p.setOracleOpenTablespaceAfterRecovery(true);
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
        }, CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_SINGLE_OPENDATABASE_PARAMETER);
        // Once tablespaces are given, the tablespace open option is expected, even alongside one
        // pluggable database.
        assertFails(p -> {
            p.setOracleOpenPluggableDatabaseAfterRecovery(true);
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
            p.setOracleTablespaces(Arrays.asList("USERS"));
        }, CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED, "-OracleOpenTablespacesAfterRecovery", "-OracleTablespaces");
        // The pluggable database open option needs a list of pluggable databases; a full restore
        // does not supply one.
        assertFails(p -> {
            p.setOracleFullRestore(true);
            p.setOracleOpenPluggableDatabaseAfterRecovery(true);
        }, CLIMsgKey.CLI_PARAMETER_CANNOT_BE_EMPTY_WHEN_ANOTHER_PARAMETER_SET, "-OraclePluggableDatabases", "-OracleOpenPluggableDatabasesAfterRecovery");
        // The tablespace open option needs a tablespace list.
        assertFails(p -> {
            p.setOracleControlFileRestore(true);
            p.setOracleOpenTablespaceAfterRecovery(true);
        }, CLIMsgKey.CLI_PARAMETER_CANNOT_BE_EMPTY_WHEN_ANOTHER_PARAMETER_SET, "-OracleTablespaces", "-OracleOpenTablespacesAfterRecovery");
        // The open option matches what is restored, so the call passes.
        assertPasses(p -> {
            p.setOracleOpenPluggableDatabaseAfterRecovery(true);
            p.setOraclePluggableDatabases(Arrays.asList("PDB1"));
        });
    }
}
