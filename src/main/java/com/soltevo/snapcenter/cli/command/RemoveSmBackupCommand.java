/*
 * Deletes backups in one of two modes, chosen by the options: explicit deletion by backup names or
 * by backup IDs, or a cleanup run started by -CleanupBackups or -CleanupSecondaryBackups.
 * processCommandArguments rejects mixed or incomplete choices with a CLIException, reports the
 * chosen options on the console and in the log, and then asks the user to confirm. The other
 * overrides pair the delete-backups request and response types with their service path, and poll
 * the job only as far as -WaitForCompletion asks.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmDeleteBackupsRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteBackupsResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmbackup.command.description")
public class RemoveSmBackupCommand extends AbstractSMSCommand {

	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_COMMAND_NAME);

	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(RemoveSmBackupCommand.class);

	/**
	 * Starts as an empty list rather than null, so an omitted option leaves it empty; values are
	 * split by CommaParameterSplitter.
	 */
	@Parameter(names = "-BackupNames", descriptionKey = "cli.removesmbackup.command.backupNames.option.description", splitter = CommaParameterSplitter.class)
	private List<String> backupNames = new ArrayList<String>();

	/**
	 * Same parsing as the backup names; validation allows names or IDs but not both.
	 */
	@Parameter(names = "-BackupIds", descriptionKey = "cli.removesmbackup.command.backupIds.option.description", splitter = CommaParameterSplitter.class)
	private List<String> backupIds = new ArrayList<String>();

	/**
	 * Only reported in the explicit-deletion branch; with a cleanup flag set it is not mentioned.
	 */
	@Parameter(names = "-DeleteSecondaryMetadata", descriptionKey = "cli.removesmbackup.command.deleteSecondaryMetadata.option.description")
	private boolean deleteSecondaryMetadata;

	@Parameter(names = "-CleanupSecondaryBackups", descriptionKey = "cli.removesmbackup.command.cleanupSecondaryBackups.option.description")
	private boolean cleanupSecondaryBackups;

	@Parameter(names = "-CleanupBackups", descriptionKey = "cli.removesmbackup.command.cleanupBackups.option.description")
	private boolean cleanupBackups;

	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.removesmbackup.command.waitForCompletion.option.description")
	private boolean waitForCompletion;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Cleanup mode: either cleanup flag selects it, and both may be set at once.
		if (isCleanupSecondaryBackups() || isCleanupBackups()) {
			// Naming any backup by name or ID together with a cleanup flag is rejected, so the
			// cleanup and explicit-deletion modes never mix.
			if (CLIUtils.isNotNullAndNotEmptyCollection(backupNames)
					|| CLIUtils.isNotNullAndNotEmptyCollection(backupIds)) {
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_CLEANUP_BACKUPS_AND_DELETE_BACKUPS_CANNOT_HAPPEN_SAME_TIME));
			}

			if (isCleanupBackups()) {
				String OptionSelectedMsg = MessageBundle
						.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_CLEANUP_BACKUPS_IS_SELECTED);
				CLIUtils.writeToLogAndConsole(OptionSelectedMsg, logger, CLIUtils.LogLevel.INFO);
			}

			if (isCleanupSecondaryBackups()) {
				String OptionSelectedMsg = MessageBundle
						.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_CLEANUP_SECONDARY_BACKUPS_IS_SELECTED);
				CLIUtils.writeToLogAndConsole(OptionSelectedMsg, logger, CLIUtils.LogLevel.INFO);
			}
			// Both cleanup flags share one confirmation prompt, shown after the selected options
			// are reported.
			CLIUtils.promptUserToContinue(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_PROMPT_USER_REMOVE_BACKUPS));

		} else {
			// Explicit mode needs exactly one of the two lists: none gives one error, both give
			// another; for example, "-BackupIds 5" alone passes.
			if (CLIUtils.isNullOrEmptyCollection(backupNames) && CLIUtils.isNullOrEmptyCollection(backupIds)) {
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_BACKUP_NAMES_OR_ID_NOT_SPECIFIED));
			} else if (CLIUtils.isNotNullAndNotEmptyCollection(backupNames)
					&& CLIUtils.isNotNullAndNotEmptyCollection(backupIds)) {
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_BOTH_BACKUP_NAMES_AND_ID_SPECIFIED_ERROR));
			}

			if (isDeleteSecondaryMetadata()) {
				String deleteMeteDataSelected = MessageBundle
						.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_DELETE_SECONDARY_METADATA_IS_SELECTED);
				CLIUtils.writeToLogAndConsole(deleteMeteDataSelected, logger, CLIUtils.LogLevel.INFO);
			}
			// The confirmation prompt text here differs from the one used in cleanup mode.
			CLIUtils.promptUserToContinue(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_PROMPT_USER_REMOVE_BACKUP));
				
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		// Ties the delete-backups request type, its response class and the delete-backup service
		// path into one context.
		SMSRestInvocationContext<SmDeleteBackupsRequest, SmDeleteBackupsResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();

		smsRestInvocationContext.setRequest((SmDeleteBackupsRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteBackupsResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_BACKUP_SERVICE_PATH);

		return smsRestInvocationContext;
	}

	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		// The wait-for-completion flag decides whether doPollForJobStatus waits for the delete
		// job.
		doPollForJobStatus(smResponse, isWaitForCompletion());
	}

	public List<String> getBackupNames() {
		return backupNames;
	}

	public void setBackupNames(List<String> backupNames) {
		this.backupNames = backupNames;
	}

	public List<String> getBackupIds() {
		return backupIds;
	}

	public void setBackupIds(List<String> backupIds) {
		this.backupIds = backupIds;
	}

	public void setCleanupSecondaryBackups(boolean cleanupSecondaryBackups) {
		this.cleanupSecondaryBackups = cleanupSecondaryBackups;
	}

	public boolean isCleanupSecondaryBackups() {
		return cleanupSecondaryBackups;
	}

	public void setDeleteSecondaryMetadata(boolean deleteSecondaryMetadata) {
		this.deleteSecondaryMetadata = deleteSecondaryMetadata;
	}

	public boolean isDeleteSecondaryMetadata() {
		return deleteSecondaryMetadata;
	}

	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

	public void setCleanupBackups(boolean cleanupBackups) {
		this.cleanupBackups = cleanupBackups;
	}

	public boolean isCleanupBackups() {
		return cleanupBackups;
	}
}
