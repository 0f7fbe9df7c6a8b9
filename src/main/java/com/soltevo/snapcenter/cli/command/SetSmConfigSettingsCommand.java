/*
 * Validates the options of a command that sends KEY/VALUE configuration settings to the server.
 * The settings are scoped by a settings type and, for plugin-scoped settings, by a plugin code and
 * a host. processCommandArguments enforces the option rules and fills in a default host, changing
 * the fields that the getters then return. getCommandSpecificSMSRestInvocationContext wraps an
 * already built request for the set-config-settings service path. The two methods share only these
 * option fields, so the host name shows its defaulted value only after processCommandArguments has
 * run.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ConfigSettingsType;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmSetConfigSettingsRequest;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToMapConverterWithNullValueAllowed;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsmconfigsettings.command.description")
public class SetSmConfigSettingsCommand extends AbstractSMSCommand {

    /**
     * These are the map keys every parsed -ConfigSettings entry must contain. Only KEY is later
     * checked for blankness, so VALUE may be present with an empty or null value.
     */
    private static final String CONFIGSETTINGS_KEYSTRING = "KEY";
    private static final String CONFIGSETTINGS_VALUESTRING = "VALUE";

    /**
     * Resolved from the message bundle once, when the class loads, and returned unchanged by
     * getCommandName.
     */
    public static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMCONFIGSETTINGS_COMMAND_NAME);

    @Parameter(names = "-PluginCode", descriptionKey = "cli.setsmconfigsettings.command.pluginCode.option.description")
    private PluginCode pluginCode;

    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SetSmConfigSettingsCommand.class);

    @Parameter(names = "-HostName", descriptionKey = "cli.setsmconfigsettings.command.hostname.option.description")
    private String hostname;

    /**
     * Each occurrence of -ConfigSettings is converted into one map, so the list holds one map per
     * occurrence. Because the option is required, JCommander rejects a command line that omits it.
     */
    @Parameter(names = "-ConfigSettings",
            descriptionKey = "cli.setsmconfigsettings.command.configsettings.option.description",
            converter = CustomStringToMapConverterWithNullValueAllowed.class,
            splitter = NoParameterSplitter.class,
            required = true)
    private List<Map<String, String>> configSettingsList = new ArrayList<>();

    @Parameter(names = "-ConfigSettingsType", descriptionKey = "cli.configsettings.command.configsettingstype.option.decription", required = true)
    ConfigSettingsType configSettingsType;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // If the ConfigSettings Type is Plugin, then the PluginCode parameter must be set.
        if (configSettingsType == ConfigSettingsType.PLUGIN && pluginCode == null) {
            throw new CLIException(MessageBundle
                    .localizeMessage(CLIMsgKey.CLI_CONFIGSETTINGS_COMMAND_CONFIGSETTINGSTYPESETTOPLUGIN_PLUGINCODENOTSET_ERROR));
        }
        if (configSettingsType == ConfigSettingsType.PLUGIN) {
            switch (pluginCode) {
            case SCO:
                // Supported for SCO.
                break;
            case SCU:
                // Supported for SCU.
                break;
            // The error message embeds pluginCode.name(), so the user sees which plugin code was
            // rejected.
            default:
                // Only SCO and SCU are supported
                throw new CLIException(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] { pluginCode.name() }));
            }
        }

        // The case-insensitive ordering makes "Retention" and "RETENTION" count as the same key,
        // so supplying both fails with the duplicate-configs error. Entries without a KEY are
        // skipped here and rejected by the next loop instead.
        Set<String> configurationParameters = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (Map<String, String> configs : configSettingsList) {
            String keyName = configs.get(CONFIGSETTINGS_KEYSTRING);
            if (keyName == null) {
                continue;
            }
            if (configurationParameters.contains(keyName)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGSETTINGS_DUPLICATE_CONFIGS));
            } else
                configurationParameters.add(keyName);
        }

        // Invalid key
        Set<String> keyString = new HashSet<String>();
        keyString.add(CONFIGSETTINGS_KEYSTRING);
        keyString.add(CONFIGSETTINGS_VALUESTRING);
        for (Map<String, String> config : configSettingsList) {
            Set<String> keySet = config.keySet();
            // containsAll checks only that both keys are present, not their values. An entry with
            // only KEY fails here with an IllegalArgumentException rather than a CLIException.
            if (!keySet.containsAll(keyString)) {
                throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMCONFIGSETTINGS_INVALID_KEY));
            }
            // A KEY made only of whitespace, such as "  ", passes the presence check above but is
            // rejected here.
            if(StringUtils.isBlank(config.get(CONFIGSETTINGS_KEYSTRING))) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] {CONFIGSETTINGS_KEYSTRING}));
            }
        }

        // An explicitly given but blank -HostName is rejected before defaulting, so the default
        // below applies only when the option was omitted.
        if (getHostname() != null) {
            if (StringUtils.isBlank(getHostname())) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGSETTINGS_COMMAND_HOSTNAME_BLANK_ERROR));
            }
        }

        //if the user does not specify a hostname, then default it to localhost.
        if (configSettingsType == ConfigSettingsType.PLUGIN && getHostname() == null) {
            setHostname(HostInfoUtil.getCanonicalHostName());
            String displayUsingLocalhostDefault = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETCONFIGSETTINGS_USING_LOCALHOST_AS_DEFAULT, new Object[] { getHostname() });

            CLIUtils.writeToLogAndConsole(displayUsingLocalhostDefault, logger, CLIUtils.LogLevel.INFO);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast requires the caller to pass an SmSetConfigSettingsRequest; any other SmRequest
        // subtype throws a ClassCastException here.
        SMSRestInvocationContext<SmSetConfigSettingsRequest, SmResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmSetConfigSettingsRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_SET_CONFIGSETTINGS_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public ConfigSettingsType getConfigSettingsType() {
        return configSettingsType;
    }

    public void setConfigSettingsType(ConfigSettingsType configSettingsType) {
        this.configSettingsType = configSettingsType;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list
     * change what processCommandArguments validates.
     */
    public List<Map<String, String>> getConfigSettingsList() {
        return configSettingsList;
    }

    public void setConfigSettingsList(List<Map<String, String>> configSettingsList) {
        this.configSettingsList = configSettingsList;
    }
}
