/*
 * Implements a CLI command that reports, for an application object and optionally one backup,
 * which secondary storage volumes hold copies of each primary volume. processCommandArguments
 * validates the options: only the SCO plugin code is accepted, and a given backup id is checked
 * through SmsBackupValidationHelper while a progress bar runs. The REST context targets the
 * archived-details service. The printer turns each archived detail into one row per
 * primary-secondary pair, or hands the whole list to another formatter.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.ArrayOfSnapshotLocator;
import com.soltevo.smcore.plugin.contracts.SmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SnapshotLocator;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmsecondarydetails.command.description")
public class GetSmSecondaryDetailsCommand extends AbstractSMSCommand{

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSECONDARYDETAILS_COMMAND_NAME);
    
    /**
     * Optional; when it is blank, processCommandArguments skips the backup check entirely.
     */
    @Parameter(
            names = "-BackupId",
            descriptionKey = "cli.getsmsecondarydetails.command.backupId.option.description")
    private String backupId;
    
    /**
     * Because this is required, JCommander rejects a command line without -AppObjectId before any
     * of the code below runs.
     */
    @Parameter(
            names = "-AppObjectId",
            descriptionKey = "cli.getsmsecondarydetails.command.appObjectId.option.description",
            required = true)
    private String appObjectId;
    
    /**
     * Defaults to SCO, so leaving out -PluginCode selects the only branch that
     * processCommandArguments accepts; JCommander converts the option text to the PluginCode enum
     * by name.
     */
    @Parameter(
            names = "-PluginCode",
            descriptionKey = "cli.getsmsecondarydetails.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;
    
    /**
     * Not a command-line option; processCommandArguments sets it to a fixed text in the SCO case.
     */
    private String appObjectType;
    
    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // The helper is given the base command's server service helper, which it uses to run its
        // checks.
        SmsBackupValidationHelper smsBackupValidationHelper = new SmsBackupValidationHelper(
                getSnapCenterServerServiceHelper());
        // Any plugin code other than SCO falls to the default branch and aborts with a localized
        // not-supported error that names the code.
        switch (pluginCode) {
            case SCO:
                setAppObjectType("Oracle Database");
                // isNotBlank treats null, empty and whitespace-only ids alike, so an id of "  "
                // skips validation just as an omitted option does.
                if (StringUtils.isNotBlank(getBackupId())) {
                    ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Validating backup details ");
                    boolean isValidOracleBackup;
                    try {
                        isValidOracleBackup = smsBackupValidationHelper.checkIfValidOracleBackup(backupId, null, appObjectId, true);
                    } finally {
                        // The bar is stopped before the result is tested, so it stops whether the
                        // check passes, fails or throws.
                        ProgressBarUtil.stopProgressBar(progressBar);
                    }
                    // A false result becomes a CLIException whose message carries the backup id
                    // and the app object id. An exception thrown by the check itself propagates
                    // after the bar is stopped.
                    if (!isValidOracleBackup) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSECONDARYDETAILS_NOT_VALID_ORACLE_SECONDARY_BACKUP_ID_OR_RESOURCE_NOT_IN_BACKUP, 
                                new Object[]{getBackupId(), getAppObjectId()}));
                    }
                }
                break;
            default:
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN,
                        new Object[]{pluginCode.name()}));
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {
        
        SMSRestInvocationContext<SmGetArchivedDetailsRequest, SmGetArchivedDetailsResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<>();
        
        // The unchecked cast assumes an SmGetArchivedDetailsRequest; any other request type fails
        // here with a ClassCastException.
        smsRestInvocationContext.setRequest((SmGetArchivedDetailsRequest)cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetArchivedDetailsResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_ARCHIVED_DETAILS_SERVICE_PATH);
        
        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        SmGetArchivedDetailsResponse smGetArchivedDetailsResponse = (SmGetArchivedDetailsResponse) smResponse;
        ArrayOfSmArchivedDetail arrayOfSmArchivedDetail = smGetArchivedDetailsResponse.getArchivedDetails();
        // An absent or empty detail list prints nothing in either output format.
        if (arrayOfSmArchivedDetail != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmArchivedDetail.getSmArchivedDetail())) {
            String headerPrimary = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSECONDARYDETAILS_TABLE_PRIMARY_HEADER);
            String headerSecondary = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSECONDARYDETAILS_TABLE_SECONDARY_HEADER);
            
            String[] secondaryTableHeaders = { headerPrimary, headerSecondary };
            TextTableInterface secondaryTableFormatter = new TextTable(secondaryTableHeaders);
            
            for (SmArchivedDetail smArchivedDetail : arrayOfSmArchivedDetail.getSmArchivedDetail()) {
                SnapshotLocator primarySnapshotLocator = smArchivedDetail.getPrimary();
                ArrayOfSnapshotLocator arrayOfSecondarySnapshotLocator = smArchivedDetail.getSecondaries();
                
                String primarySVM = CLIUtils.getStringValue(primarySnapshotLocator.getStorageSystemName());
                String primaryVolume = CLIUtils.getStringValue(primarySnapshotLocator.getStorageVolumeName());
                // Each cell reads "system:volume"; for example, a primary locator with system svm1
                // and volume vol1 yields svm1:vol1.
                String columnPrimary = String.format("%s:%s", primarySVM, primaryVolume);
                
                // Emits one row for each secondary locator and repeats the primary cell in every
                // row. A primary with two secondaries gives two rows, and one whose secondary list
                // is empty gives no row.
                for (SnapshotLocator secondarySL : arrayOfSecondarySnapshotLocator.getSnapshotLocator()) {
                    String secondarySVM = CLIUtils.getStringValue(secondarySL.getStorageSystemName());
                    String secondaryVolume = CLIUtils.getStringValue(secondarySL.getStorageVolumeName());
                    String columnSecondary = String.format("%s:%s", secondarySVM, secondaryVolume);
                    
                    secondaryTableFormatter.addRow(columnPrimary, columnSecondary);
                }
            }
            // Only TEXT_TABLE shows the flattened pairs; other formats serialize the original
            // ArrayOfSmArchivedDetail instead.
            if (getFormatterType() == FormatterType.TEXT_TABLE) {
                secondaryTableFormatter.displayFormattedTable();
            } else {
                Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
                formatter.writeFormattedObject(arrayOfSmArchivedDetail);
            }
        }
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getAppObjectType() {
        return appObjectType;
    }
    
    public void setAppObjectType(String appObjectType) {
        this.appObjectType = appObjectType;
    }
}
