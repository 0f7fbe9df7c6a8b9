/*
 * Checked exception for CLI failures that can also carry a response status code and message, which
 * are set separately after construction.
 */
package com.soltevo.snapcenter.cli.exception;

public class CLIException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null until setResponseStatusCode is called, because no constructor sets it, so readers
	 * must handle null.
	 */
	private Integer responseStatusCode;
	/**
	 * Likewise null unless setResponseStatusMessage has been called.
	 */
	private String responseStatusMessage ;
	
    public CLIException(final String message) {
        super(message);
    }
    
    public CLIException(final Throwable t) {
        super(t);
    }
    
    public CLIException(final String message,final Throwable t){
        super(message,t);
    }

    public void setResponseStatusCode(final Integer responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
    }

    public void setResponseStatusMessage(final String responseStatusMessage) {
        this.responseStatusMessage = responseStatusMessage;
    }

    public Integer getResponseStatusCode() {
        return responseStatusCode;
    }

    public String getResponseStatusMessage() {
        return responseStatusMessage;
    }
    
}
