/*
 * Checks the sender and recipient addresses of a command that configures the SMTP server for email
 * notification, then builds a PUT invocation context for the set-SMTP-server service path.
 * JCommander fills the options as plain fields. processCommandArguments only delegates to the
 * address validator, which reads emailFrom and emailTo after parsing. The context is typed with
 * SmGetSMTPServerRequest and SmGetSMTPServerResponse, so the request passed in must be of that
 * request type.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerRequest;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.HttpMethod;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsmsmtpserver.command.description")
public class SetSmSMTPServerCommand extends AbstractSMSCommand {

    /**
     * Resolved from the message bundle once, when the class loads, and returned by getCommandName.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMSMTPSERVER_COMMAND_NAME);
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SetSmSMTPServerCommand.class);

    @Parameter(names = "-EmailTo", descriptionKey = "cli.notificationParameters.emailTo.option.description", required = true)
    private String emailTo;

    @Parameter(names = "-EmailFrom", descriptionKey = "cli.notificationParameters.emailFrom.option.description", required = true)
    private String emailFrom;

    /**
     * The default subject is taken from the message bundle when the command object is constructed.
     * JCommander overwrites it only when -EmailSubject is given.
     */
    @Parameter(names = "-EmailSubject", descriptionKey = "cli.notificationParameters.emailSubject.option.description")
    private String emailSubject = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMSMTPSERVER_COMMAND_DEFAULT_SUBJECT);

    @Parameter(names = "-SMTPServer", descriptionKey = "cli.notificationParameters.emailSMTPServer.option.description", required = true)
    private String smtpServer;

    /**
     * A boolean option with no arity acts as a flag in JCommander: giving -IsSendEmail sets it to
     * true, and leaving it out keeps false.
     */
    @Parameter(names = "-IsSendEmail", descriptionKey = "cli.setSmSmtpServer.command.issendmail.option.description")
    private boolean isSendEmail;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast requires an SmGetSMTPServerRequest; any other SmRequest subtype throws a
        // ClassCastException here.
        SMSRestInvocationContext<SmGetSMTPServerRequest, SmGetSMTPServerResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetSMTPServerRequest, SmGetSMTPServerResponse>();
        smsRestInvocationContext.setRequest((SmGetSMTPServerRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetSMTPServerResponse.class);
        // The HTTP method is set to PUT explicitly here, while the other context fields are the
        // request, response class and service path.
        smsRestInvocationContext.setHttpMethod(HttpMethod.PUT);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_SET_SMTP_SERVER_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        validateEmailToandEmailFrom();
    }

    /**
     * emailFrom is validated before emailTo, so when both are invalid only the sender error is
     * reported. smtpServer and emailSubject are not checked by this method.
     */
    private void validateEmailToandEmailFrom() throws CLIException {
        if (!CLIUtils.validateEmailString(emailFrom)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_EMAIL_FROM_IS_INVALID,
                    new Object[] { emailFrom }));
        }

        // Each error message embeds the rejected address, so the user sees exactly which value
        // failed CLIUtils.validateEmailString.
        if (!CLIUtils.validateEmailString(emailTo)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_EMAIL_TO_IS_INVALID,
                    new Object[] { emailTo }));
        }
    }

    /**
     * @return the emailTo
     */
    public String getEmailTo() {
        return emailTo;
    }

    /**
     * @param emailTo the emailTo to set
     */
    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    /**
     * @return the emailFrom
     */
    public String getEmailFrom() {
        return emailFrom;
    }

    /**
     * @param emailFrom the emailFrom to set
     */
    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    /**
     * @return the emailSubject
     */
    public String getEmailSubject() {
        return emailSubject;
    }

    /**
     * @param emailSubject the emailSubject to set
     */
    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    /**
     * @return the smtpServer
     */
    public String getSmtpServer() {
        return smtpServer;
    }

    /**
     * @param smtpServer the smtpServer to set
     */
    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    /**
     * The getter is named getIsSendEmail rather than isSendEmail, matching the field and option
     * name.
     */
    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    public void setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
    }

}
