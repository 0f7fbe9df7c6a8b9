/*
 * Validates the options for creating a backup, resolves which group the backup is taken for, and
 * binds the request to the create-backup REST service. The user names either a resource group or a
 * single resource, never both. For a resource, processCommandArguments discovers it on its host
 * and requires that it already be protected. It then looks up the internal resource group holding
 * that resource. Both paths leave the group name in protectoinGroupName, which is exposed through
 * its getter. pollForJobStatus follows the created job and blocks only when -WaitForCompletion is
 * set.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToHostResourcesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.ResourceProtectionGroupHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.newsmbackup.command.description")
public class NewSmBackupCommand extends AbstractSMSCommand {
	private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(NewSmBackupCommand.class);

	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMBACKUP_COMMAND_NAME);

	/**
	 * Empty by default, so an omitted option reads as blank in the either-or check.
	 */
	@Parameter(names = "-ResourceGroupName", descriptionKey = "cli.newsmbackup.command.resourcegroup.option.description")
	private String resourceGroup = "";

	/**
	 * Parsed from one -Resource value into a map; processCommandArguments reads it with the keys
	 * "names", "host" and "type".
	 */
	@Parameter(names = "-Resource", descriptionKey = "cli.addsmprotectresource.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class)
	private Map<String, String> resource;

	@Parameter(names = "-Policy", descriptionKey = "cli.newsmbackup.command.policy.option.description", required = true)
	private String policyName;

	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.newsmbackup.command.waitForCompletion.option.description")
	private boolean waitForCompletion;

	@Parameter(names = "-VerifyOnSecondary", descriptionKey = "cli.newsmbackup.command.verifyOnSecondary.option.description")
	private boolean verifyOnSecondary;

	@Parameter(names = "-EnableVerification", descriptionKey = "cli.newsmbackup.command.enableVerification.option.description")
	private boolean enableVerification;

	/**
	 * Kept as a field so the finally block in processCommandArguments can stop the bar started
	 * inside the try.
	 */
	private ProgressBar progressBar;

	/**
	 * Result of argument processing: either the resource group name given directly, or the
	 * internal group name found for a protected resource.
	 */
	private String protectoinGroupName;

	/**
	 * Set by setPluginCode from the resource type, and only on the -Resource path.
	 */
	private PluginCode pluginCode;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	/**
	 * Enforces exactly one of -ResourceGroupName and -Resource; giving neither or both raises a
	 * CLIException. With a resource, every server lookup must succeed and show the resource
	 * already protected before a group name is taken. An unprotected resource stops the command.
	 */
	@Override
	protected void processCommandArguments() throws CLIException {
		SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(
				getSnapCenterServerServiceHelper());

		if (StringUtils.isBlank(resourceGroup) && CLIUtils.isEmpty(resource)) {
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMBACKUP_RESOURCE_OR_RESOURCEGROUP_NOT_PROVIDED));
		} else if (StringUtils.isNotBlank(resourceGroup) && !CLIUtils.isEmpty(resource)) {
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMBACKUP_RESOURCE_AND_RESOURCEGROUP_BOTH_PROVIDED));
		} else if (!CLIUtils.isEmpty(resource)) {
			try {
				// get resource name from user input
				progressBar = ProgressBarUtil.createAndStartProgressBar(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_VALIDATING_RESOURCE_ALREADY_PROTECTED));
				// These keys come from the converted -Resource value. A missing "type" key makes
				// the string switch in setPluginCode throw NullPointerException, because a Java
				// switch on a String cannot take null.
				String resourceNames = resource.get("names");
				String hostName = resource.get("host");
				String resourceType = resource.get("type");
				setPluginCode(resourceType);

				// Discovers resources on the given host for the mapped plugin, then resolves the
				// named resource to its object GUID, which keys the protection-group query.
				SmDiscoverResourcesResponse smDiscoverResourcesResponse =
						smsCommandRequestValidationHelper.getDiscoverResourceDetailsFromServer(SmPluginCode.fromValue(pluginCode.name()), hostName, true);
				String smObjectGuid = ResourceProtectionGroupHelper.getSmObjectGuidFromResourceName(smDiscoverResourcesResponse, resourceNames);
				SmGetProtectionGroupsResponse smGetProtectionGroupsResponse =
						smsCommandRequestValidationHelper.getInternalProtectionGroupDetailsFromServer(smObjectGuid);
				if (!ResourceProtectionGroupHelper.isResourceAlreadyProtected(smGetProtectionGroupsResponse)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPROTECTRESOURCE_RESOURCE_NOT_PROTECTED, new Object[] {resourceNames}));
				}

				// Reads the internal resource group that holds this GUID; this group name, not the
				// resource name, is stored as the result.
				protectoinGroupName = ResourceProtectionGroupHelper.getInternalResourceGroupNameFromProtectionGroup(smGetProtectionGroupsResponse,smObjectGuid);
			} catch (Exception e) {
				throw e;
			} finally {
				// Stops the progress bar whether validation succeeded or threw.
				ProgressBarUtil.stopProgressBar(progressBar);
			}
		} else {
			// A resource group named directly is used as given, with no server lookup.
			protectoinGroupName = resourceGroup;
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmCreateBackupRequest, SmCreateBackupResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
		smsRestInvocationContext.setRequest((SmCreateBackupRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmCreateBackupResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_BACKUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		doPollForJobStatus(smResponse, isWaitForCompletion());
	}

	/**
	 * Maps the free-text resource type to a plugin code. Only the exact string "Oracle Database"
	 * is accepted, giving SCO. Any other type fails with a localized error that names it.
	 */
	private void setPluginCode(String resourceType) throws CLIException {
		switch (resourceType) {
		case "Oracle Database":
			pluginCode = PluginCode.SCO;
			break;
		default:
			throw new CLIException(MessageBundle.localizeMessage(
					CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_FOR_SMO_RESOURCE_TYPE_SHOULD_BE_ORACLE_DATABASE,
					new Object[] { resourceType }));
		}
	}

	public Map<String, String> getResource() {
		return resource;
	}

	public void setResource(Map<String, String> resource) {
		this.resource = resource;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getResourceGroup() {
		return resourceGroup;
	}

	public void setResourceGroup(String resourceGroup) {
		this.resourceGroup = resourceGroup;
	}

	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

	public String getProtectoinGroupName() {
		return protectoinGroupName;
	}

	public void setProtectoinGroupName(String protectoinGruopName) {
		this.protectoinGroupName = protectoinGruopName;
	}

	public boolean isVerifyOnSecondary() {
		return verifyOnSecondary;
	}

	public void setVerifyOnSecondary(boolean verifyOnSecondary) {
		this.verifyOnSecondary = verifyOnSecondary;
	}

	public boolean isEnableVerification() {
		return enableVerification;
	}

	public void setEnableVerification(boolean enableVerification) {
		this.enableVerification = enableVerification;
	}
}
