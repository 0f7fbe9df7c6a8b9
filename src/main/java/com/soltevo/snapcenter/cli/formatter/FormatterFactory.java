/*
 * Returns a new formatter for the requested output type; TEXT_TABLE and any unmatched value both
 * yield the table formatter.
 */
package com.soltevo.snapcenter.cli.formatter;

/**
 * A factory class to return a toString Formatter class implementation based on type
 *
 */
public class FormatterFactory {

    /**
     * The private constructor prevents instances, so only the static method is used.
     */
    private FormatterFactory() {
    }

    public static Formatter getFormatter(final FormatterType formatterType) {
        Formatter formatter = null;
        // Switching on a null formatterType throws NullPointerException before any case is
        // reached.
        switch (formatterType) {
            case TEXT:
                formatter = new TextFormatter();
                break;
            case XML:
                formatter = new XMLFormatter();
                break;
            case JSON:
                formatter = new JSONFormatter();
                break;
            case TEXT_TABLE:
                formatter = new TextTableFormatter();
                break;
            default:
                formatter = new TextTableFormatter();
                break;
        }
        return formatter;
    }

}
