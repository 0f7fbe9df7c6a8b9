/*
 * Defines a command-line command that checks the options for creating a policy and builds the REST
 * call to the policy-creation service. JCommander fills the annotated fields and the delegate
 * parameter objects. processCommandArguments then accepts only the SCO plugin with the BACKUP
 * policy type. Along the way it turns schedule strings into ScheduleType lists on the shared
 * common parameters object and turns retention settings into
 * listPolicyRetentionSettingsParameters, and later checks read both.
 * getCommandSpecificSMSRestInvocationContext wraps the request for the create-policy service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmCreatePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCreatePolicyResponse;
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

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmpolicy.command.description")
public class AddSmPolicyCommand extends AbstractSMSCommand
{
    /**
     * The command name is looked up from the message bundle once, when the class loads, so every
     * instance returns the same localized string.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPOLICY_COMMAND_NAME);

    @Parameter(names = "-PolicyName", descriptionKey = "cli.addsmpolicy.command.policyName.option.description", required = true)
    private String policyName;

    @Parameter(names = "-PolicyType", descriptionKey = "cli.addsmpolicy.command.policyType.option.description", required = true)
    private PolicyType policyType;

    /**
     * Defaults to SCO, so leaving out -PluginPolicyType passes the plugin check in
     * processCommandArguments.
     */
    @Parameter(names = "-PluginPolicyType", descriptionKey = "cli.addsmpolicy.command.pluginPolicyType.option.description")
    private PluginCode pluginPolicyType = PluginCode.SCO;

    @Parameter(names = "-Description", descriptionKey = "cli.addsmpolicy.command.description.option.description")
    private String description;

    /**
     * This object is shared by the schedule conversion, the retention processing and the schedule
     * check, so values written into it by one step are read by the later ones.
     */
    @ParametersDelegate
    private CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters = new CommonBackupCloneVerificationPolicyParameters();

    @ParametersDelegate
    private PrePostScriptParameters prePostScriptParameters = new PrePostScriptParameters();

    @ParametersDelegate
    private VerificationPrePostScriptParameters verificationPrePostScriptParameters = new VerificationPrePostScriptParameters();

    @ParametersDelegate
    private BackupPolicyParameters backupPolicyParameters = new BackupPolicyParameters();

    @ParametersDelegate
    private VerificationPolicyParameters verificationPolicyParameters = new VerificationPolicyParameters();

    @ParametersDelegate
    private SMOBackupPolicyParameters smoBackupPolicyParameters = new SMOBackupPolicyParameters();

    /**
     * Each value is turned into a string-keyed map by the named converter. The raw list is only
     * read in the SCO backup branch, where it is combined with the SMO and schedule parameters.
     */
    @Parameter(names = "-RetentionSettings", converter = CustomStringToPolicyRetentionSettingsMapConverter.class, splitter = NoParameterSplitter.class)
    private List<Map<String, String>> retentionSettings = new ArrayList<Map<String, String>>();

    private List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParameters = new ArrayList<>();

    @Override
    public String getCommandName()
    {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException
    {
        // The name is checked before the plugin switch, so a bad name is rejected whatever plugin
        // or policy type is given.
        PolicyCommandParametersValidationUtil.isValidPolicyName(policyName);

        // Only SCO has a branch; any other plugin code throws an error that carries the plugin's
        // name.
        switch (pluginPolicyType)
        {
            case SCO:

                SmsCommandArgumentsValidationUtil.processAndValidatePrePostScriptParameters(prePostScriptParameters, pluginPolicyType);

                // Verification script options are refused when no verification schedule frequency
                // is given. For example, verification scripts with no verification frequency fail
                // here, before any schedule conversion runs.
                if (!CLIUtils.isEmpty(verificationPrePostScriptParameters.getVerificationScriptOptions()) && CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency()))
                {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_PROVIDED_COMMAND_ARGUMENTS_BUT_SCHEDULE_TYPE_MISSING));
                }

                SmsCommandArgumentsValidationUtil.processAndValidateVerificationPrePostScriptParameters(verificationPrePostScriptParameters, pluginPolicyType);

                // This must run before the log-only check below, because that check reads the
                // verification ScheduleType list this call sets. When no verification frequency is
                // given, this call leaves that list as it was.
                setScheduleTypeListInPolicyParam(commonBackupCloneVerificationPolicyParameters);

                // Only BACKUP is handled; any other policy type throws with the type's name.
                switch (policyType)
                {
                    case BACKUP:
                        if (pluginPolicyType == PluginCode.SCO)
                        {
                            // A backup with the LOG Oracle scope may not also have a verification
                            // schedule.
                            if (!CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters.getListVerificationScheduleTypes()) && smoBackupPolicyParameters.getOracleBackupScope().equals(OracleBackupScope.LOG))
                            {
                                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_NOT_SUPPORTED_FOR_LOG_ONLY_BACKUP));
                            }
                            // The order matters. The SMO parameters are validated first. The
                            // retention list is then built from the raw settings, the SMO
                            // parameters and the schedules, and stored through the setter. The
                            // schedule check on the next line reads that stored list back through
                            // the getter, so swapping the last two calls would check against the
                            // old list.
                            PolicyCommandParametersValidationUtil.processAndValidateSMOBackupPolicyParameters(smoBackupPolicyParameters);
                            setListPolicyRetentionSettingsParameters(PolicyCommandParametersValidationUtil.processPolicyRetentionParameters(retentionSettings, smoBackupPolicyParameters, commonBackupCloneVerificationPolicyParameters));
                            PolicyCommandParametersValidationUtil.validateIfScheduleIsValid(commonBackupCloneVerificationPolicyParameters, getListPolicyRetentionSettingsParameters(), policyType.toString());
                        }
                        break;
                    default:
                        throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_CREATION_NOT_AVAILABLE_FOR_POLICY_TYPE, policyType.name()));
                }

                break;

            default:
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, pluginPolicyType.name()));
        }

    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest)
    {
        // The context is typed to the create-policy request and response pair whatever T the
        // caller uses.
        SMSRestInvocationContext<SmCreatePolicyRequest, SmCreatePolicyResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmCreatePolicyRequest, SmCreatePolicyResponse>();
        // An unchecked cast: a request that is not an SmCreatePolicyRequest fails here with a
        // ClassCastException.
        smsRestInvocationContext.setRequest((SmCreatePolicyRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCreatePolicyResponse.class);
        // The service path selects the create-policy endpoint, and the response class on the line
        // above is the type the reply is read as.
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_POLICY_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    /**
     * Enforces the schedule limits and converts the schedule strings into ScheduleType lists on
     * the shared parameters object. At most two backup schedule entries, NONE included, and one
     * distinct verification schedule are allowed.
     */
    private static void setScheduleTypeListInPolicyParam(CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters) throws CLIException
    {
        // The count is checked before duplicates are removed, so repeated values count toward the
        // limit. For example, "Daily,Daily" has three entries with NONE and is rejected, though
        // only one schedule type is given.
        if (commonBackupCloneVerificationPolicyParameters.getScheduleType().size() > 2)
        {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPOLICY_MULTIPLESCHEDULES_ERROR));
        }

        // Duplicates are removed only after the size check, so the enum conversion on the next
        // line is handed the de-duplicated list.
        CLIUtils.removeDuplicateEntriesFromList(commonBackupCloneVerificationPolicyParameters.getScheduleType());

        commonBackupCloneVerificationPolicyParameters.setScheduleTypeAsListOfScheduleType(CLIUtils.convertStringListToEnumList(ScheduleType.class, commonBackupCloneVerificationPolicyParameters.getScheduleType()));

        // Verification schedules are optional; with none given, nothing is counted or converted.
        if (!CLIUtils.isEmpty(commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency()))
        {
            // Unlike the backup schedules, duplicates are removed before counting here. So
            // "Weekly,Weekly" passes as one schedule, while two different values are rejected.
            CLIUtils.removeDuplicateEntriesFromList(commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency());
            if (commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency().size() > 1)
            {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPOLICY_MULTIPLESCHEDULESFORVERIFICATION_ERROR));
            }

            // The converted list is what the LOG-scope check in processCommandArguments inspects.
            commonBackupCloneVerificationPolicyParameters.setListVerificationScheduleTypes(CLIUtils.convertStringListToEnumList(ScheduleType.class, commonBackupCloneVerificationPolicyParameters.getVerificationScheduleFrequency()));
        }
    }

    public String getPolicyName()
    {
        return policyName;
    }

    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    public void setPolicyType(PolicyType policyType)
    {
        this.policyType = policyType;
    }

    public PolicyType getPolicyType()
    {
        return this.policyType;
    }

    public void setPluginPolicyType(PluginCode pluginPolicyType)
    {
        this.pluginPolicyType = pluginPolicyType;
    }

    public PluginCode getPluginPolicyType()
    {
        return this.pluginPolicyType;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public BackupPolicyParameters getBackupPolicyParameters()
    {
        return backupPolicyParameters;
    }

    public void setBackupPolicyParameters(BackupPolicyParameters backupPolicyParameters)
    {
        this.backupPolicyParameters = backupPolicyParameters;
    }

    public SMOBackupPolicyParameters getSmoBackupPolicyParameters()
    {
        return smoBackupPolicyParameters;
    }

    public void setSmoBackupPolicyParameters(SMOBackupPolicyParameters smoBackupPolicyParameters)
    {
        this.smoBackupPolicyParameters = smoBackupPolicyParameters;
    }

    /**
     * These accessors read and replace the same delegate object whose schedule lists
     * setScheduleTypeListInPolicyParam fills. A replacement set before processCommandArguments is
     * the one that gets validated and converted.
     */
    public void setCommonBackupClonePolicyParameters(CommonBackupCloneVerificationPolicyParameters commonBackupCloneVerificationPolicyParameters)
    {
        this.commonBackupCloneVerificationPolicyParameters = commonBackupCloneVerificationPolicyParameters;
    }

    public CommonBackupCloneVerificationPolicyParameters getCommonBackupClonePolicyParameters()
    {
        return commonBackupCloneVerificationPolicyParameters;
    }

    public void setVerificationPolicyParameters(VerificationPolicyParameters verificationPolicyParameters)
    {
        this.verificationPolicyParameters = verificationPolicyParameters;
    }

    public VerificationPolicyParameters getVerificationPolicyParameters()
    {
        return verificationPolicyParameters;
    }

    public PrePostScriptParameters getPrePostScriptParameters()
    {
        return prePostScriptParameters;
    }

    public void setPrePostScriptParameters(PrePostScriptParameters prePostScriptParameters)
    {
        this.prePostScriptParameters = prePostScriptParameters;
    }

    public VerificationPrePostScriptParameters getVerificationPrePostScriptParameters()
    {
        return verificationPrePostScriptParameters;
    }

    public void setVerificationPrePostScriptParameters(VerificationPrePostScriptParameters verificationPrePostScriptParameters)
    {
        this.verificationPrePostScriptParameters = verificationPrePostScriptParameters;
    }

    /**
     * Returns the empty initial list unless the SCO backup path has run. The schedule check in
     * that path reads the list through this getter.
     */
    public List<PolicyRetentionSettingsParameters> getListPolicyRetentionSettingsParameters()
    {
        return listPolicyRetentionSettingsParameters;
    }

    public void setListPolicyRetentionSettingsParameters(List<PolicyRetentionSettingsParameters> listPolicyRetentionSettingsParameters)
    {
        this.listPolicyRetentionSettingsParameters = listPolicyRetentionSettingsParameters;
    }

}
