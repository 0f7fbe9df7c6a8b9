/*
 * Validates and prepares a command-line request that modifies an existing resource group, then
 * directs that request to the modify-protection-group REST service. JCommander fills the option
 * fields and the three delegate parameter objects, and processCommandArguments checks them, but
 * only for the SCO plugin code. When policy names are given, it asks the server whether they are
 * valid and records the schedule types each backup policy declares. It then decides whether
 * verification schedules are required and builds the policy list and verification settings. Those
 * results stay in fields, so the getters below hold derived values only after
 * processCommandArguments has run without throwing.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicyVerificationSettings;
import com.soltevo.smcore.plugin.contracts.SmModifyProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmRetention;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyResponse;
import com.soltevo.snapcenter.cli.command.parameters.BackupResourceGroupParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupVerificationParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupDataSetParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationResourceGroupParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToHostResourcesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToSchedulesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.DataSetCommandParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.ResourceGroupScheduleParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.ResourceGroupVerificationParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Option descriptions are resolved from the snapcenter-cli resource bundle, and several options
 * reuse description keys from the add-resource-group command.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.modifysmresourcegroup.command.description")
public class ModifySmResourceGroupCommand extends AbstractSMSCommand {

    /**
     * The command name is resolved once, when the class loads, from the localized message bundle.
     */
    private static final String COMMANDNAME =
        MessageBundle.localizeMessage(CLIMsgKey.CLI_MODIFYSMRESOURCEGROUP_COMMAND_NAME);

    private static ExtendedGenericLogger logger =
        LoggerFactory.getExtendedClassAwareLogger(ModifySmResourceGroupCommand.class);

    public static final String SKIP_RESOURCE_MODIFICATION_CONTEXT_VARIABLE = "SkipResourceModification";

    /**
     * Required option, checked by validateDatasetName before any other validation runs.
     */
    @Parameter(names = "-ResourceGroupName", descriptionKey = "cli.addsmresourcegroup.command.dataSetName.option.description", required = true)
    private String resourceGroupName;

    /**
     * Defaults to SCO, and SCO is the only value that processCommandArguments accepts; any other
     * code fails in the switch's default branch.
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.modifysmresourcegroup.command.pluginCode.option.description")
    private PluginCode pluginCode=PluginCode.SCO;

    @Parameter(names = "-Description", descriptionKey = "cli.modifysmresourcegroup.command.description.option.description")
    private String description;

    @Parameter(names = "-Tags", descriptionKey = "cli.addsmresourcegroup.command.tag.option.description")
    private String tag;

    /**
     * Each value is turned into a map by the custom converter. Leaving this list empty makes
     * processCommandArguments mark resource modification as skipped.
     */
    @Parameter(names = "-Resources", descriptionKey = "cli.addsmresourcegroup.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class)
    private List<Map<String, String>> resources = new ArrayList<>();

    /**
     * When set, it forces the custom snapshot setting off after the resource group parameters have
     * been processed.
     */
    @Parameter(names = "-RemoveCustomSnapShot", descriptionKey = "cli.modifysmresourcegroup.command.removecustomsnapshot.option.description")
    private boolean removeCustomSnapShot;

    /**
     * Raw per-policy schedule maps, checked for duplicates and policy association, and later
     * turned into scheduleParametersList using the policy-to-schedule-type map.
     */
    @Parameter(names = "-Schedules", descriptionKey = "cli.addsmresourcegroup.command.schedules.option.description", converter = CustomStringToSchedulesMapConverter.class, splitter = NoParameterSplitter.class)
    private List<Map<String, String>> schedules = new ArrayList<>();

    /**
     * The options of the delegate objects below are parsed as if they were declared on this
     * command.
     */
    @ParametersDelegate
    private BackupResourceGroupParameters backupResourceGroupParameters = new BackupResourceGroupParameters();

    @ParametersDelegate
    private SMOBackupDataSetParameters smoBackupDataSetParameters = new SMOBackupDataSetParameters();

    @ParametersDelegate
    private VerificationResourceGroupParameters verificationResourceGroupParameters = new VerificationResourceGroupParameters();

    /**
     * True only when the policies list exists but is empty; a null list leaves it false.
     */
    private boolean skipPolicyModification;

    /**
     * Set whenever the resources option produced no entries.
     */
    private boolean skipResourceModification;

    private List<ResourceGroupScheduleParameters> scheduleParametersList = new ArrayList<>();

    /**
     * Stays null unless some validated policy has verification enabled.
     */
    private List<ResourceGroupVerificationParameters> verificationscheduleParametersList;

    /**
     * Stays null until the server has validated the policies and the policy and schedule objects
     * have been built.
     */
    private List<SmPolicy> resourceGroupPolicyList;

    /**
     * Keyed by backup policy name, holding that policy's schedule types with NONE removed. For
     * example, a policy whose three schedules have types NONE, A and B maps to [A, B].
     */
    private Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap = new HashMap<>();

    /**
     * Becomes true as soon as any retention of any returned backup policy has verification
     * enabled. Within processCommandArguments it is never set back to false.
     */
    private boolean verificationEnabledForPolicy;

    /**
     * Starts empty and is handed to the settings builder only on the verification path.
     */
    private List<SmBackupPolicyVerificationSettings> smBackupPolicyVerificationSettings = new ArrayList<>();

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // The helper is built from the server service helper and is used only for the remote
        // policy check below.
        SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(getSnapCenterServerServiceHelper());

        switch (pluginCode) {
            case SCO:
                DataSetCommandParametersValidationUtil.validateDatasetName(resourceGroupName);
                // validateTag returns a value, and that value replaces the stored tag, so later
                // steps see the validated form.
                if(this.getTag()!=null){
                    setTag(DataSetCommandParametersValidationUtil.validateTag(this.getTag()));
                }
                DataSetCommandParametersValidationUtil.validateSchedulerRunAsName(backupResourceGroupParameters);
                // Duplicate schedules are rejected before the resources are checked and before
                // policy-to-schedule association is checked.
                DataSetCommandParametersValidationUtil.validateIfDuplicatePolicySchedulesProvided(backupResourceGroupParameters.getPolicies(),schedules);

                // Host resources are validated only when at least one was supplied.
                if(CLIUtils.isNotNullAndNotEmptyCollection(resources)){
                    DataSetCommandParametersValidationUtil.validateHostResources(resources,pluginCode);
                }
                DataSetCommandParametersValidationUtil.validateIfPolicyIsAssociatedWithSchedules(backupResourceGroupParameters.getPolicies(),schedules);
                // Validate and process resource group parameters
                DataSetCommandParametersValidationUtil.processAndValidateResourceGroupParameters(backupResourceGroupParameters);
                // This runs after processAndValidateResourceGroupParameters, so within this method
                // the option's override is the last value written to the custom snapshot flag.
                if (removeCustomSnapShot) {
                    this.backupResourceGroupParameters.setCustomSnapshot(false);
                }
                if (backupResourceGroupParameters.getPolicies() != null && backupResourceGroupParameters.getPolicies().isEmpty()) {
                    this.skipPolicyModification = true;
                }
                if (resources.isEmpty()) {
                    this.skipResourceModification = true;
                }

                // Only a non-empty policy list triggers the server round trip. Every step that
                // builds schedules or verification data is inside this branch.
                if (backupResourceGroupParameters.getPolicies().size() > 0) {
                    // The finally block stops the progress bar on both success and failure.
                    ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Validating policies ");
                    try {
                        // The server reports which of the named policies exist.
                        // validateBackupPolicies then checks that response against the plugin code
                        // before any policy is read.
                        SmvalidatePolicyResponse smvalidatePolicyResponse = smsCommandRequestValidationHelper.checkIfPoliciesAreValid(backupResourceGroupParameters.getPolicies());
                        DataSetCommandParametersValidationUtil.validateBackupPolicies(smvalidatePolicyResponse, pluginCode);
                        ArrayOfSmPolicy arrayOfSmPolicy = smvalidatePolicyResponse.getAvailablePolicies();
                        // Entries that are not backup policies are ignored, so they add nothing to
                        // the schedule-type map or the verification flag.
                        for (SmPolicy smPolicy : arrayOfSmPolicy.getSmPolicy()) {
                            if (smPolicy instanceof SmBackupPolicy) {
                                SmBackupPolicy smBackupPolicy = (SmBackupPolicy) smPolicy;
                                List<SmSchedulerType> schedulerTypeList = new ArrayList<>();
                                // Schedules of type NONE are dropped, so a policy that has only
                                // NONE schedules maps to an empty list.
                                for (SmSchedule s : smBackupPolicy.getSchedules().getSmSchedule()) {
                                    if (s.getSchedulerType() != SmSchedulerType.NONE) {
                                        schedulerTypeList.add(s.getSchedulerType());
                                    }
                                }
                                // If the server returns the same policy name twice, the later
                                // entry replaces the earlier one.
                                policyVsScheduleTypeMap.put(smBackupPolicy.getName(), schedulerTypeList);
                                // Once any policy has enabled verification, the retention scan is
                                // skipped for the remaining policies.
                                if (!verificationEnabledForPolicy) {
                                    for (SmRetention smRetention : smBackupPolicy.getRetentions().getSmRetention()) {
                                        if (smRetention.isVerificationEnabled()) {
                                            verificationEnabledForPolicy = true;
                                        }
                                    }
                                }

                            }
                        }

                        // This has to run after the map is complete, because each user schedule is
                        // checked against the types its policy actually supports.
                        setScheduleParametersList(ResourceGroupScheduleParametersValidationUtil.processScheduleParameters(schedules, policyVsScheduleTypeMap));
                        // Verification schedules are required exactly when a policy has verification enabled
                        if (verificationEnabledForPolicy) {
                            // For example, a policy with one verification-enabled retention
                            // combined with no -VerificationSchedules value fails here. No
                            // verification-enabled policy combined with a supplied value fails in
                            // the else branch.
                            if (CLIUtils.isEmpty(verificationResourceGroupParameters.getVerificationSchedules())) {
                                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_NOT_PROVIDED_FOR_VERIFICATION_ENABLED_BACKUP_SCHEDULE_TYPES));
                            }

                        } else if (!CLIUtils.isEmpty(verificationResourceGroupParameters.getVerificationSchedules())) {
                            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_PROVIDED_FOR_VERIFICATION_DISABLED_BACKUP_SCHEDULE_TYPES));
                        }

                        // This reads scheduleParametersList, so it depends on the setter call
                        // above having run first.
                        setResourceGroupPolicyList(DataSetCommandParametersValidationUtil.validateAndBuildPolicyAndSchedules(backupResourceGroupParameters.getPolicies(),
                        scheduleParametersList, policyVsScheduleTypeMap));
                        if (verificationEnabledForPolicy) {
                            // Verification schedules are checked against both the server's
                            // available policies and the names the user gave. The builder receives
                            // the existing settings list rather than returning a new one.
                            setVerificationscheduleParametersList(ResourceGroupVerificationParametersValidationUtil.processVerificationScheduleParameters(verificationResourceGroupParameters.getVerificationSchedules(), arrayOfSmPolicy, backupResourceGroupParameters.getPolicies()));
                            DataSetCommandParametersValidationUtil.buildSmBackupPolicyVerificationSettings(smBackupPolicyVerificationSettings, getVerificationscheduleParametersList());
                        }
                    } catch (CLIException e) {
                        throw e;
                    } finally {
                        ProgressBarUtil.stopProgressBar(progressBar);
                    }
                }
                break;
            default:
                // The rejected plugin code's name is included in the localized error.
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, pluginCode.name()));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {
        // The context is typed for the modify-protection-group request and response pair.
        SMSRestInvocationContext<SmModifyProtectionGroupRequest, SmModifyProtectionGroupResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmModifyProtectionGroupRequest, SmModifyProtectionGroupResponse>();
        // The cast throws ClassCastException if the caller passes any other SmRequest subtype.
        smsRestInvocationContext.setRequest((SmModifyProtectionGroupRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmModifyProtectionGroupResponse.class);
        // All modify requests built by this command go to this one configured service path.
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_MODIFY_PROTECTION_GROUP_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    /**
     * @return Returns the pluginCode.
     */
    public PluginCode getPluginCode() {
        // Returns SCO unless the -PluginCode option or the setter has replaced it.
        return pluginCode;
    }

    /**
     * @param pluginCode The pluginCode to set.
     */
    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;

    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return Returns the host resources.
     */
    public List<Map<String, String>> getResources() {
        // Returns the list the converter filled. It is empty, not null, when the option is absent,
        // unless a setter has replaced it.
        return resources;
    }

    /**
     * @param resources the host resources to set.
     */
    public void setResources(List<Map<String, String>> resources) {
        this.resources = resources;

    }

    /**
     *
     * @return the backup DataSet Parameters object
     */
    public BackupResourceGroupParameters getBackupResourceGroupParameters() {
        return backupResourceGroupParameters;
    }

    /**
     *
     * @param backupDataSetParameters to set
     */
    public void setBackupResourceGroupParameters(BackupResourceGroupParameters backupDataSetParameters) {
        // Replacing the delegate after parsing discards the options JCommander parsed into the
        // previous object.
        this.backupResourceGroupParameters = backupDataSetParameters;
    }

    /**
     *
     * @return whether policy modification is skipped
     */
    public boolean isSkipPolicyModification() {
        // Reflects only the empty-but-present policy list case computed during argument
        // processing, unless the setter overrides it.
        return skipPolicyModification;
    }

    /**
     *
     * @param skipPolicyModification the skipPolicyModification to set
     */
    public void setSkipPolicyModification(boolean skipPolicyModification) {
        // Overrides the value computed during argument processing.
        this.skipPolicyModification = skipPolicyModification;
    }

    /**
     *
     * @return whether resource modification is skipped
     */
    public boolean isSkipResourceModification() {
        // True when no resources were supplied, unless the setter changes it.
        return skipResourceModification;
    }

    /**
     * @param skipResourceModification the skipResourceModification to set
     */
    public void setSkipResourceModification(boolean skipResourceModification) {
        this.skipResourceModification = skipResourceModification;
    }

    public void setSmoBackupDataSetParameters(SMOBackupDataSetParameters smoBackupDataSetParameters) {
        this.smoBackupDataSetParameters = smoBackupDataSetParameters;
    }

    public SMOBackupDataSetParameters getSmoBackupDataSetParameters() {
        return smoBackupDataSetParameters;
    }

    public VerificationResourceGroupParameters getVerificationResourceGroupParameters() {
        return verificationResourceGroupParameters;
    }

    public void setVerificationResourceGroupParameters(VerificationResourceGroupParameters verificationResourceGroupParameters) {
        this.verificationResourceGroupParameters = verificationResourceGroupParameters;
    }

    /**
     * Null unless the verification path in processCommandArguments ran.
     */
    public List<ResourceGroupVerificationParameters> getVerificationscheduleParametersList() {
        return verificationscheduleParametersList;
    }

    public void setVerificationscheduleParametersList(List<ResourceGroupVerificationParameters> verificationscheduleParametersList) {
        this.verificationscheduleParametersList = verificationscheduleParametersList;
    }

    public String getResourceGroupName() {
        return resourceGroupName;
    }

    public void setResourceGroupName(String resourceGroupName) {
        this.resourceGroupName = resourceGroupName;
    }

    public List<SmPolicy> getResourceGroupPolicyList() {
        // Null until policies have been validated and built during argument processing.
        return resourceGroupPolicyList;
    }

    public void setResourceGroupPolicyList(List<SmPolicy> resourceGroupPolicyList) {
        this.resourceGroupPolicyList = resourceGroupPolicyList;
    }

    public List<ResourceGroupScheduleParameters> getScheduleParametersList() {
        // Holds the processed schedules only after a non-empty policy list was validated;
        // otherwise it is the initial empty list.
        return scheduleParametersList;
    }

    public void setScheduleParametersList(List<ResourceGroupScheduleParameters> scheduleList) {
        this.scheduleParametersList = scheduleList;
    }

    public List<Map<String, String>> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Map<String, String>> schedules) {
        this.schedules = schedules;
    }

    public boolean isVerificationEnabledForPolicy() {
        // Reports whether any returned backup policy had a verification-enabled retention.
        return verificationEnabledForPolicy;
    }

    public void setVerificationEnabledForPolicy(boolean verificationEnabledForPolicy) {
        this.verificationEnabledForPolicy = verificationEnabledForPolicy;
    }

    public List<SmBackupPolicyVerificationSettings> getSmBackupPolicyVerificationSettings() {
        // Stays empty unless verification was enabled for some policy.
        return smBackupPolicyVerificationSettings;
    }

    public void setSmBackupPolicyVerificationSettings(List<SmBackupPolicyVerificationSettings> smBackupPolicyVerificationSettings) {
        this.smBackupPolicyVerificationSettings = smBackupPolicyVerificationSettings;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Also used by argument processing to store the validated tag.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

}
