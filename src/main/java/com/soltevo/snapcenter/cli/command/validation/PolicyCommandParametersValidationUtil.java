/*
 * Checks and normalizes the parameters of policy commands, throwing a CLIException with a
 * localized message at the first rule broken. Several methods change their input while validating:
 * a negative verification backup count is reset, schedule lists are passed for duplicate removal,
 * and a missing archive-log prune destination is set to a default. Retention settings follow their
 * own path. processPolicyRetentionParameters parses the raw key/value maps through
 * validateAndGetPolicyRetentionSettingsParametersMapperFromRetentionSettings and groups them by
 * schedule type. It then checks each group against the policy's schedule types and Oracle backup
 * scope and calls addDefaultValues to append entries for any schedule type or scope left
 * uncovered. The retention path switches on the policy's backup scope, so it expects
 * processAndValidateSMOBackupPolicyParameters to have already confirmed that the scope is set.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmPolicyType;
import com.soltevo.snapcenter.cli.command.parameters.ClonePolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.CommonBackupCloneVerificationPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.PolicyRetentionSettingsParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationPolicyParameters;
import com.soltevo.snapcenter.cli.contracts.OracleArchiveLogBackupRetentionType;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.OracleBackupType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogDestinationType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogType;
import com.soltevo.snapcenter.cli.contracts.RetentionSettingsArguments;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Validates data from policy command parameters
 *
 */
public class PolicyCommandParametersValidationUtil {

    /**
     * Used only to format the start time that goes into the message when the end time is not after
     * the start time.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String PARAMETER_START_TIME = "StartDateTime";
    /**
     * Matches only when the whole name is one or more ASCII letters, digits, spaces, underscores
     * or hyphens.
     */
    private static final String VALID_NAMES_REGEX = "^[a-zA-Z0-9 _-]+$";
    /**
     * Under FULL scope, one schedule type may hold two explicit retention entries: one DATA and
     * one LOG.
     */
    private static final int EXPECTED_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_FULL = 2;
    /**
     * Under FULL scope, one explicit entry for a schedule type means the other scope still needs a
     * default entry.
     */
    private static final int SINGLE_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_FULL = 1;
    /**
     * Under DATA or LOG scope, each schedule type may hold at most one explicit retention entry.
     */
    private static final int EXPECTED_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_DATA_OR_LOG = 1;
    /**
     * Written only at DEBUG level, to trace how retention settings are processed and defaulted.
     */
    private static ExtendedGenericLogger logger;

    static {
        // Built once, when the class is loaded, so every static method shares the same logger.
        logger = LoggerFactory.getExtendedClassAwareLogger(PolicyCommandParametersValidationUtil.class);
    }

    /**
     * Private constructor to avoid instantiation from outside class
     */
    private PolicyCommandParametersValidationUtil() {
    }

    /**
     * Performs validation for specific parameters of VerificationPolicyParameters object;
     * a negative numOfBackups is reset to 1
     *
     * @param verificationPolicyParameters the verification policy parameters object
     * @throws CLIException on error
     */
    public static void processAndValidateVerificationPolicyParameters(final VerificationPolicyParameters verificationPolicyParameters)
            throws CLIException {
        // Only negative counts are replaced, so zero or any positive count passes through
        // unchanged, and the method never throws.
        if (verificationPolicyParameters.getNumOfBackups() < 0) {
            verificationPolicyParameters.setNumOfBackups(VerificationPolicyParameters.DEFAULT_NUM_BACKUP_COUNT_FOR_VERIFICATION);
        }
    }

    /**
     * Performs validation for ClonePolicyParameters object
     *
     * @param clonePolicyParams the clone policy parameters
     * @throws CLIException if validation fails
     */
    public static void processAndValidateClonePolicyParameters(final ClonePolicyParameters clonePolicyParams)
            throws CLIException {
        // Null and blank are tested apart so the user gets different messages: one for an option
        // that was left out and one for an option given as empty or whitespace-only text.
        if (clonePolicyParams.getBackupPolicyName() == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_CLONE_POLICY_CREATION_BACKUP_POLICY_NAME_NOT_SPECIFIED));
        }
        if (StringUtils.isBlank(clonePolicyParams.getBackupPolicyName())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_CLONE_POLICY_CREATION_BACKUP_POLICY_NAME_EMPTY));
        }
    }

    /**
     * Performs validation for specific parameters of ResourceGroupScheduleParameters common objects
     *
     * @param resourceGroupScheduleParameters the resource group schedule parameters
     * @throws CLIException on error
     */
    public static void processAndValidateCommonBackupCloneVerificationPolicyParameters(
            final ResourceGroupScheduleParameters resourceGroupScheduleParameters)
            throws CLIException {
        // The end time is optional, but when it is set it must come strictly after the start time.
        // An end time equal to the start time is rejected too, because compareTo returns 0. The
        // message shows the start time in DATE_FORMAT.
        if (resourceGroupScheduleParameters.getEndTime() != null) {
            if (resourceGroupScheduleParameters.getEndTime().compareTo(resourceGroupScheduleParameters.getStartTime()) <= 0) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_END_TIME_LESSER_THAN_START_TIME,
                        new SimpleDateFormat(DATE_FORMAT).format(resourceGroupScheduleParameters.getStartTime())));
            }
        }
        // Each schedule type allows its own set of fields. Any schedule type not listed falls to
        // default and is accepted without further checks.
        switch (resourceGroupScheduleParameters.getScheduleType()) {
            // An hourly schedule may not carry any day, week, month or every-N-months setting.
            case HOURLY:
                if (resourceGroupScheduleParameters.getOccursEveryMonth() > 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_OCCURS_EVERY_MONTH_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheMonth())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_MONTH_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheWeek())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getMonthsOfTheYear())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MONTHS_OF_THE_YEAR_INVALID));
                }
                break;
            // A daily schedule rejects every-N-months, months of the year and weekdays. Days of
            // the month are not checked on this path.
            case DAILY:
                if (resourceGroupScheduleParameters.getOccursEveryMonth() > 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_OCCURS_EVERY_MONTH_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getMonthsOfTheYear())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MONTHS_OF_THE_YEAR_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheWeek())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_INVALID));
                }
                break;
            // A weekly schedule needs at least one weekday and rejects month-based fields.
            case WEEKLY:
                if (CLIUtils.isNullOrEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheWeek())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_CANNOT_BE_EMPTY));
                }
                if (resourceGroupScheduleParameters.getOccursEveryMonth() > 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_OCCURS_EVERY_MONTH_INVALID));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getMonthsOfTheYear())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MONTHS_OF_THE_YEAR_INVALID));
                }
                // Called only after all weekly checks pass. The return value is ignored, so the
                // effect relies on the list returned by the getter being changed in place.
                CLIUtils.removeDuplicateEntriesFromList(resourceGroupScheduleParameters.getDaysOfTheWeek());
                break;
            case MONTHLY:
                // A monthly schedule needs exactly one of two things: a list of months, or an
                // occurs-every-month value above zero. For example, an empty month list with 0
                // fails, and months [1, 3] with 2 also fails.
                if (CLIUtils.isNullOrEmptyCollection(resourceGroupScheduleParameters.getMonthsOfTheYear())) {
                    if (resourceGroupScheduleParameters.getOccursEveryMonth() <= 0) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_EITHER_DAYS_OF_THE_MONTH_OR_OCCURS_EVERY_MONTH_MUST_BE_SPECIFIED));
                    }

                } else {
                    if (resourceGroupScheduleParameters.getOccursEveryMonth() > 0) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_EITHER_DAYS_OF_THE_MONTH_OR_OCCURS_EVERY_MONTH_MUST_BE_SPECIFIED));
                    }
                    // Months are passed for duplicate removal only when they are the chosen
                    // option, because on the other branch the month list is null or empty.
                    CLIUtils.removeDuplicateEntriesFromList(resourceGroupScheduleParameters.getMonthsOfTheYear());
                }
                // Days of the month are required for every monthly schedule, whichever month
                // option was chosen.
                if (CLIUtils.isNullOrEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheMonth())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_MONTH_CANNOT_BE_EMPTY));
                }
                if (CLIUtils.isNotNullAndNotEmptyCollection(resourceGroupScheduleParameters.getDaysOfTheWeek())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_WEEK_INVALID));
                }
                // Duplicates are removed before the range check, so each distinct day is checked
                // once.
                CLIUtils.removeDuplicateEntriesFromList(resourceGroupScheduleParameters.getDaysOfTheMonth());
                validateDaysOfTheMonth(resourceGroupScheduleParameters.getDaysOfTheMonth());
                break;
            default:
                break;
        }
    }

    /**
     * Checks each day against the inclusive range 1 to 31 and stops at the first value outside it,
     * which it puts in the message. For example, [0, 15] fails on 0. An empty list passes.
     */
    private static void validateDaysOfTheMonth(final List<Integer> daysOfTheMonth)
            throws CLIException {
        for (final Integer day : daysOfTheMonth) {
            if ((day < 1) || (day > 31)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DAYS_OF_THE_MONTH_INVALID_VALUES, day));
            }
        }
    }

    /**
     * Performs validation for specific parameters for the SMOBackupPolicyParameters object
     *
     * @param smoBackupPolicyParams the backup policy parameters
     * @throws CLIException if validation fails
     */
    public static void processAndValidateSMOBackupPolicyParameters(final SMOBackupPolicyParameters smoBackupPolicyParams)
            throws CLIException {
        // Both checks run first because every later rule calls methods on the type and the scope.
        if (smoBackupPolicyParams.getOracleBackupType() == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_BACKUP_TYPE_NOT_SPECIFIED));
        }
        if (smoBackupPolicyParams.getOracleBackupScope() == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_BACKUP_SCOPE_NOT_SPECIFIED));
        }
        // The offline types OFFLINESHUTDOWN and OFFLINEMOUNT are allowed only with DATA scope. For
        // example, OFFLINEMOUNT with FULL is rejected, and the message names both values.
        if ((smoBackupPolicyParams.getOracleBackupType().equals(OracleBackupType.OFFLINESHUTDOWN) ||
                smoBackupPolicyParams.getOracleBackupType().equals(OracleBackupType.OFFLINEMOUNT))
                && !smoBackupPolicyParams.getOracleBackupScope().equals(OracleBackupScope.DATA)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_INVALID_ORACLE_BACKUP_SCOPE_AND_TYPE,
                    smoBackupPolicyParams.getOracleBackupScope().name(), smoBackupPolicyParams.getOracleBackupType().name()));
        }

        // Verification after backup needs a verification policy name that is not blank, and it
        // cannot be used with a LOG-only scope.
        if (smoBackupPolicyParams.isVerificationAfterBackup()) {
            if (smoBackupPolicyParams.getVerificationPolicy() == null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_BACKUP_POLICY_CREATION_VERIFICATION_POLICY_NAME_NOT_SPECIFIED));
            }
            if (StringUtils.isBlank(smoBackupPolicyParams.getVerificationPolicy())) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_BACKUP_POLICY_CREATION_VERIFICATION_POLICY_NAME_EMPTY));
            }
            if (smoBackupPolicyParams.getOracleBackupScope().equals(OracleBackupScope.LOG)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_VERIFICATION_NOT_VALID_BACKUP_SCOPE));
            }

        }

        // Archive-log pruning is rejected for DATA scope, so it needs LOG or FULL. It also needs a
        // prune type.
        if (smoBackupPolicyParams.isOraclePruneArchiveLog()) {
            if (smoBackupPolicyParams.getOracleBackupScope().equals(OracleBackupScope.DATA)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ARCHIVELOG_PRUNING_NOT_VALID_BACKUP_SCOPE));
            }
            if (smoBackupPolicyParams.getOraclePruneArchiveLogType() == null) {

                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_TYPE_NOT_SPECIFIED));

            } else if (smoBackupPolicyParams.getOraclePruneArchiveLogType().equals(OraclePruneArchiveLogType.OlderLogs)) {

                // Only the OlderLogs prune type needs an age in days. Any other prune type skips
                // the age checks.
                if (smoBackupPolicyParams.getOraclePruneArchiveLogOlderThanDays() == null) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_OLDER_THAN_DAYS_NOT_SPECIFIED));
                }
                // The age must be a finite number that is not negative. Zero passes, while -1, NaN
                // or infinity fail, and the bad value goes into the message.
                if (smoBackupPolicyParams.getOraclePruneArchiveLogOlderThanDays().isInfinite() || smoBackupPolicyParams
                        .getOraclePruneArchiveLogOlderThanDays().isNaN() || smoBackupPolicyParams.getOraclePruneArchiveLogOlderThanDays() < 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_OLDER_THAN_DAYS_INVALID_VALUES,
                            smoBackupPolicyParams.getOraclePruneArchiveLogOlderThanDays()));
                }

            }
            // Changes the input: when pruning is on and no destination was given, AllDestinations
            // is stored. This runs only when the prune flag is set, so the check below never sees
            // this default as a stray option.
            if (smoBackupPolicyParams.getOraclePruneArchiveLogDestinationType() == null) {
                smoBackupPolicyParams.setOraclePruneArchiveLogDestinationType(OraclePruneArchiveLogDestinationType.AllDestinations);
            }
        }

        // With pruning off, giving any prune sub-option (type, age or destination) is an error
        // rather than being silently ignored.
        if (!smoBackupPolicyParams.isOraclePruneArchiveLog() &&
                (smoBackupPolicyParams.getOraclePruneArchiveLogType() != null ||
                        smoBackupPolicyParams.getOraclePruneArchiveLogOlderThanDays() != null ||
                        smoBackupPolicyParams.getOraclePruneArchiveLogDestinationType() != null)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_PRUNE_ARCHIVE_LOG_NOT_SPECIFIED));
        }

        // Deleting archive-log backups needs a retention type. CountBase then needs a count of
        // zero or more, and DayBase needs a day value that is finite and not negative. Any other
        // retention type gets no further checks.
        if (smoBackupPolicyParams.isOracleDeleteArchiveLogBackup()) {
            if (smoBackupPolicyParams.getOracleArchiveLogBackupRetentionType() == null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_ARCHIVE_LOG_BACKUP_RETENTION_TYPE_NOT_SPECIFIED));
            }
            if (smoBackupPolicyParams.getOracleArchiveLogBackupRetentionType().equals(OracleArchiveLogBackupRetentionType.CountBase)) {

                if (smoBackupPolicyParams.getOracleDeleteArchiveLogBackupCounts() == null) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_COUNTS_NOT_SPECIFIED));
                }
                if (smoBackupPolicyParams.getOracleDeleteArchiveLogBackupCounts() < 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_COUNTS_INVALID_VALUES,
                            smoBackupPolicyParams.getOracleDeleteArchiveLogBackupCounts()));
                }

            } else if (smoBackupPolicyParams.getOracleArchiveLogBackupRetentionType().equals(OracleArchiveLogBackupRetentionType.DayBase)) {

                if (smoBackupPolicyParams.getOracleDeleteArchiveLogBackupDays() == null) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_DAYS_NOT_SPECIFIED));
                }
                if (smoBackupPolicyParams.getOracleDeleteArchiveLogBackupDays().isInfinite() || smoBackupPolicyParams
                        .getOracleDeleteArchiveLogBackupDays().isNaN() || smoBackupPolicyParams.getOracleDeleteArchiveLogBackupDays() < 0) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_DAYS_INVALID_VALUES,
                            smoBackupPolicyParams.getOracleDeleteArchiveLogBackupDays()));
                }
            }
        }

        // Same rule as for pruning: with delete turned off, any retention type, count or days
        // value given is rejected.
        if (!smoBackupPolicyParams.isOracleDeleteArchiveLogBackup() &&
                (smoBackupPolicyParams.getOracleArchiveLogBackupRetentionType() != null ||
                        smoBackupPolicyParams.getOracleDeleteArchiveLogBackupCounts() != null ||
                        smoBackupPolicyParams.getOracleDeleteArchiveLogBackupDays() != null)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_ORACLE_DELETE_ARCHIVE_LOG_BACKUP_NOT_SPECIFIED));
        }
    }

    /**
     * Returns nothing and throws on failure. For example, "Daily_Policy-1" passes, while
     * "daily.policy" fails because of the dot and "" fails because the pattern needs at least one
     * character.
     */
    public static void isValidPolicyName(final String policyName)
            throws CLIException {

        if (!policyName.matches(VALID_NAMES_REGEX)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_INVALID_POLICY_NAME));
        }
    }

    /**
     * Processes policy retention settings parameter
     *
     * @param retentionSettings                      the retention settings list
     * @param smoBackupPolicyParameters              smo backup specific parameters
     * @param commonBackupCloneVerificationPolicyParameters common parameters
     * @return the retention settings parameters object list
     * @throws CLIException if validation fails
     */
    public static List<PolicyRetentionSettingsParameters> processPolicyRetentionParameters(final List<Map<String, String>> retentionSettings,
                                                                                           final SMOBackupPolicyParameters smoBackupPolicyParameters,
                                                                                           final CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters)
            throws CLIException {

        CLIUtils.writeToLog("Processing  PolicyRetentionParameters " + retentionSettings, logger, CLIUtils.LogLevel.DEBUG);

        List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParametersMappers = new ArrayList<>();

        // The policy's own schedule types and backup scope are what every retention entry is
        // checked against.
        List<ScheduleType> scheduleTypesOfOptionScheduleType = commonBackupCloneVerificationPolicyParameters.getScheduleTypeAsListOfScheduleType();
        OracleBackupScope oracleBackupScopeOfOptionOracleBackupScope = smoBackupPolicyParameters.getOracleBackupScope();

        // Maps each schedule type that still needs default retention entries to the scope those
        // defaults must cover. addDefaultValues reads it at the end.
        Map<ScheduleType, OracleBackupScope> mapOfDefaultValuesToBeFilled = new HashMap<>();

        // With no retention settings given, only default entries are produced (see the else
        // branch).
        if (!retentionSettings.isEmpty()) {

            // Each map is checked and converted, and the entries are grouped by schedule type.
            Map<ScheduleType, List<PolicyRetentionSettingsParameters>> mapOfScheduleTypeAndRetentionSettingsParameters = validateAndGetPolicyRetentionSettingsParametersMapperFromRetentionSettings(
                    retentionSettings, oracleBackupScopeOfOptionOracleBackupScope);

            // Every schedule type named in the retention settings must be one of the policy's
            // schedule types. The policy may list more types than the retention settings cover.
            if (!scheduleTypesOfOptionScheduleType.containsAll(mapOfScheduleTypeAndRetentionSettingsParameters.keySet())) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MISSMATCH_SCHEDULE_TYPE_RETENTION_SETTINGS_VALUES));
            }

            // A policy schedule type with no explicit retention entry gets defaults for the whole
            // policy scope.
            for (ScheduleType scheduleType : scheduleTypesOfOptionScheduleType) {

                if (!mapOfScheduleTypeAndRetentionSettingsParameters.containsKey(scheduleType)) {
                    mapOfDefaultValuesToBeFilled.put(scheduleType, oracleBackupScopeOfOptionOracleBackupScope);
                }
            }

            for (Map.Entry<ScheduleType, List<PolicyRetentionSettingsParameters>> mapEntryOfScheduleTypeAndRetentionSettingsParameters : mapOfScheduleTypeAndRetentionSettingsParameters
                    .entrySet()) {

                // Entry counts are limited by the policy scope, since
                // validateAndGetPolicyRetentionSettingsParametersMapperFromRetentionSettings has
                // already ensured that each entry's scope fits it.
                switch (oracleBackupScopeOfOptionOracleBackupScope) {
                    case FULL:
                        // Under FULL scope each schedule type may carry at most two entries, one
                        // DATA and one LOG, since FULL entries were already rejected during
                        // parsing. More than two, or two of the same scope, is reported as
                        // duplicate arguments.
                        if (mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue().size() > EXPECTED_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_FULL) {
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS));
                        } else if (mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue().size() == EXPECTED_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_FULL
                                && mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue().get(0).getOracleBackupScope()
                                        .equals(mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue().get(1).getOracleBackupScope())) {
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS));
                        } else if (mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue()
                                .size() == SINGLE_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_FULL) {
                            // One explicit entry under FULL leaves the other scope uncovered. For
                            // example, DAILY with only a DATA entry records DAILY→LOG, and
                            // addDefaultValues then adds a LOG entry. This cannot overwrite a key
                            // stored by the earlier loop, because that loop stores only types that
                            // have no explicit entries.
                            List<PolicyRetentionSettingsParameters> listOfPolicyRetentionSettingsParametersMapper = mapEntryOfScheduleTypeAndRetentionSettingsParameters
                                    .getValue();
                            for (PolicyRetentionSettingsParameters policyRetentionSettingsParametersMapper : listOfPolicyRetentionSettingsParametersMapper) {
                                if (policyRetentionSettingsParametersMapper.getOracleBackupScope().equals(OracleBackupScope.DATA)) {
                                    mapOfDefaultValuesToBeFilled
                                            .put(mapEntryOfScheduleTypeAndRetentionSettingsParameters.getKey(), OracleBackupScope.LOG);
                                } else {
                                    mapOfDefaultValuesToBeFilled
                                            .put(mapEntryOfScheduleTypeAndRetentionSettingsParameters.getKey(), OracleBackupScope.DATA);
                                }

                            }
                        }

                        break;
                    // Under DATA or LOG scope, every entry already has the policy's scope, so a
                    // second entry for the same schedule type is a duplicate.
                    case DATA:
                    case LOG:
                        if (mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue()
                                .size() > EXPECTED_ARGUMENT_COUNT_FOR_ORACLEBACKUPSCOPE_DATA_OR_LOG) {
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_DUPLICATE_RETENTION_SETTINGS_ARGUMENTS));
                        }
                        break;
                    default:
                        break;
                }

                // Each group that passes is appended whole. The order across schedule types
                // follows HashMap iteration, not the order of the input.
                listPolicyRetentionSettingsParametersMappers.addAll(mapEntryOfScheduleTypeAndRetentionSettingsParameters.getValue());

            }

        } else {
            // Every policy schedule type gets defaults for the policy scope. For example, FULL
            // with [DAILY, WEEKLY] ends up as four entries.
            for (ScheduleType scheduleType : scheduleTypesOfOptionScheduleType) {
                mapOfDefaultValuesToBeFilled.put(scheduleType, oracleBackupScopeOfOptionOracleBackupScope);
            }
        }

        // Defaults are appended after all explicit entries, so the explicit entries come first in
        // the returned list.
        addDefaultValues(listPolicyRetentionSettingsParametersMappers, mapOfDefaultValuesToBeFilled);

        return listPolicyRetentionSettingsParametersMappers;
    }

    /**
     * Turns each schedule-type→scope pair into retention entries that keep
     * NUMBER_OF_SNAPSHOTS_TO_KEEP backups. FULL expands into two entries, DATA and LOG. DATA or
     * LOG gives one entry with that scope, and any other scope adds nothing.
     */
    private static void addDefaultValues(List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParametersMappers,
                                         Map<ScheduleType, OracleBackupScope> mapOfDefaultValuesToBeFilled) {
        for (Map.Entry<ScheduleType, OracleBackupScope> mapEntryOfDefaultValuesToBeFilled : mapOfDefaultValuesToBeFilled.entrySet()) {
            ScheduleType scheduleType = mapEntryOfDefaultValuesToBeFilled.getKey();
            OracleBackupScope oracleBackupScope = mapEntryOfDefaultValuesToBeFilled.getValue();
            // This object is added only on the DATA and LOG branches. The FULL branch builds its
            // own two objects.
            PolicyRetentionSettingsParameters parametersMapper = new PolicyRetentionSettingsParameters();
            parametersMapper.setDeleteBackupInExcess(PolicyRetentionSettingsParameters.NUMBER_OF_SNAPSHOTS_TO_KEEP);
            parametersMapper.setScheduleType(scheduleType);
            CLIUtils.writeToLog("adding default retention settings values for " + scheduleType, logger, CLIUtils.LogLevel.DEBUG);
            switch (oracleBackupScope) {
                // FULL is never stored as the scope of a retention entry. It is always split into
                // a DATA entry and a LOG entry.
                case FULL:
                    PolicyRetentionSettingsParameters parametersMapper1 = new PolicyRetentionSettingsParameters();
                    parametersMapper1.setOracleBackupScope(OracleBackupScope.DATA);
                    parametersMapper1.setScheduleType(scheduleType);
                    parametersMapper1.setDeleteBackupInExcess(PolicyRetentionSettingsParameters.NUMBER_OF_SNAPSHOTS_TO_KEEP);
                    listPolicyRetentionSettingsParametersMappers.add(parametersMapper1);

                    PolicyRetentionSettingsParameters parametersMapper2 = new PolicyRetentionSettingsParameters();
                    parametersMapper2.setOracleBackupScope(OracleBackupScope.LOG);
                    parametersMapper2.setScheduleType(scheduleType);
                    parametersMapper2.setDeleteBackupInExcess(PolicyRetentionSettingsParameters.NUMBER_OF_SNAPSHOTS_TO_KEEP);
                    listPolicyRetentionSettingsParametersMappers.add(parametersMapper2);
                    break;
                case DATA:
                    parametersMapper.setOracleBackupScope(oracleBackupScope);
                    listPolicyRetentionSettingsParametersMappers.add(parametersMapper);
                    break;
                case LOG:
                    parametersMapper.setOracleBackupScope(oracleBackupScope);
                    listPolicyRetentionSettingsParametersMappers.add(parametersMapper);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Converts each raw map into one retention entry, checks it against the policy scope, and
     * groups the entries by schedule type, keeping their input order within each group.
     */
    private static Map<ScheduleType, List<PolicyRetentionSettingsParameters>> validateAndGetPolicyRetentionSettingsParametersMapperFromRetentionSettings(
            List<Map<String, String>> retentionSettings, OracleBackupScope oracleBackupScopeOfOptionOracleBackupScope)
            throws CLIException {

        Map<ScheduleType, List<PolicyRetentionSettingsParameters>> mapOfScheduleTypeAndRetentionSettingsParameters = new HashMap<>();

        for (Map<String, String> retentionSetting : retentionSettings) {

            ScheduleType scheduleTypeFromOptionRetentionSettings;
            // A missing or blank schedule type is grouped under NONE. That key passes the caller's
            // containment check only if NONE is among the policy's schedule types.
            if (StringUtils.isNotBlank(retentionSetting.get(RetentionSettingsArguments.SCHEDULETYPE.value()))) {
                scheduleTypeFromOptionRetentionSettings = ScheduleType
                        .fromValue(retentionSetting.get(RetentionSettingsArguments.SCHEDULETYPE.value()));
            } else {
                scheduleTypeFromOptionRetentionSettings = ScheduleType.NONE;
            }

            OracleBackupScope backupScopeFromOptionRetentionSettings = OracleBackupScope
                    .fromValue(retentionSetting.get(RetentionSettingsArguments.BACKUPSCOPE.value()));

            // For a DATA or LOG policy, each entry must have exactly that scope. For a FULL
            // policy, each entry must be DATA or LOG, and an entry of FULL is rejected.
            switch (oracleBackupScopeOfOptionOracleBackupScope) {
                case DATA:
                    if (!backupScopeFromOptionRetentionSettings.equals(OracleBackupScope.DATA)) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MISSMATCH_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES));
                    }
                    break;
                case LOG:
                    if (!backupScopeFromOptionRetentionSettings.equals(OracleBackupScope.LOG)) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MISSMATCH_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES));
                    }
                    break;
                case FULL:
                    if (backupScopeFromOptionRetentionSettings.equals(OracleBackupScope.FULL)) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_INVALID_ORACLE_BACKUP_SCOPE_RETENTION_SETTINGS_VALUES,
                                backupScopeFromOptionRetentionSettings));
                    }
                    break;
                default:
                    break;
            }
            // A retention count and a retention day value cannot both be given. The count and day
            // values are parsed with Integer.parseInt, which throws NumberFormatException, not
            // CLIException, for text that is not a number or for a missing value.
            if (retentionSetting.get(RetentionSettingsArguments.RETENTIONCOUNT.value()) != null
                    && retentionSetting.get(RetentionSettingsArguments.RETENTIONDAYS.value()) != null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_WRONG_RETENTION_SETTINGS_ARGUMENTS));
            }

            // The list for a schedule type is created the first time that type is seen. Later
            // entries for the same type are added to it, which is how duplicates become visible to
            // the caller.
            if (!mapOfScheduleTypeAndRetentionSettingsParameters.containsKey(scheduleTypeFromOptionRetentionSettings)) {
                mapOfScheduleTypeAndRetentionSettingsParameters
                        .put(scheduleTypeFromOptionRetentionSettings, new ArrayList<PolicyRetentionSettingsParameters>());
            }
            List<PolicyRetentionSettingsParameters> listOfPolicyRetentionSettingsParametersMappers = mapOfScheduleTypeAndRetentionSettingsParameters
                    .get(scheduleTypeFromOptionRetentionSettings);

            PolicyRetentionSettingsParameters policyRetentionSettingsParametersMapper = new PolicyRetentionSettingsParameters();

            policyRetentionSettingsParametersMapper.setScheduleType(scheduleTypeFromOptionRetentionSettings);
            policyRetentionSettingsParametersMapper.setOracleBackupScope(backupScopeFromOptionRetentionSettings);

            // A count goes to deleteBackupInExcess, and otherwise the day value goes to
            // deleteBackupOlderThan. For example, RETENTIONCOUNT "5" gives deleteBackupInExcess 5.
            if (retentionSetting.get(RetentionSettingsArguments.RETENTIONCOUNT.value()) != null) {
                policyRetentionSettingsParametersMapper
                        .setDeleteBackupInExcess(Integer.parseInt(retentionSetting.get(RetentionSettingsArguments.RETENTIONCOUNT.value())));
            } else {
                policyRetentionSettingsParametersMapper
                        .setDeleteBackupOlderThan(Integer.parseInt(retentionSetting.get(RetentionSettingsArguments.RETENTIONDAYS.value())));
            }

            listOfPolicyRetentionSettingsParametersMappers.add(policyRetentionSettingsParametersMapper);

        }

        return mapOfScheduleTypeAndRetentionSettingsParameters;
    }

    /**
     * Validates if the schedule provided is valid
     *
     * @param commonParams                          the common parameters
     * @param listPolicyRetentionSettingsParameters the retention settings list
     * @param policyTypeString                      the policy type
     * @throws CLIException if validation failed
     */
    public static void validateIfScheduleIsValid(final CommonBackupCloneVerificationPolicyParameters commonParams,
                                                 final List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParameters, final String policyTypeString)
            throws CLIException {

        // Enum.valueOf needs an exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other string.
        SmPolicyType policyType = SmPolicyType.valueOf(policyTypeString);
        commonParams.getScheduleTypeAsListOfScheduleType();

        // Only BACKUP policies are checked. If verification schedule types are given, each must
        // also be a backup schedule type. For example, backup [DAILY] with verification [DAILY,
        // WEEKLY] fails.
        if (policyType.equals(SmPolicyType.BACKUP) && !CLIUtils.isEmpty(commonParams.getListVerificationScheduleTypes())
                && !commonParams.getScheduleTypeAsListOfScheduleType().containsAll(commonParams.getListVerificationScheduleTypes())) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_NOT_MATCHING_WITH_SPECIFIED_BACKUP_SCHEDULE_TYPES));
        }
    }
}
