/*
 * Shared base for the storage preference commands: it loads one properties file at a fixed path
 * and offers read, save and delete helpers over it. Each subclass calls
 * initializeStoragePreferencesProperties first in run, because the other helpers use the handle
 * that call creates. SVM names serve as keys mapped to a data path. One reserved key in the same
 * file holds the preferred export IP list, so subclasses must keep SVM names apart from that key.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.spl.common.propertiesfile.helpers.PropertiesFileOperationImpl;
import com.soltevo.spl.common.propertiesfile.helpers.PropertiesFileOperationInterface;

import java.util.Map;
import java.util.Set;

public abstract class AbstractStoragePreferencesCommand {

    /**
     * Four header lines joined by newlines, passed along with every save and delete to the
     * properties helper.
     */
    public static final String STORAGE_PREFERENCE_PROPERTIES_FILE_HEADER = String.format("%s\n%s\n%s\n%s",
            " Storage Preference Configuration", " The file has been created by Example Corp",
            " Do not directly edit/modify this file, use 'sccli' instead for configuration and management of datapaths",
            " Last modified");
    public static final String STORAGE_PREFERENCE_PROPERTIES_FILE_PATH = "/var/opt/snapcenter/scu/etc/storagepreference.properties";

    public static final String PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY = "PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT";

    /**
     * Null until initializeStoragePreferencesProperties runs; the getters and mutators dereference
     * it without a check, so calling them first throws NullPointerException.
     */
    private PropertiesFileOperationInterface storagePreferencesProperties;

    protected void initializeStoragePreferencesProperties() throws CLIException {

        try {
            this.storagePreferencesProperties = new PropertiesFileOperationImpl(STORAGE_PREFERENCE_PROPERTIES_FILE_PATH);
            this.storagePreferencesProperties.init();
        }

        catch (Exception e) {
            // Any failure in creating or loading the file, checked or unchecked, becomes a
            // CLIException that carries the original cause.
            throw new CLIException(e.getLocalizedMessage(), e);
        }

    }

    protected String getStoragePreferencesProperty(String key) {
        return this.storagePreferencesProperties.getProperty(key);
    }

    protected Set<Map.Entry<Object, Object>> getAllStoragePreferencesProperties() {
        return this.storagePreferencesProperties.getAllProperties();
    }

    protected void saveStoragePreferencesProperty(String key, String value) throws CLIException {
        try {
            this.storagePreferencesProperties.saveProperty(key, value, STORAGE_PREFERENCE_PROPERTIES_FILE_HEADER);
        } catch (Exception e) {
            throw new CLIException(e.getLocalizedMessage(), e);
        }
    }

    protected void deleteStoragePreferencesProperty(String key) throws CLIException {
        try {
            this.storagePreferencesProperties.deleteProperty(key, STORAGE_PREFERENCE_PROPERTIES_FILE_HEADER);
        } catch (Exception e) {
            throw new CLIException(e.getLocalizedMessage(), e);
        }
    }

}
