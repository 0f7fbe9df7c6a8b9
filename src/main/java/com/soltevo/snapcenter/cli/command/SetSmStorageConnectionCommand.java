/*
 * Gathers the options of a command that sends a storage connection to an SVM in EDIT operation
 * mode, using the add-storage-connection request type and service path. processCommandArguments
 * prompts for missing credentials, username before password, and fills in a default port. It
 * stores these through the setters, so the getters return the completed values afterwards. The
 * EMS/ASUP options come from a delegate object whose own option fields JCommander parses as part
 * of this command. The operation mode is not a command-line option and stays EDIT unless a caller
 * changes it through its setter.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmOperationMode;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parameters.EmsAsupConfigParameters;
import com.soltevo.snapcenter.cli.contracts.Protocol;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsmstorageconnection.command.description")
public class SetSmStorageConnectionCommand extends AbstractSMSCommand {

    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SetSmStorageConnectionCommand.class);
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMSTORAGECONNECTION_COMMAND_NAME);

    @Parameter(names = "-SVM", descriptionKey = "cli.setsmstorageconnection.command.svm.option.description", required = true)
    private String storageVM;

    @Parameter(names = "-Protocol", descriptionKey = "cli.setsmstorageconnection.command.protocol.option.description", required = true)
    private Protocol protocol;

    /**
     * Integer rather than int, so an omitted option stays null; processCommandArguments uses that
     * null to decide that a default port is needed.
     */
    @Parameter(names = "-Port", descriptionKey = "cli.setsmstorageconnection.command.port.option.description")
    private Integer port;

    @Parameter(names = "-Username", descriptionKey = "cli.setsmstorageconnection.command.username.option.description")
    private String svmUserName;

    /**
     * hidden keeps the password out of the generated usage text. When it is omitted, it is read
     * with a console password prompt.
     */
    @Parameter(names = "-Password", descriptionKey = "cli.setsmstorageconnection.command.password.option.description", hidden = true)
    private String svmPassword;

    @Parameter(names = "-PreferredIpAddress", descriptionKey = "cli.setsmstorageconnection.command.preferredipaddress.option.description")
    private String preferredIpAddress;

    @Parameter(names = "-Timeout", descriptionKey = "cli.setsmstorageconnection.command.timeout.option.description")
    private int timeout = STORAGE_CONNECTION_TIMEOUT_IN_SECONDS;

    @ParametersDelegate
    private EmsAsupConfigParameters emsAsupConfigParameters = new EmsAsupConfigParameters();

    /**
     * Not exposed as a command-line option; it starts as EDIT and changes only through
     * setSmOperationMode.
     */
    private SmOperationMode smOperationMode = SmOperationMode.EDIT;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    /**
     * Port option is considered in the final SmAddStorageConnectionRequest object as follows:
     * 1. If port option is not provided : HTTP - 80 HTTPS - 443
     * 2. If port option is provided as input: takes the input provided by the user, no validation
     */

    protected void processCommandArguments() {
        // Prompts run only for null values, so an explicitly empty value such as -Username "" is
        // kept and no prompt appears.
        if (getSvmUserName() == null) {
            String user = CLIUtils.readLineFromConsole("%s: ",
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDORSETSMSTORAGECONNECTION_PROMPT_USER_SVM_USERNAME));
            setSvmUserName(user);
        }
        if (getSvmPassword() == null) {
            String pass = CLIUtils.readPasswordFromConsole("%s: ",
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDORSETSMSTORAGECONNECTION_PROMPT_USER_SVM_PASSWORD));
            setSvmPassword(pass);
        }

        if (getPort() == null) {
            // For example, -Protocol HTTPS with no -Port gives 443, and any other protocol value
            // gives 80. A supplied port is used as given, with no range check.
            int defPort = getProtocol() == Protocol.HTTPS ? 443 : 80;
            setPort(defPort);
            String displayUsingPortDefault = MessageBundle.localizeMessage(CLIMsgKey.CLI_STORAGE_CONNECTION_USING_PORT_AS_DEFAULT, new Object[] { getPort() });
            // The assumed default port is written to both the log and the console, so the user can
            // see which port was chosen.
            CLIUtils.writeToLogAndConsole(displayUsingPortDefault, logger, CLIUtils.LogLevel.INFO);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmAddStorageConnectionRequest, SmAddStorageConnectionResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmAddStorageConnectionRequest, SmAddStorageConnectionResponse>();
        // The cast requires an SmAddStorageConnectionRequest; any other SmRequest subtype throws a
        // ClassCastException.
        smsRestInvocationContext.setRequest((SmAddStorageConnectionRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmAddStorageConnectionResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_ADD_STORAGE_CONNECTION_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public String getStorageVM() {
        return storageVM;
    }

    public void setStorageVM(String storageVM) {
        this.storageVM = storageVM;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setSvmUserName(String svmUserName) {
        this.svmUserName = svmUserName;
    }

    public void setSvmPassword(String svmPassword) {
        this.svmPassword = svmPassword;
    }

    public String getSvmUserName() {
        return svmUserName;
    }

    public String getSvmPassword() {
        return svmPassword;
    }

    public String getPreferredIpAddress() {
        return preferredIpAddress;
    }

    public void setPreferredIpAddress(String preferredIpAddress) {
        this.preferredIpAddress = preferredIpAddress;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public SmOperationMode getSmOperationMode() {
        return smOperationMode;
    }

    public void setSmOperationMode(SmOperationMode smOperationMode) {
        this.smOperationMode = smOperationMode;
    }

    /**
     * Returns the delegate object itself, so its fields hold whatever JCommander parsed into it.
     */
    public EmsAsupConfigParameters getEmsAsupConfigParameters() {
        return emsAsupConfigParameters;
    }

    public void setEmsAsupConfigParameters(EmsAsupConfigParameters emsAsupConfigParameters) {
        this.emsAsupConfigParameters = emsAsupConfigParameters;
    }

}
