/*
 * Parses a retention-settings option value such as {key=value,key2=value2} into a map with
 * trimmed, lower-cased keys and trimmed values, then checks the keys as a group. convert strips
 * the outer braces, splits pairs on commas and each pair on '=', and rejects malformed pairs and
 * repeated keys. It then hands the map to validateOptions, which requires at least two keys and
 * requires CLIUtils to accept every key as a RetentionSettingsArguments value. Every failure
 * surfaces as a ParameterException with a localized message.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.contracts.RetentionSettingsArguments;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/** Converter for key value map string into map of key value pairs */
public class CustomStringToPolicyRetentionSettingsMapConverter extends BaseConverter<Map<String, String>>
    implements IStringConverter<Map<String, String>> {

  public CustomStringToPolicyRetentionSettingsMapConverter(String optionName) {
    super(optionName);
  }

  public Map<String, String> convert(String keyValueMapString) {

    Map<String, String> convertedMap = new HashMap<String, String>();

    if (StringUtils.isBlank(keyValueMapString)) {
      throw new ParameterException(
          MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_EMPTY_RETENTION_SETTINGS_VALUES));
    }

    // Remove flower braces
    String keyValueMapStringWithoutFlowerBraces = StringUtils.substringBetween(keyValueMapString, "{", "}");
    // substringBetween returns null when there is no brace pair, so unbraced input is parsed as
    // given; "{Count=5,Type=x}" becomes "Count=5,Type=x".
    keyValueMapString = keyValueMapStringWithoutFlowerBraces == null ? keyValueMapString : keyValueMapStringWithoutFlowerBraces;

    String[] keyValuePairsArray = keyValueMapString.split(",");
    for (int i = 0; i < keyValuePairsArray.length; i++) {
      String keyValuePair = keyValuePairsArray[i];
      String[] keyValue = keyValuePair.split("=");
      // A pair needs exactly one '=': "count" and "count=" both split into one part and "a=b=c"
      // into three, so all of them are rejected.
      if (keyValue.length != 2) {
        throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MISSING_RETENTION_SETTINGS_ARGUMENTS_VALUE));
      }
      String name = keyValue[0].trim().toLowerCase();
      String val = keyValue[1].trim();

      // A key already stored with a non-empty value counts as a duplicate; keys are compared after
      // lower-casing, so "Count" and "count" collide.
      if (StringUtils.isNotEmpty(convertedMap.get(name))) {
        throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_DUPLICATE_ARGUMENTS_PASSED_TO_COMMAND_OPTIONS, new Object[] {"RetentionSettings"}));
      }
      convertedMap.put(name, val);
    }

    validateOptions(convertedMap);
    return convertedMap;
  }

  /**
   * Validate retentionSettings map
   *
   * @param resource map of retentionSettings key and values
   */
  private static void validateOptions(Map<String, String> resource) {
    // Distinct keys are counted, so a single pair such as "count=5" is rejected here.
    if (resource.keySet().size() < 2) {
      throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_MISSING_RETENTION_SETTINGS_ARGUMENTS));
    }

    List mapToList = new ArrayList<>();
    mapToList.addAll(resource.keySet());

    try {
      // Only whether this throws CLIException matters; the converted list is discarded.
      CLIUtils.convertStringListToEnumList(RetentionSettingsArguments.class, mapToList);
    } catch (CLIException e) {
      throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_INVALID_RETENTION_SETTINGS_ARGUMENTS, new Object[] {resource.keySet()}));
    }

  }
}
