package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

/**
 * XML Formatter. This Class implement methods to format the JAXB Object to
 * XML formatted String. A plain object is wrapped in a JAXBElement named after its class.
 */
public class XMLFormatter implements Formatter {

	// Building a context for a whole package is slow, so each is built once.
	private static final Map<String, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

	@Override
	public <T> void writeFormattedObject(final T object) throws CLIException {
		final String formattedToStringOfObject = getFormattedObject(object);
		CLIUtils.writeToConsole(formattedToStringOfObject);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> String getFormattedObject(final T object) throws CLIException {
		Object element = object;
		if (!(object instanceof JAXBElement)) {
			element = new JAXBElement(new QName(object.getClass().getSimpleName()), object.getClass(), object);
		}
		Class<?> declaredType = ((JAXBElement<?>) element).getDeclaredType();
		StringWriter writer = new StringWriter();
		try {
			// The context is built from the package, so every class its ObjectFactory knows can
			// be written with its own type.
			String packageName = declaredType.getPackage().getName();
			JAXBContext context = CONTEXTS.get(packageName);
			if (context == null) {
				context = JAXBContext.newInstance(packageName, declaredType.getClassLoader());
				CONTEXTS.put(packageName, context);
			}
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(element, writer);
		} catch (JAXBException e) {
			throw new CLIException(e.getLocalizedMessage(), e);
		}
		return writer.toString();
	}

}
