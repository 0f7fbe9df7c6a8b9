/*
 * Downloads a zip of logs from the server and writes it to a local file. run requires at least one
 * of the server, all, job id or plugin selections, checks or prepares the target path, then picks
 * a progress message and file-name prefix for the first selection that applies, in the order
 * server, all, job id, plugin code. getLogsSpecificRestInvocationContext follows the same order to
 * build a POST request, and run copies the returned stream to the file. run fills in the path and
 * host name fields itself when they are left unset, so later steps read the updated values.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmGetJobLogsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPluginLogsRequest;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.HttpMethod;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.GenericRestInvocationContext;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Defines the command to get logs of snap center server. 
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmlogs.command.description")
public class GetSmLogsCommand extends AbstractSMSCommand {

	/**
	 * Per-instance logger, used for both log-only and log-and-console messages.
	 */
	private ExtendedGenericLogger logger = LoggerFactory
			.getExtendedClassAwareLogger(GetSmLogsCommand.class);

	/**
	 * Resolved from the message bundle once, when the class loads.
	 */
	private static final String COMMANDNAME = MessageBundle
			.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_COMMAND_NAME);

	/**
	 * Filled with a file-name prefix and a timestamp when -Path is not given, which places the
	 * dump directly under /tmp.
	 */
	private static final String DEFAULT_LOG_DUMP_FILE_PATH_FORMAT = "/tmp/%s_%s.zip";

	/**
	 * Shown next to the progress bar while the download runs; one message per kind of log request.
	 */
	private static final String PROGRESS_BAR_MESSAGE_FETCHING_SERVER_LOGS = "Fetching server logs ";
	private static final String PROGRESS_BAR_MESSAGE_FETCHING_ALL_LOGS = "Fetching all logs ";
	private static final String PROGRESS_BAR_MESSAGE_FETCHING_JOB_LOGS = "Fetching job logs ";
	private static final String PROGRESS_BAR_MESSAGE_FETCHING_PLUGIN_LOGS = "Fetching plugin logs ";

	/**
	 * Prefixes for the default file name; the job and plugin forms are format strings that take
	 * the job id, or the plugin code and short host name.
	 */
	private static final String DEFAULT_SERVER_LOGS_FILENAME_PREFIX = "snapcenter_server_logs";
	private static final String DEFAULT_ALL_LOGS_FILENAME_PREFIX = "snapcenter_all_logs";
	private static final String DEFAULT_JOB_LOGS_FILENAME_PREFIX_FORMAT = "snapcenter_job_%s_logs";
	private static final String DEFAULT_PLUGIN_LOGS_FILENAME_PREFIX_FORMAT = "snapcenter_%s_plugin_%s_host_logs";// snapcenter_<plugin name>_plugin_<hostname>_host_logs

	// Path of the file the logs are written to
	@Parameter(names = "-Path", descriptionKey = "cli.getsmlogs.command.path.option.description")
	private String path;

	// Get Server logs
	@Parameter(names = "-ServerLogs", descriptionKey = "cli.getsmlogs.command.serverLogs.option.description")
	private boolean serverLogs;

	// GET All logs
	@Parameter(names = "-AllLogs", descriptionKey = "cli.getsmlogs.command.allLogs.option.description")
	private boolean allLogs;

	// Get job logs for a job-id
	@Parameter(names = "-JobId", descriptionKey = "cli.getsmlogs.command.jobId.option.description")
	private Long jobId;

	// get plugin logs of specific host and plugin code
	@Parameter(names = "-HostName", descriptionKey = "cli.getsmlogs.command.hostName.option.description")
	private String hostName;

	// get plugin logs of specific host and plugin code
	@Parameter(names = "-PluginCode", descriptionKey = "cli.getsmlogs.command.pluginCode.option.description")
	private PluginCode pluginCode;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soltevo.snapcenter.cli.command.AbstractSMSCommand#getCommandName()
	 */
	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soltevo.snapcenter.cli.command.AbstractSMSCommand#run()
	 */
	@Override
	public void run() throws CLIException {

		// Runs before any validation so that the server service helper used later is ready.
		initialize();

		// invoke get sm logs rest api here to get logs, if success write to
		// file - file path is argument to this command

		if (!isServerLogs() && !isAllLogs() && getJobId() == null
				&& getPluginCode() == null) {
			// Fails before contacting the server when no kind of log was selected; -HostName or
			// -Path alone do not count as a selection.
			throw new CLIException(
					MessageBundle
							.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_NOTHING_WAS_SPECIFIED_TO_FETCH_LOGS));
		}

		// A null path means no -Path was given and a default is built after the download; an
		// explicit value must be non-blank and must not already exist.
		if (getPath() != null) {
			if (StringUtils.isBlank(getPath())) {
				throw new CLIException(
						MessageBundle
								.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_PATH_CANNOT_BE_EMPTY));
			}

			// The command never overwrites: an existing file, or even an existing directory, at
			// the given path is rejected.
			File verifyLogDumpFile = new File(getPath());
			if (verifyLogDumpFile.exists()) {
				String logDumpCanonicalFilePath = CLIUtils
						.getCanonicalFilePath(verifyLogDumpFile);
				// Falls back to the path as typed when the canonical form cannot be resolved, so
				// the error message always shows some path.
				logDumpCanonicalFilePath = (logDumpCanonicalFilePath == null) ? verifyLogDumpFile
						.getPath() : logDumpCanonicalFilePath;
				throw new CLIException(
						MessageBundle
								.localizeMessage(
										CLIMsgKey.CLI_GETSMLOGS_PATH_ALREADY_EXISTS,
										new Object[] { logDumpCanonicalFilePath }));
			}
			// create parent directory of the file
			File verifyLogDumpPathDirectory = verifyLogDumpFile.getParentFile();
			// getParentFile is null for a bare file name, which is written relative to the working
			// directory, so no directory is created for it.
			if (verifyLogDumpPathDirectory != null
					&& !verifyLogDumpPathDirectory.exists()
					&& !verifyLogDumpPathDirectory.isDirectory()) {
				// path does not exist
				try {
					// mkdirs can return false when the directory appeared in the meantime; the
					// second isDirectory check accepts that case and fails only if the directory
					// still does not exist.
					if (!verifyLogDumpPathDirectory.mkdirs()
							&& !verifyLogDumpPathDirectory.isDirectory()) {
						throw new IOException(MessageBundle.localizeMessage(
								CLIMsgKey.CLI_GETSMLOGS_PATH_DIRECTORY_NOT_CREATED,
								new Object[] { verifyLogDumpPathDirectory.getPath() }));
					}
				} catch (Exception e) {
					// Wraps the IOException above, or any failure from mkdirs, as a CLIException
					// carrying the localized message.
					throw new CLIException(e.getLocalizedMessage(), e);
				}
			}

		}

		// Exactly one branch below runs, chosen by the same precedence as the request builder, so
		// a run with both -ServerLogs and -JobId fetches only server logs.
		String progressBarMessage = null;
		String defaultLogFileNamePrefix = null;
		if (isServerLogs()) {
			progressBarMessage = PROGRESS_BAR_MESSAGE_FETCHING_SERVER_LOGS;
			defaultLogFileNamePrefix = DEFAULT_SERVER_LOGS_FILENAME_PREFIX;
			CLIUtils.writeToLogAndConsole(MessageBundle
					.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_CHOSEN_TO_FETCH_SERVER_LOGS),
					logger, CLIUtils.LogLevel.INFO);
		} else if (isAllLogs()) {
			progressBarMessage = PROGRESS_BAR_MESSAGE_FETCHING_ALL_LOGS;
			defaultLogFileNamePrefix = DEFAULT_ALL_LOGS_FILENAME_PREFIX;
			CLIUtils.writeToLogAndConsole(MessageBundle
					.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_CHOSEN_TO_FETCH_ALL_LOGS),
					logger, CLIUtils.LogLevel.INFO);
		} else if (getJobId() != null) {
			progressBarMessage = PROGRESS_BAR_MESSAGE_FETCHING_JOB_LOGS;
			// For example, job id 42 gives the prefix snapcenter_job_42_logs.
			defaultLogFileNamePrefix = String.format(
					DEFAULT_JOB_LOGS_FILENAME_PREFIX_FORMAT, getJobId());
			CLIUtils.writeToLogAndConsole(
					MessageBundle.localizeMessage(
							CLIMsgKey.CLI_GETSMLOGS_CHOSEN_TO_FETCH_JOB_LOGS,
							new Object[] { getJobId() }), logger,
					CLIUtils.LogLevel.INFO);
		} else if (getPluginCode() != null) {
			progressBarMessage = PROGRESS_BAR_MESSAGE_FETCHING_PLUGIN_LOGS;
			// Without -HostName, plugin logs are requested for the local machine's canonical host
			// name, which is stored back into the field so the request builder sends it.
			if (getHostName() == null) {
				setHostName(HostInfoUtil.getCanonicalHostName());
				String displayUsingLocalhostDefaultForFetchingPluginLogs = MessageBundle
						.localizeMessage(
								CLIMsgKey.CLI_GETSMLOGS_USING_LOCALHOST_AS_DEFAULT_FOR_FETCHING_PLUGIN_LOGS,
								new Object[] { getHostName(),
										getPluginCode().name() });
				CLIUtils.writeToLogAndConsole(
						displayUsingLocalhostDefaultForFetchingPluginLogs,
						logger, CLIUtils.LogLevel.INFO);
			} else {
				String displayFetchPluginLogsForHost = MessageBundle
						.localizeMessage(
								CLIMsgKey.CLI_GETSMLOGS_USING_HOST_FOR_FETCHING_PLUGIN_LOGS,
								new Object[] { getPluginCode().name(),
										getHostName() });
				CLIUtils.writeToLogAndConsole(displayFetchPluginLogsForHost,
						logger, CLIUtils.LogLevel.INFO);
			}
			// Keeps only the host name up to the first dot, so node1.lab with plugin code X gives
			// snapcenter_X_plugin_node1_host_logs.
			defaultLogFileNamePrefix = String
					.format(DEFAULT_PLUGIN_LOGS_FILENAME_PREFIX_FORMAT,
							getPluginCode(),
							StringUtils.substringBefore(getHostName(), "."));

		}

		ProgressBar progressBar = null;

		InputStream responseInputStream = null;
		File logDumpFile = null;
		try {
			// display progress bar
			progressBar = ProgressBarUtil
					.createAndStartProgressBar(progressBarMessage);

			// The REST call happens before the default path is built, so the timestamp in a
			// default file name reflects when the response arrived.
			GenericRestInvocationContext<?, ?> genericRestInvocationContext = getLogsSpecificRestInvocationContext();
			responseInputStream = getSnapCenterServerServiceHelper()
					.makeRestCallToSnapCenterServerWithGenericRestInvocationContext(
							genericRestInvocationContext);
			if (getPath() == null) {
				// The timestamp has millisecond precision, which keeps successive default file
				// names distinct.
				setPath(String.format(
						DEFAULT_LOG_DUMP_FILE_PATH_FORMAT,
						defaultLogFileNamePrefix,
						(new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS"))
								.format(new Date())));
			}
			logDumpFile = new File(getPath());
			// try-with-resources closes the file even if copying fails partway; the response
			// stream is closed separately in the finally block.
			try (OutputStream outputStream = new FileOutputStream(logDumpFile)) {
				int read = 0;
				byte[] bytes = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1 at end of stream, writing only
				// the bytes actually read each time.
				while ((read = responseInputStream.read(bytes)) != -1) {
					outputStream.write(bytes, 0, read);
				}
			}
		} catch (CLIException e) {
			// Rethrown as is so that a CLIException is not wrapped a second time by the generic
			// handler below.
			throw e;
		} catch (Exception e) {
			// Any other failure, such as an I/O error or a REST error, is wrapped so that run only
			// throws CLIException.
			throw new CLIException(e);
		} finally {
			// stop progress bar
			ProgressBarUtil.stopProgressBar(progressBar);
			// A failure while closing is only logged at debug level, so it cannot replace an
			// exception already propagating from the try block.
			if (responseInputStream != null) {
				// make sure result stream object is closed even if some
				// exception has been raised
				try {
					responseInputStream.close();
				} catch (IOException e) {
					CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
				}
			}
		}

		// Reached only after a successful write, so logDumpFile is set; the raw path is the
		// fallback when no canonical path is available.
		String logFileDumpCanonicalPath = CLIUtils
				.getCanonicalFilePath(logDumpFile);
		logFileDumpCanonicalPath = (logFileDumpCanonicalPath == null) ? getPath()
				: logFileDumpCanonicalPath;

		String logFileDumpSuccess = MessageBundle.localizeMessage(
				CLIMsgKey.CLI_GETSMLOGS_LOGS_FETCH_SUCCESS, new Object[] { logFileDumpCanonicalPath });
		CLIUtils.writeToLogAndConsole(logFileDumpSuccess,
				logger, CLIUtils.LogLevel.INFO);

		/*
		 * Consider the command executed successfully now. Print message and
		 * exit.
		 */
		String executionSucess = MessageBundle.localizeMessage(
				CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS,
				new Object[] { getCommandName() });
		CLIUtils.writeToLogAndConsole(executionSucess, logger,
				CLIUtils.LogLevel.INFO);

	}

	/**
	 * Every request is a POST that accepts a zip and reads the body as an InputStream; server and
	 * all logs send no body, while job and plugin logs send an XML request. run has already
	 * ensured that one of the four branches applies.
	 */
	private GenericRestInvocationContext<Object, InputStream> getLogsSpecificRestInvocationContext() {

		GenericRestInvocationContext<Object, InputStream> restInvocationContext = new GenericRestInvocationContext<Object, InputStream>();
		restInvocationContext
				.setAccepts(new String[] { "application/zip" });
		restInvocationContext.setHttpMethod(HttpMethod.POST);
		restInvocationContext.setResponseClass(InputStream.class);

		if (isServerLogs()) {
			restInvocationContext.setContentType(null);
			restInvocationContext.setRequest(null);
			restInvocationContext
					.setServiceUrlPath(SMSRestConfiguration.SMS_GET_SERVER_LOGS_SERVICE_PATH);
		} else if (isAllLogs()) {
			restInvocationContext.setContentType(null);
			restInvocationContext.setRequest(null);
			restInvocationContext
					.setServiceUrlPath(SMSRestConfiguration.SMS_GET_ALL_LOGS_SERVICE_PATH);
		} else if (getJobId() != null) {
			// The job is identified by its id alone; no other SmJob fields are set.
			SmGetJobLogsRequest smGetJobLogsRequest = new SmGetJobLogsRequest();

			SmJob smJob = new SmJob();
			smJob.setId(getJobId());
			smGetJobLogsRequest.setJob(smJob);

			restInvocationContext
					.setContentType("application/xml");
			restInvocationContext.setRequest(smGetJobLogsRequest);
			restInvocationContext
					.setServiceUrlPath(SMSRestConfiguration.SMS_GET_JOB_LOGS_SERVICE_PATH);
		} else if (getPluginCode() != null) {
			// Sends a single host and plugin pair wrapped in the host's plugin-info list; the host
			// name was defaulted in run if -HostName was omitted.
			SmGetPluginLogsRequest smGetPluginLogsRequest = new SmGetPluginLogsRequest();

			SmHost smHost = new SmHost();
			ArrayOfSmPluginInfo arrayOfSmPluginInfo = new ArrayOfSmPluginInfo();
			SmPluginInfo smPluginInfo = new SmPluginInfo();
			smPluginInfo.setHostName(getHostName());
			// Maps the CLI plugin code to the contract enum by its constant name.
			smPluginInfo.setPluginCode(SmPluginCode.fromValue(getPluginCode()
					.name()));

			arrayOfSmPluginInfo.getSmPluginInfo().add(smPluginInfo);
			smHost.setHostPluginInfos(arrayOfSmPluginInfo);
			smGetPluginLogsRequest.setHostEx(smHost);
			restInvocationContext
					.setContentType("application/xml");
			restInvocationContext.setRequest(smGetPluginLogsRequest);
			restInvocationContext
					.setServiceUrlPath(SMSRestConfiguration.SMS_GET_PLUGIN_LOGS_SERVICE_PATH);
		}

		return restInvocationContext;
	}

	/**
	 * Returns null because this command builds its own request context in
	 * getLogsSpecificRestInvocationContext.
	 */
	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		return null;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the serverLogs
	 */
	public boolean isServerLogs() {
		return serverLogs;
	}

	/**
	 * @param serverLogs
	 *            the serverLogs to set
	 */
	public void setServerLogs(boolean serverLogs) {
		this.serverLogs = serverLogs;
	}

	/**
	 * @return the allLogs
	 */
	public boolean isAllLogs() {
		return allLogs;
	}

	/**
	 * @param allLogs
	 *            the allLogs to set
	 */
	public void setAllLogs(boolean allLogs) {
		this.allLogs = allLogs;
	}

	/**
	 * @return the jobId
	 */
	public Long getJobId() {
		return jobId;
	}

	/**
	 * @param jobId
	 *            the jobId to set
	 */
	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *            the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the pluginCode
	 */
	public PluginCode getPluginCode() {
		return pluginCode;
	}

	/**
	 * @param pluginCode
	 *            the pluginCode to set
	 */
	public void setPluginCode(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

}
