/*
 * Builds a SnapCenterServerServiceHelper from settings read through the PropertiesFileReader
 * singleton. Host, port and protocol are required and are checked in that order, so only the first
 * bad one is reported: a blank value raises IllegalStateException, and an unparsable or
 * out-of-range value raises IllegalArgumentException, each with a localized message. The
 * connection and receive timeouts are optional and given in seconds. They are converted to
 * milliseconds and keep their defaults when blank or unparsable. The checked values are copied
 * into a SnapCenterServerConfig, which the helper's constructor reads once.
 */
package com.soltevo.snapcenter.cli.helper;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.helper.PropertiesFileReader;

import org.apache.commons.lang3.StringUtils;

public class SnapCenterServerServiceFactory {

	// Time out is 5 mins in Milliseconds
	private static final long DEFAULT_CONNECTION_TIMEOUT = 5 * 60 * 1000;

	// Time out is 10 mins in Milliseconds
	private static final long DEFAULT_RECEIVE_TIMEOUT = 10 * 60 * 1000;

	private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SnapCenterServerServiceFactory.class);

	/**
	 * Private so that helpers are obtained only through the static factory method.
	 */
	private SnapCenterServerServiceFactory() {
	}

	public static SnapCenterServerServiceHelper getSnapCenterServerServiceHelperInstance() {

		PropertiesFileReader propertiesFileReader = PropertiesFileReader.getInstance();

		SnapCenterServerConfig snapCenterServerConfig = new SnapCenterServerConfig();

		String snapCenterHost = propertiesFileReader.getProperty("SNAPCENTER_SERVER_HOST");
		if (StringUtils.isBlank(snapCenterHost)) {
			throw new IllegalStateException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_HOST_EMPTY_ERROR));
		}

		int snapCenterPort;
		String snapCenterPortValue = propertiesFileReader.getProperty("SNAPCENTER_SERVER_PORT");
		if (StringUtils.isBlank(snapCenterPortValue)) {
			throw new IllegalStateException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_PORT_EMPTY_ERROR));
		} else {
			try {
				// For example "8146" becomes 8146, while "abc" throws NumberFormatException and is
				// reported with the raw string.
				snapCenterPort = Integer.parseInt(snapCenterPortValue);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_PORT_INVALID_ERROR, snapCenterPortValue));
			}
			// Bounds are inclusive, so "70000" parses but is rejected here with the same message
			// as an unparsable value.
			if (!isValidPortNumber(snapCenterPort)) {
				throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_PORT_INVALID_ERROR, snapCenterPortValue));
			}
		}

		String snapCenterProtocol = propertiesFileReader.getProperty("SNAPCENTER_SERVER_PROTOCOL");
		if (StringUtils.isBlank(snapCenterProtocol)) {
			throw new IllegalStateException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_PROTOCOL_EMPTY_ERROR));
		} else if (!isValidServerProtocol(snapCenterProtocol)) {
			throw new IllegalArgumentException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SNAPCENTER_SERVER_SERVICE_INIT_SERVER_PROTOCOL_INVALID_ERROR, snapCenterProtocol));
		}

		// Both timeouts start at their defaults and change only when an override parses.
		long connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
		long recieveTimeout = DEFAULT_RECEIVE_TIMEOUT;

		String connTimeOut = propertiesFileReader.getProperty("SCCLI_SNAPCENTER_SERVER_CONNECTION_TIMEOUT_SECONDS");

		if (StringUtils.isNotBlank(connTimeOut)) {
			try {

				long connectionTimeoutInSeconds = Long.parseLong(connTimeOut);
				// For example "120" gives 120000 ms; a value like "2m" fails to parse and is
				// logged only at DEBUG, and the 300000 ms default stays because the assignment
				// comes after the parse.
				connectionTimeout = connectionTimeoutInSeconds * 1000;
				CLIUtils.writeToLog("Setting connection timeout to " + connectionTimeoutInSeconds + " seconds", logger, CLIUtils.LogLevel.DEBUG);

			} catch (Exception e) {
				CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
			}

		} else {
			CLIUtils.writeToLog("Setting connection timeout to default value 300 seconds.", logger, CLIUtils.LogLevel.DEBUG);
		}

		String recivTimeOut = propertiesFileReader.getProperty("SCCLI_SNAPCENTER_SERVER_RECEIVE_TIMEOUT_SECONDS");

		if (StringUtils.isNotBlank(recivTimeOut)) {
			try {
				long recieveTimeoutInSeconds = Long.parseLong(recivTimeOut);
				// Same rule as the connection timeout: "30" gives 30000 ms, and a non-numeric
				// value keeps the 600000 ms default.
				recieveTimeout = recieveTimeoutInSeconds * 1000;
				CLIUtils.writeToLog("Setting recieve timeout to " + recieveTimeoutInSeconds + " seconds", logger, CLIUtils.LogLevel.DEBUG);

			} catch (Exception e) {
				CLIUtils.writeToLog(e, logger, CLIUtils.LogLevel.DEBUG);
			}

		} else {
			CLIUtils.writeToLog("Setting recieve timeout to default value 600 seconds.", logger, CLIUtils.LogLevel.DEBUG);
		}

		// The config is filled only after every check has passed, so a failed check throws before
		// any helper is created.
		snapCenterServerConfig.setHost(snapCenterHost);
		snapCenterServerConfig.setProtocol(snapCenterProtocol);
		snapCenterServerConfig.setPort(snapCenterPort);
		snapCenterServerConfig.setConnectionTimeout(connectionTimeout);
		snapCenterServerConfig.setRecieveTimeout(recieveTimeout);

		SnapCenterServerServiceHelper snapCenterServerServiceHelper = new SnapCenterServerServiceHelper(snapCenterServerConfig);
		return snapCenterServerServiceHelper;
	}

	private static boolean isValidPortNumber(int portNumber) {
		if (portNumber >= 0 && portNumber <= 65535) {
			return true;
		}
		return false;
	}

	private static boolean isValidServerProtocol(String protocol) {
		if (protocol.equalsIgnoreCase("https") || protocol.equalsIgnoreCase("http")) {
			return true;
		}
		return false;
	}

}
