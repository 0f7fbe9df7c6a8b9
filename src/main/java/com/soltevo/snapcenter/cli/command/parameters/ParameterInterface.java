package com.soltevo.snapcenter.cli.command.parameters;

/**
 * Interface for the command parameters
 *
 */
public interface ParameterInterface {
}
