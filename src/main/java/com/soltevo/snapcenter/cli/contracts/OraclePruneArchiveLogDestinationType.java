/*
 * Enumerates two archive log prune destination choices as bare constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum OraclePruneArchiveLogDestinationType {
    AllDestinations,
    OnlyBackupDestinations
}
