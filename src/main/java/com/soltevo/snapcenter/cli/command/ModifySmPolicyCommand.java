/*
 * Defines the CLI command that modifies a policy through the SMS REST service. JCommander fills
 * the named options and the option groups merged in from the delegate parameter objects.
 * processCommandArguments then checks and normalizes them, accepting only the SCO plugin code with
 * the BACKUP policy type and throwing CLIException otherwise. Along the way it turns schedule
 * strings into ScheduleType lists on the shared common parameters object and builds the retention
 * settings list that the schedule check then reads back.
 * getCommandSpecificSMSRestInvocationContext pairs a modify-policy request with its response class
 * and service path for the REST call.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmModifyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parameters.BackupPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.CommonBackupCloneVerificationPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.PolicyRetentionSettingsParameters;
import com.soltevo.snapcenter.cli.command.parameters.PrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationPolicyParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationPrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToPolicyRetentionSettingsMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.PolicyCommandParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.contracts.PolicyType;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JCommander reads the command description from the snapcenter-cli resource bundle under the key
 * given here.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.modifysmpolicy.command.description")
public class ModifySmPolicyCommand extends AbstractSMSCommand {

    /**
     * Localized once when the class loads and returned unchanged by getCommandName.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_MODIFYSMPOLICY_COMMAND_NAME);

    /**
     * Required, so JCommander rejects a command line that lacks it before processCommandArguments
     * runs.
     */
    @Parameter(names = "-PolicyName", descriptionKey = "cli.modifysmpolicy.command.policyName.option.description",
            required = true)
    private String policyName;

    /**
     * Required; processCommandArguments accepts only BACKUP and throws a CLIException naming any
     * other type.
     */
    @Parameter(names = "-PolicyType", descriptionKey = "cli.modifysmpolicy.command.policyType.option.description",
            required = true)
    private PolicyType policyType;

    /**
     * Defaults to SCO, the only value processCommandArguments accepts, so leaving out
     * -PluginPolicyType takes the SCO branch; any other code is refused with its name in the
     * message.
     */
    @Parameter(names = "-PluginPolicyType", descriptionKey = "cli.modifysmpolicy.command.pluginPolicyType.option.description")
    private PluginCode pluginPolicyType = PluginCode.SCO;

    @Parameter(names = "-Description", descriptionKey = "cli.modifysmpolicy.command.description.option.description")
    private String description;

    @ParametersDelegate
    private PrePostScriptParameters prePostScriptParameters = new PrePostScriptParameters();

    @ParametersDelegate
    private VerificationPrePostScriptParameters verificationPrePostScriptParameters = new
            VerificationPrePostScriptParameters();

    /**
     * Shared by the backup and verification checks: setScheduleTypeListInPolicyParam writes the
     * converted schedule type lists into it, and later steps read them back.
     */
    @ParametersDelegate
    private CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters = new
            CommonBackupCloneVerificationPolicyParameters();

    @ParametersDelegate
    private BackupPolicyParameters backupPolicyParameters = new BackupPolicyParameters();

    @ParametersDelegate
    private VerificationPolicyParameters verificationPolicyParameters = new VerificationPolicyParameters();

    /**
     * Supplies the Oracle backup scope and SMO settings that are checked and fed into retention
     * processing in the BACKUP branch.
     */
    @ParametersDelegate
    private SMOBackupPolicyParameters smoBackupPolicyParameters = new SMOBackupPolicyParameters();

    //Set this flag to true if CLI is updating scheduler type settings.
    private boolean modifySchedulerType = true;

    /**
     * Filled from each -RetentionSettings value through the named converter and splitter; it is
     * read only in the BACKUP branch, where it becomes listPolicyRetentionSettingsParameters.
     */
    @Parameter(names = "-RetentionSettings", converter = CustomStringToPolicyRetentionSettingsMapConverter.class,
            splitter = NoParameterSplitter.class)
    private List<Map<String, String>> retentionSettings = new ArrayList<>();

    //This will be used for parsing -RetentionSettings parameter and generating a list of PolicyRetentionSettingsParameters from each policy option.
    private List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParameters = new ArrayList<>();


    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {

        // The plugin code picks the rules; only SCO has a branch, so every other code ends in the
        // default CLIException.
        switch (pluginPolicyType) {

            // Order matters here: the pre/post script checks run first, the verification-script
            // check reads the raw verification frequency strings, and only then does
            // setScheduleTypeListInPolicyParam build the enum lists that the BACKUP checks depend
            // on.
            case SCO:
                // Process and Validate prePostScript parameters
                SmsCommandArgumentsValidationUtil.processAndValidatePrePostScriptParameters(prePostScriptParameters,
                        pluginPolicyType);

                //Validate comman verification parameters should be added in verification parameters.
                if (!CLIUtils.isEmpty(verificationPrePostScriptParameters.getVerificationScriptOptions()) &&
                        CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters
                                .getVerificationScheduleFrequency())) {
                    // Thrown when verification script options are present but no verification
                    // schedule frequency is; the check runs on the raw strings, before
                    // setScheduleTypeListInPolicyParam converts them.
                    throw new CLIException(MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_VERIFICATION_PROVIDED_COMMAND_ARGUMENTS_BUT_SCHEDULE_TYPE_MISSING));
                }

                // Process and Validate verification prePostScript parameters
                SmsCommandArgumentsValidationUtil
                        .processAndValidateVerificationPrePostScriptParameters(verificationPrePostScriptParameters,
                                pluginPolicyType);

                //Set Schedule type list in case of multiple backup schedules.
                setScheduleTypeListInPolicyParam(commonBackupCloneVerificationPolicyParameters);

                // Only BACKUP is handled; every other policy type reaches the default and fails
                // with the type's name in the message.
                switch (policyType) {
                    // Steps run in a fixed order: the log-only check uses the verification types
                    // built above, the SMO parameters are validated, then retention settings are
                    // computed from the raw -RetentionSettings maps plus the SMO and common
                    // parameters and stored through the setter, because validateIfScheduleIsValid
                    // reads them back through the getter along with the policy type string.
                    case BACKUP:

                        if (pluginPolicyType == PluginCode.SCO) {

                            //Validate Verification schedule parameters
                            if (!CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters
                                    .getListVerificationScheduleTypes()) && smoBackupPolicyParameters
                                    .getOracleBackupScope().equals(OracleBackupScope.LOG)) {
                                // Reached when verification schedule types exist and the Oracle
                                // backup scope is LOG, so a log-only backup policy cannot carry a
                                // verification schedule.
                                throw new CLIException(MessageBundle.localizeMessage(
                                        CLIMsgKey.CLI_VERIFICATION_NOT_SUPPORTED_FOR_LOG_ONLY_BACKUP));
                            }
                            // Process and Validate SMOBackupPolicy parameters
                            PolicyCommandParametersValidationUtil
                                    .processAndValidateSMOBackupPolicyParameters(smoBackupPolicyParameters);

                            //Process Retention Settings
                            setListPolicyRetentionSettingsParameters(PolicyCommandParametersValidationUtil
                                    .processPolicyRetentionParameters(retentionSettings, smoBackupPolicyParameters,
                                            commonBackupCloneVerificationPolicyParameters));

                            //Validate If schedule specified in command is valid other wise throw exception
                            PolicyCommandParametersValidationUtil

                                    .validateIfScheduleIsValid(commonBackupCloneVerificationPolicyParameters,
                                            getListPolicyRetentionSettingsParameters(), policyType.toString());
                        }
                        //Validate userprovided host details
                        SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new
                                SmsCommandRequestValidationHelper(super.getSnapCenterServerServiceHelper());
                        break;
                    default:
                        throw new CLIException(MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_SMPOLICY_CREATION_NOT_AVAILABLE_FOR_POLICY_TYPE,
                                new Object[]{policyType.name()}));
                }
                break;

            default:
                // The message names the rejected plugin code, taken from its enum name.
                throw new CLIException(MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN,
                        new Object[]{pluginPolicyType.name()}));
        }
    }

    /**
     * Builds the REST context for a modify-policy call: the request is cast to
     * SmModifyPolicyRequest, so passing any other SmRequest subtype throws ClassCastException, and
     * the response is read as SmModifyPolicyResponse from the modify-policy service path.
     */
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {
        SMSRestInvocationContext<SmModifyPolicyRequest, SmModifyPolicyResponse> smsRestInvocationContext = new
                SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmModifyPolicyRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmModifyPolicyResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_MODIFY_POLICY_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    /* private methods */
    private static void setScheduleTypeListInPolicyParam(CommonBackupCloneVerificationPolicyParameters
            commonBackupCloneVerificationPolicyParameters) throws CLIException {
        // The limit of two, NONE included, is checked before duplicates are removed, so repeated
        // values count: Daily, Daily and NONE are rejected even though only one type is given.
        if (commonBackupCloneVerificationPolicyParameters.getScheduleType().size() > 2) {

            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPOLICY_MULTIPLESCHEDULES_ERROR));
        }

        // Duplicates are dropped in place before conversion, so Daily given twice becomes a single
        // entry; convertStringListToEnumList then maps each string to a ScheduleType, and the
        // result is stored back on the same parameters object for the BACKUP checks.
        CLIUtils.removeDuplicateEntriesFromList(commonBackupCloneVerificationPolicyParameters.getScheduleType());
        commonBackupCloneVerificationPolicyParameters.setScheduleTypeAsListOfScheduleType(CLIUtils
                .convertStringListToEnumList(ScheduleType
                                .class,
                        commonBackupCloneVerificationPolicyParameters.getScheduleType()));
        // The verification frequency is optional; when it is empty the verification type list is
        // left as it was.
        if (!CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency())) {

            CLIUtils.removeDuplicateEntriesFromList(commonBackupCloneVerificationPolicyParameters
                    .getVerificationScheduleFrequency());
            // Unlike the backup limit, duplicates are removed before this size test, so Weekly
            // given twice passes as one type while Weekly and Monthly together are refused.
            if (commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency().size() > 1) {
                throw new CLIException(MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_ADDSMPOLICY_MULTIPLESCHEDULESFORVERIFICATION_ERROR));
            } else {
                // Exactly one distinct frequency remains here; it is converted to a one-element
                // ScheduleType list that the log-only check in processCommandArguments reads.
                commonBackupCloneVerificationPolicyParameters.setListVerificationScheduleTypes(CLIUtils
                        .convertStringListToEnumList(ScheduleType.class,
                                commonBackupCloneVerificationPolicyParameters
                                        .getVerificationScheduleFrequency()));
            }
        }
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setPolicyType(PolicyType policyType) {
        this.policyType = policyType;
    }

    public PolicyType getPolicyType() {
        return policyType;
    }

    public void setPluginPolicyType(PluginCode pluginPolicyType) {
        this.pluginPolicyType = pluginPolicyType;
    }

    public PluginCode getPluginPolicyType() {
        return pluginPolicyType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BackupPolicyParameters getBackupPolicyParameters() {
        return backupPolicyParameters;
    }

    public void setBackupPolicyParameters(BackupPolicyParameters backupPolicyParameters) {
        this.backupPolicyParameters = backupPolicyParameters;
    }

    public SMOBackupPolicyParameters getSmoBackupPolicyParameters() {
        return smoBackupPolicyParameters;
    }

    public void setSmoBackupPolicyParameters(SMOBackupPolicyParameters smoBackupPolicyParameters) {
        this.smoBackupPolicyParameters = smoBackupPolicyParameters;
    }

    /**
     * Replaces the delegate object that holds schedule and verification settings; if called after
     * parsing, the new object's values are the ones processCommandArguments checks and updates.
     */
    public void setCommonBackupClonePolicyParameters(CommonBackupCloneVerificationPolicyParameters
            commonBackupCloneVerificationPolicyParameters) {
        this.commonBackupCloneVerificationPolicyParameters = commonBackupCloneVerificationPolicyParameters;
    }

    public CommonBackupCloneVerificationPolicyParameters getCommonBackupClonePolicyParameters() {
        return commonBackupCloneVerificationPolicyParameters;
    }

    /**
     * Not bound to any command-line option; it starts true and changes only through the setter.
     */
    public boolean isModifySchedulerType() {
        return modifySchedulerType;
    }

    public void setModifySchedulerType(boolean modifySchedulerType) {
        this.modifySchedulerType = modifySchedulerType;
    }

    public void setVerificationPolicyParameters(VerificationPolicyParameters verificationPolicyParameters) {
        this.verificationPolicyParameters = verificationPolicyParameters;
    }

    public VerificationPolicyParameters getVerificationPolicyParameters() {
        return verificationPolicyParameters;
    }

    public void setPrePostScriptParameters(PrePostScriptParameters prePostScriptParameters) {
        this.prePostScriptParameters = prePostScriptParameters;
    }

    public PrePostScriptParameters getPrePostScriptParameters() {
        return prePostScriptParameters;
    }

    public VerificationPrePostScriptParameters getVerificationPrePostScriptParameters() {
        return verificationPrePostScriptParameters;
    }

    public void setVerificationPrePostScriptParameters(VerificationPrePostScriptParameters
            verificationPrePostScriptParameters) {
        this.verificationPrePostScriptParameters = verificationPrePostScriptParameters;
    }

    /**
     * Empty until the BACKUP branch of processCommandArguments stores the computed retention
     * settings; returns the stored list itself, not a copy.
     */
    public List<PolicyRetentionSettingsParameters> getListPolicyRetentionSettingsParameters() {
        return listPolicyRetentionSettingsParameters;
    }

    public void setListPolicyRetentionSettingsParameters(List<PolicyRetentionSettingsParameters>
            listPolicyRetentionSettingsParameters) {
        this.listPolicyRetentionSettingsParameters = listPolicyRetentionSettingsParameters;
    }
}
