package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SnapshotLocator: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnapshotLocator")
public class SnapshotLocator {

    protected String storageSystemName;
    protected String storageVolumeName;
    protected SDStorageFootprint storageFootprint;

    public String getStorageSystemName() {
        return storageSystemName;
    }

    public void setStorageSystemName(String value) {
        this.storageSystemName = value;
    }

    public String getStorageVolumeName() {
        return storageVolumeName;
    }

    public void setStorageVolumeName(String value) {
        this.storageVolumeName = value;
    }

    public SDStorageFootprint getStorageFootprint() {
        return storageFootprint;
    }

    public void setStorageFootprint(SDStorageFootprint value) {
        this.storageFootprint = value;
    }
}
