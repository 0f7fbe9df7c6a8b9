/*
 * Checks and completes the options of the clone command, then describes the create-clone REST call
 * and how to wait for its job. JCommander fills the options on this class and on the three
 * delegate parameter objects. processCommandArguments accepts only the SCO plugin code. For SCO it
 * validates the Oracle clone parameters, reads and validates the XML clone specification file they
 * name, stores the parsed specification and its backup name, validates script and notification
 * options, and fills in a default clone host. The other overrides set the request and response
 * types and the service path for the call, and poll the job only as far as -WaitForCompletion
 * asks.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.ParametersDelegate;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.clone.contracts.OracleCloneSpecification;
import com.soltevo.snapcenter.cli.command.parameters.NotificationParameters;
import com.soltevo.snapcenter.cli.command.parameters.PrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMOCloneParameters;
import com.soltevo.snapcenter.cli.command.validation.CloneCommandParametersValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.OracleCloneSpecificationValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.newsmclone.command.description")
public class NewSmCloneCommand extends AbstractSMSCommand {

	/**
	 * Localized once, when the class is loaded, so every instance reports the same command name.
	 */
	private final static String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_COMMAND_NAME);

	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(NewSmCloneCommand.class);

	/**
	 * Defaults to SCO, which processCommandArguments accepts; any other code makes that method
	 * throw.
	 */
	@Parameter(names = "-AppPluginCode", descriptionKey = "cli.newsmclone.command.appPluginCode.option.description")
	private PluginCode appPluginCode = PluginCode.SCO;

	/**
	 * Left null or blank, this becomes the local canonical host name in processCommandArguments.
	 */
	@Parameter(names = "-CloneToHost", descriptionKey = "cli.newsmclone.command.cloneToHost.option.description")
	private String cloneToHost;

	/**
	 * Passed to doPollForJobStatus by pollForJobStatus to choose whether to wait for the job.
	 */
	@Parameter(names = "-WaitForCompletion", descriptionKey = "cli.newsmclone.command.waitForCompletion.option.description")
	private boolean waitForCompletion;

	/**
	 * Its options are parsed into this command as if declared here; unlike the other delegates the
	 * field is package-private, not private.
	 */
	@ParametersDelegate
	SMOCloneParameters smoCloneParameters = new SMOCloneParameters();

	@ParametersDelegate
	private PrePostScriptParameters prePostScriptParameters = new PrePostScriptParameters();

	@ParametersDelegate
	private NotificationParameters notificationParameters = new NotificationParameters();

	/**
	 * Not a command-line option: set only from the backup name inside the parsed clone
	 * specification.
	 */
	private String backupName;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		// Ties the create-clone request type, the response class used to read the reply and the
		// service path into one context.
		SMSRestInvocationContext<SmCreateCloneRequest, SmCreateCloneResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();

		// The cast assumes the caller passes an SmCreateCloneRequest; any other SmRequest fails
		// here with a ClassCastException.
		smsRestInvocationContext.setRequest((SmCreateCloneRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmCreateCloneResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_CLONE_SERVICE_PATH);

		return smsRestInvocationContext;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		switch (appPluginCode) {
		case SCO:
			// Runs before the file is read, because the specification file path comes from these
			// validated parameters.
			CloneCommandParametersValidationUtil.validateAndSetSMOCloneParameters(smoCloneParameters);
			// unmarshall clone specification file
			String cloneSpecfile = smoCloneParameters.getOracleCloneSpecificationFile();
			try {
				// A new JAXB context is built on every call; it binds the root element of the file
				// to OracleCloneSpecification.
				JAXBContext jaxbContext = JAXBContext.newInstance(OracleCloneSpecification.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

				// DTDs and external entities are not resolved while reading the specification
				XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
				xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				OracleCloneSpecification oracleCloneSpecification;
				// Try-with-resources closes the file stream whether or not unmarshalling throws.
				try (InputStream cloneSpecStream = new FileInputStream(new File(cloneSpecfile))) {
					XMLStreamReader cloneSpecReader = xmlInputFactory
							.createXMLStreamReader(new StreamSource(cloneSpecStream));

					oracleCloneSpecification = (OracleCloneSpecification) unmarshaller
							.unmarshal(cloneSpecReader);
				}
				// Runs before the backup name and the specification are stored, so a specification
				// that fails validation is never set on smoCloneParameters.
				OracleCloneSpecificationValidationUtil.validateCloneSpec(oracleCloneSpecification);

				setBackupName(oracleCloneSpecification.getBackupname());
				// set the unmarshalled objects to smoCloneParameters
				smoCloneParameters.setOracleCloneSpecification(oracleCloneSpecification);
			} catch (JAXBException | XMLStreamException | IOException e) {
				// JAXB, StAX and read errors are all reported under one localized message, with the
				// cause kept.
				throw new CLIException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_UNABLE_TO_PARSE_CLONE_SPEC_FILE), e);
			}
			// Script options are checked against the plugin code, which on this path is always
			// SCO.
			SmsCommandArgumentsValidationUtil.processAndValidatePrePostScriptParameters(getPrePostScriptParameters(),
					getAppPluginCode());

			SmsCommandArgumentsValidationUtil.validateAndSetNotificationParameters(notificationParameters);

			// isBlank is true for null, an empty value and a value of only spaces, so
			// "-CloneToHost '  '" is also replaced by the local host name, and the chosen name is
			// reported on the console and in the log.
			if (StringUtils.isBlank(getCloneToHost())) {
				setCloneToHost(HostInfoUtil.getCanonicalHostName());
				String usingDefaultHost = MessageBundle.localizeMessage(
						CLIMsgKey.CLI_NEWSMCLONE_USING_LOCALHOST_AS_DEFAULT, new Object[] { getCloneToHost() });
				CLIUtils.writeToLogAndConsole(usingDefaultHost, logger, CLIUtils.LogLevel.INFO);
			}
			break;
		// Reached for any plugin code other than SCO; the message names the code with its enum
		// name.
		default:
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN,
					new Object[] { appPluginCode.name() }));
		}
	}

	/**
	 * The wait-for-completion flag decides whether doPollForJobStatus waits for the job.
	 */
	@Override
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
		doPollForJobStatus(smResponse, isWaitForCompletion());
	}

	public PluginCode getAppPluginCode() {
		return appPluginCode;
	}

	public void setAppPluginCode(PluginCode appPluginCode) {
		this.appPluginCode = appPluginCode;
	}

	public String getCloneToHost() {
		return cloneToHost;
	}

	public void setCloneToHost(String cloneToHost) {
		this.cloneToHost = cloneToHost;
	}

	public boolean isWaitForCompletion() {
		return waitForCompletion;
	}

	public void setWaitForCompletion(boolean waitForCompletion) {
		this.waitForCompletion = waitForCompletion;
	}

	public SMOCloneParameters getSmoCloneParameters() {
		return smoCloneParameters;
	}

	public void setSmoCloneParameters(SMOCloneParameters smoCloneParameters) {
		this.smoCloneParameters = smoCloneParameters;
	}

	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	public String getBackupName() {
		return backupName;
	}

	public PrePostScriptParameters getPrePostScriptParameters() {
		return prePostScriptParameters;
	}

	public void setPrePostScriptParameters(PrePostScriptParameters prePostScriptParameters) {
		this.prePostScriptParameters = prePostScriptParameters;
	}

	public NotificationParameters getNotificationParameters() {
		return notificationParameters;
	}

	public void setNotificationParameters(NotificationParameters notificationParameters) {
		this.notificationParameters = notificationParameters;
	}
}
