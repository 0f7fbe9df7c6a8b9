/*
 * Handles the unmount-backup command. processCommandArguments checks the plugin code and backup
 * name and asks for confirmation. getCommandSpecificSMSRestInvocationContext pairs an
 * SmDeleteCloneRequest with its response class and the SMS delete-clone path, and pollForJobStatus
 * passes the response and the wait flag to the shared polling helper. JCommander fills
 * -BackupName, -AppPluginCode and -WaitForCompletion, while fileSystemMount changes only through
 * its setter.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

/**
 * Command class to unmount a backup (i.e. to delete a clone in SMS)
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.unmountsmbackup.command.description")
public class UnmountSmBackupCommand extends AbstractSMSCommand {

	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_UNMOUNTSMBACKUP_COMMAND_NAME);

	/**
	 * With required = true, JCommander rejects a missing option, but a blank value still gets
	 * through, which is why processCommandArguments also tests for blank.
	 */
	@Parameter(names = "-BackupName", descriptionKey = "cli.unmountsmbackup.command.backupName.option.description", required = true)
	private String backupName;

	/**
	 * This defaults to SCO when the option is omitted, and SCO is the only code
	 * processCommandArguments accepts.
	 */
	@Parameter(names = "-AppPluginCode", descriptionKey = "cli.unmountsmbackup.command.appPluginCode.option.description")
	private PluginCode appPluginCode = PluginCode.SCO;

	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.unmountsmbackup.command.waitForCompletion.option.description")
	private boolean waitForCompletion;
	
	/**
	 * This is not a command-line option; it stays true unless setFileSystemMount(false) is called.
	 */
	private boolean fileSystemMount = true;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// A null code set through setAppPluginCode makes this switch throw NullPointerException
		// before any check runs.
		switch (appPluginCode) {
		case SCO:
			// The blank check runs before the prompt, so the user is asked to confirm only when a
			// usable name is given, e.g. a name of only spaces fails here.
			if (StringUtils.isBlank(backupName)) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_UNMOUNTSMBACKUP_BACKUP_NAME_EMPTY_ERROR));
			}
			CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_UNMOUNTSMBACKUP_PROMPT_USER_UNMOUNT_CLONE));
			break;
		default:
			// Every code other than SCO fails with the not-supported message, with its enum name
			// passed as the message argument.
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] {appPluginCode.name()}));
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
		SMSRestInvocationContext<SmDeleteCloneRequest, SmDeleteCloneResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
		// The cast requires an SmDeleteCloneRequest; any other SmRequest type throws
		// ClassCastException.
		smsRestInvocationContext.setRequest((SmDeleteCloneRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteCloneResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_CLONE_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		// The wait flag is false unless -WaitForCompletion was given or set through
		// setWaitForCompletion.
		doPollForJobStatus(smResponse, isWaitForCompletion());
	}

	public PluginCode getAppPluginCode() {
		return appPluginCode;
	}

	public void setAppPluginCode(PluginCode appPluginCode) {
		this.appPluginCode = appPluginCode;
	}

	public boolean isFileSystemMount() {
		return fileSystemMount;
	}

	public void setFileSystemMount(boolean fileSystemMount) {
		this.fileSystemMount = fileSystemMount;
	}
	
	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}
	
	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}
	
	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}
		
	public String getBackupName() {
		return backupName;
	}
	
}
