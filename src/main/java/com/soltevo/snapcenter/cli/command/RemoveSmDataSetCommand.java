/*
 * Removes resource groups through the SMS REST service. JCommander fills the required group names
 * and the force flag, and processCommandArguments only shows a confirmation prompt.
 * getCommandSpecificSMSRestInvocationContext binds the delete-protection-group request, response
 * type and service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmdataset.command.description")
public class RemoveSmDataSetCommand extends AbstractSMSCommand {

	/**
	 * Localized once at class initialization and returned by getCommandName.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMDATASET_COMMAND_NAME);

	/**
	 * Required; with JCommander's default splitter a comma-separated value such as
	 * -ResourceGroupNames rg1,rg2 yields two entries, and repeating the option appends more.
	 */
	@Parameter(names = "-ResourceGroupNames", descriptionKey = "cli.removesmdataset.command.dataSetNames.option.description", required = true)
	private List<String> datasets = new ArrayList<String>();

	/**
	 * False unless -Force appears on the command line; exposed through isForce and setForce.
	 */
	@Parameter(names = "-Force", descriptionKey = "cli.removesmdataset.command.force.option.description")
	private boolean force;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Confirmation is the whole argument step here; the group names are not checked anywhere
		// in this class.
		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMDATASET_PROMPT_USER_REMOVE_DATASET));

	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmDeleteProtectionGroupRequest, SmDeleteProtectionGroupResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmDeleteProtectionGroupRequest, SmDeleteProtectionGroupResponse>();
		// The cast assumes the caller built an SmDeleteProtectionGroupRequest; any other SmRequest
		// subtype throws ClassCastException.
		smsRestInvocationContext.setRequest((SmDeleteProtectionGroupRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteProtectionGroupResponse.class);
		// This is the same delete-protection-group path that RemoveSmProtectResourceCommand uses,
		// so both commands reach one server operation with different inputs.
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_PROTECTION_GROUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	public void setDatasets(List<String> datasets) {
		this.datasets = datasets;
	}

	public List<String> getDatasets() {
		return datasets;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

}
