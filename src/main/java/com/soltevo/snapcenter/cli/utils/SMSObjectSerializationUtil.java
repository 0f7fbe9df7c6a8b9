/*
 * Serializes an object to XML by using reflection to find the public ObjectFactory method named
 * "create" plus the object's simple class name, which takes exactly the object's class. That
 * method wraps the object, and the XML formatter from FormatterFactory renders the result. Any
 * failure, including a null argument or a missing method, is logged at debug level and returns an
 * empty string.
 */
package com.soltevo.snapcenter.cli.utils;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ObjectFactory;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;

import java.lang.reflect.Method;

public class SMSObjectSerializationUtil {

  private SMSObjectSerializationUtil(){}

  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SMSObjectSerializationUtil.class);

  /**
   * Serializes the object to XML by wrapping it through the matching ObjectFactory create method.
   * Returns an empty string if serialization fails.
   */
  public static String getXMLSerializedSMSObject(Object smsObj) {
    String serializedObject = "";

    try {
      ObjectFactory objFactory = new ObjectFactory();
      // For an instance of a class named Job, this looks for createJob(Job).
      String objectFactoryCreateMethod = "create" + smsObj.getClass().getSimpleName();
      Method method = objFactory.getClass().getMethod(objectFactoryCreateMethod, smsObj.getClass());
      Object jaxbElementOfObject = method.invoke(objFactory, smsObj);
      Formatter debugLogXMLFormatter = FormatterFactory.getFormatter(FormatterType.XML);
      serializedObject = debugLogXMLFormatter.getFormattedObject(jaxbElementOfObject);
    }
    catch (Exception e) {
      logger.debug("Unable to serailize object", e);
    }
    return serializedObject;
  }

}
