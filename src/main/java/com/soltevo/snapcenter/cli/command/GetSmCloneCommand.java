/*
 * Implements a CLI command that fetches clones from the SMS REST service and prints one row per
 * clone. JCommander fills the option fields, and getCommandSpecificSMSRestInvocationContext binds
 * the request to the get-clone service path with SmGetCloneResponse as the reply type.
 * printCommandResponseObject reads each clone's id, name, first source and clone object names, and
 * host into a five-column text table. For any other output format, it hands the raw clone array to
 * a formatter instead.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmClone;
import com.soltevo.smcore.plugin.contracts.SmClone;
import com.soltevo.smcore.plugin.contracts.SmCloneObjectMapping;
import com.soltevo.smcore.plugin.contracts.SmGetCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmGetCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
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

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmclone.command.description")
public class GetSmCloneCommand extends AbstractSMSCommand
{
    /**
     * Localized once at class initialisation and returned by every getCommandName call.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_COMMAND_NAME);

    @Parameter(names = "-CloneName", descriptionKey = "cli.getsmclone.command.cloneName.option.description")
    private String cloneName;

    /**
     * Clone and backup ids are kept here as text, not as numbers.
     */
    @Parameter(names = "-CloneId", descriptionKey = "cli.getsmclone.command.cloneId.option.description")
    private String cloneId;

    @Parameter(names = "-BackupName", descriptionKey = "cli.getsmclone.command.backupName.option.description")
    private String backupName;

    @Parameter(names = "-BackupId", descriptionKey = "cli.getsmclone.command.backupId.option.description")
    private String backupId;

    @Parameter(names = "-AppObjectName", descriptionKey = "cli.getsmclone.command.appObjectName.option.description")
    private String appObjectName;

    /**
     * Defaults to SCO when -PluginCode is absent.
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmclone.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;


    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast below throws ClassCastException if cmdRequest is not a SmGetCloneRequest. The
        // context pairs it with SmGetCloneResponse as the reply class and with the get-clone
        // service path.
        SMSRestInvocationContext<SmGetCloneRequest, SmGetCloneResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<>();

        //Setting Request
        smsRestInvocationContext.setRequest((SmGetCloneRequest)cmdRequest);

        //Setting Response Class
        smsRestInvocationContext.setResponseClass(SmGetCloneResponse.class);

        //setting Service URL path
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_CLONE_SERVICE_PATH);

        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {

        // Must match the response class set in the invocation context; any other type throws
        // ClassCastException here.
        SmGetCloneResponse smGetCloneResponse = (SmGetCloneResponse)smResponse;

        ArrayOfSmClone arrayOfSmClone = smGetCloneResponse.getClones();

        // No clones, or a missing clone list, prints nothing in any format, not even the table
        // headers.
        if(arrayOfSmClone == null || CLIUtils.isNullOrEmptyCollection(arrayOfSmClone.getSmClone())) {
            return;
        }

        final String headerCloneId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_TABLE_CLONE_ID_HEADER);
        final String headerCloneName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_TABLE_CLONE_NAME_HEADER);
        final String headerSourceDb = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_TABLE_SOURCE_DB_HEADER);
        final String headerCloneDb = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_TABLE_CLONE_DB_HEADER);
        final String headerCloneHost = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_TABLE_CLONE_HOST_HEADER);

        // This array fixes the column order, so addRow below must pass its five values in the same
        // order.
        String[] backupTableHeaders = {headerCloneId, headerCloneName, headerSourceDb, headerCloneDb, headerCloneHost};

        //Create the Table Formatter
        TextTableInterface backupTableFormatter = new TextTable(backupTableHeaders);

        //Add rows to the Table Formatter
        for(SmClone smClone : arrayOfSmClone.getSmClone()) {

            String columnCloneId = CLIUtils.getStringValue(smClone.getCloneID());
            String columnCloneName = CLIUtils.getStringValue(smClone.getCloneName());

            // Only the first object mapping of each clone is read, so a clone that maps several
            // objects shows just its first source name and clone name.
            SmCloneObjectMapping smCloneObjectMapping = smClone.getCloneObjects().getSmCloneObjectMapping().iterator().next();
            String columnSourceDb = CLIUtils.getStringValue(smCloneObjectMapping.getSourceObject().getName());
            String columnCloneDb = CLIUtils.getStringValue(smCloneObjectMapping.getCloneObject().getName());

            // The host column comes from the clone's host record, not from the object mapping.
            String columnCloneHost = CLIUtils.getStringValue(smClone.getSmCloneHost().getHostName());



            backupTableFormatter.addRow(columnCloneId, columnCloneName, columnSourceDb, columnCloneDb, columnCloneHost);
        }

        //Display the formatted output
        if(getFormatterType() == FormatterType.TEXT_TABLE) {
            // Called with no header arguments here.
            backupTableFormatter.displayFormattedTable();
        } else {
            Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
            // Other formats get the full clone array, including every object mapping rather than
            // only the first.
            formatter.writeFormattedObject(arrayOfSmClone);
        }


    }



    /**
     * The accessors below read and replace the parsed option values; the setters also let them be
     * filled without going through JCommander.
     */
    public String getCloneName() {
        return cloneName;
    }

    public void setCloneName(String cloneName) {
        this.cloneName = cloneName;
    }

    public String getCloneId() {
        return cloneId;
    }

    public void setCloneId(String cloneId) {
        this.cloneId = cloneId;
    }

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

    public String getAppObjectName() {
        return appObjectName;
    }

    public void setAppObjectName(String appObjectName) {
        this.appObjectName = appObjectName;
    }

	public PluginCode getPluginCode() {
		return pluginCode;
	}

	/**
	 * Replaces the SCO default that applies when -PluginCode is not given.
	 */
	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}
}
