package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCreateCloneRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateCloneRequest")
public class SmCreateCloneRequest extends SmRequest {

    protected ArrayOfSmBackupInfo backups;
    protected SmPluginCode pluginCode;
    protected SmPolicy policy;
    protected SmProtectionGroup protectionGroup;
    protected boolean fileSystemMount;
    protected String fileSystemMountPrefix;
    protected SmHost hostEx;
    protected SmCloneConfiguration cloneConfiguration;

    public ArrayOfSmBackupInfo getBackups() {
        return backups;
    }

    public void setBackups(ArrayOfSmBackupInfo value) {
        this.backups = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public SmPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(SmPolicy value) {
        this.policy = value;
    }

    public SmProtectionGroup getProtectionGroup() {
        return protectionGroup;
    }

    public void setProtectionGroup(SmProtectionGroup value) {
        this.protectionGroup = value;
    }

    public boolean isFileSystemMount() {
        return fileSystemMount;
    }

    public void setFileSystemMount(boolean value) {
        this.fileSystemMount = value;
    }

    public String getFileSystemMountPrefix() {
        return fileSystemMountPrefix;
    }

    public void setFileSystemMountPrefix(String value) {
        this.fileSystemMountPrefix = value;
    }

    public SmHost getHostEx() {
        return hostEx;
    }

    public void setHostEx(SmHost value) {
        this.hostEx = value;
    }

    public SmCloneConfiguration getCloneConfiguration() {
        return cloneConfiguration;
    }

    public void setCloneConfiguration(SmCloneConfiguration value) {
        this.cloneConfiguration = value;
    }
}
