/*
 * Holds the help command for the JCommander-based CLI. JCommander gathers the bare words after the
 * command into the commands list, and run does nothing. getCommandNameForHelp hands back the first
 * gathered word as the command whose help is wanted.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.List;

@Parameters
public class HelpCommand implements CommandInterface{

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_HELP_COMMAND_NAME);

    @Parameter
    private List<String> commands = new ArrayList<String>();

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {
        // work sufficiently done by JCommander.
    }

    public String getCommandNameForHelp() {
        // With no words given the result is the empty string rather than null; with several words
        // only the first counts, so words a and b yield a.
        if (CLIUtils.isNullOrEmptyCollection(commands)) {
            return "";
        }
        return commands.iterator().next();
    }

    public void setCommands(List<String> commands) {
        this.commands = commands;
    }

    public List<String> getCommands() {
        return commands;
    }
}
