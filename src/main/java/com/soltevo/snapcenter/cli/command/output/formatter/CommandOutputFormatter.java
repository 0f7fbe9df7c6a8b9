/*
 * Defines one generic method for printing a command's response in a given output format.
 */
package com.soltevo.snapcenter.cli.command.output.formatter;

import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.FormatterType;

public interface CommandOutputFormatter {
	public <T> void formatAndPrintCommandResponseObject(T smResponse, FormatterType formatterType) throws CLIException ;
}
