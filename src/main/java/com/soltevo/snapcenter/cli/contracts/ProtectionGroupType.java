/*
 * Enumerates three protection group types, BACKUP, CLONE and ALL, as constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum ProtectionGroupType {
	BACKUP,
	CLONE,
	ALL

}
