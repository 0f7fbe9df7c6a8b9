/*
 * Starts the CLI: it applies log settings, obtains a command parser from the factory and registers
 * all commands, then either prints usage or parses the arguments and runs the resulting command.
 * With no arguments or a leading help flag it prints the general usage and exits with status 0
 * straight away. Otherwise a help command prints general or per-command usage, a command given its
 * help flag prints its own usage, and any other command is run. Every exception is reported to the
 * console and log, and the finally block closes resources and exits with 1 on failure, else 0.
 */
package com.soltevo.snapcenter.cli.startup;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LogSettingsUtil;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.AbstractSMSCommand;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.command.HelpCommand;
import com.soltevo.snapcenter.cli.command.parser.CommandParserFactory;
import com.soltevo.snapcenter.cli.command.parser.CommandParserInterface;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * The application entry point for CLI
 */
public class CLILauncher {

    /**
     * Localized once, when the class loads.
     */
    public static final String CLI_EXECUTABLE_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_EXECUTABLE_NAME);

    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CLILauncher.class);

    // Private constructor to prevent instantiation
    private CLILauncher() {

    }

    /**
     * Main function where the execution begins for CLI Program.
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Set by each catch branch; it decides the exit status passed to System.exit in the
        // finally block.
        boolean failure = false;
        LogSettingsUtil.setConfigurationSettings();

        CommandParserInterface commandParser = CommandParserFactory.getCommandParser();
        // Registration happens before usage is printed or arguments are parsed.
        commandParser.registerAllCommands();

        try {
            // Print the CLI usage when no arguments or a top-level help flag is given
            if (checkForCliHelp(args)) {
                CLIUtils.printCliUsage(commandParser);
                System.exit(0);
            }

            // Logs the raw command line at debug level: args {"backup", "-help"} are logged as
            // "backup -help".
            CLIUtils.writeToLog(StringUtils.join(args, " "), logger, CLIUtils.LogLevel.DEBUG);
            CLIUtils.writeToLog(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_INVOCATION_STARTED), logger, CLIUtils.LogLevel.DEBUG);

            CommandInterface command = commandParser.parseCommand(args);

            // If help command is called
            if (command instanceof HelpCommand) {
                String commandName = ((HelpCommand) command).getCommandNameForHelp();

                // An empty name means help was asked for without a command, so the general usage
                // is shown instead of one command's usage.
                if (commandName.isEmpty()) {
                    CLIUtils.printCliUsage(commandParser);
                } else {
                    commandParser.printUsage(commandName);
                }
            } else if (command instanceof AbstractSMSCommand && ((AbstractSMSCommand) command).isHelpSpecified()) {
                commandParser.printUsage(command.getCommandName());
            } else {
                command.run();
            }
        } catch (CLIException e) {
            CLIUtils.writeToLogAndConsole(e.getLocalizedMessage(), logger, CLIUtils.LogLevel.ERROR);
            CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);

            // The server status line is logged only when both the code and the message are
            // present.
            if (e.getResponseStatusCode() != null && e.getResponseStatusMessage() != null) {
                CLIUtils.writeToLog("Server http response status: " + e.getResponseStatusCode() + ", Status message: " + e.getResponseStatusMessage(),
                        logger, CLIUtils.LogLevel.DEBUG);
            }
            failure = true;
        } catch (NullPointerException e) {
            // The generic localized internal-error text is shown instead of the exception's own
            // message.
            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_INTERNAL_UNEXPECTED_ERROR),
                    logger, CLIUtils.LogLevel.ERROR);
            CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
            failure = true;
        } catch (Exception e) {
            CLIUtils.writeToLogAndConsole(e.getLocalizedMessage(), logger, CLIUtils.LogLevel.ERROR);
            CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
            failure = true;
        } finally {
            // Closes resources and exits with 1 if any catch branch set the failure flag,
            // otherwise 0.
            CLIUtils.closeResources();
            System.exit(failure ? 1 : 0);
        }
    }

    /**
     * Returns true for null or empty args, or when the first argument is "-help" or "-?" in any
     * case, such as "-HELP". Only the first argument is checked, so "backup -help" returns false
     * and reaches the parser.
     */
    private static boolean checkForCliHelp(String[] args) {
        if (args == null || args.length == 0) {
            return true;
        }

        if (args.length > 0) {
            final String arg1 = args[0];

            if (arg1.equalsIgnoreCase("-help") || arg1.equalsIgnoreCase("-?")) {
                return true;
            }
        }
        return false;
    }
}
