/*
 * Queries the SnapCenter server for backup records and checks them against what a CLI command
 * asked for. Each public lookup builds a plugin-contract request and sends it through the shared
 * SnapCenterServerServiceHelper. A non-success result becomes a CLIException carrying the server's
 * message. getBackupInformation is the common path: the validity checks, the id lookup by name and
 * the recent-backup selection all call it and then inspect the returned list. The helper must be
 * supplied through the constructor or setter before any lookup.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObject;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackupFilter;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.SnapCenterServerServiceHelper;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.Collections;
import java.util.Comparator;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

public class SmsBackupValidationHelper {
  /**
   * Carries every REST call this class makes: it creates the invocation context, performs the call
   * and judges whether the result succeeded.
   */
  private SnapCenterServerServiceHelper snapCenterServerServiceHelper;

  /**
   * This constant and the next two are matched as case-insensitive substrings of a backup's type;
   * ORACLE therefore accepts both data and log backup types.
   */
  public static final String ORACLE_DATA_BACKUP_TYPE = "Oracle Database Data Backup";
  public static final String ORACLE_LOG_BACKUP_TYPE = "Oracle Database Log Backup";
  public static final String ORACLE = "Oracle";

  public SmsBackupValidationHelper(SnapCenterServerServiceHelper serviceHelper) {
    setSnapCenterServerServiceHelper(serviceHelper);
  }

  /**
   * Same lookup without requesting log archived locators.
   */
  public SmGetArchivedDetailsResponse getSecondaryBackupDetails(
      String backupId, String appObjectId, PluginCode pluginCode) throws CLIException {
    return getSecondaryBackupDetails(backupId, appObjectId, pluginCode, false);
  }

  public SmGetArchivedDetailsResponse getSecondaryBackupDetails(
      String backupId, String appObjectId, PluginCode pluginCode, boolean getLogArchivedLocators)
      throws CLIException {
    SmGetArchivedDetailsResponse response;
    SmGetArchivedDetailsRequest request = new SmGetArchivedDetailsRequest();
    ArrayOfSmObject arrayOfSmObject = new ArrayOfSmObject();
    SmObject smObject = new SmObject();
    smObject.setId(appObjectId);
    // Only SCO assigns an object type; for any other plugin code the object is sent with just its
    // id.
    switch (pluginCode) {
      case SCO:
        smObject.setType("Oracle Database");
        break;
      default:
        break;
    }
    arrayOfSmObject.getSmObject().add(smObject);
    request.setAppObjects(arrayOfSmObject);
    // Enum.valueOf maps by constant name, so the CLI plugin code needs a same-named SmPluginCode
    // constant, otherwise IllegalArgumentException is thrown.
    request.setPluginCode(SmPluginCode.valueOf(pluginCode.name()));

    // A null or blank id leaves the backup unset, so the request then names only the application
    // object.
    if (StringUtils.isNotBlank(backupId)) {
      SmBackup smBackup = new SmBackup();
      smBackup.setBackupId(backupId);
      request.setBackup(smBackup);
    }

    request.setGetLogArchivedLocators(getLogArchivedLocators);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                request,
                com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsResponse.class,
                SMSRestConfiguration.SMS_GET_ARCHIVED_DETAILS_SERVICE_PATH);
    response =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);

    // Any result the helper does not judge successful becomes a CLIException with the server's
    // message; a successful response is returned unchanged.
    if (!getSnapCenterServerServiceHelper()
        .isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
      throw new CLIException(response.getResult().getMessage());
    }
    return response;
  }

  public SmGetBackupResponse getBackupInformation(GetBackupInformationRequest backupInfoReq)
      throws CLIException {
    SmGetBackupResponse response;
    SmGetBackupRequest request = new SmGetBackupRequest();
    SmBackup smBackup = new SmBackup();
    // Id and name are both sent even when one of them is null, and the filter values are copied
    // straight from the request.
    smBackup.setBackupId(backupInfoReq.getBackupId());
    smBackup.setBackupName(backupInfoReq.getBackupName());
    request.setBackup(smBackup);

    SmObject smObject = new SmObject();
    smObject.setId(backupInfoReq.getAppObjectId());
    request.setAppObject(smObject);
    SmBackupFilter smBackupFilter = new SmBackupFilter();
    smBackupFilter.setBackupType(backupInfoReq.getBackupType());
    smBackupFilter.setIsSecondary(backupInfoReq.isSecondary());
    smBackupFilter.setPluginCode(SmPluginCode.valueOf(backupInfoReq.getPluginCode().name()));
    request.setBackupFilter(smBackupFilter);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                request,
                com.soltevo.smcore.plugin.contracts.SmGetBackupResponse.class,
                SMSRestConfiguration.SMS_GET_BACKUPS_SERVICE_PATH);
    response =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);

    if (!getSnapCenterServerServiceHelper()
        .isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
      throw new CLIException(response.getResult().getMessage());
    }
    return response;
  }

  public GetRecentBackupInformationResponse getRecentOracleDataBackupInformation(
      GetRecentBackupInformationRequest request) throws CLIException {
    // The response starts empty, so when no backups come back neither the count nor the recent
    // backup is set.
    GetRecentBackupInformationResponse response = new GetRecentBackupInformationResponse();
    // The recent-backup request is passed where a GetBackupInformationRequest is expected, so its
    // id, name, type and filter fields drive the server query.
    SmGetBackupResponse smGetBackupResponse = getBackupInformation(request);

    ArrayOfSmBackup arrayOfSmBackup = smGetBackupResponse.getBackups();
    if (arrayOfSmBackup != null
        && CLIUtils.isNotNullAndNotEmptyCollection(arrayOfSmBackup.getSmBackup())) {
      // Taken before selection: this is the total number returned, not the position that is
      // picked.
      response.setNumberOfBackups(arrayOfSmBackup.getSmBackup().size());
      // Sort backups so that the latest one comes first.
      Collections.sort(
          arrayOfSmBackup.getSmBackup(),
          new Comparator<SmBackup>() {

            @Override
            public int compare(SmBackup arg1, SmBackup arg2) {
              // Arguments are compared in reverse, so newer backups come first, and a backup
              // without a time ranks before any timed one; times 10:00, null and 12:00 sort to
              // null, 12:00, 10:00.
              XMLGregorianCalendar backupTime1 = arg1.getBackupTime();
              XMLGregorianCalendar backupTime2 = arg2.getBackupTime();
              if (backupTime1 == null && backupTime2 == null) return 0;
              else if (backupTime1 != null && backupTime2 == null) return 1;
              else if (backupTime1 == null && backupTime2 != null) return -1;
              else return backupTime2.compare(backupTime1);
            }
          });

      // Fetch recentBackupNumber'th backup in the response, as the first backup corresponds to most
      // recent and count goes on.
      if (request.getRecentBackupNumber() < arrayOfSmBackup.getSmBackup().size()) {
        // The number is a zero-based position in the sorted list; with the example above, 1 picks
        // the 12:00 backup, and a number at or past the list size leaves the recent backup unset.
        SmBackup recentBackup = arrayOfSmBackup.getSmBackup().get(request.getRecentBackupNumber());
        response.setRecentBackup(recentBackup);
      }
    }
    return response;
  }

  public boolean checkIfValidOracleDataBackup(
      String backupId, String backupName, String appObjectId, boolean secondary)
      throws CLIException {
    GetBackupInformationRequest req =
        createGetBackupInformationRequest(
            backupId, backupName, appObjectId, secondary, PluginCode.SCO);
    // Requires the backup type to contain the full data backup type text.
    return checkIfValidBackup(req, ORACLE_DATA_BACKUP_TYPE);
  }

  public boolean checkIfValidOracleBackup(
      String backupId, String backupName, String appObjectId, boolean secondary)
      throws CLIException {
    GetBackupInformationRequest req =
        createGetBackupInformationRequest(
            backupId, backupName, appObjectId, secondary, PluginCode.SCO);
    // Only requires the type to contain Oracle, so a type such as Oracle Database Log Backup
    // passes here but fails checkIfValidOracleDataBackup.
    return checkIfValidBackup(req, ORACLE);
  }

  /**
   * This is to fetch backup id, if backup is a valid oracle data backup name.
   *
   * @param backupName
   * @param appObjectId
   * @param secondary
   * @return
   * @throws CLIException
   */
  public String fetchBackupIdIfItIsValidOracleDataBackup(
      String backupName, String appObjectId, boolean secondary) throws CLIException {
    // Starts null and stays null when nothing matches; since no id is sent, the lookup goes by
    // name alone.
    String backupId = null;
    GetBackupInformationRequest req =
        createGetBackupInformationRequest(
            backupId, backupName, appObjectId, secondary, PluginCode.SCO);
    SmGetBackupResponse smGetBackupResponse = getBackupInformation(req);
    SmBackup backup = getFirstBackupFromSmGetBackupResponse(smGetBackupResponse);
    // Unlike checkIfValidBackup, the returned name must equal the requested one ignoring case,
    // because no id was sent that could match instead.
    if (backup != null
        && StringUtils.isNotBlank(backup.getBackupId())
        && StringUtils.isNotBlank(backup.getBackupName())
        && StringUtils.isNotBlank(backup.getBackupType())
        && (backup.getBackupType().toLowerCase().contains(ORACLE_DATA_BACKUP_TYPE.toLowerCase()))
        && backup.getBackupName().equalsIgnoreCase(req.getBackupName())) {
      backupId = backup.getBackupId();
    }
    return backupId;
  }

  private boolean checkIfValidBackup(GetBackupInformationRequest req, String backupType)
      throws CLIException {
    boolean validBackup = false;
    SmGetBackupResponse smGetBackupResponse = getBackupInformation(req);
    // Only the first returned backup is judged, so a matching backup later in the list is never
    // considered; no backup, or a blank id, name or type, yields false.
    SmBackup backup = getFirstBackupFromSmGetBackupResponse(smGetBackupResponse);
    if (backup != null
        && StringUtils.isNotBlank(backup.getBackupId())
        && StringUtils.isNotBlank(backup.getBackupName())
        && StringUtils.isNotBlank(backup.getBackupType())) {
      // The type must contain backupType, and either the ids or the names must match ignoring
      // case. A null requested id never matches.
      if (backup.getBackupType().toLowerCase().contains(backupType.toLowerCase())
          && (backup.getBackupId().equalsIgnoreCase(req.getBackupId())
              || backup.getBackupName().equalsIgnoreCase(req.getBackupName()))) validBackup = true;
    }
    return validBackup;
  }

  private SmBackup getFirstBackupFromSmGetBackupResponse(SmGetBackupResponse smGetBackupResponse) {
    // Takes the first element in the order the server returned; nothing is sorted here, and a null
    // response, a null backups wrapper or an empty list gives null.
    if (smGetBackupResponse != null
        && smGetBackupResponse.getBackups() != null
        && !smGetBackupResponse.getBackups().getSmBackup().isEmpty())
      return smGetBackupResponse.getBackups().getSmBackup().iterator().next();

    return null;
  }

  private GetBackupInformationRequest createGetBackupInformationRequest(
      String backupId,
      String backupName,
      String appObjectId,
      boolean secondary,
      PluginCode pluginCode) {
    // No backup type is assigned here, so the filter's backup type keeps whatever the request
    // object holds by default.
    GetBackupInformationRequest req = new GetBackupInformationRequest();
    req.setBackupId(backupId);
    req.setBackupName(backupName);
    req.setAppObjectId(appObjectId);
    req.setPluginCode(pluginCode);
    req.setSecondary(secondary);

    return req;
  }

  public SnapCenterServerServiceHelper getSnapCenterServerServiceHelper() {
    return snapCenterServerServiceHelper;
  }

  public void setSnapCenterServerServiceHelper(
      SnapCenterServerServiceHelper snapCenterServerServiceHelper) {
    this.snapCenterServerServiceHelper = snapCenterServerServiceHelper;
  }
}
