/*
 * Deletes policies through the SMS REST service. JCommander fills the required policy names using
 * the project's CommaParameterSplitter, and processCommandArguments only asks the user to confirm.
 * getCommandSpecificSMSRestInvocationContext binds the delete-policy request, response type and
 * service path. The command has no force or wait option.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmDeletePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmDeletePolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmpolicy.command.description")
public class RemoveSmPolicyCommand extends AbstractSMSCommand {

	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMPOLICY_COMMAND_NAME);

	/**
	 * Required; the splitter is the project's CommaParameterSplitter rather than JCommander's
	 * built-in one, so the splitting rules live in that class.
	 */
	@Parameter(names = "-PolicyNames", descriptionKey = "cli.removesmpolicy.command.policyNames.option.description", required = true, splitter = CommaParameterSplitter.class)
	private List<String> policies = new ArrayList<String>();

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Only confirmation happens here; policy names are not checked anywhere in this class.
		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMPOLICY_PROMPT_USER_REMOVE_POLICY));

	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmDeletePolicyRequest, SmDeletePolicyResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmDeletePolicyRequest, SmDeletePolicyResponse>();
		// The cast assumes an SmDeletePolicyRequest; any other SmRequest subtype throws
		// ClassCastException.
		smsRestInvocationContext.setRequest((SmDeletePolicyRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeletePolicyResponse.class);
		// Request cast, response class and path form one matched set for the delete-policy
		// operation.
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_POLICY_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	public void setPolicies(List<String> policies) {
		this.policies = policies;
	}

	public List<String> getPolicies() {
		return policies;
	}

}
