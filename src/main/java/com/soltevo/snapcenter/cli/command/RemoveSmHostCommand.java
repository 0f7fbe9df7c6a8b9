/*
 * Unregisters hosts through the SMS REST service. JCommander fills the required host names and the
 * force flag, and processCommandArguments only asks for confirmation.
 * getCommandSpecificSMSRestInvocationContext binds the unregister-hosts request, response type and
 * service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmUnRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmUnRegisterHostsResponse;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmhost.command.description")
public class RemoveSmHostCommand extends AbstractSMSCommand {

	/**
	 * Localized once at class initialization and returned by getCommandName.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMHOST_COMMAND_NAME);

	/**
	 * Required; JCommander's default splitter turns -HostNames h1,h2 into two entries, and
	 * repeating the option appends more.
	 */
	@Parameter(names = "-HostNames", descriptionKey = "cli.removesmhost.command.hostNames.option.description", required = true)
	private List<String> hostNames = new ArrayList<String>();

	/**
	 * False unless -Force appears on the command line; exposed through isForce and setForce.
	 */
	@Parameter(names = "-Force", descriptionKey = "cli.removesmhost.command.force.option.description")
	private boolean force;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Only the prompt runs here; host names are not checked for blanks or duplicates in this
		// class.
		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMHOST_PROMPT_USER_REMOVE_HOST));

	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmUnRegisterHostsRequest, SmUnRegisterHostsResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmUnRegisterHostsRequest, SmUnRegisterHostsResponse>();
		// The cast assumes an SmUnRegisterHostsRequest; any other SmRequest subtype throws
		// ClassCastException.
		smsRestInvocationContext.setRequest((SmUnRegisterHostsRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmUnRegisterHostsResponse.class);
		// Request cast, response class and path form one matched set, so changing the operation
		// means changing all three together.
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_UNREGISTER_HOSTS_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	public void setHostNames(List<String> hostNames) {
		this.hostNames = hostNames;
	}

	public List<String> getHostNames() {
		return hostNames;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

}
