/*
 * Defines the CLI command that renames an existing backup. The argument hook throws a localized
 * CLIException at the first failure: a blank old or new name, a new name with characters other
 * than letters, digits, dot, underscore and hyphen, or a plugin type other than SCO. The request
 * hook then marks the incoming update-backup request as a snapshot rename and targets the
 * rename-backup service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmUpdateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmUpdateBackupResponse;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.renamesmbackup.command.description")
public class RenameSmBackupCommand extends AbstractSMSCommand {

	/**
	 * The pattern is anchored at both ends and needs one or more characters, so the whole name
	 * must use only these characters: "db_bak-01.v2" matches, "my backup" fails on the space, and
	 * an empty string fails on the plus.
	 */
	private static final String VALID_NAMES_REGEX = "^[a-zA-Z0-9._-]+$";
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_RENAMESMBACKUP_COMMAND_NAME);

	@Parameter(names = "-BackupName", descriptionKey = "cli.renamesmbackup.command.backupName.option.description", required = true)
	private String backupName;

	@Parameter(names = "-NewBackupName", descriptionKey = "cli.renamesmbackup.command.newBackupName.option.description", required = true)
	private String newBackupName;

	/**
	 * Defaults to SCO when -PluginType is omitted, and SCO is the only value
	 * processCommandArguments accepts.
	 */
	@Parameter(names = "-PluginType", descriptionKey = "cli.renamesmbackup.command.pluginType.option.description")
	private PluginCode pluginType = PluginCode.SCO;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {

		// isBlank treats null, empty and whitespace-only text alike, so a value such as "   "
		// passes JCommander's required check but stops here.
		if (StringUtils.isBlank(backupName)) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RENAMESMBACKUP_BACKUP_NAME_EMPTY));
		}

		if (StringUtils.isBlank(newBackupName)) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RENAMESMBACKUP_NEW_BACKUP_NAME_EMPTY));
		}

		// Only the new name is matched against the pattern, while the existing name only has to be
		// non-blank.
		if (!newBackupName.matches(VALID_NAMES_REGEX)) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RENAMESMBACKUP_INVALID_BACKUP_NAME));
		}

		switch (pluginType) {
		case SCO:
			break;
		default:
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, pluginType.name()));
		}

	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {

		SMSRestInvocationContext<SmUpdateBackupRequest, SmUpdateBackupResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
		SmUpdateBackupRequest request = (SmUpdateBackupRequest) cmdRequest;

		// Sets the rename flag on the shared update-backup request type before it goes into the
		// context, so the call to the rename path carries it.
		request.setRenameSnapShot(true);
		smsRestInvocationContext.setRequest(request);
		smsRestInvocationContext.setResponseClass(SmUpdateBackupResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RENAME_BACKUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	/**
	 * @return the backupName
	 */
	public String getBackupName() {
		return backupName;
	}

	/**
	 * @param backupName
	 *            the backupName to set
	 */
	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	/**
	 * @return the newBackupName
	 */
	public String getNewBackupName() {
		return newBackupName;
	}

	/**
	 * @param newBackupName
	 *            the newBackupName to set
	 */
	public void setNewBackupName(String newBackupName) {
		this.newBackupName = newBackupName;
	}

	/**
	 * @return the pluginType
	 */
	public PluginCode getPluginType() {
		return pluginType;
	}

	/**
	 * @param pluginType
	 *            the pluginType to set
	 */
	public void setPluginType(PluginCode pluginType) {
		this.pluginType = pluginType;
	}

}
