package com.soltevo.spl.common.restclient;

/**
 * Stand-in for the maker's REST library: hands out a client.
 */
public final class RestClientFactory {

    private RestClientFactory() {
    }

    public static RestClientInterface getRestClient() {
        return new XmlRestClient();
    }
}
