/*
 * Checks the parser that CommandParserFactory returns once registerAllCommands has run: the usage
 * text that CLIUtils prints lists each registered command with its description, and an unknown
 * command name fails with the localized message for invalid commands.
 */
package com.soltevo.snapcenter.cli.command.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The usage listing and the unknown command, through the parser as CLILauncher builds it.
 */
public class CommandParserTest {

    @Test
    public void usageListsEveryRegisteredCommandWithItsDescription() throws CLIException {
        CommandParserInterface commandParser = CommandParserFactory.getCommandParser();
        // Commands must be registered before the usage listing or getAllRegisteredCommands has
        // anything to show.
        commandParser.registerAllCommands();
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Captures standard output, because printCliUsage prints and returns nothing.
        System.setOut(new PrintStream(output, true));
        try {
            CLIUtils.printCliUsage(commandParser);
        } finally {
            // Restoring the console in finally keeps later output visible even when printing
            // throws.
            System.setOut(console);
        }
        // Collapsing white space lets a name and a description that are wrapped or column-padded
        // be matched with single spaces.
        String usage = output.toString().replaceAll("\\s+", " ");
        assertTrue(usage, usage.startsWith("Usage: sccli <command>"));
        for (String command : commandParser.getAllRegisteredCommands()) {
            // The help command is skipped and is not required to appear in the listing.
            if (!command.equals("help")) {
                assertTrue(command, usage.contains(" " + command + " " + commandParser.getCommandDescription(command)));
            }
        }
    }

    @Test
    public void unknownCommandIsNamedInTheError() {
        CommandParserInterface commandParser = CommandParserFactory.getCommandParser();
        commandParser.registerAllCommands();
        try {
            commandParser.parseCommand(new String[] { "No-Such-Command" });
            // Reached only if parsing does not throw.
            fail();
        } catch (CLIException e) {
            // The message must equal the bundle text filled with the command name and "sccli".
            assertEquals(MessageBundle.localizeMessage(CLIMsgKey.CLI_INVALID_COMMAND, "No-Such-Command", "sccli"), e.getMessage());
            assertTrue(e.getMessage().startsWith("No-Such-Command "));
        }
    }
}
