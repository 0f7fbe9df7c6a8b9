package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter for converting the schedules option KV map string to HashMap, allowing list values
 * in square brackets
 */
public class CustomStringToSchedulesMapConverter extends BaseConverter<Map<String, String>>
    implements IStringConverter<Map<String, String>> {
  private static ExtendedGenericLogger logger =
      LoggerFactory.getExtendedClassAwareLogger(CustomStringToSchedulesMapConverter.class);

  /**
   * Keys are compared after lowercasing in convert, so these values must stay lowercase or no
   * input can match them.
   */
  public static final String POLICY_NAME = "policyname";
  public static final String SCHEDULE_TYPE = "scheduletype";
  public static final String START_DATE_TIME = "starttime";
  public static final String END_DATE_TIME = "endtime";
  public static final String REPEATE_EVERY_HOUR = "repeat_every_hour";
  public static final String OCCURS_EVERY_MINUTE = "occurs_every_minute";
  public static final String OCCURS_EVERY_MONTH = "occurs_every_month";
  public static final String DAYS_INTERVAL = "daysinterval";
  public static final String DAYS_OF_THE_WEEK = "daysoftheweek";
  public static final String MONTHS_OF_THE_YEAR = "monthsoftheyear";
  public static final String DAYS_OF_THE_MONTH = "daysofthemonth";

  // ; Delimeter
  public static final String SCHEDULE_OPTIONS_LIST_DELIMETER = ";";

  /**
   * Constructor
   *
   * @param optionName name of the option
   */
  public CustomStringToSchedulesMapConverter(String optionName) {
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
          MessageBundle.localizeMessage(
              CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] {getOptionName()}));
    }
    // Remove flower braces
    String keyValueMapStringWithoutFlowerBraces =
        StringUtils.substringBetween(keyValueMapString, "{", "}");
    // With no "{...}" pair the raw string is used; otherwise only the text between the first "{"
    // and the first "}" is parsed.
    keyValueMapString =
        keyValueMapStringWithoutFlowerBraces == null
            ? keyValueMapString
            : keyValueMapStringWithoutFlowerBraces;
    // Replace lists with ; separated values so the key value pairs can be split on comma
    String keyValueMapStringWithoutList = processAllLists(keyValueMapString);
    // Lists are already flattened, so every remaining comma separates pairs.
    // "daysoftheweek=[Mon,Tue],scheduletype=weekly" becomes
    // "daysoftheweek=Mon;Tue,scheduletype=weekly", which splits into two pairs.
    String[] keyValuePairsArray = keyValueMapStringWithoutList.split(",");
    for (int j = 0; j < keyValuePairsArray.length; j++) {
      String keyValuePair = keyValuePairsArray[j];
      String[] keyValue = keyValuePair.split("=");
      // Each pair needs exactly one "=". "k=" fails too, because split drops the trailing empty
      // part.
      if (keyValue.length != 2) {
        throw new ParameterException(
            MessageBundle.localizeMessage(
                CLIMsgKey.CLI_OPTION_VALUE_TO_KEY_VALUE_FORMAT_CONVERSION_FAILED,
                new Object[] {getOptionName(), keyValuePair}));
      }
      // Lowercasing makes "ScheduleType" and "scheduletype" the same key, both for the duplicate
      // check and for validation.
      String name = keyValue[0].trim().toLowerCase();
      String val = keyValue[1].trim();

      // A repeated key fails only when the earlier value is non-empty. An earlier blank value such
      // as "endtime= " is overwritten.
      if (StringUtils.isNotEmpty(convertedMap.get(name))) {
        throw new ParameterException(
            MessageBundle.localizeMessage(
                CLIMsgKey.CLI_COMMAND_DUPLICATE_ARGUMENTS_PASSED_TO_COMMAND_OPTIONS,
                new Object[] {"Schedules"}));
      }

      convertedMap.put(name, val);
    }
    validateOptions(convertedMap);
    return convertedMap;
  }

  /**
   * Process string list out of user string
   *
   * @param keyValueMapString complete user input
   * @return String containing key should have a single value which is ;separated list of values
   */
  private String processAllLists(String keyValueMapString) {
    // Only the first "[...]" in each segment is read.
    List<String> splitStringList = listKeyValueMapString(keyValueMapString);
    String modifiedKeyValueMapString = null;
    for (String splitString : splitStringList) {
      // A segment starting with "[" has index 0 and is not treated as a list.
      if (StringUtils.indexOf(splitString, "[") > 0) {
        // An unterminated "[" yields null here and is rejected as blank.
        String listValuesInsideMap = StringUtils.substringBetween(splitString, "[", "]");
        if (StringUtils.isBlank(listValuesInsideMap)) {
          // invalid syntax: empty or unterminated list
          throw new IllegalArgumentException(
              MessageBundle.localizeMessage(
                  CLIMsgKey.CLI_SCHEDULES_MAPPING_EMPTY_VALUES, new Object[] {splitString}));
        }

        // getting values by splitting individual tokens
        for (String res : listValuesInsideMap.trim().split(",")) {
          // split drops trailing empty strings, so "[a,b,]" passes while "[a,,b]" and "[,a]" fail.
          if (StringUtils.isBlank(res)) {
            // invalid syntax [xxx,,,,yyy]
            throw new IllegalArgumentException(
                MessageBundle.localizeMessage(
                    CLIMsgKey.CLI_SCHEDULES_MAPPING_OPTIONS_CANNOT_BE_EMPTY,
                    new Object[] {getOptionName()}));
          }
        }

        // Commas inside the list become ";". The replacement below runs on the whole string, so
        // every identical "[...]" text is flattened at once. Chaining on modifiedKeyValueMapString
        // keeps earlier replacements.
        String listValuesInsideMapWithResourceNamesDelimiter =
            listValuesInsideMap.replaceAll(",", SCHEDULE_OPTIONS_LIST_DELIMETER);
        // If original string gets modified no need to use keyValueMapString
        modifiedKeyValueMapString =
            StringUtils.replace(
                modifiedKeyValueMapString == null ? keyValueMapString : modifiedKeyValueMapString,
                String.format("[%s]", listValuesInsideMap),
                listValuesInsideMapWithResourceNamesDelimiter);
      }
    }
    // Input without any list is returned unchanged.
    return modifiedKeyValueMapString == null ? keyValueMapString : modifiedKeyValueMapString;
  }

  /**
   * Separate elements of the form key=[value1,value2],key2=value3 into key=[value1,value2] and
   * key2=value3
   *
   * @param keyValueMapString User input string
   * @return The separate elements of the user input
   */
  private List<String> listKeyValueMapString(String keyValueMapString) {
    // Splits after each "]," and keeps the "]" but drops the comma. "a=[1,2],b=3,c=[4]" gives
    // "a=[1,2]" and "b=3,c=[4]"; a tail segment may hold several plain pairs.
    int i = 0;
    String tempString = keyValueMapString;
    List<String> splitStringList = new ArrayList<String>();
    do {
      i = StringUtils.indexOf(tempString, "],");
      // A "]," at index 0 ends the loop and leaves the rest as one segment.
      if (i > 0) {
        String listValuesInsideMap = StringUtils.substring(tempString, 0, i + 1);
        tempString = StringUtils.substring(tempString, i + 2, tempString.length());
        splitStringList.add(listValuesInsideMap);
      }
    } while (i > 0);

    // If we didn't find "]," but still there is data in tempString add it to splitString
    if (!StringUtils.isBlank(tempString)) {
      // A blank tail, as after input ending in "],", is not added.
      splitStringList.add(tempString);
    }
    return splitStringList;
  }

  /**
   * Validate Schedules map for a resource
   *
   * @param resource map of Schedules key and values
   */
  private static void validateOptions(Map<String, String> resource) {
    // The single map is wrapped in a list so one key check serves both overloads.
    List<Map<String, String>> resources = new ArrayList<Map<String, String>>();
    resources.add(resource);
    // Call Global validate options
    validateOptions(resources);
  }

  /**
   * Validate Schedules map
   *
   * @param resources list of Schedules maps
   * @throws IllegalArgumentException when invalid key type is given to Schedules option
   */
  private static void validateOptions(List<Map<String, String>> resources) {
    // Any key outside these eleven fails, and none is mandatory. These methods are private static,
    // so subclasses with their own key sets do not change this check.
    Set<String> resourceKeys = new HashSet<String>();
    resourceKeys.add(POLICY_NAME);
    resourceKeys.add(SCHEDULE_TYPE);
    resourceKeys.add(START_DATE_TIME);
    resourceKeys.add(END_DATE_TIME);
    resourceKeys.add(REPEATE_EVERY_HOUR);
    resourceKeys.add(OCCURS_EVERY_MINUTE);
    resourceKeys.add(OCCURS_EVERY_MONTH);
    resourceKeys.add(DAYS_INTERVAL);
    resourceKeys.add(MONTHS_OF_THE_YEAR);
    resourceKeys.add(DAYS_OF_THE_WEEK);
    resourceKeys.add(DAYS_OF_THE_MONTH);
    // Validate all elements against resource keys
    for (Map<String, String> resource : resources) {
      Set<String> keySet = resource.keySet();
      if (keySet.size() > resourceKeys.size() || !resourceKeys.containsAll(keySet)) {
        throw new IllegalArgumentException(
            MessageBundle.localizeMessage(CLIMsgKey.CLI_SCHEDULES_MAPPING_INVALID_ARGUMENTS));
      }
    }
  }
}
