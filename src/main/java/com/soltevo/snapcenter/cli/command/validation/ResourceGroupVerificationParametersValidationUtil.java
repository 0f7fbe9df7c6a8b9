/*
 * Turns each -VerificationSchedules map into a ResourceGroupVerificationParameters object, in
 * input order. Each map must name a backup policy given with -Policies, and that policy on the
 * server must have a schedule and a verification-enabled retention of the named backup schedule
 * type. A scheduled verification then reuses the timing-key reader of
 * ResourceGroupScheduleParametersValidationUtil and the common policy validator, while any other
 * verification type must carry no timing key. The first failed check throws a CLIException, so
 * either every map passes or no list is returned.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmRetention;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupVerificationParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToSchedulesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToVerificationSchedulesMapConverter;
import com.soltevo.snapcenter.cli.contracts.BackupVerificationType;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds and validates the resource group verification parameters from the
 * -VerificationSchedules option maps. The map keys are the lower-case keys of
 * CustomStringToVerificationSchedulesMapConverter.
 */
public class ResourceGroupVerificationParametersValidationUtil {

    /**
     * The timing keys, which only a scheduled verification may carry.
     */
    private static final List<String> SCHEDULE_TIMING_KEYS = Arrays.asList(CustomStringToSchedulesMapConverter.SCHEDULE_TYPE,
            CustomStringToSchedulesMapConverter.START_DATE_TIME, CustomStringToSchedulesMapConverter.END_DATE_TIME,
            CustomStringToSchedulesMapConverter.REPEATE_EVERY_HOUR, CustomStringToSchedulesMapConverter.OCCURS_EVERY_MINUTE,
            CustomStringToSchedulesMapConverter.OCCURS_EVERY_MONTH, CustomStringToSchedulesMapConverter.DAYS_INTERVAL,
            CustomStringToSchedulesMapConverter.DAYS_OF_THE_WEEK, CustomStringToSchedulesMapConverter.MONTHS_OF_THE_YEAR,
            CustomStringToSchedulesMapConverter.DAYS_OF_THE_MONTH);

    /**
     * Set once in the static block and used only for the debug log of the input maps.
     */
    private static ExtendedGenericLogger logger;

    static {
        logger = LoggerFactory.getExtendedClassAwareLogger(ResourceGroupVerificationParametersValidationUtil.class);
    }

    /**
     * Private constructor to avoid instantiation from outside class
     */
    private ResourceGroupVerificationParametersValidationUtil() {
    }

    /**
     * Builds one ResourceGroupVerificationParameters object per verification schedule map, in
     * input order, and validates it against the backup policies.
     *
     * @param verificationSchedules the verification schedule maps of the -VerificationSchedules option
     * @param availablePolicies     the policies found on the server
     * @param policies              the policy names given with -Policies
     * @return the verification parameters list
     * @throws CLIException if validation fails
     */
    public static List<ResourceGroupVerificationParameters> processVerificationScheduleParameters(final List<Map<String, String>> verificationSchedules,
            final ArrayOfSmPolicy availablePolicies, final List<String> policies) throws CLIException {
        // The whole map list is logged before any check, so a rejected input still appears in the
        // debug log.
        CLIUtils.writeToLog("Processing Verification Schedule Parameters " + verificationSchedules, logger, CLIUtils.LogLevel.DEBUG);

        List<ResourceGroupVerificationParameters> verificationParametersList = new ArrayList<>();
        for (Map<String, String> verificationSchedule : verificationSchedules) {
            String backupPolicyName = verificationSchedule.get(CustomStringToVerificationSchedulesMapConverter.BACKUP_POLICY_NAME);
            String backupScheduleTypeValue = verificationSchedule.get(CustomStringToVerificationSchedulesMapConverter.BACKUP_SCHEDULE_TYPE);
            String verificationTypeValue = verificationSchedule.get(CustomStringToVerificationSchedulesMapConverter.VERIFICATION_TYPE);
            // The three keys are required together, and a blank value counts as missing, so a key
            // given with nothing after it gets the same generic message as an absent key.
            if (StringUtils.isBlank(backupPolicyName) || StringUtils.isBlank(backupScheduleTypeValue) || StringUtils.isBlank(verificationTypeValue)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_GENERIC_REQUIRED_ARGUMENTS));
            }
            // List.contains is an exact, case-sensitive match on the -Policies names, so "Daily"
            // does not match "daily"; the server's policies are consulted only afterwards, in
            // validateBackupScheduleOfPolicy.
            if (!policies.contains(backupPolicyName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_BACKUP_POLICY_NOT_BELONGS_TO_SPECIFIED_POLICIES));
            }

            ResourceGroupVerificationParameters verificationParameters = new ResourceGroupVerificationParameters();
            verificationParameters.setPolicyName(backupPolicyName);
            // The single value is wrapped in a one-element list because the shared converter works
            // on lists, and the first element of its result is the enum.
            verificationParameters.setVerificationType(CLIUtils.convertStringListToEnumList(BackupVerificationType.class,
                    Collections.singletonList(verificationTypeValue)).get(0));

            ScheduleType backupScheduleType = CLIUtils.convertStringListToEnumList(ScheduleType.class,
                    Collections.singletonList(backupScheduleTypeValue)).get(0);
            // The CLI enum is mapped to the server contract enum through its string value, so the
            // later comparisons with the policy's schedules and retentions use the server's type.
            SmSchedulerType backupSchedulerType = SmSchedulerType.fromValue(backupScheduleType.value());
            verificationParameters.setBackupscheduleType(backupSchedulerType);
            // This runs before the optional keys are read, so a policy that lacks the schedule
            // type is reported ahead of any bad secondary or count value.
            validateBackupScheduleOfPolicy(availablePolicies, backupPolicyName, backupSchedulerType);

            // The default is set first so that an absent or blank key leaves false rather than
            // null.
            verificationParameters.setVerifyOnSecondary(Boolean.FALSE);
            String verifyOnSecondary = verificationSchedule.get(CustomStringToVerificationSchedulesMapConverter.VERIFICATION_ON_SECONDARY);
            if (StringUtils.isNotBlank(verifyOnSecondary)) {
                // Only "true" or "false", in any case, is accepted: Boolean.valueOf alone would
                // quietly turn "yes" into false.
                if (!"true".equalsIgnoreCase(verifyOnSecondary.trim()) && !"false".equalsIgnoreCase(verifyOnSecondary.trim())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ENUM_CONVERSION_INVALID_VALUE,
                            new Object[]{verifyOnSecondary.trim(), CustomStringToVerificationSchedulesMapConverter.VERIFICATION_ON_SECONDARY, "[true, false]"}));
                }
                verificationParameters.setVerifyOnSecondary(Boolean.valueOf(verifyOnSecondary.trim()));
            }

            // Without the key the default count of 1 is kept.
            String deferredBackupCount = verificationSchedule.get(CustomStringToVerificationSchedulesMapConverter.DEFERRED_BACKUP_COUNT);
            if (StringUtils.isNotBlank(deferredBackupCount)) {
                // The shared toShort trims the value and, for a non-number or a value outside the
                // short range such as 40000, throws the short-conversion error naming this key.
                verificationParameters.setDefferedBackupCount(ResourceGroupScheduleParametersValidationUtil.toShort(
                        CustomStringToVerificationSchedulesMapConverter.DEFERRED_BACKUP_COUNT, deferredBackupCount));
            }

            // Only VERIFY_SCHEDULED reads the timing keys; the other verification types take their
            // timing from the backups they follow.
            if (verificationParameters.getVerificationType() == BackupVerificationType.VERIFY_SCHEDULED) {
                processScheduledVerification(verificationSchedule, verificationParameters, backupScheduleType);
            } else {
                // Verification after backup runs with each backup, so the schedule type stays NONE.
                for (String timingKey : SCHEDULE_TIMING_KEYS) {
                    // Any non-blank timing key, the schedule type included, is refused; a key
                    // present with a blank value passes.
                    if (StringUtils.isNotBlank(verificationSchedule.get(timingKey))) {
                        throw new CLIException(MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_SCHEDULE_DETAILS_ARE_NOT_REQUIRED_FOR_VERIFY_AFTER_BACKUP));
                    }
                }
            }
            verificationParametersList.add(verificationParameters);
        }
        return verificationParametersList;
    }

    /**
     * The named backup policy must have a schedule of the backup schedule type, and a retention
     * of that type with verification enabled.
     */
    private static void validateBackupScheduleOfPolicy(final ArrayOfSmPolicy availablePolicies, final String backupPolicyName,
            final SmSchedulerType backupSchedulerType) throws CLIException {
        // Both flags start false, so a name matching no backup policy on the server fails the
        // schedule check first.
        boolean hasSchedule = false;
        boolean hasVerificationEnabledRetention = false;
        // Every policy is scanned, and one with the right name that is not an SmBackupPolicy is
        // ignored.
        for (SmPolicy smPolicy : availablePolicies.getSmPolicy()) {
            if (smPolicy instanceof SmBackupPolicy && backupPolicyName.equals(smPolicy.getName())) {
                SmBackupPolicy smBackupPolicy = (SmBackupPolicy) smPolicy;
                for (SmSchedule smSchedule : smBackupPolicy.getSchedules().getSmSchedule()) {
                    // The schedule and retention scans are independent: a match in each is enough,
                    // with no link between a particular schedule entry and a particular retention
                    // entry.
                    if (smSchedule.getSchedulerType() == backupSchedulerType) {
                        hasSchedule = true;
                    }
                }
                for (SmRetention smRetention : smBackupPolicy.getRetentions().getSmRetention()) {
                    if (smRetention.getSchedulerType() == backupSchedulerType && smRetention.isVerificationEnabled()) {
                        hasVerificationEnabledRetention = true;
                    }
                }
            }
        }
        // The schedule check is reported before the retention check, so a policy lacking both gets
        // the schedule message.
        if (!hasSchedule) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_SHOULD_BELONG_TO_BACKUP_SCHEDULE));
        }
        if (!hasVerificationEnabledRetention) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_BACKUP_SCHEDULE_TYPES_NOT_ENABLED_FOR_VERIFICATION));
        }
    }

    /**
     * A scheduled verification needs a schedule type and a start time, and must not run more
     * often than the backup schedule it verifies.
     */
    private static void processScheduledVerification(final Map<String, String> verificationSchedule,
            final ResourceGroupVerificationParameters verificationParameters, final ScheduleType backupScheduleType) throws CLIException {
        // Scheduled verification reads its schedule type from the same key as a backup schedule
        // map.
        String scheduleTypeValue = verificationSchedule.get(CustomStringToSchedulesMapConverter.SCHEDULE_TYPE);
        if (StringUtils.isBlank(scheduleTypeValue)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_REQUIRED_SCHEDULE_TYPE));
        }
        // The start time is only checked for presence here; its format is parsed strictly by
        // processScheduleTimingParameters.
        if (StringUtils.isBlank(verificationSchedule.get(CustomStringToSchedulesMapConverter.START_DATE_TIME))) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_GENERIC_REQUIRED_ARGUMENTS_FOR_SCHEDULED_VERIFICATION));
        }
        ScheduleType scheduleType = CLIUtils.convertStringListToEnumList(ScheduleType.class, Collections.singletonList(scheduleTypeValue)).get(0);
        // This must precede processScheduleTimingParameters, which allows the hourly repeat only
        // when the schedule type is already HOURLY.
        verificationParameters.setScheduleType(scheduleType);
        ResourceGroupScheduleParametersValidationUtil.processScheduleTimingParameters(verificationSchedule, verificationParameters);

        // For example, an HOURLY verification of a DAILY backup is refused.
        if (scheduleType.intValue() < backupScheduleType.intValue()) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_CANNOT_BE_LOWER_THAN_BACKUP_SCHEDULE_TYPES));
        }
        // The common validator runs last, once every timing value is read and the frequency check
        // has passed; it compares the end time with the start time and removes duplicate days in
        // place.
        PolicyCommandParametersValidationUtil.processAndValidateCommonBackupCloneVerificationPolicyParameters(verificationParameters);
    }
}
