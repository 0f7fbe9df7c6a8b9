/*
 * Enumerates two plugin codes, SCO and SCU, with no attached data.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum PluginCode {
	SCO,
	SCU

}
