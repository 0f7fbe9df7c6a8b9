/*
 * Discovers resources on a host. JCommander binds the host name, plugin code, resource type and
 * the known-resources flag. processCommandArguments settles the plugin code and, when no host is
 * given, fills in the local canonical host name and reports it. The invocation-context hook
 * targets the discover-resources service. The output formatter is built from the settled plugin
 * code, so a formatter built before processCommandArguments runs gets null whenever -PluginCode
 * was not typed.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesRequest;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.output.formatter.CommandOutputFormatter;
import com.soltevo.snapcenter.cli.command.output.formatter.GetSmResourcesCommandOutputFormatter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.contracts.ResourceType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class represents the getSmResource command.
 * It consists of all definations related to getSmResource command like
 *   Command Name
 *   Command Specific Parameters
 *   
 * getCommandSpecificSMSRestInvocationContext() would return the REST URL needed to invoke the getSmResources REST Web Service.
 * getCommandSpecificOutputFormatter() returns GetSmResourcesCommandOutputFormatter which is used to display the output of getSmResources command.
 *
 *
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmresources.command.description")
public class GetSmResourcesCommand extends AbstractSMSCommand {
    /**
     * Used to record the local-host default message alongside the console output.
     */
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(GetSmResourcesCommand.class);

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_COMMAND_NAME);

    @Parameter(names = "-HostName", descriptionKey = "cli.getsmresources.command.hostName.option.description")
    private String hostName;

    /**
     * SCO when neither -PluginCode nor -ResourceType is given; see processCommandArguments.
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmresources.command.pluginCode.option.description")
    private PluginCode pluginCode;

    @Parameter(names = "-ResourceType", descriptionKey = "cli.getsmresources.command.resourceType.option.description")
    private ResourceType resourceType;

    /**
     * Not bound to any option; starts as an empty list and is replaced wholesale by setResources.
     */
    private List<Map<String, String>> resources = new ArrayList<Map<String, String>>();

    @Parameter(names = "-UseKnownResources", descriptionKey = "cli.getsmresources.command.useKnownResources.option.description")
    private boolean useKnownResources;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // At most one of pluginCode and resourceType may be given; with neither, SCO is used.
        if (resourceType != null && pluginCode != null) {
            // Giving both options is rejected before any defaulting, so the host name is not
            // filled in on this path.
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_GETSMRESOURCES_ONLY_ONE_OF_PLUGINCODE_RESOURCETYPE_OPTION_REQUIRED));
        } else if (resourceType == null && pluginCode == null) {
            pluginCode = PluginCode.SCO;
        }

        // pluginCode can be null here only when -ResourceType alone was given, and the plugin is
        // then derived from it. With neither option, SCO was already set above and this step is
        // skipped.
        if (pluginCode == null) {
            pluginCode = CLIUtils.getPluginTypeFromResourceType(resourceType);
        }

        // The default applies only when -HostName was omitted. The message includes the resolved
        // name so the user sees which host is queried.
        if (getHostName() == null) {
            setHostName(HostInfoUtil.getCanonicalHostName());
            String displayUsingLocalhostDefault = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_USING_LOCALHOST_AS_DEFAULT, getHostName());
            CLIUtils.writeToLogAndConsole(displayUsingLocalhostDefault, logger, CLIUtils.LogLevel.INFO);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(final T cmdRequest) {
        SMSRestInvocationContext<SmDiscoverResourcesRequest, SmDiscoverResourcesResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmDiscoverResourcesRequest, SmDiscoverResourcesResponse>();
        // Unchecked cast: any request other than SmDiscoverResourcesRequest throws
        // ClassCastException here.
        smsRestInvocationContext.setRequest((SmDiscoverResourcesRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmDiscoverResourcesResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DISCOVER_RESOURCES_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected CommandOutputFormatter getCommandSpecificOutputFormatter() {
        // Uses pluginCode as resolved by processCommandArguments, including a value derived from
        // -ResourceType.
        return new GetSmResourcesCommandOutputFormatter(pluginCode);
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getResources.
     */
    public void setResources(List<Map<String, String>> resources) {
        this.resources = resources;
    }

    public List<Map<String, String>> getResources() {
        return resources;
    }

    public void setUseKnownResources(boolean useKnownResources) {
        this.useKnownResources = useKnownResources;
    }

    public boolean isUseKnownResources() {
        return useKnownResources;
    }
}
