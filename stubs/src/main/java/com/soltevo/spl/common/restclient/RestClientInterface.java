package com.soltevo.spl.common.restclient;

import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.GenericRestInvocationContext;
import com.soltevo.spl.common.restclient.exception.RestClientException;

/**
 * Stand-in for the maker's REST library: sends one call to the configured server.
 */
public interface RestClientInterface {

    void setRestConfiguration(SMSRestConfiguration restConfiguration);

    <T, V> V invokeRestEndPoint(GenericRestInvocationContext<T, V> context) throws RestClientException;
}
