package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Text Formatter. This class implements methods to return the POJO Object
 * details in a formatted way as text string. Leverage ToString Style from
 * apache commons lang3 framework to get the formatting.
 */
public class TextFormatter implements Formatter {
	/**
	 * No CLIException is possible here, so these overrides drop the throws clause.
	 */
	@Override
	public <T> void writeFormattedObject(final T object) {
		final String formattedToStringOfObject = getFormattedObject(object);
		CLIUtils.writeToConsole(formattedToStringOfObject);
	}

	@Override
	public <T> String getFormattedObject(final T object) {
		// Output comes from reflecting over the object's fields, laid out by
		// CustomMultilineRecursiveToStringStyle.
		final ToStringStyle style = new CustomMultilineRecursiveToStringStyle();
		final ReflectionToStringBuilder reflectionToStringBuilder = new ReflectionToStringBuilder(
				object, style);

		return reflectionToStringBuilder.toString();
	}

}
