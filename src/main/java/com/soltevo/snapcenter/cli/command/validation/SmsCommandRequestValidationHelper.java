/*
 * Builds request contracts for the SnapCenter server, sends each through the injected
 * SnapCenterServerServiceHelper, and returns or interprets the typed response. Every call takes
 * the same path: fill the request, call createSMSRestInvocationContext with the response class and
 * a SMSRestConfiguration service path, then call makeRestCallToSnapCenterServer. The helper is the
 * only shared state; the constructor sets it, the setter can replace it, and every call reads it
 * through the getter. Some methods turn an unsuccessful result into a CLIException carrying the
 * server's message, while others return the raw response and leave the result check to the caller.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfLong;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmDiscoverResourceInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmKeyValue;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.ArrayOfString;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmContext;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourceInfo;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesRequest;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetPolicySchedulerDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPolicySchedulerDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetRolesByUserRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRolesByUserResponse;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmKeyValueCollection;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPolicyType;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmUser;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyResponse;
import com.soltevo.snapcenter.cli.contracts.PolicyType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.SnapCenterServerServiceHelper;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmsCommandRequestValidationHelper {
  private static final String HAS_SCHEDULER = "HasScheduler";

  /**
   * Every request method dereferences this helper, so it must be set before any call.
   */
  private SnapCenterServerServiceHelper snapCenterServerServiceHelper;

  private static ExtendedGenericLogger logger =
      LoggerFactory.getExtendedClassAwareLogger(SmsCommandRequestValidationHelper.class);

  public SmsCommandRequestValidationHelper(SnapCenterServerServiceHelper serviceHelper) {
    setSnapCenterServerServiceHelper(serviceHelper);
  }

  /**
   * Returns false without contacting the server when the list is null or empty. Otherwise all
   * names go into one request, and the single answer covers the whole list. The policy type is
   * translated by name, so the CLI PolicyType constant needs a same-named SmPolicyType constant,
   * or Enum.valueOf throws IllegalArgumentException.
   */
  public boolean checkIfPoliciesHaveSchedules(List<String> policies, PolicyType policyType)
      throws CLIException {
    boolean policiesHaveSchedules = false;
    if (CLIUtils.isNullOrEmptyCollection(policies)) {
      return false;
    }
    SmGetPolicySchedulerDetailsRequest request = new SmGetPolicySchedulerDetailsRequest();
    ArrayOfSmString arrayOfSmString = new ArrayOfSmString();
    for (String pol : policies) {
      SmString smString = new SmString();
      smString.setValue(pol);
      arrayOfSmString.getSmString().add(smString);
    }
    request.setPolicies(arrayOfSmString);
    request.setPolicytype(SmPolicyType.valueOf(policyType.name()).value());
    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                request,
                SmGetPolicySchedulerDetailsResponse.class,
                SMSRestConfiguration.SMS_GET_POLICY_SCHEDULER_DETAILS_PATH);
    SmGetPolicySchedulerDetailsResponse response =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);
    // A failed result ends the call with a CLIException holding the server's message, before any
    // key values are read.
    if (!getSnapCenterServerServiceHelper()
        .isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
      throw new CLIException(response.getResult().getMessage());
    }
    ArrayOfSmKeyValue arrayOfSmKeyValue = response.getKeyValue();
    // With no key-value array the response carries no schedule information, so the initial false
    // is returned.
    if (arrayOfSmKeyValue != null) {
      // Find the first non-blank "HasScheduler" entry
      Iterator iterator = arrayOfSmKeyValue.getSmKeyValue().iterator();
      SmKeyValue kv;
      // Falls back to false once the iterator runs out without a match. Only the first match
      // counts: with entries ("X","1"), ("HasScheduler",""), ("HasScheduler","TRUE"), the first is
      // skipped for its key, the second for its blank value, and the third is used.
      do {
        if (!iterator.hasNext()) {
          return policiesHaveSchedules;
        }

        kv = (SmKeyValue) iterator.next();
      } while (!kv.getKey().equals("HasScheduler") || !StringUtils.isNotBlank(kv.getValue()));

      // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives true, while
      // "yes" or "1" give false.
      policiesHaveSchedules = Boolean.valueOf(kv.getValue()).booleanValue();
    }

    return policiesHaveSchedules;
  }

  /**
   * Sends the names for validation and returns the response without checking its result, so the
   * caller must inspect it. There is no empty-list shortcut here, and a null list throws
   * NullPointerException in the for-each loop.
   */
  public SmvalidatePolicyResponse checkIfPoliciesAreValid(List<String> policies)
      throws CLIException {
    SmvalidatePolicyRequest request = new SmvalidatePolicyRequest();
    ArrayOfSmString arrayOfSmString = new ArrayOfSmString();
    for (String pol : policies) {
      SmString smString = new SmString();
      smString.setValue(pol);
      arrayOfSmString.getSmString().add(smString);
    }
    request.setPolicies(arrayOfSmString);
    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                request,
                SmvalidatePolicyResponse.class,
                SMSRestConfiguration.SMS_VALIDATE_POLICY_SERVICE_PATH);
    SmvalidatePolicyResponse response =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);
    return response;
  }

  /**
   * Looks up a run-as account by name alone, the only field set on the auth object. A result that
   * is not a success becomes a CLIException with the server's message.
   */
  public SmGetRunAsAccountResponse getRunAsAccountInformation(String runasName)
      throws CLIException {
    SmGetRunAsAccountRequest smGetRunAsAccountRequest = new SmGetRunAsAccountRequest();
    SmAuth smAuth = new SmAuth();
    smAuth.setRunAsName(runasName);
    smGetRunAsAccountRequest.setAuth(smAuth);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                smGetRunAsAccountRequest,
                SmGetRunAsAccountResponse.class,
                SMSRestConfiguration.SMS_RBAC_GET_RUN_AS_ACCOUNT_SERVICE_PATH);
    SmGetRunAsAccountResponse response =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);
    if (!getSnapCenterServerServiceHelper()
        .isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
      throw new CLIException(response.getResult().getMessage());
    }
    return response;
  }

  /**
   * Asks for the internal protection group of one resource GUID. It sends an empty group object
   * with the flags for all host-resource mappings, all policies and display-all set to true. The
   * response comes back without a result check.
   */
  public SmGetProtectionGroupsResponse getInternalProtectionGroupDetailsFromServer(
      String smObjectGuid) throws CLIException {
    SmGetProtectionGroupsRequest smGetProtectionGroupsRequest = new SmGetProtectionGroupsRequest();
    smGetProtectionGroupsRequest.setProtectionGroup(new SmProtectionGroup());
    smGetProtectionGroupsRequest.setIsGetAllHostResourceMapping(true);
    smGetProtectionGroupsRequest.setIsGetAllPolicies(true);
    smGetProtectionGroupsRequest.setDisplayAll(true);
    smGetProtectionGroupsRequest.setResourceGuidForInternalGroup(smObjectGuid);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                smGetProtectionGroupsRequest,
                SmGetProtectionGroupsResponse.class,
                SMSRestConfiguration.SMS_GET_PROTECTION_GROUP_SERVICE_PATH);

    SmGetProtectionGroupsResponse smGetProtectionGroupsResponse =
        getSnapCenterServerServiceHelper()
            .makeRestCallToSnapCenterServer(smsRestInvocationContext);

    return smGetProtectionGroupsResponse;
  }

  /**
   * Queries roles for a user sent with empty group id and group name arrays. The request context
   * carries metadata holding the single entry IsAuth = "true" of type "str".
   */
  public SmGetRolesByUserResponse getRolesByUser(String userName) throws CLIException {
    SmGetRolesByUserRequest smGetRolesByUserRequest = new SmGetRolesByUserRequest();
    SmUser smUser = new SmUser();
    smUser.setName(userName);
    ArrayOfLong arrayOfLong = new ArrayOfLong();
    smUser.setGroupIds(arrayOfLong);
    ArrayOfString arrayOfString = new ArrayOfString();
    smUser.setGroupNames(arrayOfString);
    smGetRolesByUserRequest.setUser(smUser);
    SmKeyValue smKeyValue = new SmKeyValue();
    smKeyValue.setKey("IsAuth");
    smKeyValue.setType("str");
    smKeyValue.setValue("true");
    ArrayOfSmKeyValue arrayOfSmKeyValue = new ArrayOfSmKeyValue();
    arrayOfSmKeyValue.getSmKeyValue().add(smKeyValue);
    SmKeyValueCollection smKeyValueCollection = new SmKeyValueCollection();
    smKeyValueCollection.setData(arrayOfSmKeyValue);
    SmContext smContext = new SmContext();
    smContext.setMetadata(smKeyValueCollection);
    smGetRolesByUserRequest.setContext(smContext);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                smGetRolesByUserRequest,
                SmGetRolesByUserResponse.class,
                SMSRestConfiguration.SMS_RBAC_GET_ROLES_BY_USER_SERVICE_PATH);
    SmGetRolesByUserResponse smGetRolesByUserResponse =
        getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(smsRestInvocationContext);
    // Stricter than the shared success check used elsewhere: any nonzero error code, or any
    // non-blank message, counts as failure. A response with code 0 that still carries message text
    // therefore throws.
    if (smGetRolesByUserResponse.getResult().getErrorCode() != 0
        || StringUtils.isNotBlank(smGetRolesByUserResponse.getResult().getMessage())) {
      throw new CLIException(smGetRolesByUserResponse.getResult().getMessage());
    }
    return smGetRolesByUserResponse;
  }

  /**
   * Requests discovery for one plugin code on one host, and passes useKnownResource through as the
   * request's known-resources flag. The response is returned as is, so the caller must handle any
   * error in its result.
   */
  public SmDiscoverResourcesResponse getDiscoverResourceDetailsFromServer(
      SmPluginCode smPluginCode, String hostname, boolean useKnownResource) throws CLIException {
    SmDiscoverResourceInfo smDiscoverResourceInfo = new SmDiscoverResourceInfo();
    smDiscoverResourceInfo.setPluginCode(smPluginCode);
    ArrayOfSmDiscoverResourceInfo arrayOfSmDiscoverResourceInfo =
        new ArrayOfSmDiscoverResourceInfo();
    arrayOfSmDiscoverResourceInfo.getSmDiscoverResourceInfo().add(smDiscoverResourceInfo);
    SmHost smHost = new SmHost();
    smHost.setHostName(hostname);
    SmDiscoverResourcesRequest smDiscoverResourcesRequest = new SmDiscoverResourcesRequest();
    smDiscoverResourcesRequest.setUseKnownResources(useKnownResource);
    smDiscoverResourcesRequest.setHostEx(smHost);
    smDiscoverResourcesRequest.setResourceInfo(arrayOfSmDiscoverResourceInfo);

    SMSRestInvocationContext<?, ?> smsRestInvocationContext =
        getSnapCenterServerServiceHelper()
            .createSMSRestInvocationContext(
                smDiscoverResourcesRequest,
                SmDiscoverResourcesResponse.class,
                SMSRestConfiguration.SMS_DISCOVER_RESOURCES_SERVICE_PATH);

    SmDiscoverResourcesResponse smDiscoverResourcesResponse =
        getSnapCenterServerServiceHelper()
            .makeRestCallToSnapCenterServer(smsRestInvocationContext);

    return smDiscoverResourcesResponse;
  }

  public SnapCenterServerServiceHelper getSnapCenterServerServiceHelper() {
    return snapCenterServerServiceHelper;
  }

  public void setSnapCenterServerServiceHelper(
      SnapCenterServerServiceHelper snapCenterServerServiceHelper) {
    this.snapCenterServerServiceHelper = snapCenterServerServiceHelper;
  }
}
