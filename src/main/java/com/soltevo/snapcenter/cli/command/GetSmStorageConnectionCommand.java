/*
 * Implements a CLI command that lists the storage connections the server knows about. The REST
 * context targets the storage-connection service and names SmGetStorageConnectionResponse as the
 * type to decode. The printer turns each storage context that carries a connection into an
 * eight-column row: name, protocol, port, user, timeout, preferred IP address and two flags. For
 * any format other than TEXT_TABLE, it passes the whole list to a formatter instead.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmStorageContext;
import com.soltevo.smcore.plugin.contracts.SDStorageSystemId;
import com.soltevo.smcore.plugin.contracts.SmGetStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmGetStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmStorageContext;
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

/**
 * Command class that lists the storage connections.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmstorageconnection.command.description")
public class GetSmStorageConnectionCommand extends AbstractSMSCommand {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_COMMAND_NAME);

    /**
     * JCommander binds -SVM here and leaves it null when the option is omitted.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.getsmstorageconnection.command.svm.option.description")
    private String storageVM;
    
    /**
     * Not a command-line option; it starts as true and changes only through setDisplayAll.
     */
    private boolean displayAll = true;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {
        
        SMSRestInvocationContext<SmGetStorageConnectionRequest, SmGetStorageConnectionResponse>
                                                            smsRestInvocationContext = new SMSRestInvocationContext<>();
        // The unchecked cast assumes an SmGetStorageConnectionRequest; any other request type
        // fails here with a ClassCastException.
        smsRestInvocationContext.setRequest((SmGetStorageConnectionRequest)cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetStorageConnectionResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_STORAGE_CONNECTION_SERVICE_PATH);

        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        SmGetStorageConnectionResponse smGetStorageConnectionResponse = (SmGetStorageConnectionResponse) smResponse;
        ArrayOfSmStorageContext arrayOfSmStorageContext = smGetStorageConnectionResponse.getStorageContext();
        // A missing or empty storage context list prints nothing in either output format.
        if (arrayOfSmStorageContext != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmStorageContext.getSmStorageContext())) {
            String headerSvmName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_SVM_NAME_HEADER);
            String headerSvmProtocol = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_SVM_PROTOCOL_HEADER);
            String headerSvmPort = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_SVM_PORT_HEADER);
            String headerSvmUsername = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_SVM_USERNAME_HEADER);
            String headerEnableAsupOnFailure = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_ENABLE_ASUP_ON_FAILURE_HEADER);
            String headerEnableSysLog = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_ENABLE_SYS_LOG_HEADER);
            String headerTimeOut = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_TIMEOUT_HEADER);
            String headerPreferredIPAddress = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_TABLE_PREFERRED_IP_ADDRESS_HEADER);
            
            // The column order differs from the order of the header lookups above, with timeout
            // and preferred IP placed before the two flags; addRow below must pass its cells in
            // this same array order.
            String[] storageTableHeaders = { headerSvmName, headerSvmProtocol, headerSvmPort, headerSvmUsername,
                    headerTimeOut, headerPreferredIPAddress, headerEnableAsupOnFailure, headerEnableSysLog };
            TextTableInterface storageTableFormatter = new TextTable(storageTableHeaders);
            
            for (SmStorageContext smStorageContext : 
                arrayOfSmStorageContext.getSmStorageContext()) {
                SDStorageSystemId sdStorageSystemId = smStorageContext.getStorageConnection();
                // Contexts without a connection are skipped rather than shown as blank rows. The
                // table can therefore have fewer rows than the response list, while non-table
                // output still includes those contexts because it writes the whole list.
                if (sdStorageSystemId == null) {
                    continue;
                }
                String columnSvmName = CLIUtils.getStringValue(sdStorageSystemId.getName());
                String columnSvmProtocol =  CLIUtils.getEnumName(sdStorageSystemId.getTransportType());
                // Port and timeout are checked for null before toString, so a missing value shows
                // as an empty cell instead of throwing; a port of 443 prints as 443.
                String columnSvmPort = sdStorageSystemId.getPort() == null ? "" : sdStorageSystemId.getPort().toString();
                String columnSvmUserName = CLIUtils.getStringValue(sdStorageSystemId.getUserName());
                String columTimeOut = sdStorageSystemId.getTimeout() == null ? ""
                        : CLIUtils.getStringValue(sdStorageSystemId.getTimeout().toString());
                String columPreferredIPAddress = CLIUtils.getStringValue(sdStorageSystemId.getPreferredIpAddress());
                // The two flags come from the storage context, not from the connection, and are
                // rendered as text such as true or false.
                String columEnableAsupOnFailure = String.valueOf(smStorageContext.isEnableAsupOnFailure());
                String columEnableSyslog = String.valueOf(smStorageContext.isEnableSysLog());
                
                storageTableFormatter.addRow(columnSvmName, columnSvmProtocol, columnSvmPort, columnSvmUserName, 
                        columTimeOut, columPreferredIPAddress, columEnableAsupOnFailure, columEnableSyslog);
            }
            
            // Only TEXT_TABLE prints the table built above; other formats serialize the raw
            // ArrayOfSmStorageContext from the response.
            if (getFormatterType() == FormatterType.TEXT_TABLE) {
                storageTableFormatter.displayFormattedTable();
            } else {
                Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
                formatter.writeFormattedObject(arrayOfSmStorageContext);
            }
        }
    }

    public void setStorageVM(String storageVM) {
        this.storageVM = storageVM;
    }


    public String getStorageVM() {
        return storageVM;
    }

    public void setDisplayAll(boolean displayAll) {
        this.displayAll = displayAll;
    }

    public boolean isDisplayAll() {
        return displayAll;
    }
}
