/*
 * Defines the CLI command that restores a backup of one application object, and SCO is the only
 * plugin its checks accept. processCommandArguments requires exactly one backup selector among id,
 * name and a count of recent backups, checks the object id, and switches to secondary mode when
 * locators are given. It also runs the SMO and SDU restore parameter checks. It then either asks
 * the server for a recent Oracle data backup and stores its name into backupName, or asks the
 * server whether the given id or name is a valid Oracle data backup holding the object. Last come
 * the script and notification checks and a confirmation prompt, while the request hook targets the
 * restore service path and job polling follows -WaitForCompletion.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmRecoveryRequest;
import com.soltevo.smcore.plugin.contracts.SmRecoveryResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parameters.NotificationParameters;
import com.soltevo.snapcenter.cli.command.parameters.PrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parameters.SDURestoreParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMORestoreParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.GetRecentBackupInformationRequest;
import com.soltevo.snapcenter.cli.command.validation.GetRecentBackupInformationResponse;
import com.soltevo.snapcenter.cli.command.validation.RestoreCommandParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.restoresmbackup.command.description")
public class RestoreSmBackupCommand extends AbstractSMSCommand {

	/**
	 * This shared logger is passed to CLIUtils.writeToLogAndConsole, so informational restore
	 * messages reach both the log and the console.
	 */
	private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(RestoreSmBackupCommand.class);
	
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_COMMAND_NAME);

	/**
	 * Defaults to SCO when -PluginCode is omitted, and any other value is rejected in
	 * processCommandArguments.
	 */
	@Parameter(names = "-PluginCode", descriptionKey = "cli.restoresmbackup.command.pluginCode.option.description")
	private PluginCode pluginCode = PluginCode.SCO;

	@Parameter(names = "-AppObjectId", descriptionKey = "cli.restoresmbackup.command.appObjectId.option.description", required = true)
	private String appObjectId;

	@Parameter(names = "-BackupId", descriptionKey = "cli.restoresmbackup.command.backupId.option.description")
	private String backupId;

	@Parameter(names = "-BackupName", descriptionKey = "cli.restoresmbackup.command.backupName.option.description")
	private String backupName;

	/**
	 * Boxed so that null means the option was absent; the checks reject negative values but let 0
	 * through, and the value is sent as the recent backup number of the server lookup.
	 */
	@Parameter(names = "-RestoreLastBackup", descriptionKey = "cli.restoresmbackup.command.restoreLastBackup.option.description")
	private Integer restoreLastBackup;

	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.restoresmbackup.command.waitForCompletion.option.description")
	private boolean waitForCompletion;

	/**
	 * JCommander pulls each delegate's options into this command, so their fields are filled
	 * during the same parse and then processed in processCommandArguments.
	 */
	@ParametersDelegate
	SMORestoreParameters smoRestoreParameters = new SMORestoreParameters();

	@ParametersDelegate
	SDURestoreParameters sduRestoreParameters = new SDURestoreParameters();

	/**
	 * Each use of -SecondaryLocator adds one map to the list, built from its value by the custom
	 * converter and splitter, and any non-empty list makes the restore run from secondary.
	 */
	@Parameter(names = "-SecondaryLocator", descriptionKey = "cli.restoresmbackup.command.secondaryLocator.option.description", converter = CustomStringToMapConverter.class, splitter = NoParameterSplitter.class)
	private List<Map<String, String>> secondaryLocators;

	@ParametersDelegate
	private PrePostScriptParameters prePostScriptParameters = new PrePostScriptParameters();

	@ParametersDelegate
	private NotificationParameters notificationParameters = new NotificationParameters();

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Set only when secondary locators are given; it chooses between the primary and secondary
		// lookups and error messages below.
		boolean restoreFromSecondary = false;
		// One helper, built from the server service helper, serves both the recent-backup lookup
		// and the id or name check below.
		SmsBackupValidationHelper smsBackupValidationHelper = new SmsBackupValidationHelper(
				getSnapCenterServerServiceHelper());

		/******* Validation of Backup Details Start ***********/

		if (StringUtils.isBlank(backupId) && StringUtils.isBlank(backupName) && restoreLastBackup == null) {
			// None of -BackupId, -BackupName or -RestoreLastBackup was given, and isBlank also
			// counts whitespace-only values as missing.
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_BACKUP_INFORMATION_NOT_SPECIFIED));
		}

		// Rejects any pair of selectors, so together with the check above exactly one remains; for
		// example -BackupId 42 with -RestoreLastBackup 1 fails on the third clause.
		if ((StringUtils.isNotBlank(backupId) && StringUtils.isNotBlank(backupName))
				|| (StringUtils.isNotBlank(backupName) && restoreLastBackup != null)
				|| (restoreLastBackup != null && StringUtils.isNotBlank(backupId))) {
			throw new CLIException(MessageBundle
					.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_MORE_THAN_ONE_BACKUP_INFORMATION_SPECIFIED));
		}

		// Negative counts are rejected here, while 0 passes and reaches the server lookup
		// unchanged.
		if (restoreLastBackup != null && restoreLastBackup < 0) {
			throw new CLIException(MessageBundle
					.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_VALUE_CANNOT_BE_NEGATIVE));
		}

		if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(appObjectId)) {
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
		}

		// An empty list is handled like an absent option, so the restore stays on primary storage.
		if (secondaryLocators != null && secondaryLocators.size() > 0) {
			SmsCommandArgumentsValidationUtil.validateSecondaryLocators(secondaryLocators);

			restoreFromSecondary = true;

			// The switch to secondary is reported on the console and in the log before the
			// remaining checks run.
			CLIUtils.writeToLogAndConsole(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_WILL_BE_PERFORMED_FROM_SECONDARY),
					logger, CLIUtils.LogLevel.INFO);

		}

		switch (getPluginCode()) {
		case SCO:
			break;

		default:
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, pluginCode.name()));
		}

		/******* SMO Restore Parameter Parsing and Validations Start ***********/

		RestoreCommandParametersValidationUtil.processAndValidateSMORestoreParameters(smoRestoreParameters);
		// Both the SMO and the SDU parameter groups pass through their helpers on every run.
		RestoreCommandParametersValidationUtil.processAndValidateSDURestoreParameters(sduRestoreParameters);
		/******* SMO Restore Parameter Parsing and Validations End ***********/

		/******* Backup Name Parsing and Validations Start ***********/

		if (restoreLastBackup != null) {
			// Built only for -RestoreLastBackup; it carries the object id, the secondary flag, the
			// requested number and the plugin code for the server lookup.
			GetRecentBackupInformationRequest request = new GetRecentBackupInformationRequest();
			request.setAppObjectId(getAppObjectId());
			request.setSecondary(restoreFromSecondary);
			request.setRecentBackupNumber(restoreLastBackup);
			request.setPluginCode(getPluginCode());
			// The backup type is a fixed string, set the same way for every restore that takes
			// this path.
			request.setBackupType("Oracle Database Data Backup");

			String lastBackupName = getLastOracleDataBackupName(smsBackupValidationHelper, request);
			CLIUtils.writeToLogAndConsole(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_OPTION_IS_CHOSEN,
							restoreLastBackup, lastBackupName),
					logger, CLIUtils.LogLevel.INFO);
			// Overwrites backupName with the resolved name so later steps see a named backup; this
			// path skips the id or name validation in the else branch because the name came from
			// the server.
			setBackupName(lastBackupName);
		} else {
			// Here the user gave an id or a name, and a false answer from the server becomes an
			// error naming whichever of the two was given, together with the object id.
			if (!isValidOracleDataBackup(smsBackupValidationHelper, restoreFromSecondary)) {
				String errorMessage = null;
				if (restoreFromSecondary) {
					// Exactly one selector is set, so a blank name means an id was given:
					// -BackupId 42 picks the id message with 42 and the object id, while
					// -BackupName nightly picks the name message.
					errorMessage = StringUtils.isBlank(getBackupName())
							? MessageBundle.localizeMessage(
									CLIMsgKey.CLI_RESTORESMBACKUP_NOT_VALID_ORACLE_SECONDARY_BACKUP_ID_OR_RESOURCE_NOT_IN_BACKUP,
									getBackupId(), getAppObjectId())
							: MessageBundle.localizeMessage(
									CLIMsgKey.CLI_RESTORESMBACKUP_NOT_VALID_ORACLE_SECONDARY_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
									getBackupName(), getAppObjectId());
					throw new CLIException(errorMessage);
				} else {
					errorMessage = StringUtils.isBlank(getBackupName())
							? MessageBundle.localizeMessage(
									CLIMsgKey.CLI_RESTORESMBACKUP_NOT_VALID_ORACLE_BACKUP_ID_OR_RESOURCE_NOT_IN_BACKUP,
									getBackupId(), getAppObjectId())
							: MessageBundle.localizeMessage(
									CLIMsgKey.CLI_RESTORESMBACKUP_NOT_VALID_ORACLE_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
									getBackupName(), getAppObjectId());
					throw new CLIException(errorMessage);
				}
			}
		}
		/******* Backup Name Parsing and Validations End ***********/

		/******* Pre and Post Script Parameters Parsing and Validations Start ***********/
		SmsCommandArgumentsValidationUtil.processAndValidatePrePostScriptParameters(prePostScriptParameters,
				pluginCode);
		/******* Pre and Post Script Parameters Parsing and Validations End ***********/

		/******* Notification Parameters Parsing and Validations Start ***********/
		SmsCommandArgumentsValidationUtil.validateAndSetNotificationParameters(notificationParameters);
		/******* Notification Parameters Parsing and Validations End ***********/

		CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_PROMPT_USER_RESTORE_BACKUP));
	}

	

	/**
	 * Wraps the server lookup in a progress bar, which the finally block stops on every exit. Zero
	 * backups in total gives a no-backup error. A positive count with no recent backup means the
	 * requested number is beyond what exists: asking for 5 when 3 exist gives a message carrying
	 * 5, the object id and 3. Otherwise the recent backup's name is returned.
	 */
	private String getLastOracleDataBackupName(SmsBackupValidationHelper smsBackupValidationHelper,
			GetRecentBackupInformationRequest req) throws CLIException {
		String lastBackupName = null;
		ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar(
				"Fetching last backup ");
		try {
			GetRecentBackupInformationResponse resp = smsBackupValidationHelper
					.getRecentOracleDataBackupInformation(req);
			if (resp.getNumberOfBackups() == 0) {
				String errorMessage = null;
				if (req.isSecondary()) {
					errorMessage = MessageBundle.localizeMessage(
							CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_NO_ORACLE_SECONDARY_DATA_BACKUP_EXISTS_FOR_RESOURCE,
							req.getAppObjectId());
				} else {
					errorMessage = MessageBundle.localizeMessage(
							CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_NO_ORACLE_DATA_BACKUP_EXISTS_FOR_RESOURCE,
							req.getAppObjectId());
				}

				throw new CLIException(errorMessage);
			} else if (resp.getRecentBackup() == null) {
				String errorMessage = null;
				if (req.isSecondary()) {
					errorMessage = MessageBundle.localizeMessage(
							CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_NUMBER_OF_LAST_BACKUP_IS_MORE_THAN_EXISTSING_SECONDARY_BACKUPS,
							req.getRecentBackupNumber(), req.getAppObjectId(), resp.getNumberOfBackups());
				} else {
					errorMessage = MessageBundle.localizeMessage(
							CLIMsgKey.CLI_RESTORESMBACKUP_RESTORE_LAST_BACKUP_NUMBER_OF_LAST_BACKUP_IS_MORE_THAN_EXISTSING_BACKUPS,
							req.getRecentBackupNumber(), req.getAppObjectId(), resp.getNumberOfBackups());
				}

				throw new CLIException(errorMessage);
			} else {
				lastBackupName = resp.getRecentBackup().getBackupName();
			}
		} catch (CLIException e) {
			throw e;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}
		return lastBackupName;
	}

	/**
	 * Sends both backupId and backupName to the helper, one of them blank by the earlier checks,
	 * and stops the progress bar in finally whether the check returns or throws.
	 */
	private boolean isValidOracleDataBackup(SmsBackupValidationHelper smsBackupValidationHelper,
			boolean restoreFromSecondary) throws CLIException {
		boolean validOracleDataBackup = false;
		ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar(
				"Validating backup details ");
		try {
			validOracleDataBackup = smsBackupValidationHelper.checkIfValidOracleDataBackup(backupId, backupName,
					appObjectId, restoreFromSecondary);
		} catch (CLIException e) {
			throw e;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}
		return validOracleDataBackup;
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {

		// The request must be an SmRecoveryRequest, because the cast fails with ClassCastException
		// on any other SmRequest; the context also fixes the response type and the restore service
		// path.
		SMSRestInvocationContext<SmRecoveryRequest, SmRecoveryResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
		smsRestInvocationContext.setRequest((SmRecoveryRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmRecoveryResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RESTORE_BACKUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	/**
	 * Hands the -WaitForCompletion flag to the inherited doPollForJobStatus for this command's
	 * job.
	 */
	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		doPollForJobStatus(smResponse, isWaitForCompletion());
	}

	public PluginCode getPluginCode() {
		return pluginCode;
	}

	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

	public String getAppObjectId() {
		return appObjectId;
	}

	public void setAppObjectId(String appObjectId) {
		this.appObjectId = appObjectId;
	}

	public String getBackupId() {
		return backupId;
	}

	public void setBackupId(String backupId) {
		this.backupId = backupId;
	}

	public String getBackupName() {
		return backupName;
	}

	public void setBackupName(String backupName) {
		// processCommandArguments also calls this setter to store the backup name chosen by the
		// server when -RestoreLastBackup is used.
		this.backupName = backupName;
	}

	public SMORestoreParameters getSmoRestoreParameters() {
		return smoRestoreParameters;
	}

	public void setSmoRestoreParameters(SMORestoreParameters smoRestoreParameters) {
		this.smoRestoreParameters = smoRestoreParameters;
	}

	public PrePostScriptParameters getPrePostScriptParameters() {
		return prePostScriptParameters;
	}

	public void setPrePostScriptParameters(PrePostScriptParameters prePostScriptParameters) {
		this.prePostScriptParameters = prePostScriptParameters;
	}

	/**
	 * @param sduRestoreParameters the sduRestoreParameters to set
	 */
	public void setSduRestoreParameters(SDURestoreParameters sduRestoreParameters) {
		this.sduRestoreParameters = sduRestoreParameters;
	}

	/**
	 * @return the notificationParameters
	 */
	public NotificationParameters getNotificationParameters() {
		return notificationParameters;
	}

	/**
	 * @param notificationParameters the notificationParameters to set
	 */
	public void setNotificationParameters(NotificationParameters notificationParameters) {
		this.notificationParameters = notificationParameters;
	}

	/**
	 * @return the sduRestoreParameters
	 */
	public SDURestoreParameters getSduRestoreParameters() {
		return sduRestoreParameters;
	}

	/**
	 * @param waitForCompletion the waitForCompletion to set
	 */
	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	/**
	 * @return the waitForCompletion
	 */
	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

	/**
	 * @param secondaryLocators the secondaryLocators to set
	 */
	public void setSecondaryLocators(List<Map<String, String>> secondaryLocators) {
		this.secondaryLocators = secondaryLocators;
	}

	/**
	 * @return the secondaryLocators
	 */
	public List<Map<String, String>> getSecondaryLocators() {
		return secondaryLocators;
	}

	/**
	 * @return the restoreLastBackup
	 */
	public Integer getRestoreLastBackup() {
		// Null means -RestoreLastBackup was not given.
		return restoreLastBackup;
	}

	/**
	 * @param restoreLastBackup the restoreLastBackup to set
	 */
	public void setRestoreLastBackup(Integer restoreLastBackup) {
		this.restoreLastBackup = restoreLastBackup;
	}

}
