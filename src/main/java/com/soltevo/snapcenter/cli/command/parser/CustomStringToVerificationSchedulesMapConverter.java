/*
 * Parses a verification-schedule option value into a map, reusing the parent's schedule key
 * constants and list delimiter but running its own copy of the parsing steps, since the parent's
 * helpers are private. convert strips the outer braces, and then processAllLists rewrites each
 * bracketed list so that its commas become semicolons. Only after that can the string be split on
 * commas into key=value pairs. Keys are trimmed and lower-cased, repeats are rejected, and
 * validateOptions checks the keys against the verification names plus the schedule names. Format
 * and duplicate errors are ParameterException; list syntax errors and unknown keys are
 * IllegalArgumentException.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.ParameterException;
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

public class CustomStringToVerificationSchedulesMapConverter extends CustomStringToSchedulesMapConverter {
  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CustomStringToVerificationSchedulesMapConverter.class);

  public static final String BACKUP_POLICY_NAME = "backuppolicyname";
  public static final String BACKUP_SCHEDULE_TYPE = "backupscheduletype";
  public static final String VERIFICATION_ON_SECONDARY = "verifyonsecondary";
  public static final String VERIFICATION_TYPE = "verificationtype";
  public static final String DEFERRED_BACKUP_COUNT = "deferredbackupcount";

  public CustomStringToVerificationSchedulesMapConverter(String optionName) {
    super(optionName);
  }

  /**
   * Convert user input of the form key=value,key2=value2 to map of key value pairs
   *
   * @param keyValueMapString String obtained from replacing list in user input
   * @return Map of key values
   */
  @Override
  public Map<String, String> convert(String keyValueMapString) {
    Map<String, String> convertedMap = new HashMap<String, String>();
    if (StringUtils.isBlank(keyValueMapString)) {
      throw new ParameterException(
              MessageBundle.localizeMessage(
                      CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] {getOptionName()}));
    }
    String keyValueMapStringWithoutFlowerBraces =
            StringUtils.substringBetween(keyValueMapString, "{", "}");
    keyValueMapString =
            keyValueMapStringWithoutFlowerBraces == null
                    ? keyValueMapString
                    : keyValueMapStringWithoutFlowerBraces;
    // This must run before the comma split: "a=[x,y],b=z" becomes "a=x;y,b=z", so the split yields
    // two pairs instead of three.
    String keyValueMapStringWithoutList = processAllLists(keyValueMapString);
    String[] keyValuePairsArray = keyValueMapStringWithoutList.split(",");
    for (int j = 0; j < keyValuePairsArray.length; j++) {
      String keyValuePair = keyValuePairsArray[j];
      String[] keyValue = keyValuePair.split("=");
      if (keyValue.length != 2) {
        throw new ParameterException(
                MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_OPTION_VALUE_TO_KEY_VALUE_FORMAT_CONVERSION_FAILED,
                        new Object[] {getOptionName(), keyValuePair}));
      }
      String name = keyValue[0].trim().toLowerCase();
      String val = keyValue[1].trim();

      // Keys are matched after lower-casing, so "VerificationType" and "verificationtype" count as
      // the same key.
      if (StringUtils.isNotEmpty(convertedMap.get(name))) {
        throw new ParameterException(
                MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_COMMAND_DUPLICATE_ARGUMENTS_PASSED_TO_COMMAND_OPTIONS,
                        new Object[] {"VerificationSchedules"}));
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
    List<String> splitStringList = listKeyValueMapString(keyValueMapString);
    String modifiedKeyValueMapString = null;
    for (String splitString : splitStringList) {
      // A piece whose '[' is at index 0 has no key before it and is left as it is; in any other
      // piece, only the first bracketed list is found.
      if (StringUtils.indexOf(splitString, "[") > 0) {
        String listValuesInsideMap = StringUtils.substringBetween(splitString, "[", "]");
        // substringBetween gives "" for "[]" and null when no ']' follows, and both count as
        // blank.
        if (StringUtils.isBlank(listValuesInsideMap)) {
          throw new IllegalArgumentException(
                  MessageBundle.localizeMessage(
                          CLIMsgKey.CLI_SCHEDULES_MAPPING_EMPTY_VALUES, new Object[] {splitString}));
        }

        // Rejects an empty or whitespace-only entry between commas, such as "[x,,y]".
        for (String res : listValuesInsideMap.trim().split(",")) {
          if (StringUtils.isBlank(res)) {
            throw new IllegalArgumentException(
                    MessageBundle.localizeMessage(
                            CLIMsgKey.CLI_SCHEDULES_MAPPING_OPTIONS_CANNOT_BE_EMPTY,
                            new Object[] {getOptionName()}));
          }
        }

        // The replaceAll pattern "," is a literal comma, turning "x,y" into "x;y".
        String listValuesInsideMapWithResourceNamesDelimiter =
                listValuesInsideMap.replaceAll(",", SCHEDULE_OPTIONS_LIST_DELIMETER);
        // Each replacement is applied to the string already changed by earlier pieces, so the
        // rewrites of all lists accumulate; StringUtils.replace swaps every occurrence of the
        // exact "[x,y]" text.
        modifiedKeyValueMapString =
                StringUtils.replace(
                        modifiedKeyValueMapString == null ? keyValueMapString : modifiedKeyValueMapString,
                        String.format("[%s]", listValuesInsideMap),
                        listValuesInsideMapWithResourceNamesDelimiter);
      }
    }
    // When the input holds no list, the string is returned unchanged.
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
    int i = 0;
    String tempString = keyValueMapString;
    List<String> splitStringList = new ArrayList<String>();
    do {
      // The string is cut after each "]," so a list's inner commas never separate pieces:
      // "a=[x,y],b=z" gives i=6, the piece "a=[x,y]" and the remainder "b=z".
      i = StringUtils.indexOf(tempString, "],");
      if (i > 0) {
        String listValuesInsideMap = StringUtils.substring(tempString, 0, i + 1);
        tempString = StringUtils.substring(tempString, i + 2, tempString.length());
        splitStringList.add(listValuesInsideMap);
      }
    } while (i > 0);
    // Whatever follows the last "]," (or the whole input, if there is none) becomes the last piece
    // unless it is blank.
    if (!StringUtils.isBlank(tempString)) {
      splitStringList.add(tempString);
    }
    return splitStringList;
  }

  /**
   * Wraps the single map so that the list overload does the checking.
   */
  private static void validateOptions(Map<String, String> resource) {
    List<Map<String, String>> resources = new ArrayList<Map<String, String>>();
    resources.add(resource);
    validateOptions(resources);
  }

  private static void validateOptions(List<Map<String, String>> resources) {
    Set<String> resourceKeys = new HashSet<String>();
    resourceKeys.add(BACKUP_POLICY_NAME);
    resourceKeys.add(BACKUP_SCHEDULE_TYPE);
    resourceKeys.add(VERIFICATION_TYPE);
    resourceKeys.add(VERIFICATION_ON_SECONDARY);
    resourceKeys.add(DEFERRED_BACKUP_COUNT);
    // The schedule keys come from the parent; policyname is not among them, so a plain policyname
    // key is rejected here while backuppolicyname is accepted.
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
    for (Map<String, String> resource : resources) {
      Set<String> keySet = resource.keySet();
      // Every key must be one of the fifteen names added above, each already lower-case so it
      // matches the parsed keys.
      if (keySet.size() > resourceKeys.size() || !resourceKeys.containsAll(keySet)) {
        throw new IllegalArgumentException(
                MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_VERIFICATION_SCHEDULES_MAPPING_INVALID_ARGUMENTS));
      }
    }
  }
}
