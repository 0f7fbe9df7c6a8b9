package com.soltevo.snapcenter.cli.command.parser;

/**
 * The Factory class for all Command Arguments Parsers.
 * 
 */
public class CommandParserFactory {

    /**
     * This class has only static members and is never instantiated.
     */
    private CommandParserFactory() {

    }

    /**
     * Each call builds a new CommandParserImpl; no instance is shared between callers.
     */
    public static CommandParserInterface getCommandParser() {
        CommandParserInterface commandParser = new CommandParserImpl();
        return commandParser;
    }
}
