/*
 * Sets up protection for one Oracle database resource by finding the resource group the server
 * already holds for it internally, then handing every parsed option to a
 * ModifySmResourceGroupCommand delegate that builds the request and its REST context. run first
 * calls processCommandArguments, which checks the plugin code and resource type, discovers the
 * resources on the host, finds the object GUID for the named resource and reads its protection
 * group to get the internal group name. That name is copied into the delegate together with the
 * description, backup, data set, verification, resource and schedule options. The delegate's own
 * argument processing and request mapping then run, and the server's response goes to the base
 * class.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.command.parameters.BackupResourceGroupParameters;
import com.soltevo.snapcenter.cli.command.parameters.ResourceGroupScheduleParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOBackupDataSetParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationResourceGroupParameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToHostResourcesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToSchedulesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.ResourceProtectionGroupHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Modify (set protection for) SMO resources
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsmprotectresource.command.description")
public class ModifySmProtectResourceCommand extends AbstractSMSCommand {

	/**
	 * Localized once when the class loads, so every instance reports the same name.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMPROTECTRESOURCE_COMMAND_NAME);

	/**
	 * Defaults to SCO, and SCO is the only value processCommandArguments accepts; any other value
	 * ends in a CLIException before the server is called.
	 */
	@Parameter(names = "-PluginCode", descriptionKey = "cli.setsmprotectresource.command.pluginCode.option.description")
	private PluginCode pluginCode = PluginCode.SCO;

	@Parameter(names = "-Description", descriptionKey = "cli.setsmprotectresource.command.description.option.description")
	private String description;

	/**
	 * Options gathered through these delegates are filled into this object by JCommander and then
	 * passed to the delegate command unchanged in run.
	 */
	@ParametersDelegate
	private BackupResourceGroupParameters backupResourceGroupParameters = new BackupResourceGroupParameters();

	@ParametersDelegate
	private SMOBackupDataSetParameters smoBackupDataSetParameters = new SMOBackupDataSetParameters();

	@ParametersDelegate
	private VerificationResourceGroupParameters verificationResourceGroupParameters = new VerificationResourceGroupParameters();

	/**
	 * Not a command-line option; processCommandArguments fills it from the protection group found
	 * on the server.
	 */
	private String resourceGroupName;

	/**
	 * Required; processCommandArguments reads the keys "names", "host" and "type" from this map.
	 */
	@Parameter(names = "-Resource", descriptionKey = "cli.setsmprotectresource.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class, required = true)
	private Map<String, String> resource;

	/**
	 * Starts as an empty list, so the delegate receives an empty list rather than null when
	 * -Schedules is not given.
	 */
	@Parameter(names = "-Schedules", descriptionKey = "cli.setsmprotectresource.command.schedules.option.description", converter = CustomStringToSchedulesMapConverter.class, splitter = NoParameterSplitter.class)
	private List<Map<String, String>> schedules = new ArrayList<>();

	private ExtendedGenericLogger logger;

	private List<SmPolicy> resourceGroupPolicyList;
	private Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap;

	private List<ResourceGroupScheduleParameters> scheduleParametersList;

	/**
	 * Shared by the validation phase and the server call; each phase stops it in its own finally
	 * block, so it is stopped even when that phase throws.
	 */
	private ProgressBar progressBar;

	/**
	 * Builds the request and the REST invocation context that this command reuses for its own
	 * server call.
	 */
	private ModifySmResourceGroupCommand modifySmResourceGroupCommand = new ModifySmResourceGroupCommand();

	public ModifySmProtectResourceCommand() {

		resourceGroupPolicyList = new ArrayList<>();
		policyVsScheduleTypeMap = new HashMap<>();
		scheduleParametersList = new ArrayList<>();
		logger = LoggerFactory.getExtendedClassAwareLogger(ModifySmProtectResourceCommand.class);
	}

	@Override
	public String getCommandName() {

		return COMMANDNAME;
	}

	@Override
	public void run() throws CLIException {
		// Base initialization runs before any server lookup below.
		super.initialize();

		// Resolving the internal resource group name must happen before the delegate is
		// configured, because setResourceGroupName below passes that name on and the user never
		// supplies it.
		processCommandArguments();

		modifySmResourceGroupCommand.setPluginCode(pluginCode);
		modifySmResourceGroupCommand.setResourceGroupName(this.resourceGroupName);
		modifySmResourceGroupCommand.setDescription(this.description);
		modifySmResourceGroupCommand.setBackupResourceGroupParameters(this.backupResourceGroupParameters);
		modifySmResourceGroupCommand.setSmoBackupDataSetParameters(this.smoBackupDataSetParameters);
		// The delegate takes a list of resources, so the single resource map is wrapped in an
		// immutable one-element list.
		modifySmResourceGroupCommand.setResources(Collections.singletonList(resource));
		modifySmResourceGroupCommand.setSchedules(this.schedules);
		modifySmResourceGroupCommand.setSnapCenterServerServiceHelper(super.getSnapCenterServerServiceHelper());
		modifySmResourceGroupCommand.setVerificationResourceGroupParameters(this.verificationResourceGroupParameters);
		// Runs only after every setter above, so the delegate's own processing sees the copied
		// values, including the resolved group name.
		modifySmResourceGroupCommand.processCommandArguments();

		// The mapper is applied to the delegate, not to this command, so the request reflects the
		// values copied into the delegate; the result is cast to SmRequest.
		SmRequest smRequest = (SmRequest) modifySmResourceGroupCommand.getCommandMapper().map(modifySmResourceGroupCommand);

		// Stays empty only if the call below does not return; a thrown CLIException leaves the
		// method before processCommandResponse.
		SmResponse smResponse = new SmResponse();

		try {

			progressBar = ProgressBarUtil.createAndStartProgressBar(MessageBundle.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_CONTACTING_SNAPCENTER_SERVER));

			SMSRestInvocationContext<?, ?> commandRestInvocationContext = getCommandSpecificSMSRestInvocationContext(smRequest);
			smResponse = super.getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(commandRestInvocationContext);

		} catch (CLIException e) {
			// Rethrown unchanged; the finally block still stops the progress bar first.
			throw e;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}

		super.processCommandResponse(smResponse);

	}

	@Override
	protected void processCommandArguments() throws CLIException {

		SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(super.getSnapCenterServerServiceHelper());

		// Every plugin code other than SCO falls to the default branch and throws a CLIException.
		switch (pluginCode) {

		case SCO:
			try {

				progressBar = ProgressBarUtil.createAndStartProgressBar(MessageBundle.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_VALIDATING_RESOURCE_ALREADY_PROTECTED));

				String resourceNames = resource.get("names");
				String hostName = resource.get("host");
				String resourceType = resource.get("type");

				// The type must match "Oracle Database" ignoring case, so "oracle database"
				// passes, while a missing type or any other value throws IllegalArgumentException
				// with that type in the message.
				if (pluginCode.equals(PluginCode.SCO) && !(resourceType != null && resourceType.equalsIgnoreCase("Oracle Database"))) {
					throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_FOR_SMO_RESOURCE_TYPE_SHOULD_BE_ORACLE_DATABASE, new Object[] { resourceType }));
				}

				// Maps the CLI plugin code to the contract enum by its name, for example SCO to
				// the SmPluginCode value for "SCO", and asks the server for the resources
				// discovered on the given host.
				SmDiscoverResourcesResponse smDiscoverResourcesResponse = smsCommandRequestValidationHelper.getDiscoverResourceDetailsFromServer(SmPluginCode.fromValue(pluginCode.name()), hostName,
						true);
				// Finds the GUID of the resource whose name matches the "names" value among the
				// discovered resources.
				String smObjectGuid = ResourceProtectionGroupHelper.getSmObjectGuidFromResourceName(smDiscoverResourcesResponse, resourceNames);
				SmGetProtectionGroupsResponse smGetProtectionGroupsResponse = smsCommandRequestValidationHelper.getInternalProtectionGroupDetailsFromServer(smObjectGuid);
				// The GUID is used both to fetch the protection groups and to pick the group name
				// out of that response.
				String internalResourceName = ResourceProtectionGroupHelper.getInternalResourceGroupNameFromProtectionGroup(smGetProtectionGroupsResponse, smObjectGuid);

				// This name is what run passes to the delegate as its resource group name.
				setResourceGroupName(internalResourceName);

			} catch (Exception exception) {
				// Rethrown unchanged, so the caller sees the original exception type.
				throw exception;
			} finally {
				ProgressBarUtil.stopProgressBar(progressBar);
			}
			break;

		default:
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] { pluginCode.name() }));
		}

	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(final T cmdRequest) {
		// Uses the delegate's context, so this command calls the same endpoint as the resource
		// group modify command.
		return modifySmResourceGroupCommand.getCommandSpecificSMSRestInvocationContext(cmdRequest);
	}

	@SuppressWarnings("unused")
	public PluginCode getPluginCode() {
		return pluginCode;
	}

	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

	@SuppressWarnings("unused")
	public String getDescription() {
		return description;
	}

	@SuppressWarnings("unused")
	public void setDescription(String description) {
		this.description = description;
	}

	public BackupResourceGroupParameters getBackupResourceGroupParameters() {
		return backupResourceGroupParameters;
	}

	@SuppressWarnings("unused")
	public void setBackupResourceGroupParameters(BackupResourceGroupParameters backupResourceGroupParameters) {
		this.backupResourceGroupParameters = backupResourceGroupParameters;
	}

	public Map<String, String> getResource() {
		return resource;
	}

	/**
	 * Replaces the single resource map; processCommandArguments expects it to hold the "names",
	 * "host" and "type" keys.
	 */
	public void setResources(Map<String, String> resource) {
		this.resource = resource;
	}

	public List<Map<String, String>> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<Map<String, String>> schedules) {
		this.schedules = schedules;
	}

	public List<ResourceGroupScheduleParameters> getScheduleParametersList() {
		return scheduleParametersList;
	}

	public void setScheduleParametersList(List<ResourceGroupScheduleParameters> scheduleList) {
		this.scheduleParametersList = scheduleList;
	}

	@SuppressWarnings("unused")
	public VerificationResourceGroupParameters getVerificationResourceGroupParameters() {
		return verificationResourceGroupParameters;
	}

	@SuppressWarnings("unused")
	public void setVerificationResourceGroupParameters(VerificationResourceGroupParameters verificationResourceGroupParameters) {
		this.verificationResourceGroupParameters = verificationResourceGroupParameters;
	}

	public List<SmPolicy> getResourceGroupPolicyList() {
		return resourceGroupPolicyList;
	}

	@SuppressWarnings("unused")
	public void setResourceGroupPolicyList(List<SmPolicy> resourceGroupPolicyList) {
		this.resourceGroupPolicyList = resourceGroupPolicyList;
	}

	public void setSmoBackupDataSetParameters(SMOBackupDataSetParameters smoBackupDataSetParameters) {
		this.smoBackupDataSetParameters = smoBackupDataSetParameters;
	}

	public SMOBackupDataSetParameters getSmoBackupDataSetParameters() {
		return smoBackupDataSetParameters;
	}

	public String getResourceGroupName() {
		return resourceGroupName;
	}

	/**
	 * Any value set here before run is overwritten, because processCommandArguments sets the name
	 * it resolves from the server.
	 */
	public void setResourceGroupName(String resourceGroupName) {
		this.resourceGroupName = resourceGroupName;
	}

}
