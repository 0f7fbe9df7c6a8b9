/*
 * Holds the retention settings of a policy for one schedule type and Oracle backup scope, namely
 * its delete-in-excess and delete-older-than values. It has no JCommander annotations and does not
 * implement ParameterInterface, so callers fill it through its setters.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.ScheduleType;

public class PolicyRetentionSettingsParameters {

  private ScheduleType scheduleType;
  private OracleBackupScope oracleBackupScope;
  /**
   * These int fields start at 0, so an unset value reads as 0, unlike the nullable options of the
   * same names in BackupPolicyParameters; only whole numbers fit here.
   */
  private int deleteBackupInExcess;
  private int deleteBackupOlderThan;
  /**
   * Fixed counts, 7 and 14, offered as public constants; the fields here do not start from them.
   */
  public static final int NUMBER_OF_SNAPSHOTS_TO_KEEP = 7;
  public static final int NUMBER_OF_DAYS_SNAPSHOTS_TO_KEEP = 14;
  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger( PolicyRetentionSettingsParameters.class );

  public OracleBackupScope getOracleBackupScope() {
    return oracleBackupScope;
  }

  public void setOracleBackupScope( OracleBackupScope oracleBackupScope ) {
    this.oracleBackupScope = oracleBackupScope;
  }

  public ScheduleType getScheduleType() {
    return scheduleType;
  }

  public void setScheduleType( ScheduleType scheduleType ) {
    this.scheduleType = scheduleType;
  }

  public int getDeleteBackupInExcess() {
    return deleteBackupInExcess;
  }

  public void setDeleteBackupInExcess( int deleteBackupInExcess ) {
    this.deleteBackupInExcess = deleteBackupInExcess;
  }

  public int getDeleteBackupOlderThan() {
    return deleteBackupOlderThan;
  }

  public void setDeleteBackupOlderThan( int deleteBackupOlderThan ) {
    this.deleteBackupOlderThan = deleteBackupOlderThan;
  }

}
