package com.soltevo.snapcenter.cli.command.mapper;

/*******************************************************************************
* CommandMapperFactory is the entry point for getting your hands on  
* command mapper. It always creates a CommandMapperImpl object.
******************************************************************************/

public class CommandMapperFactory {

	/**
	 * Not instantiable; use getCommandMapper.
	 */
	private CommandMapperFactory() {
	}

	public static CommandMapperInterface getCommandMapper() {
		// A new mapper is returned on each call, but the mapping state it uses is static and
		// shared.
		CommandMapperInterface commandMapper = new CommandMapperImpl();
		return commandMapper;
	}
}
