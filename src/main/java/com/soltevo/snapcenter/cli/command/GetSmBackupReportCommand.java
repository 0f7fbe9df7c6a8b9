/*
 * Implements a CLI command that asks the SMS REST service for a backup report and prints it.
 * JCommander fills the option fields from the command line. processCommandArguments then rejects
 * any plugin code other than SCO. getCommandSpecificSMSRestInvocationContext binds the request to
 * the create-backup-report service path, with SmCreateBackupReportResponse as the reply type.
 * printCommandResponseObject turns the reply into a nine-column text table, or hands the raw
 * report array to another formatter; the plugin code is read both during validation and again when
 * filtering rows.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupReport;
import com.soltevo.smcore.plugin.contracts.SmBackupReport;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupReportResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToDateConverter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * The command description and every option description are looked up by key in the snapcenter-cli
 * resource bundle.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmbackupreport.command.description")
public class GetSmBackupReportCommand extends AbstractSMSCommand
{

    /**
     * Looked up once, when the class is initialised, and returned unchanged by every
     * getCommandName call.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_COMMAND_NAME);

    @Parameter(names = "-BackupId", descriptionKey = "cli.getsmbackupreport.command.backupId.option.description")
    private Long backupId;

    @Parameter(names = "-JobId", descriptionKey = "cli.getsmbackupreport.command.jobId.option.description")
    private Long jobId;

    /**
     * The text after -FromDateTime is turned into a Date by CustomStringToDateConverter rather
     * than by JCommander's built-in conversion; -ToDateTime below uses the same converter.
     */
    @Parameter(names = "-FromDateTime", descriptionKey = "cli.getsmbackupreport.command.fromDateTime.option.description", converter = CustomStringToDateConverter.class)
    private Date fromDate;

    @Parameter(names = "-ToDateTime", descriptionKey = "cli.getsmbackupreport.command.toDateTime.option.description", converter = CustomStringToDateConverter.class)
    private Date toDate;

    @Parameter(names = "-BackupName", descriptionKey = "cli.getsmbackupreport.command.backupName.option.description")
    protected String backupName;

    @Parameter(names = "-Policy", descriptionKey = "cli.getsmbackupreport.command.policy.option.description")
    protected String policyName;

    @Parameter(names = "-Resource", descriptionKey = "cli.getsmbackupreport.command.resource.option.description")
    protected String resourceName;

    /**
     * The -ResourceGroup option is stored in datasetName, while the matching table column shows
     * each report's protection group name.
     */
    @Parameter(names = "-ResourceGroup", descriptionKey = "cli.getsmbackupreport.command.dataset.option.description")
    protected String datasetName;

    @Parameter(names = "-Status", descriptionKey = "cli.getsmbackupreport.command.status.option.description")
    protected String status;

    /**
     * Defaults to SCO when -PluginCode is absent; JCommander maps the given text onto a PluginCode
     * constant.
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmbackupreport.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        //We currently don't have any arguments check for this command
        //Validations if any should be added in the respective cases
        switch(pluginCode)
        {

            // SCO is the only plugin code that passes, and it needs no further checks.
            case SCO: //No validation required
            	break;            	
            default:
                // Any other plugin code stops the command with a localized not-supported message
                // that names the code.
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[]{pluginCode.name()}));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast below throws ClassCastException if cmdRequest is not a
        // SmCreateBackupReportRequest. The context ties the request to
        // SmCreateBackupReportResponse as the reply class and to the create-backup-report path.
        SMSRestInvocationContext<SmCreateBackupReportRequest, SmCreateBackupReportResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<>();

        //Setting Request
        smsRestInvocationContext.setRequest((SmCreateBackupReportRequest)cmdRequest);

        //Setting Response Class
        smsRestInvocationContext.setResponseClass(SmCreateBackupReportResponse.class);

        //Setting service URL path
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_BACKUPREPORT_SERVICE_PATH);

        return smsRestInvocationContext;
    }


    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {

        // Must match the response class set in the invocation context; any other type throws
        // ClassCastException here.
        SmCreateBackupReportResponse smCreateBackupReportResponse = (SmCreateBackupReportResponse) smResponse;

        ArrayOfSmBackupReport arrayOfSmBackupReport = smCreateBackupReportResponse.getReport();

        // A missing report or an empty list prints nothing at all, for every output format, not
        // even the table headers.
        if(arrayOfSmBackupReport == null || CLIUtils.isNullOrEmptyCollection(arrayOfSmBackupReport.getSmBackupReport())) {
            return;
        }

        final String headerBackupId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_ID_HEADER);
        final String headerJobId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_JOB_ID_HEADER);
        final String headerBackupName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_NAME_HEADER);
        final String headerBackupStartTime = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_STARTTIME_HEADER);
        final String headerBackupEndTime = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_ENDTIME_HEADER);
        final String headerBackupDuration = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_DURATION_HEADER);
        final String headerBackupDatasetName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_DATASETNAME_HEADER);
        final String headerBackupPolicyName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_POLICYNAME_HEADER);
        final String headerBackupStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_TABLE_BACKUP_STATUS_HEADER);

        // This array fixes the column order, so each addRow call below must pass its nine values
        // in the same order.
        String[] backupReportTableHeaders = {headerBackupId, headerJobId, headerBackupName, headerBackupStartTime, headerBackupEndTime, headerBackupDuration, headerBackupDatasetName, headerBackupPolicyName, headerBackupStatus};

        //Create the Table Formatter
        TextTableInterface backupReportTable = new TextTable(backupReportTableHeaders);

        //Add rows to the Table Formatter
        for (SmBackupReport smBackupReport : arrayOfSmBackupReport.getSmBackupReport()) {
	            //Filter on the basis of plugin type:
	            //only Oracle backups are listed
	            if(pluginCode.equals(PluginCode.SCO)
	            		&& StringUtils.isEmpty(smBackupReport.getBackupType())
	            		|| !smBackupReport.getBackupType().toLowerCase().contains("Oracle".toLowerCase())) {
	            	// Because && binds tighter than ||, a report is skipped when the plugin code
	            	// is SCO and its backup type is empty, or when its lowercased backup type does
	            	// not contain "oracle". For example, "Oracle Database" is kept and "SQL" is
	            	// skipped.
	            	continue;
	            }

	            // Missing ids and times become empty cells rather than the text "null"; present
	            // values print through their own toString.
	            String columnBackupId = (smBackupReport.getSmBackupId()==null)? "" : smBackupReport.getSmBackupId().toString();
	            String columnJobId = (smBackupReport.getSmJobId()==null)? "" : smBackupReport.getSmJobId().toString();
	            String columnBackupName = CLIUtils.getStringValue(smBackupReport.getBackupName());
	            String columnBackupStartTime = (smBackupReport.getStartDateTime()==null)? "" : smBackupReport.getStartDateTime().toString();
	            String columnBackupEndTime = (smBackupReport.getEndDateTime()==null)? "" : smBackupReport.getEndDateTime().toString();
	            // The duration is derived by CLIUtils from the same start and end values shown in
	            // the two previous columns.
	            String columnBackupDuration = CLIUtils.getDuration(smBackupReport.getStartDateTime(), smBackupReport.getEndDateTime());
	            String columnBackupDatasetName = CLIUtils.getStringValue(smBackupReport.getProtectionGroupName());
	            String columnBackupPolicyName = CLIUtils.getStringValue(smBackupReport.getPolicyName());
	            String columnBackupStatus = CLIUtils.getStringValue(smBackupReport.getStatus());

	            // Only reports that pass the filter above become rows.
	            backupReportTable.addRow(columnBackupId, columnJobId, columnBackupName, columnBackupStartTime, columnBackupEndTime, columnBackupDuration, columnBackupDatasetName, columnBackupPolicyName, columnBackupStatus);
        }


        //Display the formatted output
        if(getFormatterType() == FormatterType.TEXT_TABLE) {
            // Seven of the nine headers are passed here; the start time and end time headers are
            // left out of this call.
            backupReportTable.displayFormattedTable(headerBackupId, headerJobId, headerBackupName, headerBackupDuration, headerBackupDatasetName, headerBackupPolicyName, headerBackupStatus);
        } else {
            // Non-table formats serialize the whole response array, so reports skipped by the
            // filter above still appear in that output.
            Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
            formatter.writeFormattedObject(arrayOfSmBackupReport);
        }
    }




    /**
     * The accessors below read and replace the parsed option values; the setters also let them be
     * filled without going through JCommander.
     */
    public Long getBackupId() {
        return backupId;
    }

    public void setBackupId(Long backupId) {
        this.backupId = backupId;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getDatasetName() {
        return datasetName;
    }

    public void setDatasetName(String datasetName) {
        this.datasetName = datasetName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    
    /**
     * Setting a code other than SCO makes processCommandArguments reject the command.
     */
    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }
}
