package com.soltevo.snapcenter.cli.command;

import com.soltevo.snapcenter.cli.exception.CLIException;

/**
 * CommandInterface method definitions for cli command.
 */
public interface CommandInterface {

    String getCommandName();

    /**
     * Executes the command and reports failures as a CLIException.
     */
    void run() throws CLIException;
}
