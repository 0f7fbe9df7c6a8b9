/*
 * Enumerates two resource types, ORACLE_DATABASE and FILESYSTEM, as bare constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum ResourceType {
    ORACLE_DATABASE,
    FILESYSTEM
}
