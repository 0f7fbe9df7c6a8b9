package com.soltevo.snapcenter.cli.formatter;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.builder.MultilineRecursiveToStringStyle;

/**
 * Multi-line, recursive toString style for the TEXT format. It recurses into the contract objects
 * only: JDK classes, enums and XMLGregorianCalendar, whose fields Java 17 does not open to
 * reflection, print by their own toString.
 */
public class CustomMultilineRecursiveToStringStyle extends MultilineRecursiveToStringStyle {

	private static final long serialVersionUID = 1L;

	@Override
	protected boolean accept(final Class<?> clazz) {
		return !clazz.isEnum() && !clazz.getName().startsWith("java")
				&& !XMLGregorianCalendar.class.isAssignableFrom(clazz);
	}
}
