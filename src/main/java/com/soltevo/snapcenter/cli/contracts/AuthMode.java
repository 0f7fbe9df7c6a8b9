/*
 * Enumerates five authentication modes as plain constants without values.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum AuthMode {
	WINDOWS,
	LINUX,
	ORACLE_DATABASE,
	ORACLE_ASM,
	ORACLE_RMAN_CATALOG;
}
