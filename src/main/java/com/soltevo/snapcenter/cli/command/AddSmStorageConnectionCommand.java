/*
 * Collects the options for adding a storage connection to an SVM, fills in what the command line
 * left out, and describes the REST call that carries them. processCommandArguments prompts on the
 * console for a missing username or password and picks a default port from the protocol.
 * getCommandSpecificSMSRestInvocationContext takes a request already built as an
 * SmAddStorageConnectionRequest and pairs it with the response type and the add-storage-connection
 * service path. The EMS/ASUP options join this command's option set through a JCommander delegate.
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

/**
 * AddSmStorageConnectionCommand performs add storage connection operation.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsmstorageconnection.command.description")
public class AddSmStorageConnectionCommand extends AbstractSMSCommand {

    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(AddSmStorageConnectionCommand.class);
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMSTORAGECONNECTION_COMMAND_NAME);

    /**
     * Both -SVM and -Protocol are required, so JCommander rejects the command line before any
     * method here uses them.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.addsmstorageconnection.command.svm.option.description", required = true)
    private String storageVM;

    @Parameter(names = "-Protocol", descriptionKey = "cli.addsmstorageconnection.command.protocol.option.description", required = true)
    private Protocol protocol;

    /**
     * Boxed Integer so that an omitted -Port stays null and can be told apart from a given value;
     * processCommandArguments replaces null with a default based on the protocol.
     */
    @Parameter(names = "-Port", descriptionKey = "cli.addsmstorageconnection.command.port.option.description")
    private Integer port;
    
    /**
     * When -Username is omitted, processCommandArguments prompts for it on the console instead of
     * leaving it null.
     */
    @Parameter(names = "-Username", descriptionKey = "cli.addsmstorageconnection.command.username.option.description")
    private String svmUserName;
    
    /**
     * Not a command-line option; it starts as NEW and changes only through its setter.
     */
    private SmOperationMode smOperationMode = SmOperationMode.NEW;

    /**
     * Hidden from the help output; when omitted, the value is read through the console password
     * reader instead of being typed as an argument.
     */
    @Parameter(names = "-Password", descriptionKey = "cli.addsmstorageconnection.command.password.option.description", hidden = true)
    private String svmPassword;

    @Parameter(names = "-PreferredIpAddress", descriptionKey = "cli.addsmstorageconnection.command.preferredipaddress.option.description")
	private String preferredIpAddress;

    /**
     * Defaults to the STORAGE_CONNECTION_TIMEOUT_IN_SECONDS constant from the parent type; as a
     * primitive int it can never be null.
     */
    @Parameter(names = "-Timeout", descriptionKey = "cli.addsmstorageconnection.command.timeout.option.description")
	private int timeout = STORAGE_CONNECTION_TIMEOUT_IN_SECONDS;
    
    /**
     * Created up front because JCommander fills a delegate's fields in place, and its options are
     * parsed as if they were declared in this class.
     */
    @ParametersDelegate
    private EmsAsupConfigParameters emsAsupConfigParameters = new EmsAsupConfigParameters();

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() {
        // The fill-in steps run in a fixed order: username, then password, then port, so both
        // prompts come before the default-port notice.
        if (getSvmUserName() == null) {
            String user = CLIUtils.readLineFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDORSETSMSTORAGECONNECTION_PROMPT_USER_SVM_USERNAME));
            setSvmUserName(user);
        }
        if (getSvmPassword() == null) {
            String pass = CLIUtils.readPasswordFromConsole("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDORSETSMSTORAGECONNECTION_PROMPT_USER_SVM_PASSWORD));
            setSvmPassword(pass);
        }
        if (getPort() == null) {
            // Only HTTPS maps to 443; every other protocol value, including null, gets 80. For
            // example, -Protocol HTTPS with no -Port sets the port to 443, and the notice names
            // 443.
            int defPort = (getProtocol() == Protocol.HTTPS) ? 443 : 80;
            setPort(defPort);
            // The chosen default is written to both the log and the console, so the user sees
            // which port will be used.
            String displayUsingPortDefault = MessageBundle.localizeMessage(CLIMsgKey.CLI_STORAGE_CONNECTION_USING_PORT_AS_DEFAULT, new Object[]{ getPort()});
            CLIUtils.writeToLogAndConsole(displayUsingPortDefault, logger, CLIUtils.LogLevel.INFO);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmAddStorageConnectionRequest, SmAddStorageConnectionResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmAddStorageConnectionRequest, SmAddStorageConnectionResponse>();
        // The cast assumes the caller built an SmAddStorageConnectionRequest; any other SmRequest
        // subtype fails here with a ClassCastException.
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

	public EmsAsupConfigParameters getEmsAsupConfigParameters() {
		return emsAsupConfigParameters;
	}

	public void setEmsAsupConfigParameters(EmsAsupConfigParameters emsAsupConfigParameters) {
		this.emsAsupConfigParameters = emsAsupConfigParameters;
	}
}
