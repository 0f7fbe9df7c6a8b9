package com.soltevo.spl.common.restclient.helper;

import com.soltevo.spl.common.utils.ApplicationHome;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's settings reader: reads the client's settings file, etc/sccli.properties
 * under the application home, or the file named by the system property sccli.settings. A missing
 * file reads as empty.
 */
public final class PropertiesFileReader {

    public static final String SETTINGS_FILE_PROPERTY = "sccli.settings";

    private final Properties properties = new Properties();

    private PropertiesFileReader(File file) {
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            // No settings: every property reads as null.
        }
    }

    public static PropertiesFileReader getInstance() {
        String settingsFile = System.getProperty(SETTINGS_FILE_PROPERTY);
        return new PropertiesFileReader(settingsFile != null ? new File(settingsFile)
                : new File(new File(ApplicationHome.getPath(), "etc"), "sccli.properties"));
    }

    public String getProperty(String key) {
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }
}
