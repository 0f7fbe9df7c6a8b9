/*
 * Converts one option value to a Date for JCommander, for example for -OracleUntilTime. It accepts
 * exactly the pattern yyyy-MM-dd HH:mm:ss and turns any parse failure into a ParameterException
 * with a localized message.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * This converter is used to parse strings of following format "yyyy-MM-dd HH:mm:ss" into a Date object. 
 * 
 */

public class CustomStringToDateConverter extends BaseConverter<Date> {

    public CustomStringToDateConverter(final String optionName) {
        super(optionName);
    }

    @Override
    public Date convert(final String value) {

        // Surrounding spaces are removed before parsing, so a value padded with spaces still
        // matches the pattern; a null value is not expected here.
        final String trimmedValue = value.trim();
        Date date = null;

        try {
            // Strict parsing does not roll out-of-range fields over, so a month of 13 or a minute
            // of 61 fails instead of becoming a later date.
            date = DateUtils.parseDateStrictly(trimmedValue, new String[] { "yyyy-MM-dd HH:mm:ss" });
        } catch (final ParseException e) {
            // The option name and the trimmed value are both wrapped in double quotes before they
            // go into the localized message.
            final String optionName = String.format("\"%s\"", getOptionName());
            final String valueInQuotes = String.format("\"%s\"", trimmedValue);
            final String dateConvertError = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_VALUE_TO_DATE_TIME_CONVERSION_FAILED,
                    new Object[] { optionName, valueInQuotes });
            throw new ParameterException(dateConvertError);
        }

        return date;
    }
}
