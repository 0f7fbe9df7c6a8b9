/*
 * Validates the options of a CLI command that creates a resource group and prepares the REST call
 * that submits it. JCommander fills the annotated fields and the delegate parameter objects.
 * processCommandArguments then checks the name, tag, resources and policy-to-schedule pairing. It
 * asks the server to validate the named policies, and from the policies returned it builds a map
 * of policy name to schedule types and finds whether any retention enables verification. Those
 * results produce the schedule, policy and verification-settings lists held in fields and exposed
 * through getters. getCommandSpecificSMSRestInvocationContext binds a create-protection-group
 * request to its service path; SCO is the only plugin code accepted.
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
import com.soltevo.smcore.plugin.contracts.SmCreateProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateProtectionGroupResponse;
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
 * Command and option descriptions are looked up by key in the snapcenter-cli resource bundle.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmresourcegroup.command.description")
public class AddSmResourceGroupCommand extends AbstractSMSCommand {
    /**
     * Resolved once, when the class loads, from the localized message bundle.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_NAME);
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(AddSmResourceGroupCommand.class);

    /**
     * Marked required, so JCommander rejects a command line that lacks it before
     * processCommandArguments runs.
     */
    @Parameter(names = "-ResourceGroupName", descriptionKey = "cli.addsmresourcegroup.command.dataSetName.option.description", required = true)
    private String resourceGroupName;

    /**
     * Defaults to SCO, which is the only value processCommandArguments accepts; any other value
     * ends in a CLIException.
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.addsmresourcegroup.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;

    @Parameter(names = "-Description", descriptionKey = "cli.addsmresourcegroup.command.description.option.description")
    private String description;

    /**
     * When given, processCommandArguments replaces it with the value returned by validateTag.
     */
    @Parameter(names = "-Tags", descriptionKey = "cli.addsmresourcegroup.command.tag.option.description")
    private String tag;

    /**
     * Its options are parsed into this object as if they were declared here; its policy list
     * decides whether the server-side policy validation runs at all.
     */
    @ParametersDelegate
    private BackupResourceGroupParameters backupResourceGroupParameters = new BackupResourceGroupParameters();

    @ParametersDelegate
    private SMOBackupDataSetParameters smoBackupDataSetParameters = new SMOBackupDataSetParameters();

    /**
     * Its verification schedules must be non-empty exactly when at least one returned backup
     * policy has a retention with verification enabled.
     */
    @ParametersDelegate
    private VerificationResourceGroupParameters verificationResourceGroupParameters = new VerificationResourceGroupParameters();

    /**
     * NoParameterSplitter keeps each -Resources value whole, so the converter receives the full
     * string and turns it into one map per value.
     */
    @Parameter(names = "-Resources", descriptionKey = "cli.addsmresourcegroup.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class, required = true)
    private List<Map<String, String>> resources = new ArrayList<Map<String, String>>();

    /**
     * Each map is later turned into a ResourceGroupScheduleParameters by
     * processScheduleParameters, checked against the schedule types each policy allows.
     */
    @Parameter(names = "-Schedules", descriptionKey = "cli.addsmresourcegroup.command.schedules.option.description", converter = CustomStringToSchedulesMapConverter.class, splitter = NoParameterSplitter.class)
    private List<Map<String, String>> schedules = new ArrayList<Map<String, String>>();

    /**
     * Replaced by the processed list during validation; keeps the constructor's empty list when no
     * policies are given.
     */
    private List<ResourceGroupScheduleParameters> scheduleParametersList;

    /**
     * Stays null unless verification is enabled for some returned policy.
     */
    private List<ResourceGroupVerificationParameters> verificationscheduleParametersList;

    /**
     * Stays null unless at least one policy is given and validation succeeds.
     */
    private List<SmPolicy> resourceGroupPolicyList;

    /**
     * Keyed by the policy names in the server's response; each value lists that policy's schedule
     * types with NONE left out.
     */
    private Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap;

    private boolean isInternal = false;

    /**
     * Only ever set to true during validation and never reset, so one verification-enabled
     * retention on any returned backup policy is enough to turn it on.
     */
    private boolean verificationEnabledForPolicy;

    /**
     * Filled in place by buildSmBackupPolicyVerificationSettings rather than replaced, so it must
     * already be a list before validation runs.
     */
    private List<SmBackupPolicyVerificationSettings> smBackupPolicyVerificationSettings;

    /**
     * Only three lists are created here; the policy list and the verification schedule list stay
     * null until validation assigns them.
     */
    public AddSmResourceGroupCommand() {
        scheduleParametersList = new ArrayList<ResourceGroupScheduleParameters>();
        policyVsScheduleTypeMap = new HashMap<String, List<SmSchedulerType>>();
        smBackupPolicyVerificationSettings = new ArrayList<SmBackupPolicyVerificationSettings>();
    }


    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // Wraps the server service helper so that policy validation can query the server.
        SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(getSnapCenterServerServiceHelper());

        switch (pluginCode) {
            case SCO:
                DataSetCommandParametersValidationUtil.validateDatasetName(resourceGroupName);
                if (getTag() != null) {
                    setTag(DataSetCommandParametersValidationUtil.validateTag(getTag()));
                }

                // Checks the scheduler run-as name carried in the backup parameters.
                DataSetCommandParametersValidationUtil.validateSchedulerRunAsName(backupResourceGroupParameters);

                // Validates for duplicate schedules
                DataSetCommandParametersValidationUtil.validateIfDuplicatePolicySchedulesProvided(backupResourceGroupParameters.getPolicies(), schedules);

                // Validates whether the resources are provided in the
                // expected format
                DataSetCommandParametersValidationUtil.validateHostResources(resources, pluginCode);

                //Validates if the policy is associated with at least one schedule
                DataSetCommandParametersValidationUtil.validateIfPolicyIsAssociatedWithSchedules(backupResourceGroupParameters.getPolicies(), schedules);

                //Validates the resource group parameters
                DataSetCommandParametersValidationUtil.processAndValidateResourceGroupParameters(backupResourceGroupParameters);

                // Checks if the policies are valid
                if (backupResourceGroupParameters.getPolicies().size() > 0) {
                    // Started only when there are policies to check; the finally block stops it
                    // whether validation succeeds or throws.
                    ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Validating policies ");
                    try {
                        // A server round-trip whose response carries both the validation outcome
                        // and the full available policy objects used below.
                        SmvalidatePolicyResponse smvalidatePolicyResponse = smsCommandRequestValidationHelper.checkIfPoliciesAreValid(backupResourceGroupParameters.getPolicies());
                        DataSetCommandParametersValidationUtil.validateBackupPolicies(smvalidatePolicyResponse, pluginCode);

                        //Stores policyVsScheduleTypeMap which contains all available <PolicyName, ListOfScheduleTypes>
                        //for currently selected policies which is used for buildingScheduleParameters
                        ArrayOfSmPolicy arrayOfSmPolicy = smvalidatePolicyResponse.getAvailablePolicies();
                        // Only backup policies contribute; for example, a policy whose schedules
                        // have types A, NONE and B maps to [A, B].
                        for (SmPolicy smPolicy : arrayOfSmPolicy.getSmPolicy()) {
                            if (smPolicy instanceof SmBackupPolicy) {
                                SmBackupPolicy smBackupPolicy = (SmBackupPolicy) smPolicy;
                                //Creating an empty scheduler type list
                                List<SmSchedulerType> schedulerTypeList = new ArrayList<SmSchedulerType>();
                                for (SmSchedule s : smBackupPolicy.getSchedules().getSmSchedule()) {
                                    if (s.getSchedulerType() != SmSchedulerType.NONE) {
                                        schedulerTypeList.add(s.getSchedulerType());
                                    }
                                }
                                // A repeated policy name overwrites the earlier entry, so the last
                                // occurrence wins.
                                policyVsScheduleTypeMap.put(smBackupPolicy.getName(), schedulerTypeList);

                                // Once the flag is true, the retention scan is skipped for the
                                // remaining policies.
                                if (!verificationEnabledForPolicy) {
                                    for (SmRetention smRetention : smBackupPolicy.getRetentions().getSmRetention()) {
                                        if (smRetention.isVerificationEnabled()) {
                                            verificationEnabledForPolicy = true;
                                        }
                                    }
                                }
                            }
                        }

                        //Validate Backup Schedule Parameters
                        setScheduleParametersList(ResourceGroupScheduleParametersValidationUtil.processScheduleParameters(schedules, policyVsScheduleTypeMap));

                        // Verification schedules are required when verification is enabled and
                        // rejected when it is not, so either mismatch stops the command.
                        if (verificationEnabledForPolicy) {
                            if (CLIUtils.isEmpty(verificationResourceGroupParameters.getVerificationSchedules())) {
                                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_NOT_PROVIDED_FOR_VERIFICATION_ENABLED_BACKUP_SCHEDULE_TYPES));
                            }
                        } else {
                            if (!CLIUtils.isEmpty(verificationResourceGroupParameters.getVerificationSchedules())) {
                                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_SCHEDULE_TYPES_PROVIDED_FOR_VERIFICATION_DISABLED_BACKUP_SCHEDULE_TYPES));
                            }
                        }

                        //Validate and create PolicyAndSchedulesList for PolicyCreation
                        setResourceGroupPolicyList(DataSetCommandParametersValidationUtil.validateAndBuildPolicyAndSchedules(backupResourceGroupParameters.getPolicies(), this.scheduleParametersList, policyVsScheduleTypeMap));

                        //Validate Verification Schedule Parameters
                        if (verificationEnabledForPolicy) {
                            // The verification schedules are checked against the returned policy
                            // objects and the requested policy names, and the result is stored for
                            // the settings step that follows.
                            setVerificationscheduleParametersList(ResourceGroupVerificationParametersValidationUtil.processVerificationScheduleParameters(verificationResourceGroupParameters.getVerificationSchedules(), arrayOfSmPolicy, backupResourceGroupParameters.getPolicies()));
                            // Appends the settings built from the stored verification schedules to
                            // the existing list.
                            DataSetCommandParametersValidationUtil.buildSmBackupPolicyVerificationSettings(smBackupPolicyVerificationSettings, getVerificationscheduleParametersList());
                        }
                    } catch (CLIException e) {
                        throw e;
                    } finally {
                        ProgressBarUtil.stopProgressBar(progressBar);
                    }
                }
                // With no policies given, the schedule, policy and verification lists keep their
                // initial values.
                break;
            default:
                // The plugin's enum name is passed into the localized message so the user sees
                // which code was refused.
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[]{pluginCode.name()}));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast below needs cmdRequest to be an SmCreateProtectionGroupRequest; any other
        // SmRequest type fails with ClassCastException.
        SMSRestInvocationContext<SmCreateProtectionGroupRequest, SmCreateProtectionGroupResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmCreateProtectionGroupRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCreateProtectionGroupResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_PROTECTION_GROUP_SERVICE_PATH);

        return smsRestInvocationContext;
    }

    public List<SmPolicy> getResourceGroupPolicyList() {
        return resourceGroupPolicyList;
    }

    public void setResourceGroupPolicyList(List<SmPolicy> resourceGroupPolicyList) {
        this.resourceGroupPolicyList = resourceGroupPolicyList;
    }

    public List<ResourceGroupScheduleParameters> getScheduleParametersList() {
        return scheduleParametersList;
    }

    public void setScheduleParametersList(List<ResourceGroupScheduleParameters> scheduleList) {
        this.scheduleParametersList = scheduleList;
    }

    public VerificationResourceGroupParameters getVerificationResourceGroupParameters() {
        return verificationResourceGroupParameters;
    }

    public void setVerificationResourceGroupParameters(VerificationResourceGroupParameters verificationResourceGroupParameters) {
        this.verificationResourceGroupParameters = verificationResourceGroupParameters;
    }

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

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Map<String, String>> getResources() {
        return resources;
    }

    public void setResources(List<Map<String, String>> resources) {
        this.resources = resources;
    }

    public List<Map<String, String>> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Map<String, String>> schedules) {
        this.schedules = schedules;
    }

    public BackupResourceGroupParameters getBackupResourceGroupParameters() {
        return backupResourceGroupParameters;
    }

    public void setBackupResourceGroupParameters(BackupResourceGroupParameters backupDataSetParameters) {
        this.backupResourceGroupParameters = backupDataSetParameters;
    }

    public void setSmoBackupDataSetParameters(SMOBackupDataSetParameters smoBackupDataSetParameters) {
        this.smoBackupDataSetParameters = smoBackupDataSetParameters;
    }

    public SMOBackupDataSetParameters getSmoBackupDataSetParameters() {
        return smoBackupDataSetParameters;
    }

    public boolean getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(boolean isInternal) {
        this.isInternal = isInternal;
    }

    /**
     * False until processCommandArguments finds a verification-enabled retention, and it stays
     * false when no policies are given.
     */
    public boolean isVerificationEnabledForPolicy() {
        return verificationEnabledForPolicy;
    }

    public void setVerificationEnabledForPolicy(boolean verificationEnabledForPolicy) {
        this.verificationEnabledForPolicy = verificationEnabledForPolicy;
    }

    /**
     * Holds whatever buildSmBackupPolicyVerificationSettings appended; empty when verification is
     * not enabled.
     */
    public List<SmBackupPolicyVerificationSettings> getSmBackupPolicyVerificationSettings() {
        return smBackupPolicyVerificationSettings;
    }

    public void setSmBackupPolicyVerificationSettings(List<SmBackupPolicyVerificationSettings> smBackupPolicyVerificationSettings) {
        this.smBackupPolicyVerificationSettings = smBackupPolicyVerificationSettings;
    }

    public String getTag() {
        return tag;
    }

    /**
     * processCommandArguments calls this to store the result of validateTag in place of the raw
     * option value.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
