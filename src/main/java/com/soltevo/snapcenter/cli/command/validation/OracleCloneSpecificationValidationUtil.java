/*
 * Checks a parsed Oracle clone specification before a clone runs and stops at the first missing or
 * malformed field. validateCloneSpec checks the backup name, application object id and clone SID.
 * It then passes the storage part to validateStorageSpecification and the database part to
 * validateDatabaseSpecification, which hand each section to a smaller check. Every failure goes
 * through constructAndThrowExceptionForOracleCloneSpecValidationError, which always throws a
 * CLIException, so later steps can rely on earlier ones having passed. No mutable state outlives a
 * call; a local map tracks primary locators only while one secondary configuration is being
 * checked.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.clone.contracts.AsmAuthentication;
import com.soltevo.snapcenter.cli.clone.contracts.ControlFile;
import com.soltevo.snapcenter.cli.clone.contracts.ControlFilesConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.DataFilesConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.DataFilesLocation;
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
import com.soltevo.snapcenter.cli.clone.contracts.RedologsConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryConfiguration;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocator;
import com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators;
import com.soltevo.snapcenter.cli.clone.contracts.SqlStatements;
import com.soltevo.snapcenter.cli.clone.contracts.StorageSpecification;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * This class checks for all the required fields of OracleCloneSpecification
 *
 */
public class OracleCloneSpecificationValidationUtil {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private OracleCloneSpecificationValidationUtil()
    {
        
    }
    
    /**
     * Requires a letter first, then any number of letters or digits, and matches() must cover the
     * whole string. There is no length limit. For example, "ORCL1" passes, while "1ORCL" and
     * "OR_CL" fail. The same pattern is reused for new PDB names.
     */
    public static final Pattern SID_PATTERN = Pattern.compile("[A-Za-z][A-Za-z0-9]{0,}");

    /**
     * In the shown code the logger is used only for the notice that datafiles will be cloned from
     * secondary storage.
     */
    private static ExtendedGenericLogger logger = LoggerFactory
            .getExtendedClassAwareLogger(OracleCloneSpecificationValidationUtil.class);

    /**
     * This Method can be used to validate Oracle clone spec object.
     *
     * @param oracleCloneSpecification
     * @throws CLIException
     */
    public static void validateCloneSpec(OracleCloneSpecification oracleCloneSpecification) throws CLIException
    {
        // All three null cases share one error. The later steps dereference the specification and
        // both sub-specifications without their own null checks, because this throw ends the call
        // first.
        if (oracleCloneSpecification == null || oracleCloneSpecification.getDatabaseSpecification() == null
                || oracleCloneSpecification.getStorageSpecification() == null) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SPEC));
        }

        // Blank means null, empty or only whitespace, so "  " is rejected the same as a missing
        // value.
        if (StringUtils.isBlank(oracleCloneSpecification.getBackupname())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_BACKUPNAME_EMPTY));
        }
        if (StringUtils.isBlank(oracleCloneSpecification.getAppobjectid())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_APPOBJECTID_EMPTY));
        }

        // The blank check comes first so the pattern is never matched against null. The
        // invalid-SID message includes the rejected value.
        if (StringUtils.isBlank(oracleCloneSpecification.getCloneDatabaseSid())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_DATABASE_SID_EMPTY));
        } else {
            if (!SID_PATTERN.matcher(oracleCloneSpecification.getCloneDatabaseSid()).matches()) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_DATABASE_SID_INVALID,
                                oracleCloneSpecification.getCloneDatabaseSid()));
            }
        }

        // Storage is validated before the database section, so a spec with faults in both reports
        // only the storage error.
        validateStorageSpecification(oracleCloneSpecification.getStorageSpecification());
        validateDatabaseSpecification(oracleCloneSpecification.getDatabaseSpecification());
    }

    /**
     * The caller guarantees storageSpecification is not null. The checks run in order: storage
     * mapping, datafile locations, archivelog secondary locators, then datafile secondary
     * locators.
     */
    private static void validateStorageSpecification(StorageSpecification storageSpecification) throws CLIException
    {       
        if (storageSpecification.getStorageMapping() == null) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_STORAGE_MAPPING_NOT_SPECIFIED));
        }

        // This is reached only when the storage mapping is present, because the previous check
        // throws otherwise.
        DataFilesConfiguration dataFilesConfiguration = storageSpecification.getStorageMapping()
                .getDataFilesConfiguration();

        // A null configuration, a null locations holder or an empty location list all give the
        // same "not specified" error. That is why the loop below can iterate without further null
        // checks.
        if (dataFilesConfiguration == null || dataFilesConfiguration.getDataFilesLocations() == null
                || dataFilesConfiguration.getDataFilesLocations().getDataFilesLocation().isEmpty()) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_MOUNT_POINTS_CONFIGURATION_NOT_SPECIFIED));
        }

        for (DataFilesLocation dataFilesLocation : dataFilesConfiguration.getDataFilesLocations()
                .getDataFilesLocation()) {
            // Each location needs a non-blank source path, a non-blank clone path and a location
            // type. The first entry that lacks any of these stops validation.
            if (StringUtils.isBlank(dataFilesLocation.getSourceLocation())
                    || StringUtils.isBlank(dataFilesLocation.getCloneLocation())
                    || dataFilesLocation.getLocationType() == null) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_DATAFILE_LOCATION));
            }
        }

        // If user intends to perform a clone operation from secondary for archivelogs
        // validate the secondary locations
        HashMap<String, String> primaryToSecondaryMap = new HashMap<>();
        // The archivelog secondary configuration is optional. When it or its locator holder is
        // null, this whole section is skipped.
        SecondaryConfiguration secondaryConfigurationForArchivelogs = storageSpecification.getStorageMapping()
                .getSecondaryConfigurationArchivelogs();
        if (null != secondaryConfigurationForArchivelogs) {
            SecondaryLocators secondaryLocators = secondaryConfigurationForArchivelogs.getSecondaryLocators();
            if (null != secondaryLocators) {
                for (SecondaryLocator sl : secondaryLocators.getSecondaryLocator()) {
                    validateSecondaryLocator(primaryToSecondaryMap, sl);
                }
            }
        }

        // If user intends to perform a clone operation from secondary for datafiles
        // validate the secondary locations
        primaryToSecondaryMap.clear();
        // The map was cleared just before this, so duplicate detection is scoped to each
        // configuration. The same primary svm:volume may appear once under archivelogs and once
        // under datafiles.
        SecondaryConfiguration secondaryConfigurationForDatafiles = storageSpecification.getStorageMapping()
                .getSecondaryConfigurationDatafiles();
        if (null != secondaryConfigurationForDatafiles) {
            SecondaryLocators secondaryLocators = secondaryConfigurationForDatafiles.getSecondaryLocators();
            if (null != secondaryLocators) {
                for (SecondaryLocator sl : secondaryLocators.getSecondaryLocator()) {
                    validateSecondaryLocator(primaryToSecondaryMap, sl);
                }
                // The notice is written once after the loop, when a datafile locator holder exists
                // and all its entries passed. It is also written if that holder's list is empty.
                // The archivelog section prints no such notice.
                CLIUtils.writeToLogAndConsole(
                        MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_OPERATION_WILL_BE_PERFORMED_FROM_SECONDARY),
                        logger, CLIUtils.LogLevel.INFO);
            }
        }

    }

    /**
     * Checks one locator and records its primary in the caller's map. Its null checks run before
     * the svm and volume checks so that those getters are never called on null.
     */
    private static void validateSecondaryLocator(HashMap<String, String> primaryToSecondaryMap, SecondaryLocator sl)
            throws CLIException
    {
        if (sl.getPrimary() == null || sl.getSecondary() == null) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_SECONDARY_LOCATORS_CONFIGURATION_ERROR));
        }
        if (StringUtils.isBlank(sl.getPrimary().getSvm()) || StringUtils.isBlank(sl.getPrimary().getVolume())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_PRIMARY_SVM_VOLUME_NOT_SPECIFIED_ERROR));
        }
        if (StringUtils.isBlank(sl.getSecondary().getSvm())
                || StringUtils.isBlank(sl.getSecondary().getVolume())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_SECONDARY_SVM_VOLUME_NOT_SPECIFIED_ERROR));
        }
        // The key is the primary svm and volume joined by a colon. For example, svm "svm1" with
        // volume "vol1" gives "svm1:vol1". A second locator with that same primary throws and
        // names the key in the message; otherwise the key is stored, mapped to the secondary in
        // the same format.
        if (primaryToSecondaryMap.containsKey(String.format("%s:%s", sl.getPrimary().getSvm(),
                sl.getPrimary().getVolume()))) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_MULIPLE_PRIMARY_TO_SECONDARY_LOCATOR_ERROR,
                            String.format("%s:%s", sl.getPrimary().getSvm(), sl.getPrimary().getVolume())));
        } else {
            primaryToSecondaryMap.put(
                    String.format("%s:%s", sl.getPrimary().getSvm(), sl.getPrimary().getVolume()),
                    String.format("%s:%s", sl.getSecondary().getSvm(), sl.getSecondary().getVolume()));
        }
    }

    /**
     * The caller guarantees databaseSpecification is not null. Database authentication, ASM
     * authentication, SQL statements, database parameters and PDB configuration are optional.
     * Control files, redo logs, OS account, Oracle version and Oracle home are required, and the
     * checks run in that order.
     */
    private static void validateDatabaseSpecification(DatabaseSpecification databaseSpecification)
            throws CLIException
    {

        if (null != databaseSpecification.getDatabaseAuthentication()) {
            DatabaseAuthentication dbAuth = databaseSpecification.getDatabaseAuthentication();
            // The database authentication port is checked only when no run-as name is given. With
            // a run-as name, any port value, including null, passes here.
            if (StringUtils.isBlank(dbAuth.getRunasName())) {
                if (!isValidPort(dbAuth.getPort())) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_DB_AUTH_PORT));
                }
            }
        }

        if (null != databaseSpecification.getAsmAuthentication()) {
            AsmAuthentication asmAuth = databaseSpecification.getAsmAuthentication();
            // For ASM authentication the port is checked only when a run-as name is present. This
            // is the opposite condition from the database authentication check above.
            if (StringUtils.isNotBlank(asmAuth.getRunasName())) {
                if (!isValidPort(asmAuth.getPort())) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_INVALID_ASM_AUTH_PORT));
                }

            }
        }

        ControlFilesConfiguration controlFilesConfiguration = databaseSpecification.getControlFilesConfiguration();

        // A null configuration, a null holder or an empty list all lead to the not-specified error
        // in the else branch. At least one control file with a non-blank path is required.
        if (controlFilesConfiguration != null && controlFilesConfiguration.getControlFiles() != null
                && !controlFilesConfiguration.getControlFiles().getControlFile().isEmpty()) {
            List<ControlFile> controlFiles = controlFilesConfiguration.getControlFiles().getControlFile();
            for (ControlFile cf : controlFiles) {
                if (StringUtils.isBlank(cf.getPath())) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CONTROL_FILE_PATH_EMPTY_ERROR));
                }
            }
        } else {
            constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CONTROL_FILES_CONFIGURATION_NOT_SPECIFIED));
        }

        RedologsConfiguration redologsConfiguration = databaseSpecification.getRedologsConfiguration();

        // Redo logs are required. The same null-or-empty rule as for control files applies before
        // the groups are checked in detail.
        if (redologsConfiguration != null && redologsConfiguration.getRedologs() != null
                && !redologsConfiguration.getRedologs().getRedogroup().isEmpty()) {
            List<Redogroup> redogroups = redologsConfiguration.getRedologs().getRedogroup();
            validateRedoGroups(redogroups);
        } else {
            constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_REDO_LOGS_CONFIGURATION_NOT_SPECIFIED));
        }

        // Only non-blank statements are checked, so null or whitespace-only entries in the list
        // are ignored.
        if (null != databaseSpecification.getSqlStatements()) {
            validateSqlStatements(databaseSpecification.getSqlStatements());
        }

        // The OS account is mandatory, and both its username and group must be non-blank.
        if (databaseSpecification.getOracleOsAccount() != null) {
            OracleOsAccount oracleOsAccount = databaseSpecification.getOracleOsAccount();
            if (StringUtils.isBlank(oracleOsAccount.getUsername())) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_USERNAME_EMPTY_ERROR));
            }

            if (StringUtils.isBlank(oracleOsAccount.getGroup())) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_GROUPNAME_EMPTY_ERROR));
            }
        } else {
            constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_OS_ACCOUNT_DETAILS_NOT_SPECIFIED));
        }

        if (StringUtils.isBlank(databaseSpecification.getOracleVersion())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_VERSION_EMPTY_ERROR));
        }

        if (StringUtils.isBlank(databaseSpecification.getOracleHome())) {
            constructAndThrowExceptionForOracleCloneSpecValidationError(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_HOME_EMPTY_ERROR));
        }

        // Only parameter names are checked. Parameter values are not examined here.
        if (null != databaseSpecification.getDatabaseParameters()) {
            validateDatabaseParameters(databaseSpecification.getDatabaseParameters());
        }

        if (null != databaseSpecification.getPdbsConfiguration()) {
            validatePdbsConfiguration(databaseSpecification.getPdbsConfiguration());
        }
    }

    /**
     * Accepts 0 through 65535 inclusive; null is rejected. For example, 0 and 1521 pass, while -1
     * and 65536 return false.
     */
    private static boolean isValidPort(Integer port)
    {
        if (port == null || port < 0 || port > 65535) {
            return false;
        }
        return true;
    }

    private static void validatePdbsConfiguration(PdbsConfiguration pdbsConfiguration) throws CLIException
    {
        // Every PDB entry needs a current name. A new name is optional, but when given it must
        // match SID_PATTERN, so "PDB_1" is rejected because of the underscore, while "PDB1"
        // passes.
        for (PdbConfigurationType pdb : pdbsConfiguration.getPdbConfiguration()) {
            if (StringUtils.isBlank(pdb.getCurrentName())) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(
                        MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_PDB_CONFIGURATION_CURRENT_NAME_CANNOT_BE_EMPTY));
            }
            if (StringUtils.isNotBlank(pdb.getNewName())) {
                if (!SID_PATTERN.matcher(pdb.getNewName()).matches()) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CLONE_PDB_NAME_INVALID,
                                    pdb.getNewName()));
                }
            }

        }
    }

    private static void validateDatabaseParameters(DatabaseParameters databaseParameters) throws CLIException
    {
        for (DatabaseParameter dbParam : databaseParameters.getDatabaseParameter()) {
            if (StringUtils.isBlank(dbParam.getName())) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_DATABASE_PARAMETER_NAME_CANNOT_BE_EMPTY));
            }
        }
    }

    /**
     * Iterates the statement list directly, so the caller must pass a holder whose list is not
     * null.
     */
    private static void validateSqlStatements(SqlStatements sqlStatements) throws CLIException
    {
        for (String stmt : sqlStatements.getSqlStatement()) {
            if (StringUtils.isNotBlank(stmt)) {
                // Trimming lets trailing whitespace pass. For example, "ALTER SYSTEM SWITCH
                // LOGFILE; " is accepted, but "SELECT 1 FROM dual" is rejected.
                if (!stmt.trim().endsWith(";")) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_ORACLE_SQL_STATEMENT_INVALID));
                }
            }
        }
    }

    /**
     * The caller already rejects an empty list, so the outer check only matters if this method is
     * called from elsewhere. Two groups fail the size check and three pass it.
     */
    private static void validateRedoGroups(List<Redogroup> redogroups) throws CLIException
    {
        if (!redogroups.isEmpty()) {
            if (redogroups.size() < 3) {
                constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle
                        .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUPS_SHOULD_BE_MINIMUM_THREE));
            }

            for (Redogroup rg : redogroups) {
                // Total size must be present and greater than zero.
                if (rg.getTotalSize() == null || rg.getTotalSize().getValue() <= 0) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_TOTAL_SIZE_SHOULD_BE_GREATER_THAN_ZERO));
                }
                // Group numbers must be positive. Duplicate numbers across groups are not detected
                // here.
                if (rg.getNumber() <= 0) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_NUMBER_SHOULD_BE_GREATER_THAN_ZERO));
                }

                // Each group needs at least one redo log file. Each file entry must be non-null
                // and have a path. This test uses isEmpty rather than isBlank, so null and ""
                // fail, but a whitespace-only path passes.
                if (rg.getRedologFiles() == null || rg.getRedologFiles().getRedologFile().isEmpty()) {
                    constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOGROUP_SHOULD_HAVE_ATLEAST_ONE_REDOLOG_FILE));
                } else {
                    for (RedologFile redoFile : rg.getRedologFiles().getRedologFile()) {
                        if (redoFile == null || StringUtils.isEmpty(redoFile.getPath())) {
                            constructAndThrowExceptionForOracleCloneSpecValidationError(MessageBundle.localizeMessage(
                                    CLIMsgKey.CLI_ORACLE_CLONESPEC_REDOLOG_FILE_PATH_EMPTY_ERROR));
                        }
                    }
                }
            }
        }
    }

    private static void constructAndThrowExceptionForOracleCloneSpecValidationError(String errorMessage)
            throws CLIException
    {
        // The already localized detail message is embedded in a general validation-error message.
        // Callers therefore always receive a CLIException whose text wraps the specific reason.
        throw new CLIException(MessageBundle
                .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_VALIDATION_ERROR, errorMessage));
    }
}
