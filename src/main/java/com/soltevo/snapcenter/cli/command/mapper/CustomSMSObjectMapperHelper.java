/*
 * Builds SMS contract objects from CLI inputs. Host resource mappings come from resource maps or
 * from a single app object id, and a key/value collection comes from Oracle backup dataset
 * parameters. A mount command yields an Oracle clone application configuration, primary/secondary
 * maps yield archived locators, and a name/value pair yields a one-entry context. Every method is
 * static, creates new objects on each call and keeps no state between calls.
 */
package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmArchivedLocator;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmKeyValue;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObject;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.SmArchivedLocator;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmCloneConfigurationApplication;
import com.soltevo.smcore.plugin.contracts.SmContext;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmKeyValueCollection;
import com.soltevo.smcore.plugin.contracts.SmOracleCloneConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SnapshotLocator;
import com.soltevo.snapcenter.cli.command.MountSmBackupCommand;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupDataSetParameters;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//Helper methods for building SMS contract objects.
public class CustomSMSObjectMapperHelper {

    /**
     * The constructor is private, so the class is not instantiated from outside and is used only
     * through its static methods.
     */
    private CustomSMSObjectMapperHelper() {
    }

    /**
     * Produces one mapping per resource map, reading the keys names, host and type; a missing key
     * throws NullPointerException. Example: {host=h1, names="db1; db2", type=Oracle Database}
     * gives one mapping for host h1 holding SmOracleDb entries with ids h1\db1 and h1\db2. An
     * empty input list gives an empty result.
     */
    public static List<SmHostResourceMapping> createListOfSmHostResourceMappingsFromResources(
            List<Map<String, String>> resources) {

        List<SmHostResourceMapping> smHostResourceMappings = new ArrayList<>();
        for (Map<String, String> resource : resources) {

            SmHostResourceMapping smHostResourceMapping = new SmHostResourceMapping();
            String[] dbs = resource.get("names").split(";"); // There can be multiple databases in the same server
            ArrayOfSmObject arrayOfSmObject = new ArrayOfSmObject();
            for (int i = 0; i < dbs.length; i++) {

                String db = dbs[i].trim();
                // The type is checked case-insensitively for each database name. Any other type
                // aborts the whole call with IllegalArgumentException, so no partial list is
                // returned.
                if (resource.get("type").equalsIgnoreCase("Oracle Database")) {

                    SmOracleDb smOracleDb = new SmOracleDb();
                    smOracleDb.setHost(resource.get("host"));
                    // The Java literal "\\" is a single backslash, so the id is the host, a
                    // backslash and the database name.
                    smOracleDb.setId(resource.get("host") + "\\" + db);
                    smOracleDb.setName(db);
                    smOracleDb.setType("Oracle Database");
                    arrayOfSmObject.getSmObject().add(smOracleDb);

                } else {
                    throw new IllegalArgumentException(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_FOR_SMO_RESOURCE_TYPE_SHOULD_BE_ORACLE_DATABASE));
                }

            }

            smHostResourceMapping.setHostName(resource.get("host"));

            smHostResourceMapping.setAppObjects(arrayOfSmObject);
            smHostResourceMappings.add(smHostResourceMapping);

        }
        return smHostResourceMappings;
    }

    /**
     * The result always holds exactly two entries, BackupArchiveLogs and
     * ExcludeArchiveLogPathList. A null exclusion list throws NullPointerException in the loop.
     */
    public static SmKeyValueCollection createSmKeyValueCollectionFromSmoBackupDatasetParameters(
            SMOBackupDataSetParameters smoBackupDataSetParameters) {
        SmKeyValueCollection smKeyValueCollection = new SmKeyValueCollection();
        ArrayOfSmKeyValue arrayOfSmKeyValue = new ArrayOfSmKeyValue();

        SmKeyValue backupArchiveLogsBeforeMissingFiles = new SmKeyValue();
        backupArchiveLogsBeforeMissingFiles.setKey("BackupArchiveLogs");
        // The stored value is the negation of the after-recent-missing flag, e.g. a flag of true
        // is stored as "false".
        backupArchiveLogsBeforeMissingFiles
                .setValue(Boolean.toString(!smoBackupDataSetParameters.isBackupArchiveLogsAfterRecentMissingOne()));
        arrayOfSmKeyValue.getSmKeyValue().add(backupArchiveLogsBeforeMissingFiles);

        ArrayOfSmString archiveLogsExclusion = new ArrayOfSmString();
        for (String exclArchLog : smoBackupDataSetParameters.getExcludeArchiveLogDestinationsFromBackup()) {
            SmString smString = new SmString();
            // Each exclusion path is trimmed; an empty exclusion list still adds the key, with no
            // values.
            smString.setValue(exclArchLog.trim());
            archiveLogsExclusion.getSmString().add(smString);
        }
        SmKeyValue archiveLogsBackupExcludeFilesLike = new SmKeyValue();
        archiveLogsBackupExcludeFilesLike.setKey("ExcludeArchiveLogPathList");
        archiveLogsBackupExcludeFilesLike.setValues(archiveLogsExclusion);
        arrayOfSmKeyValue.getSmKeyValue().add(archiveLogsBackupExcludeFilesLike);

        smKeyValueCollection.setData(arrayOfSmKeyValue);

        return smKeyValueCollection;
    }

    /**
     * Unlike the resource-map variant, only the id and type are set: the database gets no host or
     * name, and the mapping gets no host name. The result always holds one mapping with one
     * database.
     */
    public static List<SmHostResourceMapping> createListOfSmHostResourceMappingsForOracleDatabaseFromAppObjectId(
            String appObjectId) {

        List<SmHostResourceMapping> smHostResourceMappings = new ArrayList<>();

        SmHostResourceMapping smHostResourceMapping = new SmHostResourceMapping();
        ArrayOfSmObject arrayOfSmObject = new ArrayOfSmObject();

        SmOracleDb smOracleDb = new SmOracleDb();
        smOracleDb.setId(appObjectId);
        smOracleDb.setType("Oracle Database");
        arrayOfSmObject.getSmObject().add(smOracleDb);

        smHostResourceMapping.setAppObjects(arrayOfSmObject);
        smHostResourceMappings.add(smHostResourceMapping);

        return smHostResourceMappings;
    }

    /**
     * This method returns a SmCloneConfigurationApplication smObject with
     * plugin specific details such as ASM port and ASM run-as name.
     * @param command MountSmBackupCommand
     * @param mountRequest SmCreateCloneRequest
     * @return SmCloneConfigurationApplication
     */
    public static SmCloneConfigurationApplication buildApplicationConfiguration(MountSmBackupCommand command,
            SmCreateCloneRequest mountRequest) {
        // The plugin code is read from the request, not the command, and a null code throws
        // NullPointerException. Any code other than SCO returns an empty
        // SmCloneConfigurationApplication.
        switch (mountRequest.getPluginCode()) {
        case SCO:
            SmOracleCloneConfiguration smOracleCloneConfiguration = new SmOracleCloneConfiguration();
            SmAuth smAuth = new SmAuth();
            // For SCO, database authentication is always NONE; only the ASM authentication varies.
            smAuth.setAuthMode(SmAuthMode.NONE);
            smOracleCloneConfiguration.setAuth(smAuth);

            // The ASM port is copied unchanged, with no range check here.
            smOracleCloneConfiguration.setAsmPort(command.getAsmPort());
            SmAuth asmAuth = new SmAuth();
            // A non-blank run-as name selects ORACLE_ASM with the name trimmed, e.g. " grid "
            // becomes "grid". A blank or null name selects NONE.
            if (StringUtils.isNotBlank(command.getAsmRunAsName())) {
                asmAuth.setAuthMode(SmAuthMode.ORACLE_ASM);
                asmAuth.setRunAsName(command.getAsmRunAsName().trim());
            } else {
                asmAuth.setAuthMode(SmAuthMode.NONE);
            }
            smOracleCloneConfiguration.setSmAsmAuth(asmAuth);
            return smOracleCloneConfiguration;

        default:
            return new SmCloneConfigurationApplication();
        }

    }

    /**
     * This method creates ArrayOfSmArchivedLocator from the list of secondary
     * locators
     * 
     * @param secondaryLocators
     * @return ArrayOfSmArchivedLocator
     */
    public static ArrayOfSmArchivedLocator createArrayOfSmArchivedLocatorFromSecondaryLocators(
            List<Map<String, String>> secondaryLocators) {

        ArrayOfSmArchivedLocator arrayOfSmArchivedLocator = new ArrayOfSmArchivedLocator();
        // A null list yields an empty array rather than null.
        if (secondaryLocators != null) {
            for (Map<String, String> sl : secondaryLocators) {

                SmArchivedLocator smArchivedLocator = createSmArchivedLocator(sl);
                arrayOfSmArchivedLocator.getSmArchivedLocator().add(smArchivedLocator);
            }

        }
        return arrayOfSmArchivedLocator;
    }

    /**
     * This method creates SmArchivedLocator
     * 
     * @param sl  Map of secondary location
     * @return SmArchivedLocator
     */
    private static SmArchivedLocator createSmArchivedLocator(Map<String, String> sl) {
        // Each of the PRIMARY and SECONDARY values must have the form storage-system:volume; "svm1
        // : vol1" gives svm1 and vol1 after trimming. A value without a colon throws
        // ArrayIndexOutOfBoundsException, and text after a second colon is dropped. A missing key
        // throws NullPointerException.
        SmArchivedLocator smArchivedLocator = new SmArchivedLocator();

        SnapshotLocator primary = new SnapshotLocator();
        String[] primarySvmVol = sl.get("PRIMARY").split(":");
        primary.setStorageSystemName(primarySvmVol[0].trim());
        primary.setStorageVolumeName(primarySvmVol[1].trim());
        smArchivedLocator.setPrimaryLocator(primary);

        SnapshotLocator secondary = new SnapshotLocator();
        String[] secondarySvmVol = sl.get("SECONDARY").split(":");
        secondary.setStorageSystemName(secondarySvmVol[0].trim());
        secondary.setStorageVolumeName(secondarySvmVol[1].trim());
        smArchivedLocator.setSecondaryLocator(secondary);

        return smArchivedLocator;
    }

    /**
     * This method will create the context object for rest layers
     * 
     * @param variableName
     * @param variableValue
     * @return SmContext
     */
    public static SmContext setContextVariable(String variableName, String variableValue) {
        // Each call creates a new context holding one key/value pair in its metadata, so setting
        // two variables takes two calls and yields two separate contexts.
        SmContext smContext = new SmContext();
        SmKeyValueCollection smKeyValueCollection = new SmKeyValueCollection();
        ArrayOfSmKeyValue arrayOfSmKeyValue = new ArrayOfSmKeyValue();

        SmKeyValue smkeyvalue = new SmKeyValue();
        smkeyvalue.setKey(variableName);
        smkeyvalue.setValue(variableValue);

        arrayOfSmKeyValue.getSmKeyValue().add(smkeyvalue);
        smKeyValueCollection.setData(arrayOfSmKeyValue);

        smContext.setMetadata(smKeyValueCollection);

        return smContext;

    }
}
