package com.soltevo.spl.common.restclient;

import com.soltevo.spl.common.restclient.config.HttpMethod;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.GenericRestInvocationContext;
import com.soltevo.spl.common.restclient.exception.RestClientException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

/**
 * Stand-in for the maker's REST client: sends the request as XML through JAXB over HTTP, with the
 * session token in the "Token" header, and reads the response into the context's response class
 * (an {@link InputStream} response class gets the body stream). The JAXB context of a class is
 * built from its package's ObjectFactory, so subclasses travel with their type.
 */
public class XmlRestClient implements RestClientInterface {

    public static final String TOKEN_HEADER = "Token";

    private static final Map<String, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

    private SMSRestConfiguration restConfiguration;

    @Override
    public void setRestConfiguration(SMSRestConfiguration restConfiguration) {
        this.restConfiguration = restConfiguration;
    }

    public static JAXBContext getJaxbContext(Class<?> type) throws JAXBException {
        String packageName = type.getPackage().getName();
        JAXBContext context = CONTEXTS.get(packageName);
        if (context == null) {
            context = JAXBContext.newInstance(packageName, type.getClassLoader());
            CONTEXTS.put(packageName, context);
        }
        return context;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static byte[] toXml(Object object) throws JAXBException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Class type = object.getClass();
        getJaxbContext(type).createMarshaller().marshal(new JAXBElement(new QName(type.getSimpleName()), type, object), out);
        return out.toByteArray();
    }

    public static <V> V fromXml(InputStream in, Class<V> type) throws JAXBException {
        return getJaxbContext(type).createUnmarshaller().unmarshal(new StreamSource(in), type).getValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T, V> V invokeRestEndPoint(GenericRestInvocationContext<T, V> context) throws RestClientException {
        String url = restConfiguration.getBaseUrl() + context.getServiceUrlPath();
        HttpMethod method = context.getHttpMethod() == null ? HttpMethod.POST : context.getHttpMethod();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout((int) Math.min(Integer.MAX_VALUE, restConfiguration.getConnectionTimeout()));
            connection.setReadTimeout((int) Math.min(Integer.MAX_VALUE, restConfiguration.getReceiveTimeout()));
            if (restConfiguration.getToken() != null && !restConfiguration.getToken().isEmpty()) {
                connection.setRequestProperty(TOKEN_HEADER, restConfiguration.getToken());
            }
            if (context.getAccepts() != null) {
                connection.setRequestProperty("Accept", String.join(",", context.getAccepts()));
            }
            // A GET carries no body: HttpURLConnection would turn it into a POST.
            if (context.getRequest() != null && method != HttpMethod.GET) {
                byte[] body = toXml(context.getRequest());
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", context.getContentType() == null ? "application/xml" : context.getContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                String message = connection.getResponseMessage();
                InputStream error = connection.getErrorStream();
                if (error != null) {
                    try (InputStream in = error) {
                        message = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                throw new RestClientException(message, status, connection.getResponseMessage());
            }
            if (context.getResponseClass() == InputStream.class) {
                return (V) connection.getInputStream();
            }
            try (InputStream in = connection.getInputStream()) {
                return fromXml(in, context.getResponseClass());
            }
        } catch (IOException | JAXBException e) {
            throw new RestClientException(url + ": " + e, e);
        }
    }
}
