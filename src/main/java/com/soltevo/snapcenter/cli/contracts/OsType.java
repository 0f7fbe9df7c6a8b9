/*
 * Enumerates five operating system types as bare constants without values.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum OsType {
	WINDOWS,
	LINUX,
	SOLARIS,
	MAC,
	V_SPHERE

}
