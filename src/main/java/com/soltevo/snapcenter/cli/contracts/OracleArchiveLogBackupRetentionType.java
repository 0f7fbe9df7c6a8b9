/*
 * Enumerates two archive log retention types, DayBase and CountBase, as constants.
 */
package com.soltevo.snapcenter.cli.contracts;

public enum OracleArchiveLogBackupRetentionType {
    DayBase,
    CountBase
}
