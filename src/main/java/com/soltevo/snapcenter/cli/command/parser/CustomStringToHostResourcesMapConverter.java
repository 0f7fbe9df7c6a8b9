/*
 * Turns one host-resource argument such as {type=Oracle Database,host=h1, names=[A, B]} into a map
 * with exactly the keys type, host and names. The outer braces are stripped first, then
 * processResourceNamesList rewrites the bracketed names so their commas become ";". Only after
 * that is the text split on commas into key=value pairs, and validateResource checks the key set.
 * Some format errors raise ParameterException and others IllegalArgumentException.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/*
 * This converter is used to parse below string format into a
 * key-multiple-value pair. For e.g.
 * "{type=Oracle Database,host=dbhost1.example, names=[RIN1, RIN2]}"
 * into a Map<String, String>, with the names joined by ";".
 */
public class CustomStringToHostResourcesMapConverter extends BaseConverter<Map<String, String>> implements IStringConverter<Map<String, String>> {

    public static final String ORACLE_DATABASE = "Oracle Database";
    /**
     * Lower-case keys that validateResources requires; input keys are lower-cased before they go
     * into the map, so Type or HOST also match.
     */
    public static final String RESOURCE_TYPE = "type";
    public static final String RESOURCE_NAMES = "names";
    public static final String RESOURCE_HOST = "host";
    public static final String RESOURCE_NAMES_DELIMETER = ";";

    /**
     * Constructor for the class. Invokes base class.
     * 
     * @param optionName
     *            String name of a command line option.
     * 
     */
    public CustomStringToHostResourcesMapConverter(final String optionName) {
        super(optionName);
    }

    /**
     * Converts a String into a multiple-value Map.
     * 
     * @param keyValueMapString
     *            String to parsed.
     * @return Map< String, String > populated as a result of successful parsing.
     * @throws ParameterExeption
     *             in case of error while parsing.
     */
    @Override
    public Map<String, String> convert(final String keyValueMapString) {

        final Map<String, String> convertedMap = new HashMap<String, String>();
        String keyValueMapStringProcessed = keyValueMapString;

        if (StringUtils.isBlank(keyValueMapStringProcessed)) {
            throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] { getOptionName() }));
        }

        // Braces are optional: when there is no {...} pair, the whole string is used as is.
        final String keyValueMapStringWithoutFlowerBraces = StringUtils.substringBetween(keyValueMapStringProcessed, "{", "}");

        keyValueMapStringProcessed = keyValueMapStringWithoutFlowerBraces == null ? keyValueMapStringProcessed : keyValueMapStringWithoutFlowerBraces;

        // This must run before the comma split, or the names list would be cut into separate
        // pairs. Example: "type=Oracle Database,host=h1, names=[A, B]" becomes "type=Oracle
        // Database,host=h1, names=A; B".
        keyValueMapStringProcessed = processResourceNamesList(keyValueMapStringProcessed);

        final String[] keyValuePairsArray = keyValueMapStringProcessed.split(",");
        // With the example above, the split yields three pairs; fewer than three is rejected at
        // once.
        if (keyValuePairsArray.length < 3) {
            throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_INVALID_FORMAT));
        }
        for (int j = 0; j < keyValuePairsArray.length; j++) {
            final String keyValuePair = keyValuePairsArray[j];
            final String[] keyValue = keyValuePair.split("=");
            // Each pair needs exactly one "=", so a value that contains "=" or a pair without a
            // value fails.
            if (keyValue.length != 2) {
                throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_KEY_VALUE_FORMAT_CONVERSION_FAILED,
                        new Object[] { getOptionName(), keyValuePair }));
            }
            // Keys are trimmed and lower-cased and values only trimmed, so the example gives names
            // "A; B" with the inner space kept. A repeated key overwrites the earlier value.
            final String name = keyValue[0].trim().toLowerCase();
            final String val = keyValue[1].trim();
            convertedMap.put(name, val);

        }

        // Because repeated keys collapse, input such as type twice plus host and names still
        // passes the check, and the last type wins.
        validateResource(convertedMap);
        return convertedMap;
    }

    private String processResourceNamesList(String keyValueMapStringProcessed) {

        // The names must be enclosed in brackets; a missing or blank list is rejected as an
        // invalid format.
        final String listValuesInsideMap = StringUtils.substringBetween(keyValueMapStringProcessed, "[", "]");
        if (StringUtils.isBlank(listValuesInsideMap)) {
            throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_INVALID_FORMAT));
        }

        final String[] resNameArray = listValuesInsideMap.trim().split(",");

        // Every name between commas must be non-blank, so "[A,,B]" and "[A, ]" fail. A trailing
        // "[A,]" passes, because String.split drops trailing empty strings.
        for (String res : resNameArray) {
            if (StringUtils.isBlank(res)) {
                throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_RESOURCES_NAME_CANNOT_BE_EMPTY,
                        new Object[] { getOptionName() }));
            }
        }
        // change delimiter
        String listValuesInsideMapWithResourceNamesDelimiter = listValuesInsideMap.replaceAll(",", RESOURCE_NAMES_DELIMETER);
        // The whole bracketed text, brackets included, is replaced by the ";"-joined names, at
        // every place where it occurs.
        keyValueMapStringProcessed = StringUtils.replace(keyValueMapStringProcessed,
                String.format("[%s]", listValuesInsideMap),
                listValuesInsideMapWithResourceNamesDelimiter);
        return keyValueMapStringProcessed;

    }

    /**
     * Wraps the single map in a list so the list-based check can be used.
     */
    private static void validateResource(final Map<String, String> resource) {
        final List<Map<String, String>> resources = new ArrayList<Map<String, String>>();
        resources.add(resource);
        validateResources(resources);
    }

    private static void validateResources(final List<Map<String, String>> resources) {

        final Set<String> resourceKeys = new HashSet<String>();
        resourceKeys.add(RESOURCE_HOST);
        resourceKeys.add(RESOURCE_NAMES);
        resourceKeys.add(RESOURCE_TYPE);

        for (final Map<String, String> resource : resources) {
            final Set<String> keySet = resource.keySet();
            // The key set must contain type, host and names and have no more than three entries,
            // which leaves exactly those three keys.
            if (keySet.size() > resourceKeys.size() || !keySet.containsAll(resourceKeys)) {
                throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_INVALID_FORMAT));
            }
        }
    }

}
