/*
 * Enumerates four email notification preferences as bare constants without values.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum EmailNotificationPreference {
    ALWAYS,
    ON_ERROR,
    ON_ERROR_OR_WARNING,
    NEVER
}
