/*
 * Copies an existing policy under a new name through a REST call. processCommandArguments checks
 * that both names are non-blank and passes the new name to PolicyCommandParametersValidationUtil.
 * getCommandSpecificSMSRestInvocationContext pairs the prepared SmCopyPolicyRequest with its
 * response type and the copy-policy service path. allowMultipleSchedules is not an option and
 * starts as true.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmCopyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCopyPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.validation.PolicyCommandParametersValidationUtil;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

/**
 * CopySmPolicyCommand performs copy policy operation.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.copysmpolicy.command.description")
public class CopySmPolicyCommand extends AbstractSMSCommand {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_COPYSMPOLICY_COMMAND_NAME);

    /**
     * Required only means the flag must appear; a whitespace-only value still gets through
     * JCommander and is caught in processCommandArguments.
     */
    @Parameter(names = "-PolicyName", descriptionKey = "cli.copysmpolicy.command.policyName.option.description", required = true)
    private String policyName;

    @Parameter(names = "-NewPolicyName", descriptionKey = "cli.copysmpolicy.command.newPolicyName.option.description", required = true)
    private String newPolicyName;

    /**
     * Not bound to any flag; only the setter can change it from true.
     */
    private boolean allowMultipleSchedules = true;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // The source name is checked first, so when both names are blank the user sees only the
        // policy-name error.
        if (StringUtils.isBlank(policyName)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COPYSMPOLICY_POLICY_NAME_EMPTY));
        }

        if (StringUtils.isBlank(newPolicyName)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COPYSMPOLICY_NEW_POLICY_NAME_EMPTY));
        }

        // Only the new name goes to the name-format check; the source name just has to be
        // non-blank.
        PolicyCommandParametersValidationUtil.isValidPolicyName(newPolicyName);
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmCopyPolicyRequest, SmCopyPolicyResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmCopyPolicyRequest, SmCopyPolicyResponse>();
        // The cast assumes an SmCopyPolicyRequest; another SmRequest subtype throws a
        // ClassCastException.
        smsRestInvocationContext.setRequest((SmCopyPolicyRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCopyPolicyResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_COPY_POLICY_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getNewPolicyName() {
        return newPolicyName;
    }

    public void setNewPolicyName(String newPolicyName) {
        this.newPolicyName = newPolicyName;
    }

    public boolean isAllowMultipleSchedules() {
        return allowMultipleSchedules;
    }

    public void setAllowMultipleSchedules(boolean allowMultipleSchedules) {
        this.allowMultipleSchedules = allowMultipleSchedules;
    }
}
