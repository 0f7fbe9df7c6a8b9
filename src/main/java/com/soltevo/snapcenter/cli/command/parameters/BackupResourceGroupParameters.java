/*
 * Collects the options for adding a backup resource group: policy names, custom snapshot naming,
 * the scheduler run-as name, secondary locators and, through a delegate, the e-mail notification
 * options. JCommander fills the annotated fields. The protection group type has no option and
 * starts as BACKUP. The public constants give the custom snapshot and custom text option names, a
 * custom text length limit and $-prefixed snapshot format tokens for code that reads this object.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.contracts.ProtectionGroupType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The class implements the parameters for adding a backup resource group
 *
 * @see ParameterInterface
 */
@Parameters( resourceBundle = "snapcenter-cli" )
public class BackupResourceGroupParameters implements ParameterInterface {

  /**
   * Option names without the leading dash, matching -CustomSnapShotFormat and -CustomText below.
   */
  public static final String PARAMETER_CUSTOM_SNAPSHOT = "CustomSnapShotFormat";
  public static final String PARAMETER_CUSTOM_TEXT = "CustomText";
  /**
   * Length limit for custom text; the -CustomText binding itself stores the text as given, with no
   * length check.
   */
  public static final int CUSTOM_TEXT_MAX_LENGTH = 100;
  /**
   * Placeholder tokens, each starting with $, for the custom snapshot format; this class declares
   * them but does not substitute them.
   */
  public static final String CUSTOM_SNAPSHOT_DATASET_FORMAT = "$ResourceGroup";
  public static final String CUSTOM_SNAPSHOT_POLICY_FORMAT = "$Policy";
  public static final String CUSTOM_SNAPSHOT_SCHEDULETYPE_FORMAT = "$ScheduleType";
  public static final String CUSTOM_SNAPSHOT_HOSTNAME_FORMAT = "$HostName";
  public static final String CUSTOM_SNAPSHOT_CUSTOMTEXT_FORMAT = "$CustomText";

  /**
   * Each -Policies value passes through CommaParameterSplitter and the resulting pieces are added
   * to this list, which starts empty rather than null.
   */
  @Parameter( names = "-Policies", descriptionKey = "cli.addsmresourcegroup.command.policies.option.description", splitter = CommaParameterSplitter.class )
  private List<String> policies = new ArrayList<String>();
  @Parameter( names = "-CustomSnapShotFormat", descriptionKey = "cli.addsmresourcegroup.command.customSnapShotFormat.option.description" )
  private String customSnapshotFormat;
  @Parameter( names = "-CustomText", descriptionKey = "cli.addsmresourcegroup.command.customText.option.description" )
  private String customText;
  /**
   * No option binds this field, so it keeps BACKUP unless setSmProtectionGroupType is called.
   */
  private ProtectionGroupType smProtectionGroupType = ProtectionGroupType.BACKUP;
  @Parameter( names = "-SchedulerRunAsName", descriptionKey = "cli.addsmresourcegroup.command.schedulerRunAsName.option.description" )
  private String schedulerRunAsName;
  /**
   * JCommander parses the delegate's options as if they were declared on this command, so the
   * instance must exist before parsing; replacing it through the setter after parsing discards the
   * parsed notification values.
   */
  @ParametersDelegate
  private NotificationParameters notificationParameters = new NotificationParameters();
  @Parameter( names = "-CustomSnapshot", descriptionKey = "cli.addsmresourcegroup.command.customSnapShot.option.description" )
  private boolean customSnapshot;
  /**
   * NoParameterSplitter keeps each -SecondaryLocator value whole, and CustomStringToMapConverter
   * turns it into one map, so repeating the option adds one map per occurrence. The list is null
   * until the option appears.
   */
  @Parameter( names = "-SecondaryLocator", descriptionKey = "cli.addsmresourcegroup.command.secondaryLocator.option.description", converter = CustomStringToMapConverter.class, splitter = NoParameterSplitter.class )
  private List< Map< String, String > > secondaryLocators;

  public List< String > getPolicies() {
    return policies;
  }

  public void setPolicies( List< String > policies ) {
    this.policies = policies;
  }

  public String getCustomSnapshotFormat() {
    return customSnapshotFormat;
  }

  public void setCustomSnapshotFormat( String customSnapshotFormat ) {
    this.customSnapshotFormat = customSnapshotFormat;
  }

  public String getCustomText() {
    return customText;
  }

  public void setCustomText( String customText ) {
    this.customText = customText;
  }

  public ProtectionGroupType getSmProtectionGroupType() {
    return smProtectionGroupType;
  }

  public void setSmProtectionGroupType( ProtectionGroupType smProtectionGroupType ) {
    this.smProtectionGroupType = smProtectionGroupType;
  }

  public String getSchedulerRunAsName() {
    return schedulerRunAsName;
  }

  public void setSchedulerRunAsName( String schedulerRunAsName ) {
    this.schedulerRunAsName = schedulerRunAsName;
  }

  public NotificationParameters getNotificationParameters() {
    return notificationParameters;
  }

  public void setNotificationParameters( NotificationParameters notificationParameters ) {
    this.notificationParameters = notificationParameters;
  }

  public void setCustomSnapshot( boolean customSnapshot ) {
    this.customSnapshot = customSnapshot;
  }

  public boolean isCustomSnapshot() {
    return customSnapshot;
  }

  public List< Map< String, String > > getSecondaryLocators() {
    return secondaryLocators;
  }

  public void setSecondaryLocators( List< Map< String, String > > secondaryLocators ) {
    this.secondaryLocators = secondaryLocators;
  }

  /**
   * Lists every instance field by reflection, including the nested notification parameters; static
   * constants are left out.
   */
  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString( this );
  }
}
