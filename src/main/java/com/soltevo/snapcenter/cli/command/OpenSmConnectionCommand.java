/*
 * Logs in to the server: it gathers credentials, settles on a role, describes the login REST call
 * and stores the returned token. processCommandArguments warns about user or role names given as
 * blank, announces the server URL, prompts for a missing user name or password, and, when no role
 * name is set, asks the server for the user's roles and adopts the single role if there is just
 * one. After the call, processCommandResponse saves the token from a successful login response
 * through TokenStoreUtil before handing on to the base class, and displayCommandResult prints
 * success or the server's message with its error code.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SMResult;
import com.soltevo.smcore.plugin.contracts.SmGetRolesByUserResponse;
import com.soltevo.smcore.plugin.contracts.SmLoginRequest;
import com.soltevo.smcore.plugin.contracts.SmLoginResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.snapcenter.cli.utils.TokenStoreUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.opensmconnection.command.description")
public class OpenSmConnectionCommand extends AbstractSMSCommand {
	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(OpenSmConnectionCommand.class);

	private static final String COMMANDNAME = MessageBundle
			.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_COMMAND_NAME);

	@Parameter(names = "-RoleName", descriptionKey = "cli.opensmconnection.command.rolename.option.description")
	private String roleName;

	@Parameter(names = "-UserName", descriptionKey = "cli.opensmconnection.command.username.option.description")
	private String userName;

	/**
	 * Hidden from the usage text; when omitted it is read from the console without echo.
	 */
	@Parameter(names = "-Password", descriptionKey = "cli.opensmconnection.command.password.option.description", hidden = true)
	private String password;

	@Parameter(names = "-TokenNeverExpires", descriptionKey = "cli.opensmconnection.command.tokenNeverExpires.option.description")
	private boolean tokenNeverExpires;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	protected void processCommandArguments() throws CLIException {
		// Only a value that was given but is blank, such as "-UserName ' '", gets this message;
		// processing carries on, and readUserNameAndPassword does not prompt again because the
		// value is not null.
		if ((null != getUserName()) && (StringUtils.isBlank(getUserName()))) {
			String emptyUserNameMsg = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_USERNAME_EMPTY_ERROR,
					new Object[] { getUserName() });
			CLIUtils.writeToLogAndConsole(emptyUserNameMsg, logger, CLIUtils.LogLevel.ERROR);
		}
		if ((null != getRoleName()) && (StringUtils.isBlank(getRoleName()))) {
			String emptyRoleNameMsg = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_ROLENAME_EMPTY_ERROR,
					new Object[] { getRoleName() });
			CLIUtils.writeToLogAndConsole(emptyRoleNameMsg, logger, CLIUtils.LogLevel.ERROR);
		}

		// The base URL comes from the server service helper of the base class.
		String serverConnectionMessage = MessageBundle.localizeMessage(
				CLIMsgKey.CLI_OPENSMCONNECTION_SNAPCENTER_SERVER_CONNECTION_INFO,
				new Object[] { getSnapCenterServerServiceHelper().getSnapCenterBaseURL() });
		CLIUtils.writeToLogAndConsole(serverConnectionMessage, logger, CLIUtils.LogLevel.INFO);

		// Must run before validateRoleName, which looks up roles for the user name that may only
		// be set here.
		readUserNameAndPassword();

		// Null, empty and all-space role names all lead to a server lookup of the user's roles.
		if (StringUtils.isBlank(roleName)) {
			ProgressBar progressBar = ProgressBarUtil
					.createAndStartProgressBar(MessageBundle.localizeMessage(CLIMsgKey.CLI_PROGRESSBAR_VALIDATING_ROLENAME));
			try {
				validateRoleName();
			} finally {
				// In finally so that the progress bar is stopped even when the role lookup throws.
				ProgressBarUtil.stopProgressBar(progressBar);
			}
		}
	}

	@Override
	protected void processCommandResponse(SmResponse smResponse) throws CLIException {
		// The token is stored only when the result counts as successful and the response really is
		// a login response; the base handling runs after this in either case.
		if (isCommandExecutionSuccessfull(smResponse.getResult()) && smResponse instanceof SmLoginResponse) {
			String tokenFromLoginResponse = ((SmLoginResponse) smResponse).getUser().getToken();
			TokenStoreUtil.writeToken(tokenFromLoginResponse);
		}

		super.processCommandResponse(smResponse);
	}

	@Override
	protected void displayCommandResult(SmResponse smLoginResponse) throws CLIException {
		SMResult smResult = smLoginResponse.getResult();
		if (isCommandExecutionSuccessfull(smResult)) {
			CLIUtils.writeToLogAndConsole(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_CONNECTION_OPENED), logger,
					CLIUtils.LogLevel.INFO);

			// The success message goes to the log only, while the connection-opened message also
			// reaches the console.
			CLIUtils.writeToLog(MessageBundle.localizeMessage( CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, new Object[] { getCommandName() }), logger, CLIUtils.LogLevel.INFO);
		} else {
			// Failure text is the server message followed by the localized error-code text, joined
			// by one space.
			String executionFailed = String.format("%s %s", smResult.getMessage(),
					MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_ERROR_CODE,
							new Object[] { smResult.getErrorCode() }));
			CLIUtils.writeToLogAndConsole(executionFailed, logger, CLIUtils.LogLevel.ERROR);
		}
	}

	/**
	 * Each value is prompted for only when it is still null, so a value given on the command line
	 * is kept even if blank.
	 */
	private void readUserNameAndPassword() {
		String user = null;
		String pass = null;
		if (getUserName() == null) {
			String msg = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_PROMPT_USER_SERVER_USERNAME);
			user = CLIUtils.readLineFromConsole("%s: ", msg);
			setUserName(user);
		}
		if (getPassword() == null) {
			String msg = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_PROMPT_USER_SERVER_PASSWORD);
			pass = CLIUtils.readPasswordFromConsole("%s: ", msg);
			setPassword(pass);
		}
	}

	/**
	 * Derives the role from the server when none was given: with two or more roles the user must
	 * pick one with -RoleName, otherwise the first role is used if its name is not blank.
	 */
	private void validateRoleName() throws CLIException {
		SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(
				super.getSnapCenterServerServiceHelper());

		SmGetRolesByUserResponse smGetRolesByUserResponse = smsCommandRequestValidationHelper
				.getRolesByUser(userName);
		CLIUtils.writeToLog(smGetRolesByUserResponse.getResult().toString(), logger, CLIUtils.LogLevel.INFO);

		// For example, a user holding two roles gets an error asking for -RoleName, while a user
		// holding one role with a non-blank name has that name copied into roleName.
		if (smGetRolesByUserResponse.getRoles().getSmRole().size() > 1) {
			throw new CLIException(
					MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_COMMAND_ROLENAME_OPTION_REQUIRED));
		} else if (StringUtils.isNotBlank(smGetRolesByUserResponse.getRoles().getSmRole().get(0).getName())) {
			roleName = smGetRolesByUserResponse.getRoles().getSmRole().get(0).getName();
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		// Pairs the login request type with SmLoginResponse, so processCommandResponse can find
		// the token, and points at the RBAC login service path.
		SMSRestInvocationContext<SmLoginRequest, SmLoginResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmLoginRequest, SmLoginResponse>();

		// The cast assumes the request passed in is an SmLoginRequest.
		smsRestInvocationContext.setRequest((SmLoginRequest) cmdRequest);
		smsRestInvocationContext.setResponseClass(SmLoginResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_LOGIN_SERVICE_PATH);

		return smsRestInvocationContext;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setTokenNeverExpires(boolean tokenNeverExpires) {
		this.tokenNeverExpires = tokenNeverExpires;
	}

	public boolean isTokenNeverExpires() {
		return tokenNeverExpires;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
