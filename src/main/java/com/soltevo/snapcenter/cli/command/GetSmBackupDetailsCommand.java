/*
 * Validates a request for the details of one backup and prints those details for a resource.
 * JCommander fills the option fields. processCommandArguments checks them and, for the SCO plugin,
 * asks SmsBackupValidationHelper whether the backup is valid and contains the resource.
 * getCommandSpecificSMSRestInvocationContext wraps the request in a context that names the
 * response class and the get-backup-details service path. printCommandResponseObject checks the
 * SmGetBackupDetailsResponse it receives. In TEXT or TEXT_TABLE mode it builds an Oracle report by
 * hand; in any other mode it passes the response to a formatter.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmKeyValueCollection;
import com.soltevo.smcore.plugin.contracts.SmOracleAbstractTableSpaceConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmOracleDatabaseType;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmOracleDbEnhanced;
import com.soltevo.smcore.plugin.contracts.SmOraclePluggableDatabase;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandResponseValidationUtil;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.OracleDatabaseDetailsUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

// @formatter:off
@Parameters(resourceBundle = "snapcenter-cli",
        commandDescriptionKey = "cli.getsmbackupdetails.command.description")
// @formatter:on
public class GetSmBackupDetailsCommand extends AbstractSMSCommand {
    /**
     * Localized once, when the class loads, and returned unchanged by getCommandName.
     */
    private static final String COMMANDNAME =
            MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPDETAILS_COMMAND_NAME);

    /**
     * Metadata key for the datafile tag. printOracleBackupDetails matches these three keys against
     * the cataloging metadata ignoring case, so "cataloged_datafiles_tag" also matches.
     */
    public static final String SCO_CATALOG_METADATA_DATAFILE_TAG_KEY =
            "CATALOGED_DATAFILES_TAG";
    public static final String SCO_CATALOG_METADATA_CONTROLFILE_PATH_KEY =
            "CATALOGED_CONTROLFILE_PATH";
    public static final String SCO_CATALOG_METADATA_ARCHIVELOG_DESTINATIONS_KEY =
            "CATALOGED_ARCHIVELOG_DESTINATIONS";

    /**
     * JCommander enforces this option, and processCommandArguments also checks its format with
     * SmsCommandArgumentsValidationUtil.
     */
    @Parameter(names = "-AppObjectId",
            descriptionKey = "cli.getsmbackupdetails.command.appObjectId.option.description",
            required = true)
    private String appObjectId;

    /**
     * Not bound to any option, so it stays null when the command is parsed from the command line
     * and is set only through setBackupName. While it is blank, the validation error messages use
     * the backup ID variants.
     */
    private String backupName;

    /**
     * JCommander requires this option. The name-or-id check in processCommandArguments therefore
     * matters mostly when fields are set through setters.
     */
    @Parameter(names = "-BackupId",
            descriptionKey = "cli.getsmbackupdetails.command.backupId.option.description",
            required = true)
    private String backupId;

    /**
     * Defaults to SCO. It is the only code that processCommandArguments accepts and the only one
     * that printCommandResponseObject renders as text.
     */
    @Parameter(names = "-PluginCode",
            descriptionKey = "cli.getsmbackupdetails.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;

    /**
     * Passed to the validation helper. It also selects the secondary-specific wording of the
     * invalid-backup error.
     */
    @Parameter(names = "-Secondary",
            descriptionKey = "cli.getsmbackupdetails.command.secondary.option.description")
    private boolean secondary;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?>
            getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The context is typed with the request and response classes. The cast below throws
        // ClassCastException if cmdRequest is any other SmRequest subtype.
        SMSRestInvocationContext<SmGetBackupDetailsRequest, SmGetBackupDetailsResponse>
                smsRestInvocationContext = new SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmGetBackupDetailsRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetBackupDetailsResponse.class);
        smsRestInvocationContext.setServiceUrlPath
                (SMSRestConfiguration.SMS_GET_BACKUP_DETAILS_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // appObjectId is mandatory.
        if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(appObjectId)) {
            throw new CLIException(MessageBundle.localizeMessage
                    (CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
        }

        // Either backup name or backup id is required.
        if (StringUtils.isEmpty(getBackupName()) && StringUtils.isEmpty(getBackupId())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPDETAILS_BACKUP_NAME_OR_ID_NOT_SPECIFIED));
        }

        // Validate that the backup is valid and contains the given resource.
        SmsBackupValidationHelper smsBackupValidationHelper =
                new SmsBackupValidationHelper(getSnapCenterServerServiceHelper());

        // Only the SCO case returns normally. Every other plugin code falls to default and fails
        // with a message that names the plugin.
        switch (getPluginCode()) {
            case SCO:
                // The progress bar is started before the validation call and stopped in the
                // finally block. It therefore stops whether validation passes, returns false, or
                // throws.
                ProgressBar progressBar =
                       ProgressBarUtil.createAndStartProgressBar("Validating backup details ");
                try {
                    boolean validOracleBackup =
                            smsBackupValidationHelper.checkIfValidOracleBackup
                                    (backupId, backupName, appObjectId, isSecondary());
                    if (!validOracleBackup) {
                        // Four messages are possible, chosen by the secondary flag and by whether
                        // backupName is blank. Example: secondary false and backupName null give
                        // the "backup id" message filled with {backupId, appObjectId}.
                        String errorMessage = "";
                        if (isSecondary()) {
                            errorMessage =
                                    StringUtils.isBlank(getBackupName()) ?
                                    MessageBundle.localizeMessage
                                    (CLIMsgKey.
                                            CLI_GETSMBACKUPDETAILS_NOT_VALID_SECONDARY_ORACLE_BACKUP_ID_OR_RESOURCE_NOT_IN_BACKUP,
                                            new Object[] {getBackupId(), getAppObjectId()}) :
                                    MessageBundle.localizeMessage
                                    (CLIMsgKey.
                                            CLI_GETSMBACKUPDETAILS_NOT_VALID_SECONDARY_ORACLE_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
                                            new Object[] {getBackupName(), getAppObjectId()});
                        } else {
                            errorMessage =
                                    StringUtils.isBlank(getBackupName()) ?
                                    MessageBundle.localizeMessage
                                    (CLIMsgKey.
                                            CLI_GETSMBACKUPDETAILS_NOT_VALID_ORACLE_BACKUP_ID_OR_RESOURCE_NOT_IN_BACKUP,
                                            new Object[] {getBackupId(), getAppObjectId()}) :
                                    MessageBundle.localizeMessage
                                    (CLIMsgKey.
                                            CLI_GETSMBACKUPDETAILS_NOT_VALID_ORACLE_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
                                            new Object[] {getBackupName(), getAppObjectId()});
                        }
                        throw new CLIException(errorMessage);
                    }
                } catch (CLIException exp) {
                    throw exp;
                } finally {
                    ProgressBarUtil.stopProgressBar(progressBar);
                }
                // Returns after successful validation so control does not fall into the default
                // branch, which would throw.
                return;
            default:
                throw new CLIException(MessageBundle.localizeMessage
                        (CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN,
                                new Object[] {pluginCode.name()}));
        }
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        // The response is checked before anything is printed. The cast assumes the service
        // returned a SmGetBackupDetailsResponse.
        SmsCommandResponseValidationUtil.checkBackupDetailsResponseInformation
                ((SmGetBackupDetailsResponse) smResponse);
        FormatterType formatterType = getFormatterType();
        // Both text modes share the hand-built report. For a plugin other than SCO in these modes,
        // nothing is written.
        if (formatterType.equals(FormatterType.TEXT_TABLE) ||
                formatterType.equals(FormatterType.TEXT)) {
            switch (getPluginCode()) {
                case SCO:
                    printOracleBackupDetails((SmGetBackupDetailsResponse) smResponse);
                    break;
                default:
                    break;
            }
        } else {
            // Delegating to formatter factory
            Formatter formatter = FormatterFactory.getFormatter(formatterType);
            formatter.writeFormattedObject(smResponse);
        }
    }

    private void printOracleBackupDetails(SmGetBackupDetailsResponse smResponse)
            throws CLIException {
        // Only the first backup and its first component are shown, read with iterator().next(). An
        // empty backup or component list would throw NoSuchElementException here.
        ArrayOfSmBackup arrayOfSmBackup = smResponse.getBackups();
        SmBackup smBackup = arrayOfSmBackup.getSmBackup().iterator().next();
        ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo =
                smBackup.getBackupComponents();
        // The cast requires the first component to be an SmOracleBackupComponentInfo. Most of the
        // fields printed below come from its enhanced database instance.
        SmOracleBackupComponentInfo smOracleBackupComponentInfo =
                (SmOracleBackupComponentInfo) arrayOfSmBackupComponentInfo
                .getSmBackupComponentInfo().iterator().next();
        SmOracleDbEnhanced smOracleDbEnhanced =
                smOracleBackupComponentInfo.getSmOracleDatabaseInstance();

        // The report is collected in one buffer and written to the console in a single call at the
        // end.
        StringBuffer oracleBackupInfo = new StringBuffer();
        oracleBackupInfo.append("ORACLE DATABASE BACKUP DETAILS");
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(CLIUtils.NEW_LINE);

        oracleBackupInfo.append(String.format("Backup name: %s", smBackup.getBackupName()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Backup type: %s", smBackup.getBackupType()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        // The SID comes from the component object cast to SmOracleDb, not from the enhanced
        // instance used for the other fields.
        oracleBackupInfo.append(String.format("Database name/SID: %s", ((SmOracleDb)
       smOracleBackupComponentInfo.getComponentObject()).getDbSid()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Database unique name: %s",
                smOracleDbEnhanced.getDatabaseUniqueName()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        // The display text is derived from three inputs: the RAC flag, whether the database type
        // equals CDB, and the database role.
        oracleBackupInfo.append(String.format("Database type: %s",
                OracleDatabaseDetailsUtils.getOracleDatabaseTypeForDisplay
                (smOracleDbEnhanced.isIsRac(), smOracleDbEnhanced.getDatabaseType().
                        equals(SmOracleDatabaseType.CDB),
                        smOracleDbEnhanced.getDatabaseRole())));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Database id: %s", smOracleDbEnhanced.getDbId()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Database home: %s",
                smOracleDbEnhanced.getOracleDetail().getOracleHome()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Database version: %s",
                smOracleDbEnhanced.getOracleDetail().getOracleFullVersion()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);
        oracleBackupInfo.append(String.format("Archive log mode: %s",
                smOracleDbEnhanced.isIsInArchiveLogMode()));
        oracleBackupInfo.append(CLIUtils.NEW_LINE);

        // The backup type is compared to the data-backup label ignoring case. That type shows
        // checkpoint and end-backup SCNs; every other type shows the log start and end SCNs
        // instead.
        if (smBackup.getBackupType().equalsIgnoreCase("Oracle Database Data Backup")) {
            oracleBackupInfo.append(String.format("Check point SCN: %s",
                    smOracleDbEnhanced.getCheckPointScn()));
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
            oracleBackupInfo.append(String.format("End backup SCN: %s",
                    smOracleDbEnhanced.getEndBackupScn()));
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
        } else {
            oracleBackupInfo.append(String.format("Log start SCN: %s",
                    smOracleDbEnhanced.getLogStartScn()));
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
            oracleBackupInfo.append(String.format("Log end SCN: %s",
                    smOracleDbEnhanced.getLogEndScn()));
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
        }
        // Display cataloging status
        if (smOracleBackupComponentInfo.getCatalogBackupResult() != null &&
                smOracleBackupComponentInfo.getCatalogBackupResult().getCatalogingStatus() !=
                null) {
            oracleBackupInfo.append(String.format("Cataloging status: %s",
                    CLIUtils.getCatalogingStatus(smOracleBackupComponentInfo.
                            getCatalogBackupResult().
                            getCatalogingStatus())));
            oracleBackupInfo.append(CLIUtils.NEW_LINE);

            // Display cataloging metadata. This is passed as Key/Value pair and there
            // will be special key/value pairs for this data.
            // Look for CATALOGED_DATAFILES_TAG and CATALOGED_CONTROLFILE_PATH in SmKeyValueCollection
            SmKeyValueCollection catMeta = smOracleBackupComponentInfo.getCatalogBackupResult()
                    .getCatalogingMetadata();
            // Each level of the metadata is null-checked before its list is read. Scanning is
            // skipped when the list is empty.
            if (catMeta != null && catMeta.getData() != null &&
                    catMeta.getData().getSmKeyValue() != null &&
                    !catMeta.getData().getSmKeyValue().isEmpty()) {
                List<SmKeyValue> catalogMetadata = catMeta.getData().getSmKeyValue();
                String tag = null;
                String catalogedControlFilePath = null;
                Set<String> catalogedArchiveLocations = new HashSet<String>();
                // A repeated tag or controlfile key overwrites the earlier value, so the last
                // occurrence wins. Archive log locations collect in a HashSet: duplicates collapse
                // and print order is not kept. Example: values "/a", "/b", "/a" are printed as a
                // two-element set.
                for (SmKeyValue kv : catalogMetadata) {
                    if (kv.getKey().equalsIgnoreCase(SCO_CATALOG_METADATA_DATAFILE_TAG_KEY)) {
                        tag = kv.getValue();
                    } else if (kv.getKey().equalsIgnoreCase
                            (SCO_CATALOG_METADATA_CONTROLFILE_PATH_KEY)) {
                        catalogedControlFilePath = kv.getValue();
                    } else if (kv.getKey().equalsIgnoreCase
                            (SCO_CATALOG_METADATA_ARCHIVELOG_DESTINATIONS_KEY) &&
                            kv.getValues() != null && !kv.getValues()
                            .getSmString().isEmpty()) {
                        for (SmString loc : kv.getValues().getSmString()) {
                            catalogedArchiveLocations.add(loc.getValue());
                        }
                    }
                }
                // A tag or path that is blank or never set is left out of the report instead of
                // being printed empty.
                if (StringUtils.isNotBlank(tag)) {
                    oracleBackupInfo.append
                    (String.format("Cataloged datafiles tag name: %s", tag));
                    oracleBackupInfo.append(CLIUtils.NEW_LINE);
                }
                if (StringUtils.isNotBlank(catalogedControlFilePath)) {
                    oracleBackupInfo.append
                    (String.format("Cataloged controlfile path: %s",
                            catalogedControlFilePath));
                    oracleBackupInfo.append(CLIUtils.NEW_LINE);
                }
                // The set is never null here, so only the isEmpty test decides. Set.toString
                // renders the locations in brackets, for example "[/arch1, /arch2]".
                if (catalogedArchiveLocations != null && !catalogedArchiveLocations.isEmpty()) {
                    oracleBackupInfo.append
                    (String.format("Cataloged archivelog locations: %s",
                            catalogedArchiveLocations.toString()));
                    oracleBackupInfo.append(CLIUtils.NEW_LINE);
                }
            }
        }

        // A blank line separates the header fields from the tablespace and PDB sections that
        // follow.
        oracleBackupInfo.append(CLIUtils.NEW_LINE);

        // Append the tablespace details to oracleBackupInfo.
        if (smOracleDbEnhanced.getTablespaces() != null  &&
                !smOracleDbEnhanced.getTablespaces().
                getSmOracleAbstractTableSpaceConfiguration().isEmpty()) {
            // Tablespace numbering starts at 1. "%8d." right-aligns the number in eight columns,
            // so the first line reads "       1. SYSTEM" for a tablespace named SYSTEM.
            int tbspCount = 1;
            List<SmOracleAbstractTableSpaceConfiguration> tablespaces =
                    smOracleDbEnhanced.getTablespaces().
                    getSmOracleAbstractTableSpaceConfiguration();
            oracleBackupInfo.append("TABLESPACES");
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
            for (SmOracleAbstractTableSpaceConfiguration tbsp : tablespaces) {
                oracleBackupInfo.append(String.format("%8d. %s", tbspCount++, tbsp.getName()));
                oracleBackupInfo.append(CLIUtils.NEW_LINE);
            }
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
        }

        // If the dbtype is CDB, then display pdb details as well here.
        if (smOracleDbEnhanced.getDatabaseType().equals(SmOracleDatabaseType.CDB) &&
                smOracleDbEnhanced.getPluggableDatabases() != null &&
                !smOracleDbEnhanced.getPluggableDatabases()
                .getSmOraclePluggableDatabase().isEmpty()) {
            int pdbCount = 1;
            List<SmOraclePluggableDatabase> pdbs = smOracleDbEnhanced.getPluggableDatabases().
                    getSmOraclePluggableDatabase();
            oracleBackupInfo.append("PLUGGABLE DATABASES");
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
            oracleBackupInfo.append(CLIUtils.NEW_LINE);

            for (SmOraclePluggableDatabase pdb : pdbs) {
                // PDB numbers use six columns. Each PDB's tablespaces are indented by a tab and
                // numbered by their own counter, which restarts at 1 for every PDB.
                oracleBackupInfo.append(String.format("%6d. PDB Name: %s", pdbCount++,
                        pdb.getPdbName()));
                oracleBackupInfo.append(CLIUtils.NEW_LINE);
                if ((pdb.getTableSpaces() != null) &&
                        (!pdb.getTableSpaces().getSmOracleAbstractTableSpaceConfiguration().
                        isEmpty())) {
                    oracleBackupInfo.append("\tPDB tablespaces:");
                    oracleBackupInfo.append(CLIUtils.NEW_LINE);
                    int pdbTbspCount = 1;
                    for (SmOracleAbstractTableSpaceConfiguration pdbTbsp :
                        pdb.getTableSpaces().getSmOracleAbstractTableSpaceConfiguration()) {
                        oracleBackupInfo.append(
                                String.format("\t%6d. %s", pdbTbspCount++, pdbTbsp.getName()));
                        oracleBackupInfo.append(CLIUtils.NEW_LINE);
                    }
                }
                // A blank line follows each PDB, and another follows the whole section.
                oracleBackupInfo.append(CLIUtils.NEW_LINE);
            }
            oracleBackupInfo.append(CLIUtils.NEW_LINE);
        }

        // Print oracleBackupInfo
        CLIUtils.writeToConsole(oracleBackupInfo.toString());
    }

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    /**
     * Returns null unless setBackupName was called, because no option fills this field.
     */
    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    /**
     * processCommandArguments reads this flag twice: once as the helper's secondary argument and
     * once to choose the error wording.
     */
    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
