/*
 * Sends REST requests to a SnapCenter server whose protocol, host, port and timeouts are copied
 * from a SnapCenterServerConfig at construction. A context built by createSMSRestInvocationContext
 * is sent with makeRestCallToSnapCenterServer, which logs the serialized request and response
 * around the generic call; pollSMSJobStatus reuses that path to wait on a job. Each call builds a
 * fresh client configuration from the current fields and the token, so setters take effect on the
 * next call and the token must be set before a call that needs it. The request/response log level
 * is shared state that polling lowers and then restores.
 */
package com.soltevo.snapcenter.cli.helper;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SMResult;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmGetJobStatusRequest;
import com.soltevo.smcore.plugin.contracts.SmGetJobStatusResponse;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmJobStatus;
import com.soltevo.smcore.plugin.contracts.SmLoginRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmRequestBase;
import com.soltevo.smcore.plugin.contracts.SmResponseBase;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.CLIUtils.LogLevel;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.snapcenter.cli.utils.SMSObjectSerializationUtil;
import com.soltevo.spl.common.restclient.RestClientFactory;
import com.soltevo.spl.common.restclient.RestClientInterface;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.GenericRestInvocationContext;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.restclient.exception.RestClientException;
import com.soltevo.spl.common.restclient.helper.PropertiesFileReader;

import javax.ws.rs.core.UriBuilder;

import org.apache.commons.lang3.StringUtils;

public class SnapCenterServerServiceHelper {

	// The delay in milliseconds between 2 consecutive requests to poll the job
	// status
	private static final long DEFAULT_JOB_STATUS_POLLING_TIME_INTERVAL = 5000;

	// The token used for REST call
	private String token;

	// The SnapCenter host
	private String snapCenterHost;

	// The port where SnapCenter is running
	private int snapCenterPort;

	// the protocol to connect to snapcenter
	private String snapCenterProtocol;

	// Connection Timeout
	private long connectionTimeout;

	// Receive Timeout
	private long receiveTimeout;

	// The SnapCenter server URL
	private String snapCenterBaseURL;

	// Only used when you want to log the request and response objects to the
	// CLI logfile. Request objects carrying credentials (login, storage
	// connection and run-as account requests) are not logged.
	private LogLevel requestAndResponseLogLevel = LogLevel.DEBUG;

	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SnapCenterServerServiceHelper.class);

	public SnapCenterServerServiceHelper(SnapCenterServerConfig snapCenterServerConfig) {

		this.snapCenterHost = snapCenterServerConfig.getHost();
		this.snapCenterPort = snapCenterServerConfig.getPort();
		this.snapCenterProtocol = snapCenterServerConfig.getProtocol();
		this.connectionTimeout = snapCenterServerConfig.getConnectionTimeout();
		this.receiveTimeout = snapCenterServerConfig.getRecieveTimeout();

		this.setSnapCenterBaseURL(UriBuilder.fromPath("/").scheme(snapCenterProtocol).host(snapCenterHost).port(snapCenterPort).build().toString());

	}

	@SuppressWarnings("unchecked")
	public <V extends SmResponseBase> V makeRestCallToSnapCenterServer(SMSRestInvocationContext<?, ?> smsRestInvocationContext) throws CLIException {

		// The request is logged before the call, so it appears in the log even when the call
		// throws; the response is logged only on success.
		logSMSRequestObject(smsRestInvocationContext.getRequest());

		// The cast is unchecked: the caller's V must match the context's response class, or a
		// ClassCastException appears where the caller assigns the result.
		V smResponseBase = (V) makeRestCallToSnapCenterServerWithGenericRestInvocationContext(smsRestInvocationContext);

		logSMSResponseObject(smResponseBase);

		return smResponseBase;
	}

	@SuppressWarnings("unchecked")
	public <V> V makeRestCallToSnapCenterServerWithGenericRestInvocationContext(GenericRestInvocationContext<?, ?> genericRestInvocationContext) throws CLIException {

		V response = null;

		try {
		// Rebuilt on every call so that the current host, port, protocol, timeouts and token are
		// used.
		SMSRestConfiguration smsRestConfiguration = new SMSRestConfiguration.SMSRestConfigurationBuilder().setProtocol(snapCenterProtocol).setHost(snapCenterHost).setPort(snapCenterPort)
					.setConnectionTimeout(connectionTimeout).setReceiveTimeout(receiveTimeout).build();
			smsRestConfiguration.setToken(getToken());

			RestClientInterface restClient = RestClientFactory.getRestClient();
			restClient.setRestConfiguration(smsRestConfiguration);

			response = (V) restClient.invokeRestEndPoint(genericRestInvocationContext);
			
		} catch (RestClientException e) {
			// The RestClientException is converted to a CLIException that keeps its localized
			// message, response status code and status message, so callers can still inspect the
			// server's reply.
			CLIException cliException = new CLIException(e.getLocalizedMessage());
			cliException.setResponseStatusCode(e.getResponseStatusCode());
			cliException.setResponseStatusMessage(e.getResponseStatusMessage());
			throw cliException;

		}
		return response;
	}

	public void pollSMSJobStatus(Long smJobId) throws CLIException {

		long jobStatusPollingTimeInterval = DEFAULT_JOB_STATUS_POLLING_TIME_INTERVAL;

		try {
			String jobStatusPollValueInSec = PropertiesFileReader.getInstance().getProperty("SCCLI_SNAPCENTER_SERVER_JOB_STATUS_POLLING_TIME_INTERVAL_SECONDS");
			// For example "10" gives 10000 ms; a missing or non-numeric property makes the parse
			// throw, which is logged at DEBUG, and the 5000 ms default stays.
			jobStatusPollingTimeInterval = Long.parseLong(jobStatusPollValueInSec) * 1000;

		} catch (Exception e) {
			CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
		}

		SmGetJobStatusRequest smGetJobStatusRequest = new SmGetJobStatusRequest();
		smGetJobStatusRequest.setJobId(smJobId);
		smGetJobStatusRequest.setError(true);

		SMSRestInvocationContext<SmGetJobStatusRequest, SmGetJobStatusResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetJobStatusRequest, SmGetJobStatusResponse>();
		smsRestInvocationContext.setRequest(smGetJobStatusRequest);
		smsRestInvocationContext.setResponseClass(SmGetJobStatusResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_JOBSTATUS_SERVICE_PATH);

		// Turn off logging of job status polling request and response objects
		LogLevel logLevelBeforePolling = getRequestAndResponseLogLevel();
		setRequestAndResponseLogLevel(LogLevel.TRACE);

		// Display the progress bar
		ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar(String.format("Waiting for completion of job %s ", Long.toString(smJobId)));

		SmGetJobStatusResponse smGetJobStatusResponse = null;
		SmJob smJob = null;
		// The finally block stops the progress bar and restores the previous log level even when
		// the sleep is interrupted or a REST call throws.
		try {
			// The sleep comes before each request, so even a finished job is reported only after
			// one full interval. The loop repeats only while the status is RUNNING or QUEUED, and
			// any other status ends it.
			do {

				// Stop polling for the duration of the polling interval
				try {
					Thread.sleep(jobStatusPollingTimeInterval);
				} catch (InterruptedException e) {
					// Wrap the exception in a CLIException and re-throw it so that
					// the command as failed.
					throw new CLIException(e.getLocalizedMessage());
				}

				// Make a job status request call to the server
				smGetJobStatusResponse = makeRestCallToSnapCenterServer(smsRestInvocationContext);
				// Only the first job in the response is examined.
				smJob = smGetJobStatusResponse.getJobs().getSmJob().iterator().next();

			} while (smJob != null && (smJob.getStatus().equals(SmJobStatus.RUNNING) || smJob.getStatus().equals(SmJobStatus.QUEUED)));
		} finally {
			// Stop the progress bar
			ProgressBarUtil.stopProgressBar(progressBar);

			// Turn on logging of request and response objects if it was on before.
			setRequestAndResponseLogLevel(logLevelBeforePolling);
		}

		// If there is an error, write out an error message with the job status
		// else return
		String jobStatus =  MessageBundle.localizeMessage(CLIMsgKey.CLI_SERVER_JOB_STATUS, smJob.getStatus().value());
		// Failure is decided by the job's error text rather than its status: a non-empty error
		// throws a CLIException formatted as "status: error", otherwise the status line is written
		// to log and console at INFO.
		if (!StringUtils.isEmpty(smJob.getError())) {
			String jobError = String.format("%s: %s", jobStatus, smJob.getError());
			throw new CLIException(jobError);
		}

		CLIUtils.writeToLogAndConsole(jobStatus, logger, CLIUtils.LogLevel.INFO);
	}

	/**
	 * Success needs both an error code of 0 and a null or empty message; for example, code 0 with
	 * message "x" returns false.
	 */
	public boolean isSnapCenterRestOperationResponseResultSuccess(SMResult smResult) {
		boolean success = true;

		if (smResult.getErrorCode() != 0 || StringUtils.isNotEmpty(smResult.getMessage())) {
			success = false;
		}
		
		return success;
	}

	/**
	 * The type parameters pair the request and response class while the context is built, but the
	 * wildcard return type leaves the caller's V in makeRestCallToSnapCenterServer to decide the
	 * response type.
	 */
	public <T extends SmRequestBase, V extends SmResponseBase> SMSRestInvocationContext<?, ?> createSMSRestInvocationContext(T request, Class<V> responseClass, String servicePath) {

		SMSRestInvocationContext<T, V> smsRestInvocationContext = new SMSRestInvocationContext<T, V>();
		smsRestInvocationContext.setRequest(request);
		smsRestInvocationContext.setResponseClass(responseClass);
		smsRestInvocationContext.setServiceUrlPath(servicePath);

		return smsRestInvocationContext;

	}

	/**
	 * The four request types listed carry credentials and are never logged; every other request is
	 * serialized to XML at the current request/response log level.
	 */
	private void logSMSRequestObject(SmRequestBase smRequestBase)
	{
		if (!(smRequestBase instanceof SmLoginRequest) 
				&& !(smRequestBase instanceof SmAddStorageConnectionRequest)
				&& !(smRequestBase instanceof SmCreateRunAsAccountRequest)
				&& !(smRequestBase instanceof SmModifyRunAsAccountRequest))
		{
			CLIUtils.writeToLog("SMS Request Object: \n" + SMSObjectSerializationUtil.getXMLSerializedSMSObject(smRequestBase), logger, getRequestAndResponseLogLevel());
		}
	}

	/**
	 * Every response is serialized and written at the current request/response log level, with no
	 * type excluded.
	 */
	private void logSMSResponseObject(SmResponseBase smResponseBase)
	{
		CLIUtils.writeToLog("SMS Response Object: \n" + SMSObjectSerializationUtil.getXMLSerializedSMSObject(smResponseBase), logger, getRequestAndResponseLogLevel());
	}

	/***********************************************
	 * GETTERS AND SETTERS
	 ***********************************************/
	public void setToken(String token) {
		// Read by every REST call when its configuration is built; it stays null until this setter
		// is called.
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	/**
	 * pollSMSJobStatus sets this to TRACE for the length of its loop and then puts back the
	 * earlier value.
	 */
	public void setRequestAndResponseLogLevel(LogLevel requestAndResponseLogLevel) {
		this.requestAndResponseLogLevel = requestAndResponseLogLevel;
	}

	public LogLevel getRequestAndResponseLogLevel() {
		return requestAndResponseLogLevel;
	}

	public String getSnapCenterHost()
	{
		return snapCenterHost;
	}

	/**
	 * This and the other connection setters change only the values used by later REST calls; the
	 * base URL keeps its constructor value unless setSnapCenterBaseURL is called.
	 */
	public void setSnapCenterHost(String snapCenterHost)
	{
		this.snapCenterHost = snapCenterHost;
	}

	public int getSnapCenterPort()
	{
		return snapCenterPort;
	}

	public void setSnapCenterPort(int snapCenterPort)
	{
		this.snapCenterPort = snapCenterPort;
	}

	public String getSnapCenterProtocol()
	{
		return snapCenterProtocol;
	}

	public void setSnapCenterProtocol(String snapCenterProtocol)
	{
		this.snapCenterProtocol = snapCenterProtocol;
	}

	public long getConnectionTimeout()
	{
		return connectionTimeout;
	}

	public void setConnectionTimeout(long connectionTimeout)
	{
		this.connectionTimeout = connectionTimeout;
	}

	public long getReceiveTimeout()
	{
		return receiveTimeout;
	}

	public void setReceiveTimeout(long receiveTimeout)
	{
		this.receiveTimeout = receiveTimeout;
	}

	public String getSnapCenterBaseURL() 
	{
		return snapCenterBaseURL;
	}

	public void setSnapCenterBaseURL(String snapCenterBaseURL) 
	{
		this.snapCenterBaseURL = snapCenterBaseURL;
	}
}
