/*
 * Holds the command-line options of a backup policy, which JCommander fills from the annotated
 * fields and callers read back through plain getters and setters. Option help text comes from keys
 * in the snapcenter-cli resource bundle. Field initializers supply the defaults for omitted
 * options. The wrapper-typed retention fields stay null until their option is given.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

/**
 * Class implements primitive parameters for a backup policy.
 *
 * @see ParameterInterface
 */
@Parameters( resourceBundle = "snapcenter-cli" )
public class BackupPolicyParameters implements ParameterInterface {

  /**
   * Boolean option fields take no value: the flag's presence sets them true, and they stay false
   * otherwise.
   */
  @Parameter( names = "-UpdateSnapMirrorAfterbackup", descriptionKey = "cli.smpolicy.command.updateSnapMirrorAfterbackup.option.description" )
  private boolean updateSnapMirrorAfterbackup;
  @Parameter( names = "-UpdateSnapVaultAfterbackup", descriptionKey = "cli.smpolicy.command.updateSnapVaultAfterbackup.option.description" )
  private boolean updateSnapVaultAfterbackup;

  /**
   * Defaults to 3 when -MirrorVaultUpdateRetryCount is absent; JCommander rejects text that is not
   * a valid int.
   */
  @Parameter( names = "-MirrorVaultUpdateRetryCount", descriptionKey = "cli.smpolicy.command.mirrorVaultUpdateRetryCount.option.description" )
  private int mirrorVaultUpdateRetryCount = 3;

  @Parameter( names = "-SnapVaultLabel", descriptionKey = "cli.smpolicy.command.snapVaultLabel.option.description" )
  private String snapVaultLabel;

  /**
   * Integer rather than int, so an omitted option reads as null and can be told apart from an
   * explicit 0.
   */
  @Parameter( names = "-DeleteBackupInExcess", descriptionKey = "cli.smpolicy.command.deleteBackupInExcess.option.description" )
  private Integer deleteBackupInExcess;

  /**
   * Double, so a value such as 1.5 keeps its fraction; null when the option is omitted.
   */
  @Parameter( names = "-DeleteBackupOlderThan", descriptionKey = "cli.smpolicy.command.deleteBackupOlderThan.option.description" )
  private Double deleteBackupOlderThan;

  public boolean isUpdateSnapVaultAfterbackup() {
    return updateSnapVaultAfterbackup;
  }

  public void setUpdateSnapVaultAfterbackup( boolean updateSnapVaultAfterbackup ) {
    this.updateSnapVaultAfterbackup = updateSnapVaultAfterbackup;
  }

  public boolean isUpdateSnapMirrorAfterbackup() {
    return updateSnapMirrorAfterbackup;
  }

  public void setUpdateSnapMirrorAfterbackup( boolean updateSnapMirrorAfterbackup ) {
    this.updateSnapMirrorAfterbackup = updateSnapMirrorAfterbackup;
  }

  public int getMirrorVaultUpdateRetryCount() {
    return mirrorVaultUpdateRetryCount;
  }

  public void setMirrorVaultUpdateRetryCount( int mirrorVaultUpdateRetryCount ) {
    this.mirrorVaultUpdateRetryCount = mirrorVaultUpdateRetryCount;
  }

  public String getSnapVaultLabel() {
    return snapVaultLabel;
  }

  public void setSnapVaultLabel( String snapVaultLabel ) {
    this.snapVaultLabel = snapVaultLabel;
  }

  public Integer getDeleteBackupInExcess() {
    return deleteBackupInExcess;
  }

  public void setDeleteBackupInExcess( Integer deleteBackupInExcess ) {
    this.deleteBackupInExcess = deleteBackupInExcess;
  }

  public Double getDeleteBackupOlderThan() {
    return deleteBackupOlderThan;
  }

  public void setDeleteBackupOlderThan( Double deleteBackupOlderThan ) {
    this.deleteBackupOlderThan = deleteBackupOlderThan;
  }
}
