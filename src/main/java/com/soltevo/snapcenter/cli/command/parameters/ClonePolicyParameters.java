/*
 * Holds the options of a clone policy, which JCommander fills from the annotated fields: whether
 * clones are deleted when their schedule expires, the clone type and the backup policy name.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.contracts.CloneType;

/**
 * Class implements primitive parameters list for a clone policy.
 *
 * @see ParameterInterface
 *
 */
@Parameters( resourceBundle = "snapcenter-cli" )
public class ClonePolicyParameters implements ParameterInterface {

  /**
   * Flag with no value: its presence sets it true, otherwise it stays false.
   */
  @Parameter( names = "-DeleteCloneOnScheduleExpiry", descriptionKey = "cli.smpolicy.command.deleteCloneOnScheduleExpiry.option.description" )
  private boolean deleteCloneOnScheduleExpiry;
  /**
   * JCommander converts the option text to a CloneType constant.
   */
  @Parameter( names = "-CloneType", descriptionKey = "cli.smpolicy.command.cloneType.option.description" )
  private CloneType cloneType;
  /**
   * Null unless -BackupPolicyName is given.
   */
  @Parameter( names = "-BackupPolicyName", descriptionKey = "cli.smpolicy.command.backupPolicyName.option.description" )
  private String backupPolicyName;

  /**
   * Setting PRIMARY here, before parsing, makes it the value kept when -CloneType is omitted.
   */
  public ClonePolicyParameters() {
    cloneType = CloneType.PRIMARY;
  }

  public boolean isDeleteCloneOnScheduleExpiry() {
    return deleteCloneOnScheduleExpiry;
  }

  public void setDeleteCloneOnScheduleExpiry( boolean deleteAfterSchedule ) {
    this.deleteCloneOnScheduleExpiry = deleteAfterSchedule;
  }

  public CloneType getCloneType() {
    return cloneType;
  }

  public void setCloneType( CloneType cloneType ) {
    this.cloneType = cloneType;
  }

  public String getBackupPolicyName() {
    return backupPolicyName;
  }

  public void setBackupPolicyName( String backupPolicyName ) {
    this.backupPolicyName = backupPolicyName;
  }
}
