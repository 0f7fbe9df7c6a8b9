package com.soltevo.snapcenter.cli.command.parser;

import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.exception.CLIException;

import java.util.List;

/**
 * Interface defining the contracts of a generic Command Parser class
 * 
 * 
 */
public interface CommandParserInterface {

    /**
     * This method registers all the CLI commands to its underlying commander
     */
    public void registerAllCommands();

    /**
     * Construct the commands from the raw arguments passed from the user
     * 
     * @param args
     *            The array of strings containing the command line arguments
     *            passed to the CLI.
     * @return The subclass of CommandInterface
     * @throws CLIException
     *             if the arguments are not parsed successfully due to missing
     *             mandatory / replica - mandatory parameters / incorrect
     *             parameter type / and any other potential exception types
     */
    public CommandInterface parseCommand(final String[] args) throws CLIException;

    /**
     * Gets the list of all registered commands.
     * 
     * @return The list of all command names as strings if successfully
     *         registered.Returns an empty list in case no commands are
     *         registered
     */
    public List<String> getAllRegisteredCommands();

    /**
     * Gets the description of the command specified
     * 
     * @param commandName
     *            : Name of the command as the key for which the description has
     *            to be generated
     * @return The description of the command if exists,raises the exception
     *         otherwise
     * @throws CLIException
     *             if any exception occurs while retrieving the description of
     *             the command
     */
    public String getCommandDescription(final String commandName) throws CLIException;

    /**
     * Prints the usage of the specified command
     * 
     * @param commandName
     *            command name
     * @throws CLIException
     *             if any exception occurs while printing the usage of command
     */
    public void printUsage(final String commandName) throws CLIException;

}
