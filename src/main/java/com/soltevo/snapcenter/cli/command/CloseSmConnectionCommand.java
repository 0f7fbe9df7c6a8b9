/*
 * Ends the local CLI session by clearing the stored token instead of calling the server. run is
 * overridden: it reads the token through TokenStoreUtil, overwrites it with an empty string when
 * one exists and reports the outcome. No REST context is built.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.TokenStoreUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

/**
 * CloseSmConnectionCommand performs close connection with SnapCenter server.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.closesmconnection.command.description")
public class CloseSmConnectionCommand extends AbstractSMSCommand {

    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CloseSmConnectionCommand.class);
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CLOSESMCONNECTION_COMMAND_NAME);

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {
        String token = TokenStoreUtil.readToken();
        // Null and empty both count as having no open connection; in that case nothing is written
        // to the token store and an error message is shown.
        if (token != null && !token.isEmpty()) {
            TokenStoreUtil.writeToken("");
            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_CONNECTION_CLOSED), logger, CLIUtils.LogLevel.INFO);
        } else {
            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_CONNECTION_NOTEXIST), logger, CLIUtils.LogLevel.ERROR);
        }

        // This log entry is written in both branches, including when no connection existed.
        CLIUtils.writeToLog(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, new Object[]{getCommandName()}), logger, CLIUtils.LogLevel.INFO);
    }

    /**
     * Returns null because this command's run never issues a REST request.
     */
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        return null;
    }
}
