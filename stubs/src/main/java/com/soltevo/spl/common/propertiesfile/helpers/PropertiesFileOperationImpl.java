package com.soltevo.spl.common.propertiesfile.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the maker's properties file helper. A missing file is empty; saving creates the
 * file and its folder, and every write puts the caller's header at the top.
 */
public class PropertiesFileOperationImpl implements PropertiesFileOperationInterface {

    private final File file;
    private final Properties properties = new Properties();

    public PropertiesFileOperationImpl(String filePath) {
        this.file = new File(filePath);
    }

    @Override
    public void init() throws IOException {
        properties.clear();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
    }

    @Override
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> getAllProperties() {
        return properties.entrySet();
    }

    @Override
    public void saveProperty(String key, String value, String header) throws IOException {
        properties.setProperty(key, value);
        store(header);
    }

    @Override
    public void deleteProperty(String key, String header) throws IOException {
        properties.remove(key);
        store(header);
    }

    private void store(String header) throws IOException {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create the folder " + folder);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, header);
        }
    }
}
