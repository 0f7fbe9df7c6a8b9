/*
 * Validates the options of the resource group (dataset) CLI commands and turns some of them into
 * the core contract objects. Each public method is called on its own and throws a CLIException,
 * with a localized message, at the first problem it finds. Some methods also rewrite their input
 * in place: the custom snapshot format, the email notification flags and the tag list are
 * normalized. validateAndBuildPolicyAndSchedules builds SmPolicy objects and hands each accepted
 * schedule option to createSchedulesInPolicy. buildSmBackupPolicyVerificationSettings fills a list
 * supplied by the caller. The static logger is the only shared state, and it is used only for
 * DEBUG trace lines.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmSchedule;
import com.soltevo.smcore.plugin.contracts.SmAppPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicyVerificationSettings;
import com.soltevo.smcore.plugin.contracts.SmBackupVerificationType;
import com.soltevo.smcore.plugin.contracts.SmOraclePolicy;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmPolicyType;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyResponse;
import com.soltevo.snapcenter.cli.command.mapper.CustomSMSPolicyObjectMapperHelper;
import com.soltevo.snapcenter.cli.command.parameters.BackupResourceGroupParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupVerificationParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupDataSetParameters;
import com.soltevo.snapcenter.cli.contracts.BackupVerificationType;
import com.soltevo.snapcenter.cli.contracts.EmailNotificationPreference;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static helpers. Each helper reports a problem through MessageBundle, passing the
 * option name or the offending value as the message argument, so the user sees which input failed.
 */
public class DataSetCommandParametersValidationUtil {

    /**
     * Private, so the class cannot be instantiated; every member is reached statically.
     */
    private DataSetCommandParametersValidationUtil() {
    }

    /**
     * Shared by every method for DEBUG trace lines, which are written through CLIUtils.writeToLog.
     */
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(DataSetCommandParametersValidationUtil.class);

    private static final String OPTION_RESOURCEGROUP = "-ResourceGroupName";

    /**
     * Inclusive upper bound checked by validateDatasetName, and also passed into the error
     * message.
     */
    private static final int DATASET_NAME_MAX_LENGTH = 250;

    public static void validateDatasetName(String datasetName) throws CLIException {
        // isBlank rejects null, empty and whitespace-only names before the length check, so the
        // length call below never sees null.
        if (StringUtils.isBlank(datasetName)) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[]{"-ResourceGroupName"}));
        }
        // A name of exactly 250 characters passes; one of 251 characters fails.
        if (datasetName.length() > DATASET_NAME_MAX_LENGTH) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_LENGTH_INVALID, new Object[]{"-ResourceGroupName", DATASET_NAME_MAX_LENGTH}));
        }
    }

    /**
     * Ensures that schedules are only given together with at least one policy.
     *
     * @param policies
     * @param schedules
     * @throws CLIException
     */
    public static void validateIfPolicyIsAssociatedWithSchedules(List<String> policies, List<Map<String, String>> schedules) throws CLIException {
        // Null or empty schedules skip the check entirely. Any non-empty schedule list needs a
        // non-null, non-empty policy list.
        if (!(schedules == null || schedules.size() <= 0)) {
            if (!(policies != null && policies.size() > 0)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_SCHEDULE_NEEDS_POLICY));
            }
        }
    }

    /**
     * Builds the policies with their schedules and checks the schedules against the schedule types of each policy.
     *
     * @param policies
     * @param schedulesParamsList
     * @param policyVsScheduleTypeMap
     * @throws CLIException
     */
    public static List<SmPolicy> validateAndBuildPolicyAndSchedules(List<String> policies, List<ResourceGroupScheduleParameters> schedulesParamsList,
            Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap) throws CLIException {

        List<SmPolicy> smPolicyList = new ArrayList<>();
        // Collects, for each policy name, the schedule types the user gave in the schedule
        // options. These are compared after the option loop with the types each policy defines in
        // policyVsScheduleTypeMap.
        Map<String, List<SmSchedulerType>> policyVsScheduleTypeMapOfOptionSchedules = new HashMap<>();

        // Builds one SmPolicy for each listed policy and adds it to the result, even when no
        // schedule option names that policy.
        for (String policy : policies) {
            SmPolicy smPolicy = new SmPolicy();
            smPolicy.setName(policy);
            smPolicyList.add(smPolicy);

            // A policy may carry several schedules
            smPolicy.setAllowMultipleSchedules(true);

            boolean policyHasSchedule = false;
            // Null when the map has no entry for this policy. Any schedule option that names the
            // policy then leaves the flag false and fails below.
            List<SmSchedulerType> scheduleTypeList = policyVsScheduleTypeMap.get(policy);

            // Without schedule options the policies come back with no schedules, and the check
            // that every policy's schedule types are covered is skipped as well.
            if (schedulesParamsList != null) {
                for (ResourceGroupScheduleParameters scheduleParams : schedulesParamsList) {

                    String policyName = scheduleParams.getPolicyName();
                    // Converts the CLI schedule type to the core enum through its value string, so
                    // the two enums must share value strings.
                    SmSchedulerType scheduleType = SmSchedulerType.fromValue(scheduleParams.getScheduleType().value());

                    // The first option for a policy name creates its list and later options append
                    // to it. Because this runs inside the outer policy loop, each option is
                    // recorded again on every pass over the listed policies.
                    if (CLIUtils.isEmpty(policyVsScheduleTypeMapOfOptionSchedules.get(policyName))) {
                        List<SmSchedulerType> list = new ArrayList<>();
                        list.add(SmSchedulerType.fromValue(ScheduleType.fromValue(scheduleParams.getScheduleType().name()).value()));
                        policyVsScheduleTypeMapOfOptionSchedules.put(policyName, list);
                    } else {
                        policyVsScheduleTypeMapOfOptionSchedules.get(policyName).add(SmSchedulerType.fromValue(scheduleParams.getScheduleType().value()));
                    }

                    // An option naming a policy that is not in the policies list aborts the whole
                    // build, whichever policy the outer loop is on.
                    if (!policies.contains(policyName)) {
                        throw new CLIException(MessageBundle
                                .localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_SCHEDULE_POLICY_NAME_NOT_MATCHING));
                    }

                    // Only options that name the current policy are checked against its schedule
                    // types and attached to it.
                    if (policy.equals(policyName)) {

                        CLIUtils.writeToLog(String.format("The policy %s is found to have a schedules.", policy), logger,
                                CLIUtils.LogLevel.DEBUG);

                        if (scheduleTypeList == null) {
                            CLIUtils.writeToLog(String.format("The policy could not find schedules"), logger, CLIUtils.LogLevel.DEBUG);
                        } else {
                            for (SmSchedulerType smscheduleType : scheduleTypeList) {

                                CLIUtils.writeToLog(String.format("The policy '%s' has schedule '%s' attached", policy, smscheduleType.name()), logger,
                                        CLIUtils.LogLevel.DEBUG);

                                // Sets the flag when the option's type equals one of the policy's
                                // defined types. For example, an option type equal to the second
                                // of two defined types matches on that second entry.
                                if (scheduleType.equals(smscheduleType)) {
                                    CLIUtils.writeToLog(String.format("The policy %s is found to have the input schedule type of '%s'", policy,
                                            scheduleType.name()), logger, CLIUtils.LogLevel.DEBUG);
                                    policyHasSchedule = true;
                                }

                            }
                        }
                        // Thrown with the option's type value and the policy name when none of the
                        // defined types matched.
                        if (!policyHasSchedule) {
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_SCHEDULE_NOT_PART_OF_POLICY,
                                    new Object[]{scheduleType.value(), policy}));
                        }
                        // Attaches the schedule only after the type check, so a rejected option
                        // never reaches the policy.
                        createSchedulesInPolicy(scheduleParams, smPolicy);
                    }
                }
                /*
                 * Check all the schedules between policy and the provided schedule options are matching
                 */
                for (String policyName : policyVsScheduleTypeMap.keySet()) {

                    if (!CLIUtils.isEmpty(policyVsScheduleTypeMap.get(policyName))) {

                        //eliminate the duplicates and then compare
                        if (policyVsScheduleTypeMapOfOptionSchedules.get(policyName) != null) {
                            CLIUtils.removeDuplicateEntriesFromList(policyVsScheduleTypeMapOfOptionSchedules.get(policyName));
                        }

                        // Passes only when the option list exists, has the same size as the
                        // defined list and contains only defined types. With defined types [A, B]
                        // and an option for A alone, the sizes are 1 and 2 and it throws. A policy
                        // with defined types but no option at all fails on the null test.
                        if (policyVsScheduleTypeMapOfOptionSchedules.get(policyName) != null
                                && policyVsScheduleTypeMapOfOptionSchedules.get(policyName).size() == policyVsScheduleTypeMap.get(policyName).size()
                                && policyVsScheduleTypeMap.get(policyName).containsAll(policyVsScheduleTypeMapOfOptionSchedules.get(policyName))) {
                        } else {
                            throw new CLIException(MessageBundle.localizeMessage(
                                    CLIMsgKey.CLI_SCHEDULES_MAPPING_SHOULD_BE_DEFINED_FOR_ALL_THE_POLICIES_WHICH_CONTAINS_SCHEDULE_TYPES));

                        }
                    }
                }
            }
            CLIUtils.writeToLog("The policy " + smPolicy.getName() + " is recoreded", logger, CLIUtils.LogLevel.DEBUG);
        }
        // The result keeps the order of the policies argument.
        return smPolicyList;
    }

    /**
     * This function will build backup policy verification settings from the resource group verification parameters
     *
     * @param listSmBackupPolicyVerificationSettings  List of SmBackupPolicyVerificationSettings to hold the ResourceGroupVerificationParameters object
     *                                                attributes
     * @param listResourceGroupVerificationParameters List of ResourceGroupVerificationParameters in which data is obtained
     */
    public static void buildSmBackupPolicyVerificationSettings(List<SmBackupPolicyVerificationSettings> listSmBackupPolicyVerificationSettings,
            List<ResourceGroupVerificationParameters> listResourceGroupVerificationParameters) throws CLIException {

        // Creates one settings object for each parameter set and appends it to the caller's list
        // in input order; the list is not cleared first.
        for (ResourceGroupVerificationParameters resourceGroupVerificationParameters : listResourceGroupVerificationParameters) {
            SmBackupPolicyVerificationSettings smBackupPolicyVerificationSettings = new SmBackupPolicyVerificationSettings();
            smBackupPolicyVerificationSettings.setBackupPolicyName(resourceGroupVerificationParameters.getPolicyName());
            smBackupPolicyVerificationSettings.setScheduleType(resourceGroupVerificationParameters.getBackupscheduleType());
            smBackupPolicyVerificationSettings.setDeferedVerificationBackupCnt(resourceGroupVerificationParameters.getDefferedBackupCount());
            smBackupPolicyVerificationSettings.setVerifyOnSecondaryStorage(resourceGroupVerificationParameters.isVerifyOnSecondary());
            // Maps the CLI verification type by constant name, so the core enum must accept that
            // name as its value.
            smBackupPolicyVerificationSettings.setEnumVerificationType(
                    SmBackupVerificationType.fromValue(resourceGroupVerificationParameters.getVerificationType().name()));

            // A schedule object is always attached. Only scheduled verification fills its timing
            // fields; for other types it carries just the scheduler type.
            SmSchedule smSchedule = new SmSchedule();
            if (resourceGroupVerificationParameters.getVerificationType().equals(BackupVerificationType.VERIFY_SCHEDULED)) {
                smSchedule.setDaysInterval(resourceGroupVerificationParameters.getDaysInterval());
                // The days of the week, days of the month and months of the year are each joined
                // into one comma-separated string.
                smSchedule.setDaysOfTheWeek(StringUtils.join(resourceGroupVerificationParameters.getDaysOfTheWeek(), ','));
                smSchedule.setDaysoftheMonth(StringUtils.join(resourceGroupVerificationParameters.getDaysOfTheMonth(), ','));
                smSchedule.setMonthsofTheYear(StringUtils.join(resourceGroupVerificationParameters.getMonthsOfTheYear(), ','));
                smSchedule.setMonthlyFrequency(resourceGroupVerificationParameters.getOccursEveryMonth());
                smSchedule.setIntervalDuration(resourceGroupVerificationParameters.getOccursEveryMinute());
                smSchedule.setRepeatTaskEveryHour(resourceGroupVerificationParameters.getRepeatTaskEveryHour());
                smSchedule.setStartTime(CLIUtils.getXMLGregorianCalendarFromDate(resourceGroupVerificationParameters.getStartTime()));

                // The end time is optional, while the start time is converted unconditionally
                // inside this branch.
                if (resourceGroupVerificationParameters.getEndTime() != null) {
                    smSchedule.setEndTime(CLIUtils.getXMLGregorianCalendarFromDate(resourceGroupVerificationParameters.getEndTime()));
                }
            }
            // The scheduler type is set for every verification type, including the unscheduled
            // ones.
            smSchedule.setSchedulerType(SmSchedulerType.fromValue(resourceGroupVerificationParameters.getScheduleType().value()));
            smBackupPolicyVerificationSettings.setVerificationSchedule(smSchedule);
            // The backup schedule type is written both here and through setScheduleType above.
            smBackupPolicyVerificationSettings.setBackupScheduleType(resourceGroupVerificationParameters.getBackupscheduleType());
            listSmBackupPolicyVerificationSettings.add(smBackupPolicyVerificationSettings);
        }
    }

    /**
     * This function will create the schedules attached with policy
     *
     * @param scheduleParams scheduleParams attached with a policy
     * @param smPolicy smPolicy to which schedules will be attached
     */
    private static void createSchedulesInPolicy(ResourceGroupScheduleParameters scheduleParams, SmPolicy smPolicy) {

        SmSchedule smSchedule = new SmSchedule();
        // Maps by enum constant name with valueOf, which throws IllegalArgumentException if the
        // core enum has no constant of that name.
        SmSchedulerType smSchedulerType = SmSchedulerType.valueOf(scheduleParams.getScheduleType().name());

        smSchedule.setSchedulerType(smSchedulerType);

        // Creates the schedule container on the first schedule only, so a policy with no accepted
        // options keeps null schedules.
        if (smPolicy.getSchedules() == null) {
            ArrayOfSmSchedule arrayOfSmSchedule = new ArrayOfSmSchedule();
            smPolicy.setSchedules(arrayOfSmSchedule);
        }

        // Adds the schedule before its triggers and times are set; the later setters act on the
        // same object that is already in the list.
        smPolicy.getSchedules().getSmSchedule().add(smSchedule);

        // The helper copies the recurrence values from the option into this schedule.
        CustomSMSPolicyObjectMapperHelper.addPolicyTriggers(scheduleParams.getDaysInterval(), scheduleParams.getDaysOfTheWeek(),
                scheduleParams.getDaysOfTheMonth(), scheduleParams.getMonthsOfTheYear(), scheduleParams.getRepeatTaskEveryHour(),
                scheduleParams.getOccursEveryMinute(), scheduleParams.getOccursEveryMonth(), smSchedule);

        // Start and end times are optional and are converted to XML calendar form only when
        // present.
        if (scheduleParams.getStartTime() != null) {
            XMLGregorianCalendar startTime = CLIUtils.getXMLGregorianCalendarFromDate(scheduleParams.getStartTime());
            smSchedule.setStartTime(startTime);
        }
        if (scheduleParams.getEndTime() != null) {
            XMLGregorianCalendar endTime = CLIUtils.getXMLGregorianCalendarFromDate(scheduleParams.getEndTime());
            smSchedule.setEndTime(endTime);
        }

        CLIUtils.writeToLog(String.format("Created a schedule %s attached to policy %s ", smSchedule.getSchedulerType(), smPolicy.getName()),
                logger, CLIUtils.LogLevel.DEBUG);
    }

    /**
     * Validates that resources are specified for each host in the host resource mapping argument.
     *
     * @param resources - List of maps with host, resources names and type key value pairs defining the host resource mapping.
     * @throws CLIException
     */
    public static void validateHostResources(List<Map<String, String>> resources, PluginCode pluginCode) throws CLIException {
        // A null list is an error, while an empty list passes because the loop never runs.
        if (resources == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_RESOURCES_NOT_SPECIFIED));
        }

        // Validating the -HostResourceMapping
        // Throw exception if there are duplicate entires of hosts.
        Set<String> resourceHosts = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // Compares host names case-insensitively through the TreeSet above, so "HostA" followed by
        // "hosta" is reported as a duplicate.
        for (Map<String, String> res : resources) {
            String hostName = res.get("host");
            if (resourceHosts.contains(hostName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_DUPLICATE_HOST, new Object[]{hostName}));
            } else {
                resourceHosts.add(hostName);
            }
            // The Oracle plug-in accepts only "Oracle Database" resources
            String resType = res.get("type");
            // For SCO each entry must have the type "Oracle Database", matched ignoring case, and
            // a missing type also fails. This case throws an unchecked IllegalArgumentException
            // rather than a CLIException.
            if (pluginCode.equals(PluginCode.SCO)) {
                if (resType == null || !resType.equalsIgnoreCase("Oracle Database")) {
                    throw new IllegalArgumentException(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_FOR_SMO_RESOURCE_TYPE_SHOULD_BE_ORACLE_DATABASE));
                }
            }

            // Following is for duplicate validation
            String[] resourceNames = res.get("names").split(";");
            // Finds repeats by comparing the set size with the number of split names,
            // case-sensitively. "db1;db2;db1" gives 3 names but 2 unique ones, so it throws with
            // the host.
            Set<String> uniqueResourcesNames = new HashSet<>(Arrays.asList(resourceNames));
            if (uniqueResourcesNames.size() != resourceNames.length) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_DUPLICATE_RESOURCES, new Object[]{res.get("host")}));
            }
        }
    }

    /**
     * Validate SMO Backup DataSet Parameters
     */
    public static void processAndValidateSMOBackupDataSetParameters(SMOBackupDataSetParameters smoBackupDataSetParameters) throws CLIException {
        // Validate Exclude Archive Log Destinations From Backup
        for (String excludeLogs : smoBackupDataSetParameters.getExcludeArchiveLogDestinationsFromBackup()) {
            // A single blank destination rejects the whole list.
            if (StringUtils.isBlank(excludeLogs)) {
                throw new CLIException(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_SMO_BACKUP_DATA_SET_PARAMETERS_EXCLUDE_ARCHIVE_LOGS_FROM_BACKUP_EMPTY));
            }
        }
    }

    /**
     * Validate Backup Resource group Parameters
     */
    public static void processAndValidateResourceGroupParameters(BackupResourceGroupParameters bdsParams) throws CLIException {
        CLIUtils.writeToLog("Processing Resource Group Parameters " + bdsParams, logger, CLIUtils.LogLevel.DEBUG);

        // Marks the custom snapshot flag only when a format was given and normalized; otherwise
        // the flag keeps its current value.
        if (validateAndSetCustomSnapshotFormat(bdsParams)) {
            bdsParams.setCustomSnapshot(true);
        }

        // Validate SecondaryLocators
        if (bdsParams.getSecondaryLocators() != null && bdsParams.getSecondaryLocators().size() > 0) {
            // Secondary locators are checked only when at least one is present.
            SmsCommandArgumentsValidationUtil.validateSecondaryLocators(bdsParams.getSecondaryLocators());
        }

        /*
         * "EmailNotificationPreference" is optional. If email is enabled without a preference, the preference is set to ALWAYS.
         * If a preference other than NEVER is given, email is enabled.
         */
        if (bdsParams.getNotificationParameters().isEnableEmail() && bdsParams.getNotificationParameters().getEmailNotificationPreference() == null) {
            // If email is enabled without a preference, the preference becomes ALWAYS.
            bdsParams.getNotificationParameters().setEmailNotificationPreference(EmailNotificationPreference.ALWAYS);
        } else if (bdsParams.getNotificationParameters().getEmailNotificationPreference() != null
                && !bdsParams.getNotificationParameters().getEmailNotificationPreference().equals(EmailNotificationPreference.NEVER)) {
            // Any preference other than NEVER turns email on. NEVER leaves the enable flag as it
            // was given.
            bdsParams.getNotificationParameters().setEnableEmail(true);
        }
    }

    /**
     * Validate Custom snapshot format provided for Backup Resource group Parameters
     *
     * @param bdsParams
     */
    private static boolean validateAndSetCustomSnapshotFormat(BackupResourceGroupParameters bdsParams) throws CLIException {
        boolean useCustomSnapshotFormat = false;
        // With no format, custom text alone is an error; if neither is given, the method returns
        // false.
        if (bdsParams.getCustomSnapshotFormat() == null) {
            if (bdsParams.getCustomText() != null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_REQUIRES_ANOTHER_PARAMETER,
                        new Object[]{"CustomText", "CustomSnapShotFormat"}));
            }
            return useCustomSnapshotFormat;
        }

        // A format that is present but empty or whitespace-only fails here.
        if (StringUtils.isBlank(bdsParams.getCustomSnapshotFormat())) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[]{"CustomSnapShotFormat"}));
        }

        // Splits on a literal '$', and String.split drops trailing empty pieces. "$Policy$"
        // therefore becomes ["", "Policy"], and "$" alone gives an empty array, which falls
        // through to the final throw.
        String[] customSnapshotFormatFields = bdsParams.getCustomSnapshotFormat().split("\\$");
        if (customSnapshotFormatFields.length > 0) {
            // A LinkedHashSet keeps the first-seen order and drops repeats, so
            // "$policy$HostName$POLICY" is rewritten as "$Policy$HostName".
            Set<String> customSnapshotFormatSet = new LinkedHashSet<>();
            // A format that starts with '$' gives an empty first piece, which is dropped; every
            // remaining piece must then be a known token. "abc$Policy" skips this branch and is
            // reported with "abc".
            if (StringUtils.isEmpty(customSnapshotFormatFields[0])) {
                customSnapshotFormatFields = ArrayUtils.subarray(customSnapshotFormatFields, 1, customSnapshotFormatFields.length);
                for (String splitString : customSnapshotFormatFields) {
                    // Back end accepts all the custom snapshot format in $ and value
                    switch (splitString.toLowerCase()) {
                        case "resourcegroup":
                            customSnapshotFormatSet.add("$ResourceGroup");
                            break;
                        case "policy":
                            customSnapshotFormatSet.add("$Policy");
                            break;
                        case "hostname":
                            customSnapshotFormatSet.add("$HostName");
                            break;
                        case "customtext":
                            customSnapshotFormatSet.add("$CustomText");
                            break;
                        case "scheduletype":
                            customSnapshotFormatSet.add("$ScheduleType");
                            break;
                        default:
                            // If the argument is not one of the accepted type, we will throw exception.
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CUSTOM_SNAPSHOT_FORMAT_ENTRY_INVALID,
                                    new Object[]{splitString}));
                    }
                }

                // Writes the normalized format back into the parameters, so later code sees the
                // canonical form.
                bdsParams.setCustomSnapshotFormat(StringUtils.join(customSnapshotFormatSet, StringUtils.EMPTY));

                String customText = bdsParams.getCustomText();
                // Custom text is required, must be non-blank and is length-limited exactly when
                // the normalized format has the CustomText token; otherwise custom text must be
                // absent.
                if (bdsParams.getCustomSnapshotFormat().contains("CustomText")) {
                    if (customText == null) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CUSTOM_TEXT_NOT_SPECIFIED,
                                new Object[]{"CustomText"}));
                    }
                    if (StringUtils.isBlank(customText)) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK,
                                new Object[]{"CustomText"}));
                    }

                    if (customText.length() > BackupResourceGroupParameters.CUSTOM_TEXT_MAX_LENGTH) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_LENGTH_INVALID,
                                new Object[]{"CustomText", BackupResourceGroupParameters.CUSTOM_TEXT_MAX_LENGTH}));
                    }
                } else {
                    if (customText != null) {
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_REQUIRES_ANOTHER_PARAMETER,
                                new Object[]{"CustomText", "CustomSnapShotFormat"}));
                    }
                }
                return true;
            }
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CUSTOM_SNAPSHOT_FORMAT_ENTRY_INVALID,
                    new Object[]{customSnapshotFormatFields[0]}));

        }

        // in case customSnapshotFormatFields length is 0
        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CUSTOM_SNAPSHOT_FORMAT_INVALID));

    }

    public static void validateBackupPolicies(SmvalidatePolicyResponse smvalidatePolicyResponse, PluginCode pluginCode) throws CLIException {

        SmPolicyType validPolicyType = SmPolicyType.BACKUP;
        // Converts the CLI plugin code to the core code by constant name; it is used only in the
        // SCO check below.
        SmPluginCode validAppPolicyType = SmPluginCode.fromValue(pluginCode.name());
        // Check for non-existent policies
        if (smvalidatePolicyResponse.getPolicies() != null && smvalidatePolicyResponse.getPolicies().getSmString().size() > 0) {

            StringBuilder nonExistentPolicies = new StringBuilder();
            for (SmString pol : smvalidatePolicyResponse.getPolicies().getSmString()) {
                nonExistentPolicies.append(pol.getValue());
                nonExistentPolicies.append(", ");
            }

            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATION_OR_MODIFIY_DATASET_POLICY_DOESNOT_EXISTS,
                    new Object[]{nonExistentPolicies.substring(0, nonExistentPolicies.length() - 2)}));
        }
        ArrayOfSmPolicy arrayOfSmPolicy = smvalidatePolicyResponse.getAvailablePolicies();
        // Every available policy must be of backup type and have at least one application policy.
        // For SCO, the plugin policy type must also equal the plugin code and the application
        // policy must be an Oracle one.
        for (SmPolicy smPolicy : arrayOfSmPolicy.getSmPolicy()) {
            if (smPolicy.getPolicyType().equals(validPolicyType)) {
                if (smPolicy.getAppPolicies() == null || smPolicy.getAppPolicies().getSmAppPolicy().size() == 0) {
                    CLIUtils.writeToLog("No Application policies attached with policy " + smPolicy.getName(), logger, CLIUtils.LogLevel.DEBUG);
                    throw new CLIException(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATION_OR_MODIFIY_DATASET_INVALID_BACKUP_POLICY, new Object[]{smPolicy.getName()}));
                } else if (pluginCode.equals(PluginCode.SCO)) {
                    // Only the first application policy is checked for the Oracle type.
                    SmAppPolicy smAppPolicy = smPolicy.getAppPolicies().getSmAppPolicy().iterator().next();
                    if (!smPolicy.getPluginPolicyType().equals(validAppPolicyType) || !(smAppPolicy instanceof SmOraclePolicy)) {
                        throw new CLIException(
                                MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATION_OR_MODIFIY_DATASET_INVALID_ORACLE_POLICY, new Object[]{smPolicy.getName()}));
                    }
                }
            } else {
                // The first policy that is not a backup policy aborts the validation with its
                // name.
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATION_OR_MODIFIY_DATASET_NOT_A_BACKUP_POLICY,
                        new Object[]{smPolicy.getName()}));
            }
        }

    }

    /**
     * Ensure each schedule names a policy from the policies list and that no policy is given more than one schedule
     *
     * @param policiesList
     * @param schedules
     * @throws CLIException
     */
    public static void validateIfDuplicatePolicySchedulesProvided(List<String> policiesList, List<Map<String, String>> schedules) throws CLIException {
        // Policy names seen so far; contains is case-sensitive, so "P1" and "p1" count as
        // different policies.
        List<String> policyScheduleProvided = new ArrayList<>();
        // Reads the lowercase keys "policyname" and "scheduletype". Entries for P1 then P2 pass,
        // while a second entry for P1 throws.
        for (Map<String, String> schedule : schedules) {
            String policyName = schedule.get("policyname");
            String scheduleType = schedule.get("scheduletype");
            if (StringUtils.isBlank(policyName) || StringUtils.isBlank(scheduleType)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SCHEDULES_MAPPING_REQUIRED_ARGUMENTS));
            }
            // Each schedule must name a policy from the policies list, compared case-sensitively.
            if (!policiesList.contains(policyName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_POLICYNOTPROVIDEDINPOLICIESPARAMETER,
                        new Object[]{policyName}));
            }
            if (policyScheduleProvided.contains(policyName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_MULTIPLESCHEDULESFORPOLICY_ERROR,
                        new Object[]{policyName}));
            }

            policyScheduleProvided.add(policyName);
        }
    }

    public static void validateSchedulerRunAsName(BackupResourceGroupParameters backupResourceGroupParameters) throws CLIException {
        // Only a present but zero-length name fails; null means the option was not given. A
        // whitespace-only name passes because isEmpty does not trim.
        if ((backupResourceGroupParameters.getSchedulerRunAsName() != null) && (StringUtils.isEmpty(backupResourceGroupParameters.getSchedulerRunAsName()))) {
            throw new CLIException(
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUPCOMMMAND_SCHEDULERRUNASNAME_EMPTY_ERROR));
        }
    }

    public static String validateTag(String tag) throws CLIException {

        // Null, empty and whitespace-only tags are rejected before splitting.
        if (StringUtils.isBlank(tag)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[]{"Tag"}));
        }

        // Trims each comma-separated tag and joins them again, so " a , b " becomes "a,b".
        // String.split drops trailing empty pieces, so "a,b," becomes "a,b", while "a,,b" keeps
        // its empty middle entry.
        String[] tags = tag.split(",");
        for (int i = 0; i < tags.length; i++) {
            tags[i] = tags[i].trim();
        }

        String validatedTag = StringUtils.join(tags, ",");
        return validatedTag;

    }

}
