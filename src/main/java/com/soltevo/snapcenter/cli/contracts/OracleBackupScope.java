package com.soltevo.snapcenter.cli.contracts;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

/**
 * OracleBackupScope allows to pass Data,Log and Full as string into the
 * constructor and have method 'value()' return the string value so that we can
 * match the names provided by the user in the CLI.
 */
public enum OracleBackupScope {

	FULL("full"),
	DATA("data"),
	LOG("log");

	private final String value;

	private OracleBackupScope(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Matching ignores case, so "LOG" or "Log" gives LOG. Null matches nothing, and the localized
	 * error names the rejected input.
	 */
	public static OracleBackupScope fromValue(final String value) {
		for (final OracleBackupScope c : OracleBackupScope.values()) {
			if (c.value.equalsIgnoreCase(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(
				MessageBundle.localizeMessage(
						CLIMsgKey.CLI_SMPOLICY_INVALID_ORACLE_BACKUP_SCOPE,
						new Object[]{value}));
	}
}
