/*
 * Runs one CLI command against the SnapCenter server as a fixed sequence: check the stored token,
 * let the subclass adjust its arguments, map the command object to a request, and send it over
 * REST behind a progress bar. It then optionally polls a job, prints the response, and either
 * reports success or throws. Subclasses supply the command name and the REST invocation context,
 * and may override the argument, polling and output hooks. The server helper is shared state:
 * initialize creates it lazily or keeps one injected through the setter, and each later server
 * step goes through it.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SMResult;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.mapper.CommandMapperFactory;
import com.soltevo.snapcenter.cli.command.mapper.CommandMapperInterface;
import com.soltevo.snapcenter.cli.command.output.formatter.CommandOutputFormatter;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.helper.SnapCenterServerServiceFactory;
import com.soltevo.snapcenter.cli.helper.SnapCenterServerServiceHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.snapcenter.cli.utils.TokenStoreUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractSMSCommand implements CommandInterface {

	protected static final int STORAGE_CONNECTION_TIMEOUT_IN_SECONDS = 60;
	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(AbstractSMSCommand.class);
	@Parameter(names = "-Verbose", descriptionKey = "cli.abstract.command.verbose.option.description", hidden = true)
	protected boolean verbose;
	/**
	 * Defaults to a text table; printCommandResponseObject passes it to either the
	 * command-specific formatter or the generic formatter factory.
	 */
	@Parameter(names = "-Format", descriptionKey = "cli.abstract.command.format.option.description", hidden = true)
	protected FormatterType formatterType = FormatterType.TEXT_TABLE;
	/**
	 * Marked as a JCommander help parameter, so when it is given the parser does not enforce
	 * required options.
	 */
	@Parameter(help = true, names = { "-Help",
			"-?" }, descriptionKey = "cli.abstract.command.help.option.description")
	protected boolean help;
	private CommandMapperInterface commandMapper;
	/**
	 * Stays null until initialize runs or the setter injects one; the getter returns it as is.
	 */
	private SnapCenterServerServiceHelper snapCenterServerServiceHelper;

	@Override
	public abstract String getCommandName();

	@Override
	public void run() throws CLIException {

		// initialize must come first, because it installs the helper and token that the REST call
		// and the result checks rely on.
		initialize();
		processCommandArguments();
		// The mapper builds the request from this command's fields, so defaults filled in by
		// processCommandArguments just before are included.
		SmRequest smRequest = (SmRequest) getCommandMapper().map(this);
		SmResponse smResponse = null;

		ProgressBar progressBar = null;
		try {
			progressBar = ProgressBarUtil
					.createAndStartProgressBar(MessageBundle.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_CONTACTING_SNAPCENTER_SERVER));

			// Get SMS rest invocation context objects
			SMSRestInvocationContext<?, ?> commandRestInvocationContext = getCommandSpecificSMSRestInvocationContext(
					smRequest);

			// Place the call to SMS
			smResponse = getSnapCenterServerServiceHelper().makeRestCallToSnapCenterServer(commandRestInvocationContext);
		} catch (CLIException e) {
			// Rethrown unchanged so the finally block still stops the progress bar before the
			// error reaches the caller; other exceptions also pass through the finally.
			throw e;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}

		// Only reached once the call has returned; polling runs before the response is printed, so
		// job status lines appear before the final output.
		pollForJobStatus(smResponse);
		processCommandResponse(smResponse);
	}

	protected void initialize() throws CLIException {
		// Keeps a helper injected through setSnapCenterServerServiceHelper rather than replacing
		// it with the factory instance.
		if (snapCenterServerServiceHelper == null) {
			snapCenterServerServiceHelper = SnapCenterServerServiceFactory.getSnapCenterServerServiceHelperInstance();
		}
		String token = TokenStoreUtil.readToken();
		// The connection-opening command is exempt because it is the one that obtains a token, so
		// for it a blank token is still set below. Every other command stops here, with an error
		// naming that command, when the stored token is null, empty or whitespace.
		if (!(this instanceof OpenSmConnectionCommand) && StringUtils.isBlank(token)) {
			String openSmConnectionCommandName = MessageBundle
					.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_COMMAND_NAME);
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_CONNECTION_ERROR, openSmConnectionCommandName));
		}
		snapCenterServerServiceHelper.setToken(token);
	}

	public CommandMapperInterface getCommandMapper() {
		if (commandMapper == null) {
			commandMapper = CommandMapperFactory.getCommandMapper();
		}
		return commandMapper;
	}

	protected void processCommandResponse(SmResponse smResponse) throws CLIException {
		printCommandResponseObject(smResponse);
		displayCommandResult(smResponse);
	}

	protected void processCommandArguments() throws CLIException {
		// Sub classes can override to do their command specific processing

	}

	/**
	 * No-op by default, so commands that start no server job skip polling; subclasses can override
	 * it and delegate to doPollForJobStatus.
	 */
	protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {

	}

	protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
		// A command-specific formatter takes precedence; null, which the default
		// getCommandSpecificOutputFormatter returns, falls back to the generic formatter for the
		// chosen format.
		CommandOutputFormatter cof = getCommandSpecificOutputFormatter();
		if (cof != null) {
			cof.formatAndPrintCommandResponseObject(smResponse, getFormatterType());
		} else {
			Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
			formatter.writeFormattedObject(smResponse);
		}
	}

	protected CommandOutputFormatter getCommandSpecificOutputFormatter() {
		return null;
	}

	protected void displayCommandResult(SmResponse smResponse) throws CLIException {
		SMResult smResult = smResponse.getResult();
		if (isCommandExecutionSuccessfull(smResult)) {
			String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS,
					getCommandName());
			CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);
		} else {
			// The failure text joins the server's message and the localized error-code text with
			// one space and becomes the CLIException message.
			String executionFailed = String.format("%s %s", smResult.getMessage(),
					MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_ERROR_CODE, smResult.getErrorCode()));
			throw new CLIException(executionFailed);
		}
	}

	protected boolean isCommandExecutionSuccessfull(SMResult smResult) {
		return getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(smResult);
	}

	protected abstract <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest);

	/**
	 * Reports the job of a successful response and optionally waits for it.
	 * 
	 * @param smResponse
	 * @param waitForJobCompletion - specify true to wait for the job to complete
	 * @throws CLIException
	 */
	protected void doPollForJobStatus(SmResponse smResponse, boolean waitForJobCompletion) throws CLIException {
		// A missing job is an error even when the result is also a failure, because this check
		// runs before the result check.
		if (smResponse.getJob() == null) {
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_UNEXPECTED_ERROR, MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_JOB_DETAILS_RECEIVE_ERROR)));
		}

		// On a failed result it returns quietly; the failure surfaces later when
		// displayCommandResult throws.
		if (!isCommandExecutionSuccessfull(smResponse.getResult())) {
			return;
		}

		String displayJobNameStatusId = MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_JOB_NAME_STATUS_ID,
				smResponse.getJob().getName(), smResponse.getJob().getStatus(), smResponse.getJob().getId());
		CLIUtils.writeToLogAndConsole(displayJobNameStatusId, logger, CLIUtils.LogLevel.INFO);

		// With waitForJobCompletion false the caller gets only the job name, status and id line.
		if (!waitForJobCompletion) {
			return;
		}

		// poll for job status
		getSnapCenterServerServiceHelper().pollSMSJobStatus(smResponse.getJob().getId());
	}

	public boolean isHelpSpecified() {
		return help;
	}

	public boolean isVerbose() {
		return verbose;
	}

	public void setHelp(boolean help) {
		this.help = help;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public void setFormatterType(FormatterType formatterType) {
		this.formatterType = formatterType;
	}

	public FormatterType getFormatterType() {
		return this.formatterType;
	}

    public SnapCenterServerServiceHelper getSnapCenterServerServiceHelper() {
        return snapCenterServerServiceHelper;
    }

    public void setSnapCenterServerServiceHelper(SnapCenterServerServiceHelper snapCenterServerServiceHelper) {
        this.snapCenterServerServiceHelper = snapCenterServerServiceHelper;
    }
}
