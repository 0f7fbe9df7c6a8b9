/*
 * Holds the e-mail notification options: an enable flag, a notification preference and the sender,
 * recipient and subject text. BackupResourceGroupParameters includes it as a parameters delegate,
 * so these options are parsed as part of that command. Values are stored as given, with no checks
 * on the addresses.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.contracts.EmailNotificationPreference;

/**
 * The class implements the e-mail notification parameters
 *
 * @see ParameterInterface
 */
@Parameters( resourceBundle = "snapcenter-cli" )
public class NotificationParameters implements ParameterInterface {
  /**
   * Flag with no value: its presence sets it true, otherwise it stays false.
   */
  @Parameter( names = "-EnableEmail", descriptionKey = "cli.notificationParameters.enableEmail.option.description" )
  private boolean enableEmail;
  /**
   * JCommander converts the text to an EmailNotificationPreference constant; the field is null
   * when the option is omitted.
   */
  @Parameter( names = "-EmailPreference", descriptionKey = "cli.notificationParameters.emailPreference.option.description" )
  private EmailNotificationPreference emailNotificationPreference;
  @Parameter( names = "-EmailFrom", descriptionKey = "cli.notificationParameters.emailFrom.option.description" )
  private String emailFrom;
  /**
   * A single string with no splitter, so several recipients are kept together as one piece of
   * text.
   */
  @Parameter( names = "-EmailTo", descriptionKey = "cli.notificationParameters.emailTo.option.description" )
  private String emailTo;
  @Parameter( names = "-EmailSubject", descriptionKey = "cli.notificationParameters.emailSubject.option.description" )
  private String emailSubject;

  public boolean isEnableEmail() {
    return enableEmail;
  }

  public void setEnableEmail( boolean enableEmail ) {
    this.enableEmail = enableEmail;
  }

  public EmailNotificationPreference getEmailNotificationPreference() {
    return emailNotificationPreference;
  }

  public void setEmailNotificationPreference( EmailNotificationPreference emailNotificationPreference ) {
    this.emailNotificationPreference = emailNotificationPreference;
  }

  public String getEmailFrom() {
    return emailFrom;
  }

  public void setEmailFrom( String emailFrom ) {
    this.emailFrom = emailFrom;
  }

  public String getEmailTo() {
    return emailTo;
  }

  public void setEmailTo( String emailTo ) {
    this.emailTo = emailTo;
  }

  public String getEmailSubject() {
    return emailSubject;
  }

  public void setEmailSubject( String emailSubject ) {
    this.emailSubject = emailSubject;
  }

}
