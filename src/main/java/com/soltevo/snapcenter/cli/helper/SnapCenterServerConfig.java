package com.soltevo.snapcenter.cli.helper;

/**
 * Where the SnapCenter server is and how long to wait for it, as read from the CLI properties file
 * by SnapCenterServerServiceFactory. Timeouts are in milliseconds.
 */
public class SnapCenterServerConfig {

	private String host;

	private int port;

	private String protocol;

	private long connectionTimeout;

	private long recieveTimeout;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public long getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(long connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public long getRecieveTimeout() {
		return recieveTimeout;
	}

	public void setRecieveTimeout(long recieveTimeout) {
		this.recieveTimeout = recieveTimeout;
	}
}
