/*
 * Enumerates two policy types, BACKUP and VERIFICATION, as bare constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum PolicyType {
	BACKUP,
	VERIFICATION,

}
