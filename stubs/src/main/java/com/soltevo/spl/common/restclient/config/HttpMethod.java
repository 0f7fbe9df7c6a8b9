package com.soltevo.spl.common.restclient.config;

/**
 * Stand-in for the maker's REST library: the HTTP methods a call may use.
 */
public enum HttpMethod {
    GET, PUT, POST, DELETE
}
