/*
 * Fetches a policy from the server. JCommander binds -PolicyName, -PluginCode and
 * -ResourceGroupName onto fields. The invocation-context hook pairs the request it is given with
 * the get-policy service path and the SmGetPolicyResponse type. The output hook builds a formatter
 * keyed by the plugin code. The two unannotated booleans start true and change only through their
 * setters.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.output.formatter.CommandOutputFormatter;
import com.soltevo.snapcenter.cli.command.output.formatter.GetSmPolicyCommandOutputFormatter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

/**
 * This class represents the getSmPolicy command.
 * It consists of all definations related to getSmPolicy command like
 *   Command Name
 *   Command Specific Parameters
 *   
 * getCommandSpecificSMSRestInvocationContext() would return the REST URL needed to invoke the getSmPolicy REST Web Service.
 * getCommandSpecificOutputFormatter() returns GetSmPolicyCommandOutputFormatter which is used to display the output of getSmPolicy command.
 *
 *
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmpolicy.command.description")
public class GetSmPolicyCommand extends AbstractSMSCommand {
    /**
     * Localized once, when the class is initialized, so the name follows the locale active at that
     * moment rather than at each call.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_COMMAND_NAME);

    @Parameter(names = "-PolicyName", descriptionKey = "cli.getsmpolicy.command.policyName.option.description")
    private String policyName;

    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmpolicy.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;

    @Parameter(names = "-ResourceGroupName", descriptionKey = "cli.getsmpolicy.command.resourcegroup.option.description")
    private String datasetName;

    /**
     * Not bound to any command-line option; it keeps its default of true unless
     * setGetAttachedPoliciesOnly is called.
     */
    private boolean getAttachedPoliciesOnly = true;

    private boolean allowMultipleSchedules = true;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(final T cmdRequest) {
        SMSRestInvocationContext<SmGetPolicyRequest, SmGetPolicyResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmGetPolicyRequest, SmGetPolicyResponse>();
        // The cast is unchecked against the generic T, so a request of any other SmRequest subtype
        // fails here with ClassCastException rather than at the server.
        smsRestInvocationContext.setRequest((SmGetPolicyRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetPolicyResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_POLICY_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected CommandOutputFormatter getCommandSpecificOutputFormatter() {
        // A fresh formatter is built on each call from the current pluginCode, so a value set
        // through code after parsing is the one it sees.
        return new GetSmPolicyCommandOutputFormatter(pluginCode);
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getDatasetName() {
        return datasetName;
    }

    public void setDatasetName(String datasetName) {
        this.datasetName = datasetName;
    }

    public void setGetAttachedPoliciesOnly(boolean getAttachedPoliciesOnly) {
        this.getAttachedPoliciesOnly = getAttachedPoliciesOnly;
    }

    public boolean isGetAttachedPoliciesOnly() {
        return getAttachedPoliciesOnly;
    }

    public boolean isAllowMultipleSchedules() {
        return allowMultipleSchedules;
    }

    public void setAllowMultipleSchedules(boolean allowMultipleSchedules) {
        this.allowMultipleSchedules = allowMultipleSchedules;
    }
}
