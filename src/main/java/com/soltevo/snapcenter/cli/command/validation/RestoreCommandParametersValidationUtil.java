/*
 * Checks restore command options before a restore runs. It throws CLIException with a localized
 * message at the first rule that fails; otherwise it writes warnings or informational messages to
 * both the log and the console. The SDU entry point only warns when a forced in-place restore is
 * chosen. The SMO entry point runs a fixed sequence: name format, partial-restore rules when the
 * restore is not full, recovery rules or the skip-recovery rule, open-after-recovery rules,
 * full-restore exclusions, and finally the informational messages. A caller therefore sees only
 * the first failing rule in that order, and no state besides the static logger is kept between
 * calls.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.parameters.SDURestoreParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMORestoreParameters;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.StringUtils;

public class RestoreCommandParametersValidationUtil {
    /**
     * Used with String.matches, so the whole name must fit: it starts with a letter or digit and
     * continues with letters, digits or underscores. For example PDB_1 and 2TS pass, while _PDB,
     * my-pdb and an empty string fail.
     */
    private static final String VALID_NAMES_REGEX = "^[a-zA-Z0-9][a-zA-Z0-9_]*";
    /**
     * Shared by both entry points; CLIUtils.writeToLogAndConsole sends each message both here and
     * to the console.
     */
    private static ExtendedGenericLogger logger =
            LoggerFactory.getExtendedClassAwareLogger(
                    RestoreCommandParametersValidationUtil.class);
    
    /**
     * Prevents instantiation of this utility class.
     */
    private RestoreCommandParametersValidationUtil() {
        
    }
    
    /**
     * Nothing here can fail on its own; a forced in-place restore only produces a warning, and the
     * method then returns normally.
     */
    public static void processAndValidateSDURestoreParameters(SDURestoreParameters sduRestoreParams) throws CLIException {

        if (sduRestoreParams.isForceInplaceRestore()) {
            CLIUtils.writeToLogAndConsole(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_SDU_INPLACE_RESTORE_SELECTED), logger,
                    CLIUtils.LogLevel.WARN);
        }
    }
    
    public static void processAndValidateSMORestoreParameters(SMORestoreParameters smoRestoreParams) throws CLIException {
        // Names are checked first, so a badly formed pluggable database or tablespace name is
        // reported before any rule about how options combine.
        validatePdbAndTablespaceNames(smoRestoreParams);

        // A partial restore (full restore off) must name something to restore and may combine
        // tablespaces only with a single pluggable database.
        if (smoRestoreParams.isOracleFullRestore() == false) {
            validateForPartialRestoreOptions(smoRestoreParams);
        }

        // With recovery on, the until SCN/time and alternate log path rules apply; with recovery
        // skipped, any until value is rejected because no recovery runs that it could stop.
        if (smoRestoreParams.isOracleSkipRecovery() == false) {
            validateForRecoveryOptions(smoRestoreParams);
        } else {
            // If SkipRecovery option is set, then Oracle until scn or time options cannot be used.
            if (smoRestoreParams.getOracleUntilScn() != null
                    || smoRestoreParams.getOracleUntilTime() != null) {
                throw new CLIException(
                        MessageBundle
                                .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_INVALID_RECOVERY_OPTIONS));
            }
        }

        // Runs after the recovery checks, so by the time its skip-recovery branch runs, any until
        // value has already been rejected.
        validateAndSetOracleOpenDatabaseAfterRecovery(smoRestoreParams);

        // Tablespaces and pluggable databases cannot be combined with a full restore.
        if (smoRestoreParams.isOracleFullRestore()) {
            // Checked after the open-after-recovery rules, so a full restore with tablespaces and
            // -OracleOpenTablespacesAfterRecovery passes that step and fails only here.
            if(CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOracleTablespaces())) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_USED_WHEN_ANOTHER_PARAMETER_SET,
                        new Object[]{"-OracleTablespaces", "-OracleFullRestore"}));
            }
            if(CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOraclePluggableDatabases())) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_USED_WHEN_ANOTHER_PARAMETER_SET,
                        new Object[]{"-OraclePluggableDatabases", "-OracleFullRestore"}));
            }
        }

        // Log messages about various OracleControlFileRestore, OracleRedologRestore and Recovery options.
        if (smoRestoreParams.isOracleControlFileRestore()) {
            String controlFileRestoreSelected = MessageBundle.localizeMessage(
                    CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_CONTROL_FILE_RESTORE_OPTION_IS_CHOSEN);
            CLIUtils.writeToLogAndConsole(controlFileRestoreSelected, logger, CLIUtils.LogLevel.INFO);
        }

        if (smoRestoreParams.isOracleRedologFileRestore()) {
            String redologFileRestoreSelected = MessageBundle.localizeMessage(
                    CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_REDOLOG_FILE_RESTORE_OPTION_IS_CHOSEN);
            CLIUtils.writeToLogAndConsole(redologFileRestoreSelected, logger, CLIUtils.LogLevel.INFO);
        }

        // Reached only when every check above passed; choosing skip recovery prints its own
        // message and suppresses the all-logs message below.
        if (smoRestoreParams.isOracleSkipRecovery()) {
            String skipRecoverySelected = MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_SKIP_RECOVERY_OPTION_IS_CHOSEN);
            CLIUtils.writeToLogAndConsole(skipRecoverySelected, logger, CLIUtils.LogLevel.INFO);
        } else {
            if (smoRestoreParams.isOracleFullRestore()) {
                // A full restore with recovery and neither until SCN nor until time is announced
                // as recovering all logs; a partial restore gets no such message.
                if (smoRestoreParams.getOracleUntilScn() == null && smoRestoreParams.getOracleUntilTime() == null) {
                    // All logs will be recovered.
                    String allLogsSelected = MessageBundle
                            .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_ALL_LOGS_RECOVERY_WILL_BE_PERFORMED);
                    CLIUtils.writeToLogAndConsole(allLogsSelected, logger, CLIUtils.LogLevel.INFO);
                }
            }
        }
    }

    /**
     * For partial restore, at least one of the restore options should be chosen.
     * Also if both Tablespaces and Pdbs are given, then Pdbs should denote one pdb, and restored tablespaces should belong to that pdb.
     * @param smoRestoreParams
     * @throws CLIException
     */
    private static void validateForPartialRestoreOptions(SMORestoreParameters smoRestoreParams) throws CLIException {
        // Atleast one of the restore options should be chosen.
        if (CLIUtils.isNullOrEmptyCollection(smoRestoreParams.getOracleTablespaces())
                && CLIUtils.isNullOrEmptyCollection(smoRestoreParams.getOraclePluggableDatabases())
                && smoRestoreParams.isOracleControlFileRestore() == false
                && smoRestoreParams.isOracleRedologFileRestore() == false) {
            throw new CLIException(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_NOTHING_SPECIFIED_TO_RESTORE));
        }
        
        // if both Tablespaces and Pdbs are given, then Pdbs should denote one pdb,
        // and restored tablespaces should belong to that pdb.
        if (CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOracleTablespaces())
                && CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOraclePluggableDatabases())
                && smoRestoreParams.getOraclePluggableDatabases().size() != 1) {
            // Example: tablespaces with pluggable databases [PDB1] pass, the same tablespaces with
            // [PDB1, PDB2] fail, and pluggable databases alone pass with any count.
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_SPECIFY_EITHER_TABLESPACES_OR_PDBS_OR_TABLESPACES_OF_SINGLE_PDB));
        }
    }
    
    /**
     * For perform recovery, UntilSCN or UntilTime should be for FullRestore only.
     * Also Both untilSCN & UntilTime can't be used together.
     * @param smoRestoreParams
     * @throws CLIException
     */
    private static void validateForRecoveryOptions(SMORestoreParameters smoRestoreParams) throws CLIException {
        // UNTIL SCN/Time can be used only for full restore
        if (smoRestoreParams.isOracleFullRestore() == false) {
            if (smoRestoreParams.getOracleUntilScn() != null || smoRestoreParams.getOracleUntilTime() != null) {
                throw new CLIException(
                        MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_INCOMPLETE_RECOVERY_WITH_PARTIAL_RESTORE));
            }
        }
        // Both UNTIL SCN and UNTIL Time cannot be used at the same time.
        if (smoRestoreParams.getOracleUntilScn() != null && smoRestoreParams.getOracleUntilTime() != null) {
            throw new CLIException(
                    MessageBundle
                            .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_NOT_A_VALID_CONFIGURATION_FOR_RECOVERY));
        }

        // validate Alternate log paths
        // Check whether some path is blank.
        for (String logsPath : smoRestoreParams.getAlternateArchiveLogPaths()) {
            // isBlank treats null, empty and whitespace-only entries alike, so a path list of
            // "/arch" and " " fails on the second entry.
            if (StringUtils.isBlank(logsPath)) {
                throw new CLIException(
                        MessageBundle
                                .localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_ORACLE_ALTERNATE_ARCHIVE_LOG_PATH_CANNOT_BE_EMPTY));
            }
        }
    }
    
    /**
     * Validate given Oracle pdbs and tablespace names to be of valid format.
     * @param smoRestoreParams
     * @throws CLIException
     */
    private static void validatePdbAndTablespaceNames(SMORestoreParameters smoRestoreParams) throws CLIException {
        // Every entry of each list must match VALID_NAMES_REGEX; the first bad entry is named in
        // the error together with its option, and pluggable databases are checked before
        // tablespaces.
        if (!smoRestoreParams.getOraclePluggableDatabases().isEmpty()) {
            for (String oraclePluggableDatabase : smoRestoreParams.getOraclePluggableDatabases()) {
                if (!oraclePluggableDatabase.matches(VALID_NAMES_REGEX)) {
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_INVALID_VALUE_FOR_PARAMETER,
                            new Object[]{oraclePluggableDatabase, "-OraclePluggableDatabases"}));
                }
            }
        }
        if (!smoRestoreParams.getOracleTablespaces().isEmpty()) {
            for (String oracleTablespace : smoRestoreParams.getOracleTablespaces()) {
                if (!oracleTablespace.matches(VALID_NAMES_REGEX)) {
                   throw new CLIException(MessageBundle.localizeMessage(
                           CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_INVALID_VALUE_FOR_PARAMETER,
                           new Object[]{oracleTablespace, "-OracleTablespaces"}));
                }
            }
        }

    }

    /**
     * Validate the options related to opening of database after recovery
     * should be only one of the given.
     * 
     * @param smoRestoreParams
     * @throws CLIException
     */
    private static void validateAndSetOracleOpenDatabaseAfterRecovery(SMORestoreParameters smoRestoreParams)
            throws CLIException {
        // Only reads these flags and the name lists and throws on a conflict; no field of the
        // parameters is changed.
        boolean oracleSkipRecovery = smoRestoreParams.isOracleSkipRecovery();
        boolean oracleOpenDatabaseAfterRecovery = smoRestoreParams.isOracleOpenDatabaseAfterRecovery();
        boolean oracleOpenPluggableDatabaseAfterRecovery = smoRestoreParams.isOracleOpenPluggableDatabaseAfterRecovery();
        // With recovery on and none of the three open flags set, every branch below is skipped and
        // the method returns without a check.
        boolean oracleOpenTablespaceAfterRecovery = smoRestoreParams.isOracleOpenTablespaceAfterRecovery();

        // Only single option should be given.

        if (oracleSkipRecovery) {
            // skip recovery is true, i.e. recovery is not allowed.
            // Then we can't use any open options along with this option.
            if (oracleOpenDatabaseAfterRecovery || oracleOpenPluggableDatabaseAfterRecovery
                    || oracleOpenTablespaceAfterRecovery) {
                throw new CLIException(
                        MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_OPENDATABASE_WHEN_SKIPRECOVERY));
            }
        } else {
            // recovery will be done.
            if (oracleOpenDatabaseAfterRecovery) {
                // oraclePluggableDatabases and oracleTablespaces should be empty
                if (oracleOpenPluggableDatabaseAfterRecovery || oracleOpenTablespaceAfterRecovery) {
                    // Opening the whole database rules out the other two open options, and the
                    // next two checks also require empty tablespace and pluggable database lists.
                    throw new CLIException(
                            MessageBundle.localizeMessage(
                                    CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_SINGLE_OPENDATABASE_PARAMETER));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOracleTablespaces())) {
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED,
                            new Object[]{"-OracleOpenTablespacesAfterRecovery", "-OracleTablespaces"}));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOraclePluggableDatabases())) {
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED,
                            new Object[]{"-OracleOpenPluggableDatabasesAfterRecovery", "-OraclePluggableDatabases"}));
                }
            } else if (oracleOpenPluggableDatabaseAfterRecovery) {
                // For opening pluggable databases, the tablespace open option and the tablespace
                // list must be absent, and at least one pluggable database must be named;
                // -OraclePluggableDatabases PDB1 with this option passes, while an empty list
                // fails.
                if (oracleOpenTablespaceAfterRecovery) {
                    throw new CLIException(
                            MessageBundle.localizeMessage(
                                    CLIMsgKey.CLI_PARAMETER_RESTORESMBACKUP_SINGLE_OPENDATABASE_PARAMETER));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreParams.getOracleTablespaces())) {
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_WHEN_ANOTHER_PARAMETER_USED,
                            new Object[]{"-OracleOpenTablespacesAfterRecovery", "-OracleTablespaces"}));
                }
                if (CLIUtils.isNullOrEmptyCollection(smoRestoreParams.getOraclePluggableDatabases())) {
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_CANNOT_BE_EMPTY_WHEN_ANOTHER_PARAMETER_SET,
                            new Object[]{"-OraclePluggableDatabases", "-OracleOpenPluggableDatabasesAfterRecovery"}));
                }
            } else if (oracleOpenTablespaceAfterRecovery) {
                // OracleTableSpaces should not be empty.
                if (CLIUtils.isNullOrEmptyCollection(smoRestoreParams.getOracleTablespaces())) {
                    // Opening tablespaces needs at least one tablespace; pluggable databases are
                    // not checked in this branch.
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_PARAMETER_CANNOT_BE_EMPTY_WHEN_ANOTHER_PARAMETER_SET,
                            new Object[]{"-OracleTablespaces", "-OracleOpenTablespacesAfterRecovery"}));
                }
            }
        }
    }
}
