/*
 * Deletes a clone through the SMS REST service as a CLI subcommand. JCommander fills the clone
 * names, plugin code and wait flag from the command line, and processCommandArguments checks them
 * and asks the user to confirm. getCommandSpecificSMSRestInvocationContext binds the delete-clone
 * request type, response type and service path, and pollForJobStatus passes the response to the
 * inherited polling routine along with the wait flag. Only the SCO plugin code gets past the
 * argument check.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmclone.command.description")
public class RemoveSmCloneCommand extends AbstractSMSCommand {

	/**
	 * Localized once, when the class is initialized, and returned unchanged by getCommandName.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMCLONE_COMMAND_NAME);

	/**
	 * arity = 1 makes each -CloneName take exactly one value, so the list holds several names only
	 * when the option is repeated, for example -CloneName c1 -CloneName c2, which
	 * processCommandArguments then rejects.
	 */
	@Parameter(names = "-CloneName", descriptionKey = "cli.removesmclone.command.cloneName.option.description",
			required = true, arity = 1, splitter = NoParameterSplitter.class)
	private List<String> cloneNames = new ArrayList<String>();

	/**
	 * Defaults to SCO when the option is omitted; a given value is converted by JCommander to the
	 * PluginCode constant of that name.
	 */
	@Parameter(names = "-AppPluginCode", descriptionKey = "cli.removesmclone.command.appPluginCode.option.description")
	private PluginCode appPluginCode = PluginCode.SCO;

	/**
	 * A boolean JCommander option with no arity, so it becomes true when -WaitForCompletion
	 * appears and stays false otherwise.
	 */
	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.removesmclone.command.waitForCompletion.option.description")
	private boolean waitForCompletion;
	
	@Override
	public String getCommandName() {
		 return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		switch(appPluginCode) {
		case SCO:
			// For SCO, two or more names fail here, before the blank check, so a single name is
			// the only accepted input.
			if (getCloneNames().size() > 1) {
				throw new CLIException(MessageBundle
						.localizeMessage(CLIMsgKey.CLI_REMOVESMCLONE_MULTIPLE_CLONE_NAMES_SPECIFIED_ERROR));
			}
			// An empty or whitespace-only name fails here; an empty list would make next() throw
			// NoSuchElementException, which the required option prevents for command-line input.
			if (StringUtils.isBlank(getCloneNames().iterator().next())) {
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMCLONE_CLONE_NAME_EMPTY_ERROR));
			}
			// Reached only after both checks pass, so the user is asked to confirm only for one
			// non-blank name.
			CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMCLONE_PROMPT_USER_REMOVE_CLONE));
			break;
		// Any plugin code other than SCO lands here, and its enum name is put into the error
		// message.
		default:
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN,
					new Object[] { appPluginCode.name() }));
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmDeleteCloneRequest, SmDeleteCloneResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmDeleteCloneRequest, SmDeleteCloneResponse>();
		// The cast assumes the caller built an SmDeleteCloneRequest; any other SmRequest subtype
		// throws ClassCastException here.
		smsRestInvocationContext.setRequest((SmDeleteCloneRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteCloneResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_CLONE_SERVICE_PATH);
		return smsRestInvocationContext;
	}
	
	@Override
	protected <T> void pollForJobStatus(SmResponse cmdResponse) throws CLIException {
		// Delegates to the inherited doPollForJobStatus, passing the value of -WaitForCompletion,
		// which is false when the option was omitted.
		doPollForJobStatus(cmdResponse, isWaitForCompletion());
	}

	public void setCloneNames(List<String> cloneNames) {
		this.cloneNames = cloneNames;
	}

	public List<String> getCloneNames() {
		return cloneNames;
	}

	public void setAppPluginCode(PluginCode appPluginCode) {
		this.appPluginCode = appPluginCode;
	}

	public PluginCode getAppPluginCode() {
		return appPluginCode;
	}

	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

}
