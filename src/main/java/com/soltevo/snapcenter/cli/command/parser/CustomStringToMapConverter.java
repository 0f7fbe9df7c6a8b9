/*
 * Converts text like {key1=value1,key2=value2,key3} into a map whose keys are compared without
 * regard to case. Outer braces are optional. The content is split on commas and each piece on "=".
 * The nullValueAllowed flag decides whether a piece without exactly one "=" is kept with an empty
 * value or rejected with a ParameterException.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is used to parse strings of following format "{key1=value1,key2=value2,key3,key4=value4}" into a Map<key,value> 
 */
public class CustomStringToMapConverter extends BaseConverter<Map<String, String>> implements IStringConverter<Map<String, String>> {

    /**
     * False by default; set it through setNullValueAllowed or in a subclass before convert is
     * called, since convert reads it for every pair.
     */
    protected boolean nullValueAllowed;

    /**
     * Constructor for the class. Invokes base class.
     * 
     * @param optionName
     *            String name of a command line option.
     * 
     */
    public CustomStringToMapConverter(final String optionName) {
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

        // Keys that differ only in case, such as Key and key, land on one entry and the later
        // value wins; iteration follows sorted key order.
        final Map<String, String> keyValuePairsMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        String keyValueMapStringProcessed = keyValueMapString;

        if (StringUtils.isBlank(keyValueMapStringProcessed)) {
            throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] { getOptionName() }));
        }

        final String keyValueMapStringWithoutFlowerBraces = StringUtils.substringBetween(keyValueMapStringProcessed, "{", "}");

        keyValueMapStringProcessed = keyValueMapStringWithoutFlowerBraces == null ? keyValueMapStringProcessed : keyValueMapStringWithoutFlowerBraces;

        // Values cannot contain commas, since every comma starts a new pair.
        final String[] keyValuePairsArray = keyValueMapStringProcessed.split(",");

        for (int j = 0; j < keyValuePairsArray.length; j++) {
            final String keyValuePair = keyValuePairsArray[j];
            final String[] keyValue = keyValuePair.split("=");

            // Lenient mode. "{key1=value1, key3,key4=value4}" gives key1=value1, key3="" and
            // key4=value4. "a=b=c" gives a="" because its extra parts are dropped, and "{}" gives
            // one entry with an empty key and empty value.
            if (nullValueAllowed) {
                String key;
                String value;
                final int length = keyValue.length;
                if (length == 2) {
                    key = StringUtils.trim(keyValue[0]);
                    value = StringUtils.trim(keyValue[1]);
                } else {
                    key = StringUtils.trim(keyValue[0]);
                    value = "";
                }
                keyValuePairsMap.put(key, value);

            } else {
                // Strict mode needs exactly one "=": "a=" (one part after split) and "a=b=c"
                // (three parts) both fail, and so does "{}".
                if (keyValue.length != 2) {
                    throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_KEY_VALUE_FORMAT_CONVERSION_FAILED,
                            new Object[] { getOptionName(), keyValuePair }));
                }
                final String key = StringUtils.trim(keyValue[0]);
                final String val = StringUtils.trim(keyValue[1]);
                keyValuePairsMap.put(key, val);
            }
        }
        return keyValuePairsMap;
    }

    public boolean isNullValueAllowed() {
        return nullValueAllowed;
    }

    public void setNullValueAllowed(boolean nullValueAllowed) {
        this.nullValueAllowed = nullValueAllowed;
    }

}
