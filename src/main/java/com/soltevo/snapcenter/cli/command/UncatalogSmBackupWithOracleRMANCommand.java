/*
 * Checks and sends an uncatalog-backup request for backups named either by name or by id to the
 * SMS uncatalog-backup service path. JCommander fills the two lists and the wait flag from the
 * command line. processCommandArguments requires exactly one list to have entries and then asks
 * the user to confirm. getCommandSpecificSMSRestInvocationContext pairs an
 * SmUncatalogBackupRequest built elsewhere with its response class and path. pollForJobStatus
 * passes the returned response and the wait flag to the shared polling helper.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmUncatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmUncatalogBackupResponse;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Option descriptions and the command description are looked up by key in the snapcenter-cli
 * resource bundle, so a renamed key needs a matching bundle entry.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.uncatalogsmbackupwithoraclerman.command.description")
public class UncatalogSmBackupWithOracleRMANCommand extends AbstractSMSCommand {

	/**
	 * The command name is localized once, when the class is loaded, and every instance shares it.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_UNCATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME);
	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(UncatalogSmBackupWithOracleRMANCommand.class);

	/**
	 * Each value given to -BackupNames is split by CommaParameterSplitter into list entries. The
	 * list starts empty, so an omitted option leaves an empty, non-null list for the argument
	 * checks.
	 */
	@Parameter(names = "-BackupNames", descriptionKey = "cli.uncatalogsmbackupwithoraclerman.command.backupNames.option.description", splitter = CommaParameterSplitter.class)
	private List<String> backupNames = new ArrayList<String>();

	@Parameter(names = "-BackupIds", descriptionKey = "cli.uncatalogsmbackupwithoraclerman.command.backupIds.option.description", splitter = CommaParameterSplitter.class)
	private List<String> backupIds = new ArrayList<String>();

	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.uncatalogsmbackupwithoraclerman.command.waitForCompletion.option.description")
	private boolean waitForCompletion;

	/**
	 * This is not a command-line option: it stays SCO unless setPluginCode is called.
	 */
	private PluginCode pluginCode = PluginCode.SCO;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Exactly one of the two lists must have entries. Neither gives the not-specified error
		// and both give the both-specified error, e.g. -BackupNames b1 alone passes, while adding
		// -BackupIds 7 fails.
		if (CLIUtils.isNullOrEmptyCollection(backupNames) && CLIUtils.isNullOrEmptyCollection(backupIds)) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_UNCATALOGSMBACKUPWITHORACLERMAN_BACKUP_NAMES_OR_ID_NOT_SPECIFIED));
		}
		if (CLIUtils.isNotNullAndNotEmptyCollection(backupNames) && CLIUtils.isNotNullAndNotEmptyCollection(backupIds)) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_UNCATALOGSMBACKUPWITHORACLERMAN_BOTH_BACKUP_NAMES_AND_ID_SPECIFIED_ERROR));
		}
		// The prompt is reached only after both checks pass, so an invalid call never asks the
		// user to confirm.
		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_UNCATALOGSMBACKUPWITHORACLERMAN_PROMPT_USER_UNCATALOG_BACKUPS));
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
		SMSRestInvocationContext<SmUncatalogBackupRequest, SmUncatalogBackupResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
		// The cast requires the request to be an SmUncatalogBackupRequest; any other SmRequest
		// type throws ClassCastException here.
		smsRestInvocationContext.setRequest((SmUncatalogBackupRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmUncatalogBackupResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_UNCATALOG_BACKUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		// The wait flag is false unless -WaitForCompletion was given or setWaitForCompletion(true)
		// was called.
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

	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	public PluginCode getPluginCode() {
		return pluginCode;
	}

	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

}
