/*
 * Collects the options for registering a host with the SnapCenter server, fills in a host name and
 * port when they are absent, and supplies the REST context for the host-registration service. The
 * inherited run sequence calls processCommandArguments before the mapper turns this object into
 * the request, so the defaults set here reach the request. Plugin entries, which only the setter
 * supplies, are checked for their required keys before any default is applied.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmRegisterHostsResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.OsType;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.restclient.helper.PropertiesFileReader;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmhost.command.description")
public class AddSmHostCommand extends AbstractSMSCommand {

    /**
     * Each plugin entry must contain this key and the endpoint key; validatePluginInfo rejects an
     * entry missing either.
     */
    private static final String PLUGIN_INFO_KEY_PLUGIN_CODE = "pluginCode";
    private static final String PLUGIN_INFO_KEY_ENDPOINT_URI = "endpointURI";
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(AddSmHostCommand.class);
    /**
     * Resolved once when the class loads, so the localized name is fixed for the life of the
     * process.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMHOST_COMMAND_NAME);

    @Parameter(names = "-HostName", descriptionKey = "cli.addsmhost.command.hostName.option.description")
    private String hostName;

    /**
     * Defaults to true, unlike the other boolean options here, which start as false.
     */
    @Parameter(names = "-ColoHost", descriptionKey = "cli.addsmhost.command.coloHost.option.description", hidden = true)
    private boolean coloHost = true;

    /**
     * Boxed so that null means the option was not given; processCommandArguments then fills it
     * from the properties file.
     */
    @Parameter(names = "-Port", descriptionKey = "cli.addsmhost.command.port.option.description")
    private Integer port;

    /**
     * Starts as an empty list rather than null, so the getter returns null only if the setter was
     * given null.
     */
    @Parameter(names = "-HostIpAddresses", descriptionKey = "cli.addsmhost.command.hostIpAddresses.option.description", hidden = true)
    private List<String> hostIpAddresses = new ArrayList<>();

    @Parameter(names = "-OSType", descriptionKey = "cli.addsmhost.command.osType.option.description")
    private OsType osType = OsType.LINUX;

    @Parameter(names = "-DiscoverPlugins", descriptionKey = "cli.addsmhost.command.discoverPlugins.option.description")
    private boolean discoverPlugins;

    @Parameter(names = "-RunAsName", descriptionKey = "cli.addsmhost.command.runAsName.option.description")
    private String runAsName;

    @Parameter(names = "-DoNotAddClusterNodes", descriptionKey = "cli.addsmhost.command.doNotAddClusterNodes.option.description")
    private boolean doNotAddClusterNodes;

    /**
     * Has no command-line option; only setPluginInfo fills it, and while it stays null validation
     * is skipped.
     */
    private List<Map<String, String>> pluginInfo;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() {
        // Validation runs before the defaults, so an invalid entry throws before any default
        // message is printed.
        if (pluginInfo != null) {
            validatePluginInfo(pluginInfo);
        }

        if (getHostName() == null) {
            // With no host name given, the local canonical host name is used and the choice is
            // echoed to both log and console.
            setHostName(HostInfoUtil.getCanonicalHostName());
            String displayUsingLocalhostDefault = MessageBundle.localizeMessage(
                    CLIMsgKey.CLI_ADDSMHOST_USING_LOCALHOST_AS_DEFAULT, getHostName());
            CLIUtils.writeToLogAndConsole(displayUsingLocalhostDefault, logger, CLIUtils.LogLevel.INFO);
        }

        if (getPort() == null) {
            // The SPL_PORT property must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException; for example a value of "8146" gives port 8146 and prints the
            // default-port message.
            setPort(Integer.parseInt(PropertiesFileReader.getInstance().getProperty("SPL_PORT")));
            String displayUsingPortDefault = MessageBundle.localizeMessage(
                    CLIMsgKey.CLI_ADDSMHOST_USING_PORT_AS_DEFAULT, getPort());
            CLIUtils.writeToLogAndConsole(displayUsingPortDefault, logger, CLIUtils.LogLevel.INFO);
        }

    }

    /**
     * Every map needs both the plugin-code and endpoint-URI keys; extra keys are allowed, an empty
     * list passes, and the first map missing a key aborts with IllegalArgumentException rather
     * than CLIException.
     */
    private void validatePluginInfo(List<Map<String, String>> pluginInfos) {
        Set<String> pluginInfoKeys = new HashSet<>();
        pluginInfoKeys.add(PLUGIN_INFO_KEY_PLUGIN_CODE);
        pluginInfoKeys.add(PLUGIN_INFO_KEY_ENDPOINT_URI);

        for (Map<String, String> pluginInfo : pluginInfos) {
            Set<String> keySet = pluginInfo.keySet();
            // Only key presence is checked, so an entry whose values are null or empty still
            // passes.
            if (!keySet.containsAll(pluginInfoKeys)) {
                throw new IllegalArgumentException(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMHOST_INVALID_PLUGIN_INFO_KEYS));
            }

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {

        SMSRestInvocationContext<SmRegisterHostsRequest, SmRegisterHostsResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmRegisterHostsRequest, SmRegisterHostsResponse>();
        // Assumes the mapper built an SmRegisterHostsRequest for this command; any other request
        // type fails here with ClassCastException.
        smsRestInvocationContext.setRequest((SmRegisterHostsRequest) cmdRequest);
        // Tells the context to read the server's reply as a host-registration response.
        smsRestInvocationContext.setResponseClass(SmRegisterHostsResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_REGISTER_HOST_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public void setColoHost(boolean coloHost) {
        this.coloHost = coloHost;
    }

    public boolean getColoHost() {
        return coloHost;
    }

    public OsType getOsType() {
        return osType;
    }

    public void setOsType(OsType osType) {
        this.osType = osType;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setPluginInfo(List<Map<String, String>> pluginInfo) {
        this.pluginInfo = pluginInfo;
    }

    public List<Map<String, String>> getPluginInfo() {
        return pluginInfo;
    }

    public List<String> getHostIpAddresses() {
        return hostIpAddresses;
    }

    public void setHostIpAddresses(List<String> hostIpAddresses) {
        this.hostIpAddresses = hostIpAddresses;
    }

    public void setDiscoverPlugins(boolean discoverPlugins) {
        this.discoverPlugins = discoverPlugins;
    }

    public boolean isDiscoverPlugins() {
        return discoverPlugins;
    }

    public String getRunAsName() {
        return runAsName;
    }

    public void setRunAsName(String runAsName) {
        this.runAsName = runAsName;
    }

    public boolean isDoNotAddClusterNodes() {
        return doNotAddClusterNodes;
    }

    public void setDoNotAddClusterNodes(boolean doNotAddClusterNodes) {
        this.doNotAddClusterNodes = doNotAddClusterNodes;
    }
}
