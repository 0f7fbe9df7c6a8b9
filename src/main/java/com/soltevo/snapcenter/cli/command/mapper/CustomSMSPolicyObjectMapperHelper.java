/*
 * Builds SmPolicy contract objects from the add and modify policy CLI commands, and fills schedule
 * triggers and verification script options on objects passed in. createSmPolicy and modifySmPolicy
 * take the same path: map the CLI policy type by enum name, build an SmBackupPolicy with
 * retentions for BACKUP, attach the plugin-specific app policy, then set the common fields and
 * hand off to populateGenericPolicy for scripts and schedules. populateGenericPolicy reads the
 * policy type back from the object, so that type must be set before it runs. All methods are
 * static; the logger is the only shared state.
 */
package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmAppPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmRetention;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmSchedule;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupType;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupScope;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupType;
import com.soltevo.smcore.plugin.contracts.SmOraclePolicy;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmPolicyType;
import com.soltevo.smcore.plugin.contracts.SmRetention;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.smcore.plugin.contracts.SmVerificationPolicy;
import com.soltevo.smcore.plugin.contracts.SmoArchiveLogBackupRetentionType;
import com.soltevo.smcore.plugin.contracts.SmoPruneArchiveLogDestinationType;
import com.soltevo.smcore.plugin.contracts.SmoPruneArchiveLogType;
import com.soltevo.snapcenter.cli.command.AbstractSMSCommand;
import com.soltevo.snapcenter.cli.command.AddSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.ModifySmPolicyCommand;
import com.soltevo.snapcenter.cli.command.parameters.BackupPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.CommonBackupCloneVerificationPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.PolicyRetentionSettingsParameters;
import com.soltevo.snapcenter.cli.command.parameters.PrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupPolicyParameters;
import com.soltevo.snapcenter.cli.contracts.DaysOfTheWeek;
import com.soltevo.snapcenter.cli.contracts.MonthsOfTheYear;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CustomSMSPolicyObjectMapperHelper {
	private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(
			CustomSMSPolicyObjectMapperHelper.class);

	/**
	 * Private so the class is used only through its static methods.
	 */
	private CustomSMSPolicyObjectMapperHelper() {
	}

	/**
	 * The CLI policy type is converted by enum constant name, so SmPolicyType.valueOf throws
	 * IllegalArgumentException if the CLI enum has a constant with no same-named SmPolicyType.
	 * setPolicyType must stay before populateGenericPolicy, which calls getPolicyType().equals and
	 * would fail on a null type.
	 */
	public static SmPolicy createSmPolicy(AddSmPolicyCommand addSmPolicyCommand) {
		SmPolicy smPolicy = null;

		SmPolicyType smPolicyType = SmPolicyType.valueOf(addSmPolicyCommand.getPolicyType().name());
		switch (smPolicyType) {
			case BACKUP:
				// For BACKUP, the common backup/clone parameters must be non-null because their
				// verification schedule list is read here.
				smPolicy = createSmBackupPolicy(addSmPolicyCommand.getBackupPolicyParameters(),
						addSmPolicyCommand.getListPolicyRetentionSettingsParameters(),
						addSmPolicyCommand.getCommonBackupClonePolicyParameters().getListVerificationScheduleTypes());
				// Runs after createSmBackupPolicy so the app policy list is attached to the backup
				// object rather than to a null reference.
				addAppSpecificBackupPolicy(addSmPolicyCommand.getPluginPolicyType(), addSmPolicyCommand, smPolicy);
				break;
			default:
				// Non-backup types get a plain SmPolicy with no retentions and no app policies.
				smPolicy = new SmPolicy();
				break;
		}
		smPolicy.setName(addSmPolicyCommand.getPolicyName());
		smPolicy.setPolicyType(smPolicyType);
		smPolicy.setDescription(addSmPolicyCommand.getDescription());
		// Plugin code is matched by the CLI enum name through SmPluginCode.fromValue.
		smPolicy.setPluginPolicyType(SmPluginCode.fromValue(addSmPolicyCommand.getPluginPolicyType().name()));
		populateGenericPolicy(addSmPolicyCommand.getPrePostScriptParameters(),
				addSmPolicyCommand.getCommonBackupClonePolicyParameters(), smPolicy);
		// allow multiple schedules
		smPolicy.setAllowMultipleSchedules(true);
		return smPolicy;

	}

	/**
	 * Keys are looked up in lower case, so the map must use lower-case keys, for example
	 * "scripttimeout" and "prescriptpath". A key that is absent or maps to an empty string leaves
	 * the matching field untouched. A null map fails on the first lookup.
	 */
	public static void fillSmVerificationPolicy(SmVerificationPolicy smVerificationPolicy, Map<String, String> verificationScriptOptionsMap) {

		// Set the script timeout
			if (StringUtils.isNotEmpty(verificationScriptOptionsMap.get("scriptTimeout".toLowerCase()))) {
				// Integer.parseInt turns "300" into 300 and throws NumberFormatException for a
				// non-numeric value such as "5m".
				smVerificationPolicy.setScriptTimeOut(Integer.parseInt(verificationScriptOptionsMap.get("scriptTimeout".toLowerCase())));
			}
			if (StringUtils.isNotEmpty(verificationScriptOptionsMap.get("preScriptPath".toLowerCase()))) {
				smVerificationPolicy.setPreScriptPath(verificationScriptOptionsMap.get("preScriptPath".toLowerCase()));
			}
			if (StringUtils.isNotEmpty(verificationScriptOptionsMap.get("preScriptArguments".toLowerCase()))) {
				smVerificationPolicy.setPreScriptArguments(verificationScriptOptionsMap.get("preScriptArguments".toLowerCase()));
			}
			if (StringUtils.isNotEmpty(verificationScriptOptionsMap.get("postScriptPath".toLowerCase()))) {
				smVerificationPolicy.setPostScriptPath(verificationScriptOptionsMap.get("postScriptPath".toLowerCase()));
			}
			if (StringUtils.isNotEmpty(verificationScriptOptionsMap.get("postScriptArguments".toLowerCase()))) {
				smVerificationPolicy.setPostScriptArguments(verificationScriptOptionsMap.get("postScriptArguments".toLowerCase()));
			}
	}

	/**
	 * The policy gets one SmRetention per retention parameter, kept in input order. A null
	 * retention list fails in the loop, and an empty one yields an empty retention array. The
	 * SnapVault label is kept only when the SnapVault update flag is set.
	 */
	private static SmBackupPolicy createSmBackupPolicy(BackupPolicyParameters backupPolicyParameters,
			List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParametersMappers, List<ScheduleType> verifcationScheduleTypes) {
		SmBackupPolicy smBackupPolicy = new SmBackupPolicy();
		smBackupPolicy.setApplySnapMirrorUpdate(backupPolicyParameters.isUpdateSnapMirrorAfterbackup());
		smBackupPolicy.setApplySnapvaultUpdate(backupPolicyParameters.isUpdateSnapVaultAfterbackup());
		smBackupPolicy.setMirrorVaultUpdateRetryCount(backupPolicyParameters.getMirrorVaultUpdateRetryCount());
		// An empty label is dropped silently. A non-empty label without the SnapVault update flag
		// is dropped with an info message on console and log.
		if (StringUtils.isNotEmpty(backupPolicyParameters.getSnapVaultLabel())) {
			if (backupPolicyParameters.isUpdateSnapVaultAfterbackup()) {
				smBackupPolicy.setSnapVaultLabel(backupPolicyParameters.getSnapVaultLabel());
			} else {
				CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_IGNORE_SNAPVAULT_LABEL), logger,
						CLIUtils.LogLevel.INFO);
			}
		}
		ArrayOfSmRetention arrayOfSmRetention = new ArrayOfSmRetention();
		for (PolicyRetentionSettingsParameters policyRetentionSettingsParametersMapper : listPolicyRetentionSettingsParametersMappers) {
			SmRetention smRetention = new SmRetention();
			ScheduleType scheduleType = policyRetentionSettingsParametersMapper.getScheduleType();
			OracleBackupScope oracleBackupScope = policyRetentionSettingsParametersMapper.getOracleBackupScope();
			// Backup type comes from the scope's toString() while the scheduler type comes from
			// value(), so both must match the contract's fromValue strings.
			smRetention.setBackupType(SmBackupType.fromValue(oracleBackupScope.toString()));
			smRetention.setSchedulerType(SmSchedulerType.fromValue(scheduleType.value()));
			smRetention.setRetentionCount(policyRetentionSettingsParametersMapper.getDeleteBackupInExcess());
			smRetention.setRetentionDays(policyRetentionSettingsParametersMapper.getDeleteBackupOlderThan());
			//enable verification only when verification is set for present schedule and its not LOG backup
			if(verifcationScheduleTypes.contains(scheduleType) && !(oracleBackupScope.equals(OracleBackupScope.LOG)))
			{
				// Example: a DAILY schedule with scope FULL and verification types [DAILY] gives
				// true. The same schedule with scope LOG, or a WEEKLY schedule, gives false.
				smRetention.setVerificationEnabled(true);
			}
			else
			{
				smRetention.setVerificationEnabled(false);
			}
			arrayOfSmRetention.getSmRetention().add(smRetention);

		}
		smBackupPolicy.setRetentions(arrayOfSmRetention);
		return smBackupPolicy;
	}

	/**
	 * Mirrors createSmPolicy, and the order is the same: the policy type is set before
	 * populateGenericPolicy reads it.
	 */
	public static SmPolicy modifySmPolicy(ModifySmPolicyCommand modifySmPolicyCommand) {
		SmPolicy smPolicy = null;
		SmPolicyType smPolicyType = SmPolicyType.valueOf(modifySmPolicyCommand.getPolicyType().name());
		switch (smPolicyType) {
			case BACKUP:
				smPolicy = createSmBackupPolicy(modifySmPolicyCommand.getBackupPolicyParameters(),
						modifySmPolicyCommand.getListPolicyRetentionSettingsParameters(),
						modifySmPolicyCommand.getCommonBackupClonePolicyParameters().getListVerificationScheduleTypes());
				addAppSpecificBackupPolicy(modifySmPolicyCommand.getPluginPolicyType(), modifySmPolicyCommand, smPolicy);
				break;
			default:
				smPolicy = new SmPolicy();
				break;
		}
		smPolicy.setName(modifySmPolicyCommand.getPolicyName());
		smPolicy.setPolicyType(smPolicyType);
		smPolicy.setDescription(modifySmPolicyCommand.getDescription());
		smPolicy.setAllowMultipleSchedules(true);
		smPolicy.setPluginPolicyType(SmPluginCode.fromValue(modifySmPolicyCommand.getPluginPolicyType().name()));
		populateGenericPolicy(modifySmPolicyCommand.getPrePostScriptParameters(),
				modifySmPolicyCommand.getCommonBackupClonePolicyParameters(), smPolicy);
		return smPolicy;

	}

	/**
	 * The four script strings and the timeout are copied as given, so null parameters overwrite
	 * with null. Schedules are only added to BACKUP policies. Each schedule type becomes a new
	 * SmSchedule that carries only its scheduler type; trigger fields such as those
	 * addPolicyTriggers sets stay unset here.
	 */
	private static void populateGenericPolicy(PrePostScriptParameters prePostScriptParameters,
			CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters,
			SmPolicy smPolicy) {
		CLIUtils.writeToLog(String.format("Setting script params"), logger, CLIUtils.LogLevel.DEBUG);
		smPolicy.setPreScriptPath(prePostScriptParameters.getPreScriptPath());
		smPolicy.setPreScriptArguments(prePostScriptParameters.getPreScriptArguments());
		smPolicy.setPostScriptPath(prePostScriptParameters.getPostScriptPath());
		smPolicy.setPostScriptArguments(prePostScriptParameters.getPostScriptArguments());
		smPolicy.setScriptTimeOut(prePostScriptParameters.getScriptTimeout());
		List<ScheduleType> schedules = commonBackupCloneVerificationPolicyParameters
				.getScheduleTypeAsListOfScheduleType();

		// With no schedule types, or with a non-backup policy, the schedule list is left as it is.
		if (schedules != null) {
			CLIUtils.writeToLog(String.format("Setting schedule params"), logger, CLIUtils.LogLevel.DEBUG);
			if (smPolicy.getPolicyType().equals(SmPolicyType.BACKUP)) {
				// An existing schedule array is reused, so new entries are appended after any
				// schedules already present.
				if(smPolicy.getSchedules() == null) {
					ArrayOfSmSchedule arrayOfSmSchedule = new ArrayOfSmSchedule();
					smPolicy.setSchedules(arrayOfSmSchedule);
				}
				for (ScheduleType schedule : schedules) {
					SmSchedule smSchedule = new SmSchedule();
					SmSchedulerType smSchedulerType = SmSchedulerType.fromValue(schedule.value());
					smSchedule.setSchedulerType(smSchedulerType);
					smPolicy.getSchedules().getSmSchedule().add(smSchedule);
				}
			}

		}
	}

	/**
	 * Which arguments apply depends on the scheduler type already on smSchedule, so that type must
	 * be set first, and a null type fails in the switch. Values of -1 for daysinterval and
	 * negative values for occursEveryMinute mean unset. Lists are written as their toString() with
	 * the outer brackets removed, so [1, 15] becomes "1, 15" and an empty list becomes "".
	 */
	public static void addPolicyTriggers(int daysinterval, List<DaysOfTheWeek> daysOfTheWeek, List<Integer> daysoftheMonth,
			List<MonthsOfTheYear> monthofTheYear, int repeatTaskEveryHour, int occursEveryMinute, int occursEveryMonth, SmSchedule smSchedule) {
			CLIUtils.writeToLog(String.format("Adding policy triggers"), logger, CLIUtils.LogLevel.DEBUG);
			switch (smSchedule.getSchedulerType()) {
			case HOURLY:
				// Hourly schedules take the hour count as given, with no unset check.
				smSchedule.setRepeatTaskEveryHour(repeatTaskEveryHour);
				break;
			case DAILY:
				if (! (daysinterval == -1)) {
					// The cast to short wraps any value outside -32768..32767.
					smSchedule.setDaysInterval((short) daysinterval);
				}
				if (occursEveryMinute >= 0) {
					smSchedule.setIntervalDuration(occursEveryMinute);
				}

				break;
			case WEEKLY:
				if (!(daysOfTheWeek == null))
				{
					// Each element's toString() is used, so the stored text depends on how
					// DaysOfTheWeek renders.
					String daysOfTheWeekToString = StringUtils.substringBetween(daysOfTheWeek.toString(),"[","]");
					smSchedule.setDaysOfTheWeek(daysOfTheWeekToString);
				}
				
				if (occursEveryMinute >= 0) {
					smSchedule.setIntervalDuration(occursEveryMinute);
				}
				break;
			case MONTHLY:
				if (!(daysoftheMonth == null))
				{
					String daysoftheMonthToString = StringUtils.substringBetween(daysoftheMonth.toString(),"[","]");
					smSchedule.setDaysoftheMonth(daysoftheMonthToString);
					// Months are considered only when days of the month were given. Without
					// months, occursEveryMonth is used as the monthly frequency instead.
					if (!(monthofTheYear == null))
					{
						String monthofTheYearToString = StringUtils.substringBetween(monthofTheYear.toString(),"[","]");
						smSchedule.setMonthsofTheYear(monthofTheYearToString);
					}
					else
					{
						smSchedule.setMonthlyFrequency(occursEveryMonth);
					}
				}
				if (occursEveryMinute >= 0) {
					smSchedule.setIntervalDuration(occursEveryMinute);
				}
				break;
			default:
				// Other scheduler types get no trigger fields, only the debug log below.
				break;
		}
		// Reflection dumps every field of the schedule at debug level so the final trigger values
		// can be checked.
		CLIUtils.writeToLog(String.format("Setting SmSchedule params to %s ", ToStringBuilder.reflectionToString(smSchedule)), logger, CLIUtils.LogLevel.DEBUG);
	}

	/**
	 * Always replaces the policy's app policies with a new array. Only SCO adds an entry; every
	 * other plugin code leaves the array empty. The Oracle parameters are read from whichever of
	 * the two command types is passed.
	 */
	private static void addAppSpecificBackupPolicy(PluginCode appPolicyType, AbstractSMSCommand smPolicyCommand,
			SmPolicy smPolicy) {
		ArrayOfSmAppPolicy arrayOfSmAppPolicy = new ArrayOfSmAppPolicy();
		switch (appPolicyType) {
			case SCO:
				SmOraclePolicy smOraclePolicy = null;
				if (smPolicyCommand instanceof AddSmPolicyCommand) {
					smOraclePolicy = createSmOraclePolicy(
							((AddSmPolicyCommand) smPolicyCommand).getSmoBackupPolicyParameters());
				} else if (smPolicyCommand instanceof ModifySmPolicyCommand) {
					smOraclePolicy = createSmOraclePolicy(
							((ModifySmPolicyCommand) smPolicyCommand).getSmoBackupPolicyParameters());
				}
				arrayOfSmAppPolicy.getSmAppPolicy().add(smOraclePolicy);
				break;
			default:
				break;
		}
		smPolicy.setAppPolicies(arrayOfSmAppPolicy);
	}

	/**
	 * Scope and backup type are mapped by enum name with valueOf, so they must be non-null and
	 * have same-named contract constants. Optional prune and retention enums are mapped only when
	 * present, while the numeric day and count fields are copied as given.
	 */
	private static SmOraclePolicy createSmOraclePolicy(SMOBackupPolicyParameters smoBackupPolicyParameters) {
		SmOraclePolicy smOraclePolicy = new SmOraclePolicy();
		SmOracleBackupScope smOracleBackupScope = SmOracleBackupScope
				.valueOf(smoBackupPolicyParameters.getOracleBackupScope().name());
		SmOracleBackupType smOracleBackupType = SmOracleBackupType
				.valueOf(smoBackupPolicyParameters.getOracleBackupType().name());
		smOraclePolicy.setSmOracleBackupScope(smOracleBackupScope);
		smOraclePolicy.setSmOracleBackupType(smOracleBackupType);
		// note we flip and if the user tells us to skip PDB save state, that
		// doesn't
		// mean doing a Oracle PDB save state
		smOraclePolicy.setSmOraclePDBSaveState(!smoBackupPolicyParameters.isOracleSkipPDBSaveState());
		smOraclePolicy.setVerificationAfterBackup(smoBackupPolicyParameters.isVerificationAfterBackup());
		SmVerificationPolicy smVerificationPolicy = new SmVerificationPolicy();
		// The verification policy object carries only the name given on the command line.
		smVerificationPolicy.setName(smoBackupPolicyParameters.getVerificationPolicy());
		smOraclePolicy.setVerifyPolicy(smVerificationPolicy);
		smOraclePolicy.setCatalogBackup(smoBackupPolicyParameters.isCatalogBackupWithOracleRMAN());
		smOraclePolicy.setPruneArchiveLog(smoBackupPolicyParameters.isOraclePruneArchiveLog());
		if (smoBackupPolicyParameters.getOraclePruneArchiveLogType() != null) {
			// Prune type is matched by the CLI enum name through fromValue.
			smOraclePolicy.setPruneArchiveLogType(SmoPruneArchiveLogType
					.fromValue(smoBackupPolicyParameters.getOraclePruneArchiveLogType().name()));
		}
		smOraclePolicy.setPruneArchiveLogOlderThanDays(
				smoBackupPolicyParameters.getOraclePruneArchiveLogOlderThanDays());
		if (smoBackupPolicyParameters.getOraclePruneArchiveLogDestinationType() != null) {
			smOraclePolicy.setPruneArchiveLogDestinationType(SmoPruneArchiveLogDestinationType
					.fromValue(smoBackupPolicyParameters.getOraclePruneArchiveLogDestinationType().name()));
		}
		smOraclePolicy.setDeleteArchiveLogBackup(smoBackupPolicyParameters.isOracleDeleteArchiveLogBackup());
		if (smoBackupPolicyParameters.getOracleArchiveLogBackupRetentionType() != null) {
			smOraclePolicy.setArchiveLogBackupRetentionType(SmoArchiveLogBackupRetentionType
					.fromValue(smoBackupPolicyParameters.getOracleArchiveLogBackupRetentionType().name()));
		}
		// Counts and days are both copied whatever retention type was chosen; the retention type
		// decides which one applies.
		smOraclePolicy
				.setDeleteArchiveLogBackupCounts(smoBackupPolicyParameters.getOracleDeleteArchiveLogBackupCounts());
		smOraclePolicy.setDeleteArchiveLogBackupDays(smoBackupPolicyParameters.getOracleDeleteArchiveLogBackupDays());

		return smOraclePolicy;
	}

}
