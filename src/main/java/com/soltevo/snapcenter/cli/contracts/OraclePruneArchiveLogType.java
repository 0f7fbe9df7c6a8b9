/*
 * Enumerates two archive log prune choices, AllLogs and OlderLogs, as constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum OraclePruneArchiveLogType {
    AllLogs,
    OlderLogs
}
