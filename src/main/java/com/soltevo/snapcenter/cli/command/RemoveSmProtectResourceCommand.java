/*
 * Removes protection by resolving each named resource to the protection group that holds it, then
 * calling the delete-protection-group service. processCommandArguments confirms with the user and
 * validates the -Resources maps for SCO. For every host, type and name, it discovers the host's
 * resources, finds the resource's object GUID, fetches its protection groups and stores the
 * internal group name in protectionGroups. An unprotected resource, or a type other than Oracle
 * Database, stops the loop with a CLIException.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.mapper.CommandClassMapBuilder;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToHostResourcesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.DataSetCommandParametersValidationUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Command that removes the protection of the given resources.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesmprotectresource.command.description")
public class RemoveSmProtectResourceCommand extends AbstractSMSCommand {

	private static final String COMMANDNAME = MessageBundle
			.localizeMessage(CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_COMMAND_NAME);

	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CommandClassMapBuilder.class);

	/**
	 * Each -Resources value becomes one map through CustomStringToHostResourcesMapConverter;
	 * processCommandArguments reads its host, type and names keys, and names holds a
	 * semicolon-separated list.
	 */
	@Parameter(names = "-Resources", descriptionKey = "cli.removesmprotectresource.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class, required = true)
	private List<Map<String, String>> resources = new ArrayList<Map<String, String>>();

	@Parameter(names = "-Force", descriptionKey = "cli.removesmprotectresource.command.force.option.description")
	private boolean force;

	/**
	 * Null until processCommandArguments reaches a resource name; after that it can only be SCO,
	 * because setPluginCode throws for every other type.
	 */
	private PluginCode pluginCode;

	/**
	 * Filled by processCommandArguments with one internal group name per resource name, in input
	 * order; duplicates are kept, and entries are appended without clearing the list first.
	 */
	private List<String> protectionGroups = new ArrayList<String>();

	/**
	 * Held in a field so the finally block can stop it whether the loop finishes or throws.
	 */
	private ProgressBar progressBar;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		CLIUtils.promptUserToContinue(
				MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_PROMPT_USER_REMOVE_PROTECTION));

		SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(
				getSnapCenterServerServiceHelper());

		try {

			// Validate the resources value passed to the command
			DataSetCommandParametersValidationUtil.validateHostResources(resources, PluginCode.SCO);

			// Started only after validation, so a validation failure throws before this assignment
			// and the finally block receives progressBar's earlier value, which is null on first
			// use.
			progressBar = ProgressBarUtil.createAndStartProgressBar(MessageBundle
					.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_VALIDATING_RESOURCE_ALREADY_PROTECTED));

			// Build the protection group list for each resources specified
			for (Map<String, String> resource : resources) {

				// A map without a host or type key yields null here; a null type then makes the
				// string switch in setPluginCode throw NullPointerException.
				String hostName = resource.get("host");
				String resourceType = resource.get("type");
				// Names are split on semicolons without trimming, so db1; db2 gives db1 and a
				// space-prefixed db2, and the GUID lookup trims each one; a missing names key
				// makes split throw NullPointerException.
				String[] resourceNames = resource.get("names").split(";");
				List<String> resourceNamesAsList = Arrays.asList(resourceNames);

				for (String resourceName : resourceNames) {
					// Runs once per name even though the type belongs to the whole resource; it
					// rejects any type other than Oracle Database before any server call is made
					// for that name.
					setPluginCode(resourceType);

					// Fetch the resource details from the host
					SmDiscoverResourcesResponse smDiscoverResourcesResponse = smsCommandRequestValidationHelper
							.getDiscoverResourceDetailsFromServer(SmPluginCode.fromValue(pluginCode.name()), hostName,
									true);

					// Get resource SmObjectGuid from server response
					String smObjectGuid = ResourceProtectionGroupHelper
							.getSmObjectGuidFromResourceName(smDiscoverResourcesResponse, resourceName.trim());

					// Get protection group details for the resource
					SmGetProtectionGroupsResponse smGetProtectionGroupsResponse = smsCommandRequestValidationHelper
							.getInternalProtectionGroupDetailsFromServer(smObjectGuid);

					// Ensure the resource is actually protected
					if (!ResourceProtectionGroupHelper.isResourceAlreadyProtected(smGetProtectionGroupsResponse)) {
						// The message uses the name untrimmed, exactly as given, and the throw
						// leaves protectionGroups holding the groups already found for earlier
						// names.
						throw new CLIException(MessageBundle.localizeMessage(
								CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_RESOURCE_NOT_PROTECTED, new Object[] { resourceName }));
					}

					// Get the protection group internal name
						String protectionGroup = ResourceProtectionGroupHelper
								.getInternalResourceGroupNameFromProtectionGroup(smGetProtectionGroupsResponse,
										smObjectGuid);

					CLIUtils.writeToLog(MessageBundle.localizeMessage(
							CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_PROTECTIONGROUP_FOUND,
							new Object[] { protectionGroup }), logger, CLIUtils.LogLevel.DEBUG);

					// Two names in the same group add that group twice, because the list is never
					// de-duplicated.
					protectionGroups.add(protectionGroup);

				}

			}

			// Logs the complete list once, and is reached only when every name resolved to a
			// protected resource.
			CLIUtils.writeToLog(MessageBundle.localizeMessage(
					CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_REMOVING_PROTECTION, new Object[] { protectionGroups }),
					logger, CLIUtils.LogLevel.DEBUG);
		} catch (Exception exception) {
			throw exception;
		} finally {
			// Runs on both success and failure, so the bar is stopped even when a resource is
			// unprotected or its type is rejected.
			ProgressBarUtil.stopProgressBar(progressBar);
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		SMSRestInvocationContext<SmDeleteProtectionGroupRequest, SmDeleteProtectionGroupResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmDeleteProtectionGroupRequest, SmDeleteProtectionGroupResponse>();
		// The cast assumes an SmDeleteProtectionGroupRequest; any other SmRequest subtype throws
		// ClassCastException.
		smsRestInvocationContext.setRequest((SmDeleteProtectionGroupRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmDeleteProtectionGroupResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DELETE_PROTECTION_GROUP_SERVICE_PATH);
		return smsRestInvocationContext;
	}

	/**
	 * Maps the type text by exact, case-sensitive match: only Oracle Database maps, to SCO, and
	 * any other text, such as oracle database, throws a CLIException that names the type.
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

	public PluginCode getPluginCode() {
		return pluginCode;
	}

	public List<String> getProtectionGroups() {
		return protectionGroups;
	}

	public void setProtectionGroups(List<String> protectionGroups) {
		this.protectionGroups = protectionGroups;
	}

	public List<Map<String, String>> getResources() {
		return resources;
	}

	public void setResources(List<Map<String, String>> resources) {
		this.resources = resources;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

}
