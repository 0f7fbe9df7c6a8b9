/*
 * Defines a CLI command that asks the server for run-as accounts and prints them. It overrides two
 * hooks of AbstractSMSCommand. The first wraps the incoming request in a REST invocation context
 * that names the run-as lookup service path and the response type to decode. The second takes a
 * response, casts it and renders its list of accounts, either as a four-column text table or
 * through a formatter chosen by the output format type. JCommander binds the -Name and -AuthMode
 * options into fields that have plain getters and setters.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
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

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmrunas.command.description")
public class GetSmRunAsCommand extends AbstractSMSCommand {

    /**
     * The name is looked up in the message bundle once, when the class is initialized, so every
     * instance returns the same localized string.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_COMMAND_NAME);

    /**
     * JCommander fills this from -Name and leaves it null when the option is not given.
     */
    @Parameter(names = "-Name", descriptionKey = "cli.getsmrunas.command.name.option.description")
    private String runAsName;

    @Parameter(names = "-AuthMode", descriptionKey = "cli.getsmrunas.command.authMode.option.description")
    private String authMode;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {

        SMSRestInvocationContext<SmGetRunAsAccountRequest, SmGetRunAsAccountResponse> smsRestInvocationContext = 
                new SMSRestInvocationContext<>();

        // The unchecked cast assumes the request is an SmGetRunAsAccountRequest; any other
        // SmRequest subtype fails here with a ClassCastException.
        smsRestInvocationContext.setRequest((SmGetRunAsAccountRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetRunAsAccountResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_GET_RUN_AS_ACCOUNT_SERVICE_PATH);

        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        SmGetRunAsAccountResponse smGetRunAsAccountResponse = (SmGetRunAsAccountResponse) smResponse;
        ArrayOfSmAuth arrayOfSmAuth = smGetRunAsAccountResponse.getAuths();
        // Nothing is printed when the response has no auth list or the list is empty, whatever
        // output format is selected.
        if (arrayOfSmAuth != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmAuth.getSmAuth())) {
            String headerRunAsId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_TABLE_RUNAS_ID_HEADER);
            String headerRunAsName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_TABLE_RUNAS_NAME_HEADER);
            String headerRunAsAuthMode = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_TABLE_RUNAS_AUTHMODE_HEADER);
            String headerRunAsUserName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_TABLE_RUNAS_USERNAME_HEADER);
            String runAsTableHeaders[] = { headerRunAsId, headerRunAsName, headerRunAsAuthMode, headerRunAsUserName };
            TextTableInterface runAsTable = new TextTable(runAsTableHeaders);
            for (SmAuth smAuth : arrayOfSmAuth.getSmAuth()) {
                // Each account becomes one row whose cells are added in the same order as the
                // headers, with the numeric id turned into text and each value passed through a
                // CLIUtils helper.
                String columnRunAsId = CLIUtils.getStringValue(Long.toString(smAuth.getId()));
                String columnRunAsName = CLIUtils.getStringValue(smAuth.getRunAsName());
                String columnRunAsAuthMode = CLIUtils.getEnumName(smAuth.getAuthMode());
                String columnRunAsUserName = CLIUtils.getStringValue(smAuth.getUserName());
                runAsTable.addRow(columnRunAsId, columnRunAsName, columnRunAsAuthMode, columnRunAsUserName);
            }
            // The table is always filled but is shown only for TEXT_TABLE. Any other format writes
            // the raw ArrayOfSmAuth through the factory's formatter, so the localized headers and
            // converted cells never reach that output.
            if (getFormatterType() == FormatterType.TEXT_TABLE) {
                runAsTable.displayFormattedTable();
            } else {
                Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
                formatter.writeFormattedObject(arrayOfSmAuth);
            }
        }
    }

    public String getRunAsName() {
        return runAsName;
    }

    public void setRunAsName(String runAsName) {
        this.runAsName = runAsName;
    }

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }
}
