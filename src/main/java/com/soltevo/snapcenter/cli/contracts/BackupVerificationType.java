/*
 * Maps each backup verification choice to a fixed integer code and a name, and resolves either
 * form back to its constant.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum BackupVerificationType {

	NONE(1, "NONE"),
	VERIFY_AFTER_BACKUP(2, "VERIFY_AFTER_BACKUP"),
	VERIFY_SCHEDULED(3, "VERIFY_SCHEDULED");

	private final String value;
	private final int intValue;

	BackupVerificationType(int intValue, String value) {
		this.intValue = intValue;
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public int intValue() {
		return this.intValue;
	}

	/**
	 * Searches by integer code, so 2 returns VERIFY_AFTER_BACKUP; any code other than 1 to 3
	 * throws IllegalArgumentException with no message.
	 */
	public static BackupVerificationType fromValue(int v) {
		for (BackupVerificationType c : BackupVerificationType.values()) {
			if (c.intValue == v) {
				return c;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Matches the name ignoring case, so "verify_scheduled" gives VERIFY_SCHEDULED; a null or
	 * unknown name throws with that input as the message.
	 */
	public static BackupVerificationType fromValue(String v) {
		for (BackupVerificationType c : BackupVerificationType.values()) {
			if (c.value().equalsIgnoreCase(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
