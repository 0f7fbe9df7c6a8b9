/*
 * Turns backup metadata into an editable clone specification, and later turns that specification,
 * once the user has edited it, into the clone configuration request. createCloneSpec builds the
 * storage part first, giving each source data location a clone location. It then builds the
 * database part, whose control file and redo log paths sit under the first clone location plus the
 * clone SID, so that order of steps is required. Parameters, redo groups, control files and
 * pluggable databases come from the backup's Oracle component, with paths rewritten and some
 * fields left blank for the user. createSmOracleCloneConfiguration reads the edited specification
 * back, trimming values and dropping blank entries, and the secondary-locator methods convert
 * primary/secondary volume pairs into archived locators. Every method is static and the only
 * shared state is the logger.
 */
package com.soltevo.snapcenter.cli.utils;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmArchivedLocator;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleASMDiskGroup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleControlFileConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleCustomParameter;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleDataFileConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleGenericQueryConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOraclePluggableDatabaseConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleRedologFileConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPath;
import com.soltevo.smcore.plugin.contracts.LocationType;
import com.soltevo.smcore.plugin.contracts.ResourceType;
import com.soltevo.smcore.plugin.contracts.SDStorageFootprint;
import com.soltevo.smcore.plugin.contracts.SDStorageResource;
import com.soltevo.smcore.plugin.contracts.SmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.SmArchivedLocator;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmOracleASMDiskGroup;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmOracleCloneConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleControlFileConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleCustomParameter;
import com.soltevo.smcore.plugin.contracts.SmOracleDataFileConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleDbEnhanced;
import com.soltevo.smcore.plugin.contracts.SmOracleDetail;
import com.soltevo.smcore.plugin.contracts.SmOracleGenericQueryConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleOsUserDetail;
import com.soltevo.smcore.plugin.contracts.SmOracleParameter;
import com.soltevo.smcore.plugin.contracts.SmOraclePluggableDatabase;
import com.soltevo.smcore.plugin.contracts.SmOraclePluggableDatabaseConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleRecoveryScopeParameters;
import com.soltevo.smcore.plugin.contracts.SmOracleRedoLogFile;
import com.soltevo.smcore.plugin.contracts.SmOracleRedologFileConfiguration;
import com.soltevo.smcore.plugin.contracts.SmPath;
import com.soltevo.smcore.plugin.contracts.SmSnapshotInfo;
import com.soltevo.smcore.plugin.contracts.SnapshotLocator;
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
import com.soltevo.snapcenter.cli.command.CreateSmOracleCloneSpecificationCommand;
import com.soltevo.snapcenter.cli.command.NewSmCloneCommand;
import com.soltevo.snapcenter.cli.command.mapper.CustomSMSObjectMapperHelper;
import com.soltevo.snapcenter.cli.command.parameters.SMOCloneParameters;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandResponseValidationUtil;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

/***
 * Utility class that validates and processes inputs from the user during SMO clone specification generation and clone update
 *
 */
public class SmoCloneCliUtil {

    private static final String DB_RECOVERY_FILE_DEST = "DB_RECOVERY_FILE_DEST";

    // Database parameters
    private static final String DB_PARAM_AUDIT_FILE_DEST = "audit_file_dest";
    private static final String DB_PARAM_LOG_ARCHIVE_DEST_1 = "log_archive_dest_1";
    private static final String DB_PARAM_LOG_ARCHIVE_FORMAT = "log_archive_format";
    private static final String DB_PARAM_AUDIT_TRAIL = "audit_trail";
    private static final String DB_PARAM_PROCESSES = "processes";
    private static final String DB_PARAM_PGA_AGGREGATE_TARGET = "pga_aggregate_target";
    private static final String DB_PARAM_REMOTE_LOGIN_PASSWORDFILE = "remote_login_passwordfile";
    private static final String DB_PARAM_UNDO_TABLESPACE = "undo_tablespace";
    private static final String DB_PARAM_OPEN_CURSORS = "open_cursors";
    private static final String DB_PARAM_SGA_TARGET = "sga_target";

    /**
     * Only source parameters whose names exactly match an entry here are copied into the generated
     * specification; the match is case-sensitive, and a parameter with a null name never matches,
     * so it never reaches the switch in processOverridableDatabaseParameterAndGetValue.
     */
    private static final List<String> overridableDatabaseParameters = Arrays.asList(DB_PARAM_AUDIT_FILE_DEST, DB_PARAM_LOG_ARCHIVE_DEST_1,
            DB_PARAM_LOG_ARCHIVE_FORMAT, DB_PARAM_AUDIT_TRAIL, DB_PARAM_PROCESSES, DB_PARAM_PGA_AGGREGATE_TARGET,
            DB_PARAM_REMOTE_LOGIN_PASSWORDFILE, DB_PARAM_UNDO_TABLESPACE, DB_PARAM_OPEN_CURSORS, DB_PARAM_SGA_TARGET);
    /**
     * Name of the seed pluggable database; it is compared ignoring case and is never offered for
     * renaming in the generated specification.
     */
    private static final String PDB_SEED = "PDB$SEED";

    // Other predefined variables
    private static final long REDO_BLOCK_SIZE = 512; // bytes
    /**
     * Compared ignoring case against parameter names; each parameter with this name counts as one
     * control file to generate.
     */
    private static final String ORACLE_CONTROL_FILE_PARAMETER_KEY = "control_files";

    private static final String CONTROL_FILE_DIRECTORY_NAME = "control";
    private static final String REDO_LOGS_DIRECTORY_NAME = "redolog";
    /**
     * Two-digit, zero-padded control file number, e.g. 1 becomes control01.ctl and 12 becomes
     * control12.ctl.
     */
    private static final String CONTROL_FILE_NAME_FORMAT = "control%02d.ctl";
    /**
     * The first number is the renumbered redo group and the second is the file within that group,
     * e.g. group 2, file 1 becomes redo02_01.log.
     */
    private static final String REDO_LOGS_NAME_FORMAT = "redo%02d_%02d.log";

    /**
     * Default port written into both the database and ASM authentication blocks of a new
     * specification; the user may change it before cloning.
     */
    private static final int DATABASE_OR_ASM_DEFAULT_PORT = 1521;

    /**
     * Public so other CLI code can locate generated specifications; the file name pattern below is
     * filled with three string values.
     */
    public static final String CLONE_SPEC_DIRECTORY = "/var/opt/snapcenter/sco/clone_specs";
    public static final String ORACLE_CLONE_SPEC_FILE_FORMAT = "oracle_clonespec_%s_%s_%s.xml";

    /**
     * Static logger used only for debug messages about hashing and about entries skipped while
     * building the clone request.
     */
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SmoCloneCliUtil.class);

    /**
     * No instances: all members are static and the class holds no per-call state.
     */
    private SmoCloneCliUtil() {
    }

    /**
     * Requires the response to pass the backup-details check first, because later steps take the
     * first backup and its first component without further checks. The storage specification must
     * be populated before the database specification, since the control file and redo log base
     * path is derived from the first data files clone location.
     */
    public static OracleCloneSpecification createCloneSpec(CreateSmOracleCloneSpecificationCommand createSmOracleCloneSpecificationCommand,
            SmGetBackupDetailsResponse metadata) throws CLIException {
        SmsCommandResponseValidationUtil.checkBackupDetailsResponseInformation(metadata);
        OracleCloneSpecification cloneSpec = new OracleCloneSpecification();
        cloneSpec.setBackupname(createSmOracleCloneSpecificationCommand.getBackupName());
        cloneSpec.setAppobjectid(createSmOracleCloneSpecificationCommand.getAppObjectId());
        cloneSpec.setCloneDatabaseSid(createSmOracleCloneSpecificationCommand.getCloneDatabaseSid());

        // Fills the data files mapping and, when the command asks for it, the secondary locators
        // for data files and archive logs.
        StorageSpecification storageSpec = new StorageSpecification();
        populateStorageSpecification(createSmOracleCloneSpecificationCommand, metadata, storageSpec);
        cloneSpec.setStorageSpecification(storageSpec);

        DatabaseSpecification dbSpec = new DatabaseSpecification();
        // At least one data files location is needed; with an empty list the iterator's next()
        // throws NoSuchElementException. Disk groups are added before mount points, so with ASM
        // the first location is a disk group.
        List<String> destinationStorageLocations = getDestinationStorageLocations(storageSpec);
        // Example: first clone location /u01_CLN with clone SID CLN gives base /u01_CLN/CLN on a
        // platform whose separator is /; an ASM first location gives +SC_<hash>_CLN/CLN.
        String destinationControlFileAndRedoLogBaseLocation = new File(destinationStorageLocations.iterator().next(),
                createSmOracleCloneSpecificationCommand.getCloneDatabaseSid()).getPath();
        // base location for both control files and redo logs
        populateDatabasebSpecification(createSmOracleCloneSpecificationCommand.getCloneDatabaseSid(),
                destinationControlFileAndRedoLogBaseLocation, metadata, dbSpec);

        cloneSpec.setDatabaseSpecification(dbSpec);
        return cloneSpec;
    }

    /**
     * Collects clone locations in the same order as the data files locations list, which is why
     * createCloneSpec can rely on iteration order for its base path.
     */
    private static List<String> getDestinationStorageLocations(StorageSpecification storageSpec) {
        List<String> destinationLocations = new ArrayList<String>();
        for (DataFilesLocation dfLocation : storageSpec.getStorageMapping().getDataFilesConfiguration().getDataFilesLocations()
                .getDataFilesLocation()) {
            destinationLocations.add(dfLocation.getCloneLocation());
        }
        return destinationLocations;
    }

    /**
     * Fills dbSpec in place with defaults that the user is expected to review: empty run-as names,
     * default ports, archive log mode on, a placeholder SQL statement, and blank PDB new names.
     * Control file and redo log paths are generated beneath the given base location rather than
     * copied from the source.
     */
    private static void populateDatabasebSpecification(String cloneDatabaseSID, String destinationControlFileAndRedoLogBaseLocation,
            SmGetBackupDetailsResponse metadata, DatabaseSpecification dbSpec) throws CLIException {
        // set values based on source.
        SmOracleBackupComponentInfo smOracleBackupComponentInfo = getSmOracleBackupComponentInfoFromBackupMetadata(metadata);

        // The database instance detail drives everything below; parameters, Oracle detail, OS user
        // and redo log files are read without null checks, while pluggable databases are checked.
        SmOracleDbEnhanced smOracleDbEnhanced = smOracleBackupComponentInfo.getSmOracleDatabaseInstance();

        // Empty run-as name means that, unless the user fills it in, the clone request later falls
        // back to OS authentication with auth mode NONE.
        DatabaseAuthentication databaseAuthentication = new DatabaseAuthentication();
        databaseAuthentication.setRunasName("");
        databaseAuthentication.setPort(DATABASE_OR_ASM_DEFAULT_PORT);
        dbSpec.setDatabaseAuthentication(databaseAuthentication);

        AsmAuthentication asmAuthentication = new AsmAuthentication();
        asmAuthentication.setRunasName("");
        asmAuthentication.setPort(DATABASE_OR_ASM_DEFAULT_PORT);
        dbSpec.setAsmAuthentication(asmAuthentication);

        // The generated specification always asks for archive log mode; the clone request copies
        // this flag as set by the user.
        dbSpec.setEnableArchivelogMode(true);

        // Source parameter order is kept; values for audit_file_dest and log_archive_dest_1 are
        // rewritten for the clone, others are copied as they are.
        DatabaseParameters databaseParameters = new DatabaseParameters();
        for (SmOracleParameter smOracleParameter : smOracleDbEnhanced.getParameters().getSmOracleParameter()) {
            if (!overridableDatabaseParameters.contains(smOracleParameter.getName())) {
                continue;
            }
            DatabaseParameter dbParam = new DatabaseParameter();
            dbParam.setName(smOracleParameter.getName());
            dbParam.setValue(processOverridableDatabaseParameterAndGetValue(cloneDatabaseSID, smOracleParameter, smOracleDbEnhanced));
            databaseParameters.getDatabaseParameter().add(dbParam);
        }
        dbSpec.setDatabaseParameters(databaseParameters);

        SqlStatements sqlStatements = new SqlStatements();
        // A single empty statement gives the user a slot to edit; blank statements are skipped
        // when the clone request is built, so left empty it produces no query.
        sqlStatements.getSqlStatement().add("");
        dbSpec.setSqlStatements(sqlStatements);

        // Oracle home and full version are taken from the source so the clone uses the same
        // installation unless edited.
        SmOracleDetail smOracleDetail = smOracleDbEnhanced.getOracleDetail();
        dbSpec.setOracleHome(smOracleDetail.getOracleHome());
        dbSpec.setOracleVersion(smOracleDetail.getOracleFullVersion());

        SmOracleOsUserDetail smOracleOsUserDetail = smOracleDbEnhanced.getOsUserDetail();
        OracleOsAccount oracleOsAccount = new OracleOsAccount();
        oracleOsAccount.setUsername(smOracleOsUserDetail.getOsUserName());
        oracleOsAccount.setGroup(smOracleOsUserDetail.getOsUserGroupName());
        dbSpec.setOracleOsAccount(oracleOsAccount);

        ControlFilesConfiguration controlFilesConfiguration = new ControlFilesConfiguration();
        String destinationControlFileLocation = new File(destinationControlFileAndRedoLogBaseLocation, CONTROL_FILE_DIRECTORY_NAME)
                .getPath();
        // The count equals the number of parameters named control_files, not the number of names
        // inside a value; the file names themselves are discarded and only the count is used.
        // Example: one such parameter yields one path, control/control01.ctl.
        int controlFilesCount = getControlFilesNameFromParameters(smOracleDbEnhanced.getParameters().getSmOracleParameter()).size();
        ControlFiles controlFiles = new ControlFiles();
        // Numbering starts at 1 to fit the two-digit file format, giving control01.ctl,
        // control02.ctl and so on.
        for (int i = 1; i <= controlFilesCount; i++) {
            ControlFile controlFile = new ControlFile();
            controlFile.setPath(generateDestinationControlFilePath(destinationControlFileLocation, i));
            controlFiles.getControlFile().add(controlFile);
        }
        controlFilesConfiguration.setControlFiles(controlFiles);
        dbSpec.setControlFilesConfiguration(controlFilesConfiguration);

        RedologsConfiguration redologsConfiguration = new RedologsConfiguration();
        Redologs redologs = new Redologs();

        // Groups source redo log files by their redo group number so each group becomes one
        // Redogroup entry with one generated path per member file.
        Map<Long, List<SmOracleRedoLogFile>> redoGroupToFilesMap = new HashMap<Long, List<SmOracleRedoLogFile>>();
        for (SmOracleRedoLogFile smOracleRedoLogFile : smOracleDbEnhanced.getRedoLogFiles().getSmOracleRedoLogFile()) {
            if (redoGroupToFilesMap.containsKey(smOracleRedoLogFile.getRedoGroup())) {
                redoGroupToFilesMap.get(smOracleRedoLogFile.getRedoGroup()).add(smOracleRedoLogFile);
            } else {
                List<SmOracleRedoLogFile> redoLogs = new ArrayList<SmOracleRedoLogFile>();
                redoLogs.add(smOracleRedoLogFile);
                redoGroupToFilesMap.put(smOracleRedoLogFile.getRedoGroup(), redoLogs);
            }
        }
        // Groups are renumbered from 1 rather than reusing source group numbers; the sequence
        // follows the HashMap's key iteration order, which is not sorted by source group.
        int genRedoNumber = 0;
        String destinationRedoLogsLocation = new File(destinationControlFileAndRedoLogBaseLocation, REDO_LOGS_DIRECTORY_NAME)
                .getPath();
        for (Long rgp : redoGroupToFilesMap.keySet()) {
            genRedoNumber++;
            Redogroup redogroup = new Redogroup();
            RedologFiles redologFiles = new RedologFiles();
            SizeType totalSize = new SizeType();
            // Group size is taken from the first file in that group and written with unit M; when
            // the request is built, M values pass through getSizeInMegaBytesFromSizeType
            // unchanged.
            totalSize.setValue(redoGroupToFilesMap.get(rgp).iterator().next().getTotalSize());
            totalSize.setUnit(UnitType.M);
            redogroup.setTotalSize(totalSize);
            redogroup.setNumber(genRedoNumber);

            // Example: a group with two member files and renumbered group 3 yields
            // redolog/redo03_01.log and redolog/redo03_02.log.
            int redoLogFilesCount = redoGroupToFilesMap.get(rgp).size();
            for (int i = 1; i <= redoLogFilesCount; i++) {
                RedologFile redologFile = new RedologFile();
                redologFile.setPath(generateDestinationRedoLogFilePath(destinationRedoLogsLocation, genRedoNumber, i));
                redologFiles.getRedologFile().add(redologFile);
            }
            redogroup.setRedologFiles(redologFiles);
            redologs.getRedogroup().add(redogroup);
        }
        redologsConfiguration.setRedologs(redologs);
        dbSpec.setRedologsConfiguration(redologsConfiguration);

        // The PDB block is written only when the source lists at least one pluggable database;
        // otherwise the specification has no pdbsConfiguration at all.
        if (smOracleDbEnhanced.getPluggableDatabases() != null
                && !smOracleDbEnhanced.getPluggableDatabases().getSmOraclePluggableDatabase().isEmpty()) {
            PdbsConfiguration pdbsConfiguration = new PdbsConfiguration();
            for (SmOraclePluggableDatabase pdb : smOracleDbEnhanced.getPluggableDatabases().getSmOraclePluggableDatabase()) {
                // The seed PDB is skipped; if it is the only entry, an empty PDB configuration is
                // still set on the specification.
                if (pdb.getPdbName().equalsIgnoreCase(PDB_SEED)) {
                    continue;
                }
                PdbConfigurationType pdbConfigurationType = new PdbConfigurationType();
                pdbConfigurationType.setCurrentName(pdb.getPdbName());
                pdbConfigurationType.setNewName(""); // New name set to blank so that user will know it needs to be set
                                                     // explicitly.
                pdbsConfiguration.getPdbConfiguration().add(pdbConfigurationType);
            }
            pdbsConfiguration.getPdbConfiguration();
            dbSpec.setPdbsConfiguration(pdbsConfiguration);
        }
    }

    /**
     * Returns the value written into the specification for one allowed parameter. audit_file_dest
     * gets the clone SID appended, e.g. /u01/adump with SID CLN becomes /u01/adump_CLN.
     * log_archive_dest_1 is replaced by LOCATION= followed by the source Oracle home, the
     * separator and the clone SID, e.g. LOCATION=/u01/home/CLN.
     */
    private static String processOverridableDatabaseParameterAndGetValue(String cloneDatabaseSID, SmOracleParameter smOracleParameter,
            SmOracleDbEnhanced smOracleDbEnhanced) {
        // Stays empty for the two rewritten parameters when their source value is blank; empty
        // values are later dropped by createArrayOfSmOracleCustomParameter, so such a parameter is
        // not sent in the clone request.
        String paramValue = "";

        switch (smOracleParameter.getName()) {
        case DB_PARAM_AUDIT_FILE_DEST:
            if (StringUtils.isNotBlank(smOracleParameter.getValue())) {
                paramValue = String.format("%s_%s", smOracleParameter.getValue(), cloneDatabaseSID);
            }
            break;
        case DB_PARAM_LOG_ARCHIVE_DEST_1:
            if (StringUtils.isNotBlank(smOracleParameter.getValue())) {
                paramValue = String.format("LOCATION=%s%s%s", smOracleDbEnhanced.getOracleDetail().getOracleHome(), File.separator,
                        cloneDatabaseSID);
            }
            break;
        // All other allowed parameters keep the source value, which may be null or empty and is
        // then also skipped when the request is built.
        default:
            paramValue = smOracleParameter.getValue();
        }

        return paramValue;
    }

    /**
     * Builds the path with java.io.File, so the platform separator joins directory and file name.
     */
    private static String generateDestinationRedoLogFilePath(String destinationRedoLogsLocation, int redoGroupNumber, int redoFileNumber) {
        return new File(destinationRedoLogsLocation,
                String.format(REDO_LOGS_NAME_FORMAT, redoGroupNumber, redoFileNumber)).getPath();
    }

    /**
     * Example: location /u01_CLN/CLN/control and number 2 give /u01_CLN/CLN/control/control02.ctl.
     */
    private static String generateDestinationControlFilePath(String destinationControlFileLocation, int cfNumber) {
        return new File(destinationControlFileLocation, String.format(CONTROL_FILE_NAME_FORMAT, cfNumber)).getPath();
    }

    /**
     * Returns one name per matching parameter, taken as the last path element of the whole value;
     * only the list size is used by its caller.
     */
    private static List<String> getControlFilesNameFromParameters(List<SmOracleParameter> smOracleParameter) {
        List<String> controlFiles = new ArrayList<>();
        // loop thru the parameters and create probable control file names from it
        for (SmOracleParameter param : smOracleParameter) {
            // A parameter with a null name throws here, since equalsIgnoreCase is called on the
            // name.
            if (param.getName().equalsIgnoreCase(ORACLE_CONTROL_FILE_PARAMETER_KEY)) {
                File cf = new File(param.getValue());
                controlFiles.add(cf.getName());
            }
        }
        return controlFiles;
    }

    /**
     * Data files are always mapped; secondary locators are added only when the command asks for
     * secondary details, which needs a call to the server for archived details.
     */
    private static void populateStorageSpecification(CreateSmOracleCloneSpecificationCommand createSmOracleCloneSpecCmd,
            SmGetBackupDetailsResponse metadata, StorageSpecification storageSpec) throws CLIException {
        StorageMapping storageMapping = new StorageMapping();
        DataFilesConfiguration dataFilesConfiguration = createDataFilesConfiguration(createSmOracleCloneSpecCmd.getCloneDatabaseSid(),
                metadata);
        storageMapping.setDataFilesConfiguration(dataFilesConfiguration);

        // Populate secondary locators
        if (createSmOracleCloneSpecCmd.isIncludeSecondaryDetails()) {
            SmsBackupValidationHelper smsBackupValidationHelper = new SmsBackupValidationHelper(
                    createSmOracleCloneSpecCmd.getSnapCenterServerServiceHelper());
            // The progress bar runs only while the secondary details are fetched; finally stops it
            // even when the fetch throws, so the bar does not keep running after an error.
            ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Fetching secondary backup details ");
            SmGetArchivedDetailsResponse smGetArchivedDetailsResponse;
            try {
                smGetArchivedDetailsResponse = smsBackupValidationHelper.getSecondaryBackupDetails(
                        createSmOracleCloneSpecCmd.getBackupId(), createSmOracleCloneSpecCmd.getAppObjectId(),
                        createSmOracleCloneSpecCmd.getAppPluginCode(), true);
            } finally {
                ProgressBarUtil.stopProgressBar(progressBar);
            }
            // Data file and archive log details are converted separately into two secondary
            // configurations; a null details array still yields a configuration with an empty
            // locator list.
            SecondaryConfiguration secondaryConfigurationForDatafiles = createSecondaryConfiguration(
                    smGetArchivedDetailsResponse.getArchivedDetails());
            storageMapping.setSecondaryConfigurationDatafiles(secondaryConfigurationForDatafiles);
            SecondaryConfiguration secondaryConfigurationForArchivelogs = createSecondaryConfiguration(
                    smGetArchivedDetailsResponse.getLogArchivedDetails());
            storageMapping.setSecondaryConfigurationArchivelogs(secondaryConfigurationForArchivelogs);
        }

        storageSpec.setStorageMapping(storageMapping);
    }

    /**
     * Each archived detail becomes one locator pairing its primary storage system and volume with
     * those of a secondary.
     */
    private static SecondaryConfiguration createSecondaryConfiguration(ArrayOfSmArchivedDetail arrayOfSmArchivedDetail) {
        SecondaryConfiguration secondaryConfiguration = new SecondaryConfiguration();
        com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators secondaryLocators = new com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators();
        if (arrayOfSmArchivedDetail != null) {
            for (SmArchivedDetail archivedDetail : arrayOfSmArchivedDetail.getSmArchivedDetail()) {
                SnapshotLocator primaryFromResponse = archivedDetail.getPrimary();
                // Only the first secondary of each detail is used; a detail with no secondaries
                // makes next() throw NoSuchElementException.
                SnapshotLocator secondaryFromResponse = archivedDetail.getSecondaries().getSnapshotLocator().iterator().next();
                SecondaryLocator secondaryLocator = createSecondaryLocator(primaryFromResponse.getStorageSystemName(),
                        primaryFromResponse.getStorageVolumeName(), secondaryFromResponse.getStorageSystemName(),
                        secondaryFromResponse.getStorageVolumeName());
                secondaryLocators.getSecondaryLocator().add(secondaryLocator);
            }
        }
        secondaryConfiguration.setSecondaryLocators(secondaryLocators);
        return secondaryConfiguration;
    }

    /**
     * Copies the four names as given; the result is read back by
     * getListOfArchivedLocatorsFromSecondaryLocators, which needs both primary and secondary set.
     */
    private static SecondaryLocator createSecondaryLocator(String primarySVM, String primaryVolume, String secondarySVM,
            String secondaryVolume) {
        SecondaryLocator secondaryLocator = new SecondaryLocator();
        StorageSnapshotLocator primary = new StorageSnapshotLocator();
        primary.setSvm(primarySVM);
        primary.setVolume(primaryVolume);
        secondaryLocator.setPrimary(primary);

        StorageSnapshotLocator secondary = new StorageSnapshotLocator();
        secondary.setSvm(secondarySVM);
        secondary.setVolume(secondaryVolume);
        secondaryLocator.setSecondary(secondary);
        return secondaryLocator;
    }

    /**
     * Gives a deterministic decimal string for a disk group name, used to build the clone disk
     * group name.
     */
    private static String getHashCode(String diskgroup) {
        long hashCode = diskgroup.hashCode();
        // The int hash is sign-extended to long, then masked to its low 32 bits, so the result is
        // never negative: an int hash of -1 becomes 4294967295, and 5 stays 5.
        String returnValue = Long.toString(hashCode & 0xffffffffL);
        logger.debug("hash code for " + diskgroup + " is " + returnValue);
        return returnValue;
    }

    /**
     * Disk groups are listed first when ASM is configured, then one entry per snapshot resource;
     * that order decides which location createCloneSpec uses as the base for control files and
     * redo logs.
     */
    private static DataFilesConfiguration createDataFilesConfiguration(String cloneDatabaseSid, SmGetBackupDetailsResponse metadata) {
        DataFilesConfiguration dataFilesConfiguration = new DataFilesConfiguration();
        DataFilesLocations dataFilesLocations = new DataFilesLocations();
        SmOracleBackupComponentInfo smOracleBackupComponentInfo = getSmOracleBackupComponentInfoFromBackupMetadata(metadata);

        // ASM counts as configured only when the instance has ASM details with a non-blank ASM
        // instance name.
        boolean isAsmConfigured = isAsmConfigured(smOracleBackupComponentInfo.getSmOracleDatabaseInstance());

        if (isAsmConfigured) {
            ArrayOfSmOracleASMDiskGroup asmDiskGroups = smOracleBackupComponentInfo.getSmOracleDatabaseInstance().getASMDetails()
                    .getASMDiskGroups();
            // ASM may be configured yet report no disk groups; then only the snapshot resources
            // below are listed.
            if (asmDiskGroups != null) {
                for (SmOracleASMDiskGroup asmDiskGroup : asmDiskGroups.getSmOracleASMDiskGroup()) {
                    dataFilesLocations.getDataFilesLocation().add(generateASMDataFilesLocation(asmDiskGroup.getName(), cloneDatabaseSid,
                            StorageLocationType.ASM_DISK_GROUP));
                }
            }
        }
        // Add remaining FS based mount points if asm is configured, else, all mount points will be added.
        for (SmSnapshotInfo smSnapshotInfo : smOracleBackupComponentInfo.getSmSnapshots().getSmSnapshotInfo()) {
            SDStorageFootprint sdStorageFootprint = smSnapshotInfo.getSnapshotLocator().getStorageFootprint();
            SDStorageResource sdStorageResource = sdStorageFootprint.getHostResource();
            // With ASM configured, host-device resources are skipped and only the remaining
            // resource types are listed; without ASM, every snapshot resource is listed.
            if (isAsmConfigured && sdStorageResource.getResourceType().equals(ResourceType.SD_HOST_DEVICE)) {
                continue;
            }
            // Example: resource /u01 with clone SID CLN gives a mount point entry with clone
            // location /u01_CLN.
            dataFilesLocations.getDataFilesLocation().add(
                    generateDataFilesLocation(sdStorageResource.getResourceName(), cloneDatabaseSid, StorageLocationType.MOUNT_POINT));
        }
        dataFilesConfiguration.setDataFilesLocations(dataFilesLocations);
        return dataFilesConfiguration;
    }

    // NOTE: It is assumed that only one SmOracleBackupComponentInfo exists in backup metadata.
    private static SmOracleBackupComponentInfo getSmOracleBackupComponentInfoFromBackupMetadata(SmGetBackupDetailsResponse metadata) {
        // Takes the first backup and its first component and casts it; an empty list throws
        // NoSuchElementException and a component of another type throws ClassCastException.
        ArrayOfSmBackup arrayOfSmBackup = metadata.getBackups();
        SmBackup smBackup = arrayOfSmBackup.getSmBackup().iterator().next();
        ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo = smBackup.getBackupComponents();
        SmOracleBackupComponentInfo smOracleBackupComponentInfo = (SmOracleBackupComponentInfo) arrayOfSmBackupComponentInfo
                .getSmBackupComponentInfo().iterator().next();
        return smOracleBackupComponentInfo;
    }

    /**
     * Null-safe: a missing instance or missing ASM details counts as not configured.
     */
    private static boolean isAsmConfigured(SmOracleDbEnhanced smOracleDbEnhanced) {
        return smOracleDbEnhanced != null && smOracleDbEnhanced.getASMDetails() != null
                && StringUtils.isNotBlank(smOracleDbEnhanced.getASMDetails().getASMInstanceName());
    }

    /**
     * Clone location is the source location with an underscore and the clone SID appended, e.g.
     * /data and CLN give /data_CLN.
     */
    private static DataFilesLocation generateDataFilesLocation(String sourceLocation, String cloneSid, StorageLocationType storageLocationType) {
        DataFilesLocation dataFilesLocation = new DataFilesLocation();
        dataFilesLocation.setSourceLocation(sourceLocation);
        dataFilesLocation.setCloneLocation(String.format("%s_%s", sourceLocation, cloneSid));
        dataFilesLocation.setLocationType(storageLocationType);
        return dataFilesLocation;
    }

    /**
     * The + prefix marks disk group names in the specification;
     * createArrayOfSmOracleDataFileConfiguration removes it again when building the request.
     * Example: DATA with SID CLN gives source +DATA and clone +SC_<hash>_CLN.
     */
    private static DataFilesLocation generateASMDataFilesLocation(String sourceLocation, String cloneSid,
            StorageLocationType storageLocationType) {
        DataFilesLocation dataFilesLocation = new DataFilesLocation();
        dataFilesLocation.setSourceLocation(String.format("+%s", sourceLocation));
        dataFilesLocation.setCloneLocation(String.format("+SC_%s_%s", getHashCode(sourceLocation), cloneSid));
        dataFilesLocation.setLocationType(storageLocationType);
        return dataFilesLocation;
    }

    // Create clone configuration used as source for NewSmClone operation.
    public static SmOracleCloneConfiguration createSmOracleCloneConfiguration(NewSmCloneCommand newSmCloneCommand) {
        // Reads back the specification the user edited; clone SID, target host, app object id,
        // Oracle version and home are trimmed without null checks, so these must be present.
        SMOCloneParameters smoCloneParameters = newSmCloneCommand.getSmoCloneParameters();
        OracleCloneSpecification cloneSpecification = smoCloneParameters.getOracleCloneSpecification();
        DatabaseSpecification databaseSpec = cloneSpecification.getDatabaseSpecification();
        StorageSpecification storageSpec = cloneSpecification.getStorageSpecification();

        SmOracleCloneConfiguration smOracleCloneConfiguration = new SmOracleCloneConfiguration();
        // Recovery options come from the command parameters, not from the specification.
        SmOracleRecoveryScopeParameters recoveryScopeParams = createOracleRecoveryScopeParameters(newSmCloneCommand.getSmoCloneParameters());

        smOracleCloneConfiguration.setRecoveryScopeParameters(recoveryScopeParams);

        smOracleCloneConfiguration.setName(cloneSpecification.getCloneDatabaseSid().trim());
        smOracleCloneConfiguration.setHost(newSmCloneCommand.getCloneToHost().trim());
        ArrayOfSmHostResourceMapping arrayOfSmHostResourceMapping = new ArrayOfSmHostResourceMapping();
        // Resource mappings are derived from the app object id in the specification, not from the
        // backup metadata.
        arrayOfSmHostResourceMapping.getSmHostResourceMapping().addAll(CustomSMSObjectMapperHelper
                .createListOfSmHostResourceMappingsForOracleDatabaseFromAppObjectId(cloneSpecification.getAppobjectid().trim()));
        smOracleCloneConfiguration.setResources(arrayOfSmHostResourceMapping);

        SmOracleDetail smOracleDetail = new SmOracleDetail();
        smOracleDetail.setOracleFullVersion(databaseSpec.getOracleVersion().trim());
        smOracleDetail.setOracleHome(databaseSpec.getOracleHome().trim());
        smOracleCloneConfiguration.setOracleDetail(smOracleDetail);

        smOracleCloneConfiguration.setSetArchiveLogMode(databaseSpec.isEnableArchivelogMode());

        OracleOsAccount oracleOsAccount = databaseSpec.getOracleOsAccount();
        // The OS account is optional; when absent no OS user detail is sent.
        if (oracleOsAccount != null) {
            SmOracleOsUserDetail smOracleOsUserDetail = new SmOracleOsUserDetail();
            smOracleOsUserDetail.setOsUserName(oracleOsAccount.getUsername().trim());
            smOracleOsUserDetail.setOsUserGroupName(oracleOsAccount.getGroup().trim());
            smOracleCloneConfiguration.setOsUserDetail(smOracleOsUserDetail);
        }

        DatabaseAuthentication databaseAuthentication = databaseSpec.getDatabaseAuthentication();
        SmAuth dbAuth = new SmAuth();
        // A non-blank database run-as name selects database authentication; otherwise auth mode is
        // NONE and OS authentication is turned on. The port is sent whenever the authentication
        // block exists, even with OS authentication.
        if (databaseAuthentication != null && StringUtils.isNotBlank(databaseAuthentication.getRunasName())) {
            dbAuth.setRunAsName(databaseAuthentication.getRunasName().trim());
            dbAuth.setAuthMode(SmAuthMode.ORACLE_DATABASE);
        } else {
            logger.debug(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_SET_OS_AUTH_SINCE_DB_AUTH_NOT_SPECIFIED));
            dbAuth.setAuthMode(SmAuthMode.NONE);
            smOracleCloneConfiguration.setOSAuthentication(true);
        }
        smOracleCloneConfiguration.setAuth(dbAuth);
        if (databaseAuthentication != null) {
            smOracleCloneConfiguration.setDatabasePort(databaseAuthentication.getPort());
        }

        AsmAuthentication asmAuthentication = databaseSpec.getAsmAuthentication();
        SmAuth asmAuth = new SmAuth();
        // ASM follows the same rule as database authentication, but a missing run-as name only
        // sets mode NONE and does not switch on OS authentication.
        if (asmAuthentication != null && StringUtils.isNotBlank(asmAuthentication.getRunasName())) {
            asmAuth.setRunAsName(asmAuthentication.getRunasName().trim());
            asmAuth.setAuthMode(SmAuthMode.ORACLE_ASM);
        } else {
            logger.debug(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_SKIP_ASM_AUTH_SINCE_NOT_SPECIFIED));
            asmAuth.setAuthMode(SmAuthMode.NONE);
        }
        smOracleCloneConfiguration.setSmAsmAuth(asmAuth);
        if (asmAuthentication != null) {
            smOracleCloneConfiguration.setAsmPort(asmAuthentication.getPort());
        }

        // Only blank statements are filtered later; a list holding only the empty placeholder
        // still sets an empty query array here.
        if (databaseSpec.getSqlStatements() != null && !databaseSpec.getSqlStatements().getSqlStatement().isEmpty()) {
            smOracleCloneConfiguration.setGenericSQLQueries(createArrayOfSmOracleGenericQueryConfiguration(databaseSpec.getSqlStatements()));
        }

        // Parameters with empty values are dropped later, so a non-empty list may still produce an
        // empty custom parameter array.
        if (databaseSpec.getDatabaseParameters() != null
                && !databaseSpec.getDatabaseParameters().getDatabaseParameter().isEmpty()) {
            smOracleCloneConfiguration.setCustomParameters(createArrayOfSmOracleCustomParameter(databaseSpec.getDatabaseParameters()));
        }

        // Data files locations must be present whenever the data files configuration is; a missing
        // locations element would throw here.
        if (storageSpec.getStorageMapping() != null
                && storageSpec.getStorageMapping().getDataFilesConfiguration() != null
                && !storageSpec.getStorageMapping().getDataFilesConfiguration().getDataFilesLocations().getDataFilesLocation()
                        .isEmpty()) {
            smOracleCloneConfiguration.setDataFileConfigurations(createArrayOfSmOracleDataFileConfiguration(
                    storageSpec.getStorageMapping().getDataFilesConfiguration().getDataFilesLocations()));
        }

        // Each redo group's file list is read without a null check when the array is built, so
        // every group needs a redologFiles element.
        if (databaseSpec.getRedologsConfiguration() != null && databaseSpec.getRedologsConfiguration().getRedologs() != null
                && !databaseSpec.getRedologsConfiguration().getRedologs().getRedogroup().isEmpty()) {
            smOracleCloneConfiguration.setRedologFileConfigurations(
                    createArrayOfSmOracleRedologFileConfiguration(databaseSpec.getRedologsConfiguration().getRedologs()));
        }

        // Each control file becomes one entry carrying its trimmed path.
        if (databaseSpec.getControlFilesConfiguration() != null
                && databaseSpec.getControlFilesConfiguration().getControlFiles() != null
                && !databaseSpec.getControlFilesConfiguration().getControlFiles().getControlFile().isEmpty()) {
            smOracleCloneConfiguration.setControlFileConfigurations(
                    createArrayOfSmOracleControlFileConfiguration(databaseSpec.getControlFilesConfiguration().getControlFiles()));
        }

        // PDB entries with a blank new name are skipped later, so an untouched generated list
        // produces an empty renaming array.
        if (databaseSpec.getPdbsConfiguration() != null
                && !databaseSpec.getPdbsConfiguration().getPdbConfiguration().isEmpty()) {
            smOracleCloneConfiguration.setPluggableDatabasesConfiguration(createArrayOfSmOraclePluggableDatabaseConfiguration(
                    databaseSpec.getPdbsConfiguration().getPdbConfiguration()));
        }
        return smOracleCloneConfiguration;
    }

    /**
     * Skip-recovery, until-SCN and until-cancel are copied as given; until-time and alternate log
     * paths are set only when supplied.
     */
    private static SmOracleRecoveryScopeParameters createOracleRecoveryScopeParameters(SMOCloneParameters smoCloneParameters) {
        SmOracleRecoveryScopeParameters recoveryScopeParams = new SmOracleRecoveryScopeParameters();

        recoveryScopeParams.setSkipRecovery(smoCloneParameters.isOracleSkipRecovery());
        recoveryScopeParams.setUntilScn(smoCloneParameters.getOracleUntilScn());
        recoveryScopeParams.setUntilCancel(smoCloneParameters.isOracleUntilCancel());
        // The date is converted to the XML calendar type the request contract expects.
        if (smoCloneParameters.getOracleUntilTime() != null) {
            XMLGregorianCalendar untilTime = CLIUtils
                    .getXMLGregorianCalendarFromDate(smoCloneParameters.getOracleUntilTime());
            recoveryScopeParams.setUnitlTime(untilTime);
        }

        // Each alternate archive log path becomes one SmPath in input order; no other check is
        // applied to the paths.
        if (CLIUtils.isNotNullAndNotEmptyCollection(smoCloneParameters.getAlternateArchiveLogPaths())) {
            ArrayOfSmPath logPaths = new ArrayOfSmPath();

            for (String logPath : smoCloneParameters.getAlternateArchiveLogPaths()) {
                SmPath alternateArchiveLogsPath = new SmPath();
                alternateArchiveLogsPath.setPath(logPath);
                logPaths.getSmPath().add(alternateArchiveLogsPath);
            }
            recoveryScopeParams.setLogPaths(logPaths);
        }

        return recoveryScopeParams;
    }

    /**
     * Blank statements, including the generated placeholder, are skipped; others are trimmed and
     * lose one trailing semicolon.
     */
    private static ArrayOfSmOracleGenericQueryConfiguration createArrayOfSmOracleGenericQueryConfiguration(
            SqlStatements sqlStatements) {
        ArrayOfSmOracleGenericQueryConfiguration arrayOfSmOracleGenericQueryConfiguration = new ArrayOfSmOracleGenericQueryConfiguration();
        for (String sqlStatement : sqlStatements.getSqlStatement()) {
            if (StringUtils.isBlank(sqlStatement)) {
                continue;
            }
            SmOracleGenericQueryConfiguration smOracleGenericQueryConfiguration = new SmOracleGenericQueryConfiguration();
            // Example: "  select 1 from dual; " becomes "select 1 from dual"; only a single final
            // semicolon is removed, and only after trimming.
            smOracleGenericQueryConfiguration.setSQLQuery(StringUtils.removeEnd(sqlStatement.trim(), ";"));

            arrayOfSmOracleGenericQueryConfiguration.getSmOracleGenericQueryConfiguration().add(smOracleGenericQueryConfiguration);
        }
        return arrayOfSmOracleGenericQueryConfiguration;
    }

    /**
     * Each parameter with a non-empty value becomes one key/value pair with both parts trimmed and
     * the default flag set to true.
     */
    private static ArrayOfSmOracleCustomParameter createArrayOfSmOracleCustomParameter(
            DatabaseParameters databaseParameters) {
        ArrayOfSmOracleCustomParameter arrayOfSmOracleCustomParameter = new ArrayOfSmOracleCustomParameter();
        for (DatabaseParameter param : databaseParameters.getDatabaseParameter()) {
            // isEmpty treats null and "" as missing, but a value made only of spaces passes and is
            // trimmed to an empty string.
            if (StringUtils.isEmpty(param.getValue())) {
                logger.debug("Skipping addition of database parameter " + param.getName() + " since it has no value");
                continue;
            }
            SmOracleCustomParameter smOracleCustomParameter = new SmOracleCustomParameter();
            SmKeyValue smKeyValue = new SmKeyValue();
            smKeyValue.setKey(param.getName().trim());
            smKeyValue.setValue(param.getValue().trim());
            smOracleCustomParameter.setParameter(smKeyValue);
            smOracleCustomParameter.setDefault(true);
            arrayOfSmOracleCustomParameter.getSmOracleCustomParameter().add(smOracleCustomParameter);
        }
        return arrayOfSmOracleCustomParameter;
    }

    /**
     * Maps each specification location one to one into a request entry, keeping list order.
     */
    private static ArrayOfSmOracleDataFileConfiguration createArrayOfSmOracleDataFileConfiguration(
            DataFilesLocations dataFilesLocations) {
        ArrayOfSmOracleDataFileConfiguration arrayOfSmOracleDataFileConfiguration = new ArrayOfSmOracleDataFileConfiguration();

        for (DataFilesLocation dataFilesLocation : dataFilesLocations.getDataFilesLocation()) {
            SmOracleDataFileConfiguration smOracleDataFileConfiguration = new SmOracleDataFileConfiguration();
            String sourceLocation = dataFilesLocation.getSourceLocation();
            String destLocation = dataFilesLocation.getCloneLocation();
            // Every + in an ASM location is removed, not only the prefix, e.g. +SC_123_CLN becomes
            // SC_123_CLN.
            if (dataFilesLocation.getLocationType().equals(StorageLocationType.ASM_DISK_GROUP)) {
                sourceLocation = sourceLocation.replace("+", "");
                destLocation = destLocation.replace("+", "");
            }
            smOracleDataFileConfiguration.setSourceLocation(sourceLocation.trim());
            smOracleDataFileConfiguration.setCloneLocation(destLocation.trim());
            // The two location-type enums are matched by constant name; a name missing from
            // LocationType makes valueOf throw IllegalArgumentException.
            LocationType locationType = LocationType.valueOf(dataFilesLocation.getLocationType().name());
            smOracleDataFileConfiguration.setDiskLocationType(locationType);

            arrayOfSmOracleDataFileConfiguration.getSmOracleDataFileConfiguration().add(smOracleDataFileConfiguration);
        }
        return arrayOfSmOracleDataFileConfiguration;
    }

    /**
     * Produces one entry per redo file, so a group with two files yields two entries sharing that
     * group's number and size.
     */
    private static ArrayOfSmOracleRedologFileConfiguration createArrayOfSmOracleRedologFileConfiguration(Redologs redologs) {
        ArrayOfSmOracleRedologFileConfiguration arrayOfSmOracleRedologFileConfiguration = new ArrayOfSmOracleRedologFileConfiguration();
        for (Redogroup redogroup : redologs.getRedogroup()) {
            // Size is converted once per group and reused for every file in it.
            long totalSize = getSizeInMegaBytesFromSizeType(redogroup.getTotalSize());
            for (RedologFile redofile : redogroup.getRedologFiles().getRedologFile()) {
                SmOracleRedologFileConfiguration smOracleRedologFileConfiguration = new SmOracleRedologFileConfiguration();
                smOracleRedologFileConfiguration.setDirectoryPath(redofile.getPath().trim());
                smOracleRedologFileConfiguration.setThreadNumber((int) redogroup.getNumber());
                smOracleRedologFileConfiguration.setTotalSize(totalSize);
                // Block size is the fixed 512-byte value for every entry.
                smOracleRedologFileConfiguration.setBlockSize(REDO_BLOCK_SIZE);

                arrayOfSmOracleRedologFileConfiguration.getSmOracleRedologFileConfiguration().add(smOracleRedologFileConfiguration);
            }
        }
        return arrayOfSmOracleRedologFileConfiguration;
    }

    /**
     * Converts to megabytes with 1024 steps and integer division, so smaller units truncate: 3 G
     * gives 3072, 1536 K gives 1, 500 K gives 0.
     */
    private static long getSizeInMegaBytesFromSizeType(SizeType size) {
        switch (size.getUnit()) {
        // A null unit makes the switch throw NullPointerException before any case is chosen.
        case B:
            return size.getValue() / 1024 / 1024;
        case K:
            return size.getValue() / 1024;
        case M:
            return size.getValue();
        case G:
            return size.getValue() * 1024;
        case T:
            return size.getValue() * 1024 * 1024;
        }

        // Reached only for a unit not named in the cases; the value is then treated as megabytes.
        return size.getValue();
    }

    /**
     * Each control file path is trimmed; a null path would throw here.
     */
    private static ArrayOfSmOracleControlFileConfiguration createArrayOfSmOracleControlFileConfiguration(ControlFiles controlFiles) {
        ArrayOfSmOracleControlFileConfiguration arrayOfSmOracleControlFileConfiguration = new ArrayOfSmOracleControlFileConfiguration();
        for (ControlFile cf : controlFiles.getControlFile()) {
            SmOracleControlFileConfiguration smOracleControlFileConfiguration = new SmOracleControlFileConfiguration();
            smOracleControlFileConfiguration.setDirectoryPath(cf.getPath().trim());
            arrayOfSmOracleControlFileConfiguration.getSmOracleControlFileConfiguration().add(smOracleControlFileConfiguration);
        }
        return arrayOfSmOracleControlFileConfiguration;
    }

    /**
     * Only PDBs given a non-blank new name are sent, so generated entries left with an empty new
     * name keep their current name.
     */
    private static ArrayOfSmOraclePluggableDatabaseConfiguration createArrayOfSmOraclePluggableDatabaseConfiguration(
            List<PdbConfigurationType> pdbs) {
        ArrayOfSmOraclePluggableDatabaseConfiguration arrayOfSmOraclePluggableDatabaseConfiguration = new ArrayOfSmOraclePluggableDatabaseConfiguration();
        for (PdbConfigurationType pdb : pdbs) {
            if (StringUtils.isBlank(pdb.getNewName())) {
                logger.debug("Skipping addition of pdb renaming for " + pdb.getCurrentName() + " since new name is not specified.");
                continue;
            }
            SmOraclePluggableDatabaseConfiguration smOraclePluggableDatabaseConfiguration = new SmOraclePluggableDatabaseConfiguration();
            smOraclePluggableDatabaseConfiguration.setCurrentName(pdb.getCurrentName().trim());
            smOraclePluggableDatabaseConfiguration.setNewName(pdb.getNewName().trim());
            arrayOfSmOraclePluggableDatabaseConfiguration.getSmOraclePluggableDatabaseConfiguration()
                    .add(smOraclePluggableDatabaseConfiguration);
        }
        return arrayOfSmOraclePluggableDatabaseConfiguration;
    }

    /**
     * Null-safe at every level: a missing specification, storage section, mapping or data files
     * secondary configuration yields an empty array.
     */
    public static ArrayOfSmArchivedLocator createSecondaryLocatorsForDatafilesFromOracleCloneSpecification(
            OracleCloneSpecification oracleCloneSpecification) {
        ArrayOfSmArchivedLocator arrayOfSmArchivedLocator = new ArrayOfSmArchivedLocator();
        if (oracleCloneSpecification != null && oracleCloneSpecification.getStorageSpecification() != null) {
            StorageMapping storageMapping = oracleCloneSpecification.getStorageSpecification().getStorageMapping();
            if (storageMapping != null && storageMapping.getSecondaryConfigurationDatafiles() != null) {
                com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators secondaryLocators = storageMapping
                        .getSecondaryConfigurationDatafiles().getSecondaryLocators();
                arrayOfSmArchivedLocator.getSmArchivedLocator().addAll(getListOfArchivedLocatorsFromSecondaryLocators(secondaryLocators));
            }
        }
        return arrayOfSmArchivedLocator;
    }

    /**
     * Same as the data files variant but reads the archive log secondary configuration.
     */
    public static ArrayOfSmArchivedLocator createSecondaryLocatorsForArchivelogsFromOracleCloneSpecification(
            OracleCloneSpecification oracleCloneSpecification) {
        ArrayOfSmArchivedLocator arrayOfSmArchivedLocator = new ArrayOfSmArchivedLocator();
        if (oracleCloneSpecification != null && oracleCloneSpecification.getStorageSpecification() != null) {
            StorageMapping storageMapping = oracleCloneSpecification.getStorageSpecification().getStorageMapping();
            if (storageMapping != null && storageMapping.getSecondaryConfigurationArchivelogs() != null) {
                com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators secondaryLocators = storageMapping
                        .getSecondaryConfigurationArchivelogs().getSecondaryLocators();
                arrayOfSmArchivedLocator.getSmArchivedLocator().addAll(getListOfArchivedLocatorsFromSecondaryLocators(secondaryLocators));
            }
        }
        return arrayOfSmArchivedLocator;
    }

    /**
     * A null locators element gives an empty list; locators lacking a primary or secondary are
     * skipped without error.
     */
    private static List<SmArchivedLocator> getListOfArchivedLocatorsFromSecondaryLocators(
            com.soltevo.snapcenter.cli.clone.contracts.SecondaryLocators secondaryLocators) {
        List<SmArchivedLocator> smArchivedLocators = new ArrayList<>();
        if (secondaryLocators != null) {
            for (SecondaryLocator sl : secondaryLocators.getSecondaryLocator()) {
                if (sl.getPrimary() == null || sl.getSecondary() == null) {
                    continue;
                }
                SmArchivedLocator smArchivedLocator = createSmArchivedLocator(sl);
                smArchivedLocators.add(smArchivedLocator);
            }
        }
        return smArchivedLocators;
    }

    /**
     * Copies SVM and volume from the specification's primary and secondary into new request
     * locators; callers guarantee both are non-null.
     */
    private static SmArchivedLocator createSmArchivedLocator(SecondaryLocator sl) {
        SmArchivedLocator smArchivedLocator = new SmArchivedLocator();
        SnapshotLocator primary = new SnapshotLocator();
        primary.setStorageSystemName(sl.getPrimary().getSvm());
        primary.setStorageVolumeName(sl.getPrimary().getVolume());
        smArchivedLocator.setPrimaryLocator(primary);

        SnapshotLocator secondary = new SnapshotLocator();
        secondary.setStorageSystemName(sl.getSecondary().getSvm());
        secondary.setStorageVolumeName(sl.getSecondary().getVolume());
        smArchivedLocator.setSecondaryLocator(secondary);
        return smArchivedLocator;
    }
}
