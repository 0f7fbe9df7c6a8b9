/*
 * Deletes a run-as account through the SMS RBAC REST service. JCommander fills the single required
 * account name, and processCommandArguments only asks the user to confirm.
 * getCommandSpecificSMSRestInvocationContext binds the delete-run-as-account request, response
 * type and service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmDeleteRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmrunas.command.description")
public class RemoveSmRunAsCommand extends AbstractSMSCommand {

	/**
	 * Localized once at class initialization and returned by getCommandName.
	 */
	private static final String COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMRUNAS_COMMAND_NAME);

	/**
	 * A single-valued String option, so each call names one account; JCommander rejects the
	 * command when -Name is missing.
	 */
	@Parameter(names = "-Name", descriptionKey = "cli.removesmrunas.command.name.option.description",
            required = true)
	private String runAsName;
	
	@Override
	public String getCommandName() {
		return COMMAND_NAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
        // Confirmation is the only argument step; the name is not checked for blanks in this
        // class.
        CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMRUNAS_PROMPT_USER_REMOVE_RUNAS_ACCOUNT));
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmDeleteRunAsAccountRequest, SmDeleteRunAsAccountResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmDeleteRunAsAccountRequest, SmDeleteRunAsAccountResponse>();
		// The cast assumes an SmDeleteRunAsAccountRequest; any other SmRequest subtype throws
		// ClassCastException.
		smsRestInvocationContext.setRequest((SmDeleteRunAsAccountRequest)cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteRunAsAccountResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_DELETE_RUN_AS_ACCOUNT_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	public String getRunAsName() {
		return runAsName;
	}

	public void setRunAsName(String runAsName) {
		this.runAsName = runAsName;
	}
	   
}
