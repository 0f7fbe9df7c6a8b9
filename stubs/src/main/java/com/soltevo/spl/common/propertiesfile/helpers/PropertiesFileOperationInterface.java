package com.soltevo.spl.common.propertiesfile.helpers;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's properties file helper: one properties file, read and written by key.
 */
public interface PropertiesFileOperationInterface {

    void init() throws IOException;

    String getProperty(String key);

    Set<Map.Entry<Object, Object>> getAllProperties();

    void saveProperty(String key, String value, String header) throws IOException;

    void deleteProperty(String key, String header) throws IOException;
}
