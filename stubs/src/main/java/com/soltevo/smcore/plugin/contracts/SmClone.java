package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmClone: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmClone")
public class SmClone {

    protected String cloneID;
    protected String cloneName;
    protected String backupName;
    protected ArrayOfSmCloneObjectMapping cloneObjects;
    protected SmHost smCloneHost;
    protected boolean fileSystemMount;
    protected String mountPath;

    public String getCloneID() {
        return cloneID;
    }

    public void setCloneID(String value) {
        this.cloneID = value;
    }

    public String getCloneName() {
        return cloneName;
    }

    public void setCloneName(String value) {
        this.cloneName = value;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String value) {
        this.backupName = value;
    }

    public ArrayOfSmCloneObjectMapping getCloneObjects() {
        return cloneObjects;
    }

    public void setCloneObjects(ArrayOfSmCloneObjectMapping value) {
        this.cloneObjects = value;
    }

    public SmHost getSmCloneHost() {
        return smCloneHost;
    }

    public void setSmCloneHost(SmHost value) {
        this.smCloneHost = value;
    }

    public boolean isFileSystemMount() {
        return fileSystemMount;
    }

    public void setFileSystemMount(boolean value) {
        this.fileSystemMount = value;
    }

    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String value) {
        this.mountPath = value;
    }
}
