/*
 * Gathers the name, authentication mode and credentials for a new run-as account and prepares the
 * REST call that creates it. JCommander requires the name and mode. processCommandArguments
 * rejects an empty name, then prompts on the console for the username and the password, each only
 * when its option was left out. getCommandSpecificSMSRestInvocationContext binds the request to
 * the create-run-as-account service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.AuthMode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmrunas.command.description")
public class AddSmRunAsCommand extends AbstractSMSCommand {
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRUNAS_COMMAND_NAME);

    @Parameter(names = "-Name", descriptionKey = "cli.addsmrunas.command.name.option.description", required = true)
    private String runAsName;

    @Parameter(names = "-AuthMode", descriptionKey = "cli.addsmrunas.command.authMode.option.description", required = true)
    private AuthMode authMode;

    @Parameter(names = "-Username", descriptionKey = "cli.addsmrunas.command.username.option.description")
    private String runAsUserName;

    /**
     * Hidden from usage help; when it is omitted, processCommandArguments reads the password from
     * the console instead.
     */
    @Parameter(names = "-Password", descriptionKey = "cli.addsmrunas.command.password.option.description", hidden = true)
    private String runAsPassword;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // Although the option is required, an empty string can still be passed; isEmpty rejects
        // both null and "".
        if (StringUtils.isEmpty(getRunAsName())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRUNAS_RUNAS_NAME_CANNOT_BE_EMPTY));
        }

        // Only null triggers the prompt, so a username given explicitly as an empty string is kept
        // as it is.
        if (getRunAsUserName() == null) {
            String runAsUserName = CLIUtils.readLineFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRUNAS_PROMPT_USER_RUNAS_USERNAME));
            setRunAsUserName(runAsUserName);
        }

        if (getRunAsPassword() == null) {
            // Read through the console password reader, in contrast to the username's plain line
            // read above.
            String runAsPassword = CLIUtils.readPasswordFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRUNAS_PROMPT_USER_RUNAS_PASSWORD));
            setRunAsPassword(runAsPassword);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmCreateRunAsAccountRequest, SmCreateRunAsAccountResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
        // The cast below needs cmdRequest to be an SmCreateRunAsAccountRequest; any other
        // SmRequest type fails with ClassCastException.
        smsRestInvocationContext.setRequest((SmCreateRunAsAccountRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCreateRunAsAccountResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_CREATE_RUN_AS_ACCOUNT_SERVICE_PATH);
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

    /**
     * processCommandArguments also calls this after the console prompt, so the typed value
     * replaces the missing option.
     */
    public void setRunAsUserName(String runAsUserName) {
        this.runAsUserName = runAsUserName;
    }

    public String getRunAsPassword() {
        return runAsPassword;
    }

    /**
     * processCommandArguments also calls this after the password prompt, so the value read from
     * the console is stored here.
     */
    public void setRunAsPassword(String runAsPassword) {
        this.runAsPassword = runAsPassword;
    }
}
