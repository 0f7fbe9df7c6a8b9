/*
 * Checks a backup details response from the server before it is used: there must be at least one
 * backup, and the first backup must list at least one component. A missing or empty backup list
 * and a first backup without components both raise a CLIException with the same text: the
 * backup-details receive error nested inside the unexpected server error message.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsResponse;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

public class SmsCommandResponseValidationUtil {

  private SmsCommandResponseValidationUtil() {}

  public static void checkBackupDetailsResponseInformation(SmGetBackupDetailsResponse smGetBackupDetailsResponse)
      throws CLIException {
    ArrayOfSmBackup arrayOfSmBackup = smGetBackupDetailsResponse.getBackups();
    if (arrayOfSmBackup != null && !arrayOfSmBackup.getSmBackup().isEmpty()) {
      // Later backups are not examined, so a second backup without components still passes.
      SmBackup smBackup = arrayOfSmBackup.getSmBackup().iterator().next();
      ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo = smBackup.getBackupComponents();
      if (arrayOfSmBackupComponentInfo == null
          || arrayOfSmBackupComponentInfo.getSmBackupComponentInfo().isEmpty()) {
        throw new CLIException(
            MessageBundle.localizeMessage(
                CLIMsgKey.CLI_SERVER_UNEXPECTED_ERROR,
                MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_BACKUP_DETAILS_RECEIVE_ERROR)));
      }
    } else {
      throw new CLIException(
          MessageBundle.localizeMessage(
              CLIMsgKey.CLI_SERVER_UNEXPECTED_ERROR,
              MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_BACKUP_DETAILS_RECEIVE_ERROR)));
    }
  }
}
