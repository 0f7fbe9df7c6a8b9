/*
 * Protects a single Oracle database resource by creating an internal resource group for it, and
 * only the SCO plugin code is accepted. run() first calls processCommandArguments, which asks the
 * server whether the resource is already protected and derives the group name from the resource's
 * object GUID. It then copies its options and that derived name into an AddSmResourceGroupCommand,
 * which builds the request and the REST invocation context. A progress bar is shown during each
 * server contact and stopped in a finally block, whether the call succeeds or fails.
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
import com.soltevo.snapcenter.cli.command.mapper.CommandMapperInterface;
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
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmprotectresource.command.description")
public class AddSmProtectResourceCommand extends AbstractSMSCommand {

	/**
	 * Resolved once from the message bundle and returned by getCommandName.
	 */
	private static final String COMMANDNAME = MessageBundle
			.localizeMessage(CLIMsgKey.CLI_ADDSMPROTECTRESOURCE_COMMAND_NAME);

	/**
	 * Defaults to SCO, and processCommandArguments rejects every other value with a CLIException.
	 */
	@Parameter(names = { "-PluginCode" }, descriptionKey = "cli.addsmprotectresource.command.pluginCode.option.description")
	private PluginCode pluginCode = PluginCode.SCO;

	@Parameter(names = { "-Description" }, descriptionKey = "cli.addsmprotectresource.command.description.option.description")
	private String description;

	@ParametersDelegate
	private BackupResourceGroupParameters backupResourceGroupParameters = new BackupResourceGroupParameters();

	@ParametersDelegate
	private SMOBackupDataSetParameters smoBackupDataSetParameters = new SMOBackupDataSetParameters();

	@ParametersDelegate
	private VerificationResourceGroupParameters verificationResourceGroupParameters = new VerificationResourceGroupParameters();

	/**
	 * Only the keys "names", "host" and "type" are read from this map, and run wraps it in a
	 * one-element list for the delegate command.
	 */
	@Parameter(names = { "-Resource" }, descriptionKey = "cli.addsmprotectresource.command.resources.option.description", converter = CustomStringToHostResourcesMapConverter.class, splitter = NoParameterSplitter.class, required = true)
	private Map<String, String> resource;

	/**
	 * Passed unchanged to the delegate command, and it stays empty when the option is not given.
	 */
	@Parameter(names = { "-Schedules" }, descriptionKey = "cli.addsmprotectresource.command.schedules.option.description", converter = CustomStringToSchedulesMapConverter.class, splitter = NoParameterSplitter.class)
	private List<Map<String, String>> schedules = new ArrayList<Map<String, String>>();

	private ExtendedGenericLogger logger;

	/**
	 * Not a command-line option; processCommandArguments sets it, so it is null until then.
	 */
	private String resourceGroupName;

	/**
	 * policy details
	 */
	private List<SmPolicy> resourceGroupPolicyList;

	/**
	 * holds schedule by policyname map, ex: { "Policy1Name": [DAILY, MONTHLY] }
	 */
	private Map<String, List<SmSchedulerType>> policyVsScheduleTypeMap;

	/**
	 * Exposed only through its getter and setter here, and run does not copy it to the delegate
	 * command.
	 */
	private List<ResourceGroupScheduleParameters> scheduleParametersList;

	private ProgressBar progressBar;

	private CommandMapperInterface commandMapper;
	
	/**
	 * Copied into the delegate command by run, and it stays true unless setIsInternal changes it.
	 */
	private boolean isInternal = true;

	/**
	 * One delegate per instance; run configures it and reuses its mapper and its REST invocation
	 * context.
	 */
	private AddSmResourceGroupCommand addSmResourceGroupCommand = new AddSmResourceGroupCommand();

	/**
	 * Filled during SCO validation and then split on backslashes to build resourceGroupName.
	 */
	private String smObjectGuid;

	/**
	 * The collections are created here so their getters return empty containers instead of null
	 * before any use.
	 */
	public AddSmProtectResourceCommand() {
		policyVsScheduleTypeMap = new HashMap<>();
		scheduleParametersList = new ArrayList<>();
		logger = LoggerFactory.getExtendedClassAwareLogger(AddSmProtectResourceCommand.class);
	}

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	public void run() throws CLIException {

		// Common Initialization for all commands
		super.initialize();

		// Command specific pre execution (arguments) processing
		this.processCommandArguments();

		// These copies must follow processCommandArguments, because resourceGroupName and the
		// validated resource only exist after that call.
		addSmResourceGroupCommand.setPluginCode(this.pluginCode);
		addSmResourceGroupCommand.setResourceGroupName(this.resourceGroupName);
		addSmResourceGroupCommand.setDescription(this.description);
		addSmResourceGroupCommand.setBackupResourceGroupParameters(this.backupResourceGroupParameters);
		addSmResourceGroupCommand.setSmoBackupDataSetParameters(this.smoBackupDataSetParameters);
		// Collections.singletonList gives an immutable list that holds exactly this one resource
		// map.
		addSmResourceGroupCommand.setResources(Collections.singletonList(this.resource));
		addSmResourceGroupCommand.setSchedules(this.schedules);
		addSmResourceGroupCommand.setIsInternal(this.isInternal);
		addSmResourceGroupCommand.setSnapCenterServerServiceHelper(super.getSnapCenterServerServiceHelper());
		addSmResourceGroupCommand.setVerificationResourceGroupParameters(this.verificationResourceGroupParameters);
		// The delegate runs its own argument processing on the copied values before its mapper
		// turns it into an SmRequest.
		addSmResourceGroupCommand.processCommandArguments();

		// Prepare REST request from the command
		SmRequest smRequest = (SmRequest) addSmResourceGroupCommand.getCommandMapper()
				.map(addSmResourceGroupCommand);

		// Starts as an empty response and is replaced by the server's reply; if the REST call
		// throws, processCommandResponse is never reached.
		SmResponse smResponse = new SmResponse();

		try {
			// Print progress bar with relevant message
			progressBar = ProgressBarUtil
					.createAndStartProgressBar(MessageBundle
							.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_CONTACTING_SNAPCENTER_SERVER));

			// Resolves through the override below, so the context comes from the same delegate
			// that mapped the request.
			SMSRestInvocationContext<?, ?> commandRestInvocationContext = getCommandSpecificSMSRestInvocationContext(
					smRequest);

			// make Rest calls to the server
			smResponse = super.getSnapCenterServerServiceHelper()
					.makeRestCallToSnapCenterServer(commandRestInvocationContext);
		} catch (CLIException cliException) {
			// The exception is rethrown unchanged; the finally block stops the progress bar on
			// both the success path and the failure path.
			throw cliException;
		} finally {
			// Stop progress bar process
			ProgressBarUtil.stopProgressBar(progressBar);
		}

		// Process SnapCenter response to get relevant output/handle error
		super.processCommandResponse(smResponse);
	}

	/**
	 * For SCO it checks the resource type, looks up the resource on its host, resolves its object
	 * GUID, and fails if the resource is already protected. It then requires at least one policy
	 * and sets resourceGroupName.
	 */
	@Override
	protected void processCommandArguments() throws CLIException {
		SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(
				super.getSnapCenterServerServiceHelper());

		switch (pluginCode) {
		case SCO:
			
			try {
				progressBar = ProgressBarUtil.createAndStartProgressBar(MessageBundle
						.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_VALIDATING_RESOURCE_ALREADY_PROTECTED));

				// The resource name and the host come from the parsed -Resource map, and a missing
				// key yields null.
				String resourceName = resource.get("names");
				String hostName = resource.get("host");
				String resourceType = resource.get("type");
				// The type comparison ignores case, so "oracle database" passes. A missing type
				// throws IllegalArgumentException with null passed into the message.
				if (pluginCode.equals(PluginCode.SCO)
						&& (resourceType == null || !resourceType.equalsIgnoreCase("Oracle Database"))) {
					throw new IllegalArgumentException(MessageBundle.localizeMessage(
							CLIMsgKey.CLI_HOST_RESOURCE_MAPPING_FOR_SMO_RESOURCE_TYPE_SHOULD_BE_ORACLE_DATABASE,
							resourceType));
				}

				// The plugin code is converted by its enum name, and discovery runs against the
				// host named in the resource map.
				SmDiscoverResourcesResponse smDiscoverResourcesResponse = smsCommandRequestValidationHelper
						.getDiscoverResourceDetailsFromServer(SmPluginCode.fromValue(pluginCode.name()), hostName,
								true);

				// Resolves the object GUID from the discovery response by matching the resource
				// name, and the later protection lookup and the group name both depend on this
				// value.
				smObjectGuid = ResourceProtectionGroupHelper
						.getSmObjectGuidFromResourceName(smDiscoverResourcesResponse, resourceName);

				SmGetProtectionGroupsResponse smGetProtectionGroupsResponse = smsCommandRequestValidationHelper
						.getInternalProtectionGroupDetailsFromServer(smObjectGuid);
				
				// If the server already reports a protection group for this GUID, the command
				// stops before any group is created.
				if (ResourceProtectionGroupHelper.isResourceAlreadyProtected(smGetProtectionGroupsResponse)) {
					throw new CLIException(MessageBundle.localizeMessage(
							CLIMsgKey.CLI_SMPROTECTRESOURCE_RESOURCE_ALREADY_PROTECTED, resourceName));
				}
			} catch (Exception exception) {
				// Rethrown as is, so the finally block below stops the validation progress bar on
				// every path.
				throw exception;
			} finally {
				// Stop progress bar process
				ProgressBarUtil.stopProgressBar(progressBar);
			}

			// Policies are checked only after the server calls above, so a command without
			// policies still contacts the server before it fails.
			if (CLIUtils.isNullOrEmptyCollection(backupResourceGroupParameters.getPolicies())) {
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPROTECTRESOURCE_NO_POLICIES_SPECIFIED));
			}

			// The separator is a single backslash, and only the first two tokens are used, so a
			// GUID with fewer than two tokens would fail the index access. For example,
			// "db1.example.com\ORCL" splits into "db1.example.com" and "ORCL" and gives
			// "SC_IRG_db1_example_com_ORCL".
			String[] smObjectGuidSplit = StringUtils.split(smObjectGuid, "\\");
			resourceGroupName = String.format("SC_IRG_%s_%s",
					StringUtils.replace(smObjectGuidSplit[0], ".", "_"), smObjectGuidSplit[1]);
			break;

		// Any plugin code other than SCO ends the command here, before run reaches the delegate.
		default:
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, pluginCode.name()));
		}
	}

	/**
	 * Forwards to the delegate so the context matches the request type that the delegate's mapper
	 * produced.
	 */
	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		return addSmResourceGroupCommand.getCommandSpecificSMSRestInvocationContext(cmdRequest);
	}

	/**
	 * @return the pluginCode
	 */
	public PluginCode getPluginCode() {
		return pluginCode;
	}

	/**
	 * @param pluginCode the pluginCode to set
	 */
	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the backupResourceGroupParameters
	 */
	public BackupResourceGroupParameters getBackupResourceGroupParameters() {
		return backupResourceGroupParameters;
	}

	/**
	 * @param backupResourceGroupParameters the backupResourceGroupParameters to set
	 */
	public void setBackupResourceGroupParameters(BackupResourceGroupParameters backupResourceGroupParameters) {
		this.backupResourceGroupParameters = backupResourceGroupParameters;
	}
	
    /**
     * @return the resource
     */
    public Map<String, String> getResource() {
        return resource;
    }
    
    /**
     * @param resource the resource to set
     */
    public void setResource(Map<String, String> resource) {
        this.resource = resource;
    }

	/**
	 * @return the schedules
	 */
	public List<Map<String, String>> getSchedules() {
		return schedules;
	}

	/**
	 * @param schedules the schedules to set
	 */
	public void setSchedules(List<Map<String, String>> schedules) {
		this.schedules = schedules;
	}

	/**
	 * @return the resourceGroupName
	 */
	public String getResourceGroupName() {
		return resourceGroupName;
	}

	/**
	 * @param resourceGroupName the resourceGroupName to set
	 */
	public void setResourceGroupName(String resourceGroupName) {
		this.resourceGroupName = resourceGroupName;
	}

	/**
	 * @return the scheduleParametersList
	 */
	public List<ResourceGroupScheduleParameters> getScheduleParametersList() {
		return scheduleParametersList;
	}

	public VerificationResourceGroupParameters getVerificationResourceGroupParameters() {
		return verificationResourceGroupParameters;
	}

	public void setVerificationResourceGroupParameters(
			VerificationResourceGroupParameters verificationResourceGroupParameters) {
		this.verificationResourceGroupParameters = verificationResourceGroupParameters;
	}

	/**
	 * @param scheduleList the scheduleParametersList to set
	 */
	public void setScheduleParametersList(List<ResourceGroupScheduleParameters> scheduleList) {
		this.scheduleParametersList = scheduleList;
	}

	/**
	 * @return the resourceGroupPolicyList
	 */
	public List<SmPolicy> getResourceGroupPolicyList() {
		return resourceGroupPolicyList;
	}

	/**
	 * @param resourceGroupPolicyList the resourceGroupPolicyList to set
	 */
	public void setResourceGroupPolicyList(List<SmPolicy> resourceGroupPolicyList) {
		this.resourceGroupPolicyList = resourceGroupPolicyList;
	}

	public void setSmoBackupDataSetParameters(SMOBackupDataSetParameters smoBackupDataSetParameters) {
		this.smoBackupDataSetParameters = smoBackupDataSetParameters;
	}

	public SMOBackupDataSetParameters getSmoBackupDataSetParameters() {
		return smoBackupDataSetParameters;
	}

	/**
	 * Read by callers as the internal flag, and run forwards the same value to the delegate.
	 */
	public boolean getIsInternal() {
		return isInternal;
	}

	public void setIsInternal(boolean isInternal) {
		this.isInternal = isInternal;
	}

}
