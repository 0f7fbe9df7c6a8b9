package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.snapcenter.cli.command.CommandInterface;

/*******************************************************************************
* CommandMapperInterface provides contract to be supported by concrete 
* command mapper implementation.
******************************************************************************/

public interface CommandMapperInterface {
    /**
     * Maps a command to the request type registered for its class. T is inferred at the call site
     * and is not checked.
     */
    public <T> T map(CommandInterface cmdObj);
}
