package com.soltevo.snapcenter.cli.contracts;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

/**
 * @description RetentionSettingsArguments allows to pass Schedule type,backup scope
 *              Retention settings parameter as alphanumeric string into the
 *              constructor and have method 'value()' return the string value so
 *              that we can match the names provided by the user in the CLI.
 */
public enum RetentionSettingsArguments {

	/**
	 * Values are the lower-case argument names typed on the CLI.
	 */
	SCHEDULETYPE("scheduletype"),
	BACKUPSCOPE("backupscope"),
	RETENTIONCOUNT("retentioncount"),
	RETENTIONDAYS("retentiondays");
	private final String value;

	private RetentionSettingsArguments(final String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Argument names match ignoring case, e.g. "RetentionDays" gives RETENTIONDAYS. Null or
	 * unknown input throws, with a localized message naming it.
	 */
	public static RetentionSettingsArguments fromValue(final String value) {
		for (final RetentionSettingsArguments c : RetentionSettingsArguments
				.values()) {
			if (c.value.equalsIgnoreCase(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(
				MessageBundle.localizeMessage(
						CLIMsgKey.CLI_SMPOLICY_INVALID_RETENTION_SETTINGS_ARGUMENTS,
						new Object[]{value}));
	}
}
