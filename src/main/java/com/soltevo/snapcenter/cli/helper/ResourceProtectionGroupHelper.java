/*
 * Static lookups over server responses used when protecting a resource. One method maps a resource
 * name to its object id by scanning a discovery response. The other two read a protection-group
 * response, either to get the first group's name or to tell whether any group exists. The
 * group-name lookup expects its id to be split by a backslash, and reports the part after the
 * separator as the resource name in its error.
 */
package com.soltevo.snapcenter.cli.helper;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmResourceResult;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.SmResourceResult;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.StringUtils;

public class ResourceProtectionGroupHelper {

  /**
   * Scans every operation result of every discovered resource and keeps the id of any target whose
   * name exactly matches resourceName. The loop does not stop at a match, so with duplicate names
   * the last one wins. Null result lists and null targets are skipped. If nothing matched, or the
   * matching target's id was empty, the initial empty string remains and a not-found CLIException
   * is thrown instead of returning a blank id.
   */
  public static String getSmObjectGuidFromResourceName(
      SmDiscoverResourcesResponse smDiscoverResourcesResponse, String resourceName)
      throws CLIException {
    String smObjectGuid = "";
    ArrayOfSmResourceResult arrayOfSmResourceResult = smDiscoverResourcesResponse.getResources();
    for (SmResourceResult smResourceResult : arrayOfSmResourceResult.getSmResourceResult()) {
      ArrayOfSmObjectOperationResult arrayOfSmObjectOperationResult =
          smResourceResult.getOperationResults();
      if (arrayOfSmObjectOperationResult != null
          && !CLIUtils.isNullOrEmptyCollection(
              arrayOfSmObjectOperationResult.getSmObjectOperationResult())) {
        for (SmObjectOperationResult smObjectOperationResult :
            arrayOfSmObjectOperationResult.getSmObjectOperationResult()) {
          SmObject smOracleDb = smObjectOperationResult.getTarget();
          if (smOracleDb != null) {
            String dbName = smOracleDb.getName();
            if (resourceName.equals(dbName)) {
              smObjectGuid = smOracleDb.getId();
            }
          }
        }
      }
    }

    if (StringUtils.isEmpty(smObjectGuid)) {
      throw new CLIException(
          MessageBundle.localizeMessage(
              CLIMsgKey.CLI_SMPROTECTRESOURCE_RESOURCE_NOT_FOUND, new Object[] {resourceName}));
    }

    return smObjectGuid;
  }

  /**
   * Returns the name of the first protection group in the response and ignores any others. With an
   * empty list it throws not-protected, and the message names the text after the backslash, so
   * "host1\orcl" reports "orcl". Commons split treats the backslash as a separator character and
   * merges adjacent ones.
   */
  public static String getInternalResourceGroupNameFromProtectionGroup(
      SmGetProtectionGroupsResponse smGetProtectionGroupsResponse, String smObjectGuid)
      throws CLIException {
    if (smGetProtectionGroupsResponse.getProtectionGroups().getSmProtectionGroup().size() == 0) {
      String[] resSplit = StringUtils.split(smObjectGuid, "\\");
      StringUtils.trim(resSplit[0]);
      String resourceName = StringUtils.trim(resSplit[1]);
      throw new CLIException(
          MessageBundle.localizeMessage(
              CLIMsgKey.CLI_SMPROTECTRESOURCE_RESOURCE_NOT_PROTECTED,
              new Object[] {resourceName}));
    }
    return smGetProtectionGroupsResponse.getProtectionGroups().getSmProtectionGroup().get(0)
        .getName();
  }

  /**
   * True only when the response lists one or more protection groups; which groups they are is not
   * checked.
   */
  public static boolean isResourceAlreadyProtected(
      SmGetProtectionGroupsResponse smGetProtectionGroupsResponse) {
    boolean isProtected = false;
    if (smGetProtectionGroupsResponse.getProtectionGroups().getSmProtectionGroup().size() != 0) {
      isProtected = true;
    }
    return isProtected;
  }
}
