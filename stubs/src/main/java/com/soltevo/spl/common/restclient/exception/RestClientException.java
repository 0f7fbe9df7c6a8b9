package com.soltevo.spl.common.restclient.exception;

/**
 * Stand-in for the maker's REST library: a failed call, with the HTTP status code and message when
 * the server answered.
 */
public class RestClientException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Integer responseStatusCode;
    private final String responseStatusMessage;

    public RestClientException(String message, Throwable cause) {
        super(message, cause);
        this.responseStatusCode = null;
        this.responseStatusMessage = null;
    }

    public RestClientException(String message, Integer responseStatusCode, String responseStatusMessage) {
        super(message);
        this.responseStatusCode = responseStatusCode;
        this.responseStatusMessage = responseStatusMessage;
    }

    public Integer getResponseStatusCode() {
        return responseStatusCode;
    }

    public String getResponseStatusMessage() {
        return responseStatusMessage;
    }
}
