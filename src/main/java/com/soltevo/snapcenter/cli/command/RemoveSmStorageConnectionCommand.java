/*
 * Defines the CLI command that removes the storage connection for one storage VM, named by the
 * required -SVM option. Its argument hook does no checks of its own and only asks the user to
 * confirm. Its request hook wraps the incoming request in a REST invocation context aimed at the
 * remove-storage-connection service path, with the matching response type.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmRemoveStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmRemoveStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmstorageconnection.command.description")
public class RemoveSmStorageConnectionCommand extends AbstractSMSCommand {

	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMSTORAGECONNECTION_COMMAND_NAME);

	/**
	 * required = true makes JCommander reject a command line without -SVM, but an empty or
	 * whitespace-only value still gets through because this class makes no further check.
	 */
	@Parameter(names = "-SVM", descriptionKey = "cli.removesmstorageconnection.command.svm.option.description", required = true)
	private String storageVM;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMSTORAGECONNECTION_PROMPT_USER_REMOVE_STORAGE_CONNECTION));	
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {

		SMSRestInvocationContext<SmRemoveStorageConnectionRequest, SmRemoveStorageConnectionResponse> smsRestInvocationContext =
				   new SMSRestInvocationContext<>();
		// The cast requires the incoming request to be an SmRemoveStorageConnectionRequest, and
		// any other SmRequest fails here with ClassCastException.
		smsRestInvocationContext.setRequest((SmRemoveStorageConnectionRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmRemoveStorageConnectionResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_REMOVE_STORAGE_CONNECTION_SERVICE_PATH);
		return smsRestInvocationContext;
	}
	
	public String getStorageVM() {
		return storageVM;
	}

	public void setStorageVM(String storageVM) {
		this.storageVM = storageVM;
	}


}
