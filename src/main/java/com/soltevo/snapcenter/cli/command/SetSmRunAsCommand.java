/*
 * Validates and completes the options of a command that modifies a named run-as account, then
 * supplies the invocation context for the modify-run-as-account service. processCommandArguments
 * may block on console input. A username or password not given on the command line is read
 * interactively, username first, and stored through the setters. After it returns, both credential
 * fields are non-null.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.AuthMode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsmrunas.command.description")
public class SetSmRunAsCommand extends AbstractSMSCommand {

    /**
     * Resolved from the message bundle once, when the class loads, so the command name follows the
     * locale in effect at that time.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMRUNAS_COMMAND_NAME);

    @Parameter(names = "-Name", descriptionKey = "cli.setsmrunas.command.name.option.description", required = true)
    private String runAsName;

    /**
     * processCommandArguments does not check authMode; its only constraint is that JCommander must
     * parse it into an AuthMode value.
     */
    @Parameter(names = "-AuthMode", descriptionKey = "cli.setsmrunas.command.authMode.option.description", required = true)
    private AuthMode authMode;

    @Parameter(names = "-Username", descriptionKey = "cli.setsmrunas.command.username.option.description")
    private String runAsUserName;

    /**
     * hidden keeps this option out of the generated usage text. When the option is omitted, the
     * value is read with a console password prompt instead.
     */
    @Parameter(names = "-Password", descriptionKey = "cli.setsmrunas.command.password.option.description", hidden = true)
    private String runAsPassword;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {

        // isEmpty rejects only null and "", so a name made of spaces such as "  " passes this
        // check.
        if (StringUtils.isEmpty(getRunAsName())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMRUNAS_RUNAS_NAME_CANNOT_BE_EMPTY));
        }
        // Prompts run only for null values, so an explicitly empty value such as -Username "" is
        // kept as given and no prompt appears.
        if (getRunAsUserName() == null) {
            String username = CLIUtils.readLineFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMRUNAS_PROMPT_USER_RUNAS_USERNAME));
            setRunAsUserName(username);
        }
        if (getRunAsPassword() == null) {
            String password = CLIUtils.readPasswordFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMRUNAS_PROMPT_USER_RUNAS_PASSWORD));
            setRunAsPassword(password);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmModifyRunAsAccountRequest, SmModifyRunAsAccountResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmModifyRunAsAccountRequest, SmModifyRunAsAccountResponse>();
        // The cast ties this command to SmModifyRunAsAccountRequest; passing another SmRequest
        // subtype throws a ClassCastException.
        smsRestInvocationContext.setRequest((SmModifyRunAsAccountRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmModifyRunAsAccountResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_MODIFY_RUN_AS_ACCOUNT_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public String getRunAsName() {
        return runAsName;
    }

    public void setRunAsName(String runAsName) {
        this.runAsName = runAsName;
    }

    public AuthMode getAuthMode() {
        return authMode;
    }

    public void setAuthMode(AuthMode authMode) {
        this.authMode = authMode;
    }

    public String getRunAsUserName() {
        return runAsUserName;
    }

    public void setRunAsUserName(String runAsUserName) {
        this.runAsUserName = runAsUserName;
    }

    public String getRunAsPassword() {
        return runAsPassword;
    }

    public void setRunAsPassword(String runAsPassword) {
        this.runAsPassword = runAsPassword;
    }
}
