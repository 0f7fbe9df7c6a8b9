package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.IStringConverter;

import java.util.Map;

/**
 * Converter for converting command KV map string to HashMap while allowing null value to be passed
 * along with the keys
 */
public class CustomStringToMapConverterWithNullValueAllowed extends CustomStringToMapConverter
        implements IStringConverter<Map<String, String>> {

  /**
   * Constructor
   *
   * @param optionName name of the option
   */
  public CustomStringToMapConverterWithNullValueAllowed(String optionName) {
    super(optionName);
    // Set after super() returns, so it overrides whatever value the parent constructor left in the
    // flag.
    super.nullValueAllowed = true;
  }

  /**
   * Convert user input of the form key=value,key2=value2 to map of key value pairs
   *
   * @param keyValueMapString String obtained from replacing list in user input
   * @return Map of key values
   */
  public Map<String, String> convert(String keyValueMapString) {
    // Delegates unchanged; behavior differs from the parent only through the flag set in the
    // constructor.
    return super.convert(keyValueMapString);
  }
}
