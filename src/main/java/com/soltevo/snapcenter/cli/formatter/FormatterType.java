package com.soltevo.snapcenter.cli.formatter;

/**
 * toString Formatter Type. User will use this enum while calling the factory
 * class to return a implementation based on the type here.
 *
 */
public enum FormatterType {

    JSON,
    TEXT,
    XML,
    TEXT_TABLE;

    /**
     * Null gives null; other input must match a name exactly, so "json" throws
     * IllegalArgumentException.
     */
    public static FormatterType toEnum(String s) {
        return (s == null) ? null : FormatterType.valueOf(s);
    }

    public String value() {
        return this.name();
    }
}
