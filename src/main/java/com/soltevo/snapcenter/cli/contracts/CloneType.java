/*
 * Enumerates two clone types, PRIMARY and SECONDARY, as bare constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum CloneType {
	PRIMARY,
	SECONDARY
}
