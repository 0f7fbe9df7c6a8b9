/*
 * Implements a CLI command that reads the SMTP settings configured on the server and prints them
 * as a single table row. The REST invocation context built for the request sets an explicit GET
 * method and the SMTP server service path. The response is then cast to SmGetSMTPServerResponse,
 * and its server, recipient and sender values are placed in a three-column text table. Unlike the
 * list commands, this printer always uses the text table, whatever formatter type is set.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerRequest;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.HttpMethod;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

/**
 * Command class that shows the configured SMTP server settings.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmsmtpserver.command.description")
public class GetSmSMTPServerCommand extends AbstractSMSCommand {

    /**
     * Resolved once at class initialization from the message bundle and shared by every instance.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSMTPSERVER_COMMAND_NAME);
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(GetSmSMTPServerCommand.class);

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
            T cmdRequest) {
        
        SMSRestInvocationContext<SmGetSMTPServerRequest, SmGetSMTPServerResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
        
        smsRestInvocationContext.setRequest((SmGetSMTPServerRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetSMTPServerResponse.class);
        // Of the commands shown, only this one sets the HTTP method, fixing the lookup as a GET
        // request.
        smsRestInvocationContext.setHttpMethod(HttpMethod.GET);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_SMTP_SERVER_PATH);
        
        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        // The cast relies on the response being an SmGetSMTPServerResponse, the type set in the
        // context above; any other object raises a ClassCastException here.
        SmGetSMTPServerResponse smGetSMTPServerResponse = (SmGetSMTPServerResponse) smResponse;
        String headerSmtpServer = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSMTPSERVER_TABLE_SMTP_SERVER_HEADER);
        String headerEmailTo = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSMTPSERVER_TABLE_EMAIL_TO_HEADER);
        String headerEmailFrom = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSMTPSERVER_TABLE_EMAIL_FROM_HEADER);
        
        // Display the SMTP table
        String[] emailNotificationsTableHeaders = { headerSmtpServer, headerEmailTo, headerEmailFrom };
        TextTableInterface emailNotificationTable = new TextTable(emailNotificationsTableHeaders);
        String columnSMTPEmailFrom = smGetSMTPServerResponse.getSMTPEmailFrom();
        String columnSMTPEmailTo = smGetSMTPServerResponse.getSMTPEmailTo();
        String columnSMTPEmailServer = smGetSMTPServerResponse.getSMTPServer();
        // The cells are read from the response in sender, recipient, server order but are passed
        // in header order: server, recipients, sender.
        emailNotificationTable.addRow(columnSMTPEmailServer, columnSMTPEmailTo, columnSMTPEmailFrom);
        emailNotificationTable.displayFormattedTable(headerSmtpServer, headerEmailFrom, headerEmailTo);        
    }
}
