/*
 * Implements a CLI command that fetches host details from the SMS REST service and prints them.
 * The -HostNames option is split on commas into a list, and -ListPluginInfo is a flag.
 * getCommandSpecificSMSRestInvocationContext binds the request to the get-hosts service path.
 * printCommandResponseObject builds one row per host with its status, OS, port and comma-joined
 * plug-in names, codes and versions. In text-table mode the flag decides which four columns are
 * shown, while other formats write the raw host collection. displayAll starts as true and is not a
 * command-line option.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.SmGetHostRequest;
import com.soltevo.smcore.plugin.contracts.SmGetHostResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmHostInfo;
import com.soltevo.smcore.plugin.contracts.SmHostStatus;
import com.soltevo.smcore.plugin.contracts.SmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * This is SnapCenter CLI GetSmHost Command Class 
 * Retrieves information about hosts in the environment, such as host status, operating system, 
 * port and the names, codes and versions of the installed plug-ins.
 * </p>
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmhost.command.description")
public class GetSmHostCommand extends AbstractSMSCommand {
    /**
     * class wide constant - The command name
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_COMMAND_NAME);

    /**
     * Host Names (optional)
     */
    @Parameter(names = "-HostNames", descriptionKey = "cli.getsmhost.command.hostNames.option.description", splitter = CommaParameterSplitter.class)
    private List<String> hostNames = new ArrayList<>();

    /**
     * List Host Plugin Info (optional)
     */
    @Parameter(names = "-ListPluginInfo", descriptionKey = "cli.getsmhost.command.listPluginInfo.option.description")
    private boolean includeHostPluginInfo;
    
    /**
     * DisplayAll
     */
    private boolean displayAll = true;

    /**
     * {@inheritDoc}
     * 
     * @see CLICommand#getCommandName()
     */
    @Override
    public String getCommandName() {
        // The command name is localized once, when the class loads.
        return COMMANDNAME;
    }

    /**
     * @{inheritDoc}
     */
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast expects the request built for this command to be an SmGetHostRequest; any other
        // type raises a ClassCastException.
        SMSRestInvocationContext<SmGetHostRequest, SmGetHostResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetHostRequest, SmGetHostResponse>();
        smsRestInvocationContext.setRequest((SmGetHostRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetHostResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_HOSTS_SERVICE_PATH);
        return smsRestInvocationContext;
    }
    
    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {

        SmGetHostResponse smGetHostResponse = (SmGetHostResponse) smResponse;
        SmHostInfo smHostInfo = smGetHostResponse.getHostInfo();

        // Nothing is printed, not even headers, when the host info, its hosts wrapper or the host
        // list is null, or when the list is empty.
        if (smHostInfo == null || smHostInfo.getHosts() == null || CLIUtils.isNullOrEmptyCollection(smHostInfo.getHosts().getSmHost())) {
            return;
        }

        String headerHostName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_HOST_NAME_HEADER);
        String headerHostStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_HOST_STATUS_HEADER);
        String headerOS = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_OS_HEADER);
        String headerPort = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_PORT_HEADER);
        String headerPluginsName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_PLUGINS_NAME_HEADER);
        String headerPluginsCode = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_PLUGINS_CODE_HEADER);
        String headerPluginsVersion = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_TABLE_PLUGINS_VERSION_HEADER);

        // There are seven headers, in the same order as the addRow arguments below, so that
        // display can later pick columns by header text.
        String[] hostsTableHeaders = new String[] { headerHostName, headerHostStatus, headerOS, headerPort, headerPluginsName, headerPluginsCode, headerPluginsVersion };
        TextTableInterface hostsTable = new TextTable(hostsTableHeaders);
        for (SmHost smHost : smHostInfo.getHosts().getSmHost()) {

            String columnHostName = CLIUtils.getStringValue(smHost.getHostName());
            String columnHostStatus = getHostStatus(smHost.getHostStatus());
            // The OS column stays an empty string when the host reports no OS info.
            String columnOS = "";
            if (smHost.getOsInfo() != null) {
                columnOS = CLIUtils.getEnumName(smHost.getOsInfo().getOperatingSystemType());
            }
            String columnPort = CLIUtils.getStringValue(smHost.getPort());
 
            // The plug-in columns default to empty strings, so a host without plug-in info still
            // gets a full seven-cell row.
            String columnPluginsName = "";
            String columnPluginsCode = "";
            String columnPluginsVersion = "";
            if((smHost.getHostPluginInfos() != null) && (smHost.getHostPluginInfos().getSmPluginInfo() != null)){
                List<String> pluginsNameList = new ArrayList<String>();
                List<String> pluginsCodeList = new ArrayList<String>();
                List<String> pluginsVersionList = new ArrayList<String>();
                
                for(SmPluginInfo smPluginInfo : smHost.getHostPluginInfos().getSmPluginInfo()){
                    pluginsNameList.add(CLIUtils.getStringValue(smPluginInfo.getPluginName()));
                    pluginsCodeList.add(CLIUtils.getEnumName(smPluginInfo.getPluginCode()));
                    pluginsVersionList.add(CLIUtils.getStringValue(smPluginInfo.getPluginVersion()));
                }
                // List.toString gives text such as "[A, B]", and substringBetween strips the
                // brackets to leave "A, B". An empty list gives "[]", which becomes "". The three
                // lists are filled in the same loop, so the nth entries of the name, code and
                // version columns belong to the same plug-in.
                columnPluginsName = StringUtils.substringBetween(pluginsNameList.toString(), "[", "]");
                columnPluginsCode = StringUtils.substringBetween(pluginsCodeList.toString(), "[", "]");
                columnPluginsVersion = StringUtils.substringBetween(pluginsVersionList.toString(), "[", "]");
            }
            hostsTable.addRow(columnHostName, columnHostStatus, columnOS, columnPort, columnPluginsName, 
                              columnPluginsCode, columnPluginsVersion);
        }

        // With -ListPluginInfo the table shows the host name plus the three plug-in columns;
        // otherwise it shows the host name, status, OS and port. The two sets never appear
        // together in text mode.
        if (getFormatterType() == FormatterType.TEXT_TABLE) {
            if(isIncludeHostPluginInfo()){
                hostsTable.displayFormattedTable(headerHostName, headerPluginsName, headerPluginsCode, headerPluginsVersion);
            } else {
                hostsTable.displayFormattedTable(headerHostName, headerHostStatus, headerOS, headerPort);
            }
        }
        else {
            Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
            // Non-table formats serialize the hosts wrapper from the response, not the row strings
            // built above, so the status is not stripped there.
            formatter.writeFormattedObject(smHostInfo.getHosts());
        }
    }

    /**
     * Converts the status enum's value() string for display by removing every "eHost" substring
     * and trimming; for example, a value "eHostUp" would show as "Up". A null status gives an
     * empty string.
     */
    private String getHostStatus(SmHostStatus smHostStatus) {
        String hostStatus = "";
        if (smHostStatus != null) {
            hostStatus = smHostStatus.value().replace("eHost", "").trim();
        }
        return hostStatus;
    }

    /**
     * @param hostNames to set
     */
    public void setHostNames(List<String> hostNames) {
        this.hostNames = hostNames;
    }
    
    /**
     * @return hostNames
     */
    public List<String> getHostNames() {
        return this.hostNames;
    }
    
    /**
     * @param includeHostPluginInfo to set
     */
    public void setIncludeHostPluginInfo(boolean includeHostPluginInfo) {
        this.includeHostPluginInfo = includeHostPluginInfo;
    }
    
    /**
     * @return includeHostPluginInfo
     */
    public boolean isIncludeHostPluginInfo() {
        return this.includeHostPluginInfo;
    }
    
    /**
     * @return displayAll
     */
    public boolean isDisplayAll() {
        // displayAll is true unless a caller changes it through the setter.
        return this.displayAll;
    }
    
    /**
     * @param displayAll to set
     */
    public void setDisplayAll(final boolean displayAll) {
        this.displayAll =  displayAll;
    }
}
