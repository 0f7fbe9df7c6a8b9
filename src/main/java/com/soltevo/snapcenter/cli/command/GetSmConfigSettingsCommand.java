/*
 * Implements a CLI command that reads configuration settings for a required key and settings type
 * from the SMS REST service and prints them. JCommander fills the option fields, and
 * processCommandArguments then checks them and may fill in a default host.
 * getCommandSpecificSMSRestInvocationContext binds the request to the get-config-settings service
 * path and response class. printCommandResponseObject turns the returned key/value/description
 * entries into a table or hands them to another formatter. The hostName field is shared state:
 * validation may write the local canonical host name into it, so validation has to run before that
 * value is read for the request.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmAppSettingsParam;
import com.soltevo.smcore.plugin.contracts.ConfigSettingsType;
import com.soltevo.smcore.plugin.contracts.SmAppSettingsParam;
import com.soltevo.smcore.plugin.contracts.SmGetConfigSettingsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetConfigSettingsResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * This is the SnapCenter GetConfigSettings Command Class. Retrieves configuration settings of the given settings type, optionally for a host or plug-in.
 * </p>
 */

// CHECKSTYLE:OFF
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmconfigsettings.command.description")
// CHECKSTYLE:ON
public class GetSmConfigSettingsCommand extends AbstractSMSCommand {

    /**
     * Instance logger, used only by the validation step for the blank-key error and the debug
     * trace.
     */
    private ExtendedGenericLogger       logger                      = LoggerFactory.getExtendedClassAwareLogger(GetSmConfigSettingsCommand.class);

    /**
     * class wide constant - The command name
     */
    public static final String          COMMANDNAME                 = MessageBundle
            .localizeMessage(CLIMsgKey.CLI_GETSMCONFIGSETTINGS_COMMAND_NAME);

    // CHECKSTYLE:OFF

    /**
     * PluginCode
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmconfigsettings.command.pluginCode.option.description")
    private PluginCode                  pluginCode;

    /**
     * -Hostname
     */
    @Parameter(names = "-HostName", descriptionKey = "cli.getsmconfigsettings.command.hostname.option.description")
    private String                      hostName;

    /**
     * Key
     */
    @Parameter(names = "-Key", descriptionKey = "cli.getsmconfigsettings.command.key.option.description", required = true)
    private String                      key;

    /**
     * ConfigSettingsType
     */
    @Parameter(names = "-ConfigSettingsType", descriptionKey = "cli.configsettings.command.configsettingstype.option.decription", required = true)
    ConfigSettingsType                  configSettingsType;

    /**
     * ShowDescription
     */
    @Parameter(names = "-ShowDescription", descriptionKey = "cli.getsmconfigsettings.command.showDescription.option.description")
    private boolean                     showDescription;

    // CHECKSTYLE:ON

    /**
     * {@inheritDoc}
     *
     * @see CLICommand#getCommandName()
     */
    @Override
    public String getCommandName() {
        // The name is localized once, when the class loads, through MessageBundle.
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // PLUGIN settings need a plug-in code. This check runs before the switch below, because
        // switching on a null enum would throw a NullPointerException instead of a readable
        // CLIException.
        if (configSettingsType == ConfigSettingsType.PLUGIN && pluginCode == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGSETTINGS_COMMAND_CONFIGSETTINGSTYPESETTOPLUGIN_PLUGINCODENOTSET_ERROR));
        }

        if (configSettingsType == ConfigSettingsType.PLUGIN) {
            // Only the SCO and SCU codes are accepted for PLUGIN settings. Any other code fails,
            // and its enum name is put into the localized error message.
            switch (pluginCode) {
                case SCO:
                case SCU:
                    break;
                default:
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] {pluginCode.name()}));
            }
        }

        // JCommander's required flag only makes sure -Key is present, so a value such as "   "
        // still gets past parsing and is rejected here as blank.
        if (StringUtils.isBlank(key)) {
            logger.error("The key specified was null");
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_CANNOT_BE_BLANK, new Object[] {"-Key"}));
        }

        // For non-PLUGIN types pluginCode can be null here, and string concatenation then just
        // prints "null" without failing.
        logger.debug("Getting properties for the " + pluginCode + " plugin.");

        // An omitted -HostName (null) is allowed, but one given with a blank value, for example
        // -HostName "", is rejected.
        if (getHostName() != null && StringUtils.isBlank(getHostName())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGSETTINGS_COMMAND_HOSTNAME_BLANK_ERROR));
        }

        // A missing host is filled in only for PLUGIN settings, using the machine's canonical host
        // name, and the chosen name is reported at INFO to both the log and the console. For every
        // other type hostName stays null.
        if (configSettingsType == ConfigSettingsType.PLUGIN && getHostName() == null) {
            setHostName(HostInfoUtil.getCanonicalHostName());
            String displayUsingLocalhostDefault = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETCONFIGSETTINGS_USING_LOCALHOST_AS_DEFAULT, new Object[] {getHostName()});
            CLIUtils.writeToLogAndConsole(displayUsingLocalhostDefault, logger, CLIUtils.LogLevel.INFO);
        }
    }

    /**
     * @{inheritDoc}
     */
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast expects the request built for this command to be an SmGetConfigSettingsRequest;
        // any other type would raise a ClassCastException here.
        SMSRestInvocationContext<SmGetConfigSettingsRequest, SmGetConfigSettingsResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetConfigSettingsRequest, SmGetConfigSettingsResponse>();
        smsRestInvocationContext.setRequest((SmGetConfigSettingsRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetConfigSettingsResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_CONFIGSETTINGS_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    /**
     * @return the host name
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName
     */
    public void setHostName(String hostName) {
        // Besides serving callers, processCommandArguments uses this setter to store the defaulted
        // local host name.
        this.hostName = hostName;
    }

    /**
     * @return {@link PluginCode}
     */
    public PluginCode getPluginCode() {
        return pluginCode;
    }

    /**
     * @param pluginCode
     */
    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return {@link ConfigSettingsType}
     */
    public ConfigSettingsType getConfigSettingsType() {
        return configSettingsType;
    }

    /**
     * @param configSettingsType
     */
    public void setConfigSettingsType(ConfigSettingsType configSettingsType) {
        this.configSettingsType = configSettingsType;
    }

    /**
     * @return the showDescription
     */
    public boolean isShowDescription() {
        return showDescription;
    }

    /**
     * @param showDescription the showDescription to set
     */
    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {

        SmGetConfigSettingsResponse getConfigSettingsResponse = (SmGetConfigSettingsResponse) smResponse;
        // The entries come back wrapped in an array object whose inner list holds one
        // SmAppSettingsParam per setting.
        ArrayOfSmAppSettingsParam arrayOfSmAppSettingsParam = getConfigSettingsResponse.getKeyValueDetails();

        // A null wrapper, or a null or empty list inside it, produces no output at all, not even
        // table headers.
        if ((arrayOfSmAppSettingsParam != null) && !CLIUtils.isNullOrEmptyCollection(arrayOfSmAppSettingsParam.getSmAppSettingsParam())) {

            String keyNameHeader = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCONFIGSETTINGS_TABLE_KEY_HEADER);
            String keyValueHeader = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCONFIGSETTINGS_TABLE_VALUE_HEADER);
            String keyDescriptionHeader = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCONFIGSETTINGS_TABLE_DESCRIPTION_HEADER);

            // The header order (key, value, description) has to match the argument order of addRow
            // below, because columns are picked later by header text.
            String[] configSettingsTableHeaders = new String[] {keyNameHeader, keyValueHeader, keyDescriptionHeader};
            TextTableInterface configSettingsTable = new TextTable(configSettingsTableHeaders);

            for (SmAppSettingsParam smAppSettingsParam : arrayOfSmAppSettingsParam.getSmAppSettingsParam()) {

                String columnKeyName = CLIUtils.getStringValue(smAppSettingsParam.getParam());
                String columnKeyValue = CLIUtils.getStringValue(smAppSettingsParam.getValue());
                String columnKeyDescription = CLIUtils.getStringValue(smAppSettingsParam.getDetails());

                configSettingsTable.addRow(columnKeyName, columnKeyValue, columnKeyDescription);
            }

            // The table built above is shown only in TEXT_TABLE mode. Without -ShowDescription,
            // only the key and value columns are picked by header. Other formatter types write the
            // raw array instead, so -ShowDescription does not change their output.
            if (getFormatterType() == FormatterType.TEXT_TABLE) {
                if (this.isShowDescription()) {
                    configSettingsTable.displayFormattedTable();
                }
                else {
                    configSettingsTable.displayFormattedTable(keyNameHeader, keyValueHeader);
                }
            }
            else {
                Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
                formatter.writeFormattedObject(arrayOfSmAppSettingsParam);
            }
        }

    }

}
