/*
 * Maps each schedule frequency to an integer code from 1 to 5 and a display name, and resolves
 * either form back to its constant.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum ScheduleType {

    NONE(1, "None"),
    HOURLY(2, "Hourly"),
    DAILY(3, "Daily"),
    WEEKLY(4, "Weekly"),
    MONTHLY(5, "Monthly");

    private final String value;
    private final int intValue;

    ScheduleType(int intValue, String value) {
        this.intValue = intValue;
        this.value = value;
    }

    /**
     * Searches by code, so 3 returns DAILY; any code outside 1 to 5 throws
     * IllegalArgumentException with no message.
     */
    public static ScheduleType fromValue(int v) {
        for (ScheduleType c : ScheduleType.values()) {
            if (c.intValue == v) {
                return c;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Matches the name ignoring case, so "daily" gives DAILY; a null or unknown name throws with
     * that input as the message.
     */
    public static ScheduleType fromValue(String v) {
        for (ScheduleType c : ScheduleType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

    public int intValue() {
        return this.intValue;
    }
}
