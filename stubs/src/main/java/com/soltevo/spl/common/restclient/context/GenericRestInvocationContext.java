package com.soltevo.spl.common.restclient.context;

import com.soltevo.spl.common.restclient.config.HttpMethod;

/**
 * Stand-in for the maker's REST library: one call, its request body, the class its response is
 * read into, its service path, method and media types. The method is POST unless set.
 */
public class GenericRestInvocationContext<T, V> {

    private T request;
    private Class<V> responseClass;
    private String serviceUrlPath;
    private HttpMethod httpMethod = HttpMethod.POST;
    private String[] accepts = { "application/xml" };
    private String contentType = "application/xml";

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }

    public Class<V> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<V> responseClass) {
        this.responseClass = responseClass;
    }

    public String getServiceUrlPath() {
        return serviceUrlPath;
    }

    public void setServiceUrlPath(String serviceUrlPath) {
        this.serviceUrlPath = serviceUrlPath;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String[] getAccepts() {
        return accepts;
    }

    public void setAccepts(String[] accepts) {
        this.accepts = accepts;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
