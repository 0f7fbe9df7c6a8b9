package com.soltevo.snapcenter.cli.command.parser;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * This converter is used to parse strings of the format "HH:mm"
 * into a Date object
 * 
 */
public class CustomHHMMStringToHoursAndMinutesConverter {

    public static final String hhmmPatternForParsing = "HH:mm";

    private CustomHHMMStringToHoursAndMinutesConverter() {
        // prevent instantiation for the utility class
    }

    /**
     * Strict parsing rejects out-of-range values such as "25:00" or "10:61". The returned Date
     * holds only the hours and minutes; its date part is not today.
     */
    public static Date convertToHHMMformat(final String value) throws CLIException {
        Date date;
        try {
            date = DateUtils.parseDateStrictly(value, new String[] { hhmmPatternForParsing });
        } catch (final ParseException e) {
            // Every parse failure reports the repeat-every-hour format message, whichever option
            // supplied the value.
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SCHEDULE_REPEATEVERYHOUR_FORMAT_ERROR));
        }
        return date;
    }
}
