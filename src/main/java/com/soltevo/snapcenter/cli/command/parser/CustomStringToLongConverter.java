/*
 * Converts an option value to a Long with Long.parseLong. A blank value and an unparsable value
 * both become a ParameterException carrying the same localized message, which names the option.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.ParameterException;
import com.beust.jcommander.converters.BaseConverter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import org.apache.commons.lang3.StringUtils;

public class CustomStringToLongConverter extends BaseConverter<Long> {

    public CustomStringToLongConverter(final String optionName) {
        super(optionName);
    }

    @Override
    public Long convert(final String value) {
        long parameter = 0L;

        if (StringUtils.isBlank(value)) {
            throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.PARAMETER_SHOULD_BE_VALID_NUMERICALVALUE, new Object[] { getOptionName() }));
        }

        try {
            // parseLong does not trim, so " 5" fails. Numbers outside the long range also raise
            // NumberFormatException and get the same message.
            parameter = Long.parseLong(value);
        } catch (final NumberFormatException e) {
            throw new ParameterException(MessageBundle.localizeMessage(CLIMsgKey.PARAMETER_SHOULD_BE_VALID_NUMERICALVALUE, new Object[] { getOptionName() }));
        }
        return parameter;
    }
}
