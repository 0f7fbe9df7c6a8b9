/*
 * Enumerates three Oracle backup types as bare constants without attached values.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum OracleBackupType {
	OFFLINEMOUNT,
	OFFLINESHUTDOWN,
	ONLINE
}
