/*
 * Parses the pre/post script option value, {key=value,...}, into a map with trimmed lower-cased
 * keys, accepting only the five script keys named by the constants. It overrides the inherited
 * convert entirely, so no square-bracket list handling applies. Pairs are split directly on commas
 * and on '=', which means a value cannot itself contain a comma or an '='. After parsing,
 * validateOptions checks the key set, and the accepted keys are logged at debug level.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.ParameterException;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CustomStringToPrePostScriptMapConverter extends CustomStringToSchedulesMapConverter {

  /**
   * These are declared in mixed case; validation lower-cases them so they match the lower-cased
   * parsed keys.
   */
  public static final String PRE_SCRIPT_PATH = "preScriptPath";
  public static final String PRE_SCRIPT_ARGUMENTS = "preScriptArguments";

  public static final String POST_SCRIPT_PATH = "postScriptPath";
  public static final String POST_SCRIPT_ARGUMENTS = "postScriptArguments";

  public static final String SCRIPT_TIMEOUT = "scriptTimeout";

  private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CustomStringToPrePostScriptMapConverter.class);
  public CustomStringToPrePostScriptMapConverter(String optionName) {
    super(optionName);
  }

  /**
   * Convert user input of the form key=value,key2=value2 to map of key value pairs
   *
   * @param keyValueMapString String obtained from replacing list in user input
   * @return Map of key values
   */
  public Map<String, String> convert(String keyValueMapString) {
    Map<String, String> convertedMap = new HashMap<String, String>();
    if (StringUtils.isBlank(keyValueMapString)) {
      throw new ParameterException(
          MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] {getOptionName()}));
    }
    // Remove flower braces
    String keyValueMapStringWithoutFlowerBraces = StringUtils.substringBetween(keyValueMapString, "{", "}");
    // Without braces the whole string is used; "{}" leaves an empty string whose single pair has
    // no '=' and fails the format check below.
    keyValueMapString =
            keyValueMapStringWithoutFlowerBraces == null ? keyValueMapString : keyValueMapStringWithoutFlowerBraces;
    String[] keyValuePairsArray = keyValueMapString.split(",");
    for (int j = 0; j < keyValuePairsArray.length; j++) {
      String keyValuePair = keyValuePairsArray[j];
      String[] keyValue = keyValuePair.split("=");
      // A pair must split into exactly two parts, so "scriptTimeout=" or "a=b=c" raises a format
      // error naming both the option and the pair.
      if (keyValue.length != 2) {
        throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_KEY_VALUE_FORMAT_CONVERSION_FAILED,
            new Object[] {getOptionName(), keyValuePair}));
      }
      // Lower-casing lets preScriptPath and PRESCRIPTPATH both match; if a key repeats, put keeps
      // the last value.
      String name = keyValue[0].trim().toLowerCase();
      String val = keyValue[1].trim();
      // TODO: check duplication
      convertedMap.put(name, val);
    }
    validateOptions(convertedMap);
    CLIUtils.writeToLog("Processing verification PrePostScript parameters" + convertedMap.keySet(), logger, CLIUtils.LogLevel.DEBUG);
    return convertedMap;
  }

  /**
   * Validate pre/post script parameter map
   *
   * @param resources map of pre/post script params
   * @throws IllegalArgumentException when invalid key type is given to pre/post script params
   */
  private static void validateOptions(Map<String, String> resources) {
    Set<String> resourceKeys = new HashSet<String>();
    resourceKeys.add(PRE_SCRIPT_PATH.toLowerCase());
    resourceKeys.add(PRE_SCRIPT_ARGUMENTS.toLowerCase());

    resourceKeys.add(POST_SCRIPT_PATH.toLowerCase());
    resourceKeys.add(POST_SCRIPT_ARGUMENTS.toLowerCase());

    resourceKeys.add(SCRIPT_TIMEOUT.toLowerCase());

    // Any key outside the five lower-cased names fails, and the failure is raised as
    // IllegalArgumentException rather than ParameterException.
    if (resources.keySet().size() > resourceKeys.size() || !resourceKeys.containsAll(resources.keySet())) {
      throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_VERIFICATION_PRE_POST_SCRIPT_PARAMETERS_INVALID_COMMAND_ARGUMENTS));
    }
  }

}
