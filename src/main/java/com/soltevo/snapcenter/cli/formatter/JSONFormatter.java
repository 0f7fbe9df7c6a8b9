/*
 * Serializes any object to indented JSON with a Jackson ObjectMapper, then either returns the text
 * or prints it to the console. Jackson failures are logged and rethrown as CLIException carrying
 * only the message, so callers see one exception type.
 */
package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON Formatter. This Class implement methods to format the POJO Object to
 * JSON formatted String.
 */
public class JSONFormatter implements Formatter {

	private static ExtendedGenericLogger logger = LoggerFactory
			.getExtendedClassAwareLogger(JSONFormatter.class);

	@Override
	public <T> void writeFormattedObject(final T object)
			throws CLIException {
		// Formatting runs first, so a failure throws before anything is written to the console.
		final String formattedToStringOfObject = getFormattedObject(object);
		CLIUtils.writeToConsole(formattedToStringOfObject);
	}

	@Override
	public <T> String getFormattedObject(final T object)
			throws CLIException {
		String formattedToStringOfObject = null;
		// A fresh mapper is built on each call, so no mapper state is shared between calls.
		final ObjectMapper mapper = new ObjectMapper();
		try {
			formattedToStringOfObject = mapper.writerWithDefaultPrettyPrinter()
					.writeValueAsString(object);
		} catch (final JsonGenerationException e) {
			logger.error("Json Generation Error " + e.getLocalizedMessage());
			// Only the message is kept, and the original exception is not attached as the cause.
			throw new CLIException(e.getLocalizedMessage());
		} catch (final JsonMappingException e) {
			logger.error("Json Mapping Error " + e.getLocalizedMessage());
			throw new CLIException(e.getLocalizedMessage());
		} catch (final IOException e) {
			logger.error("IO Error " + e.getLocalizedMessage());
			throw new CLIException(e.getLocalizedMessage());
		}
		return formattedToStringOfObject;
	}

}
