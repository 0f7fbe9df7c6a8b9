package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmSnapshotInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmSnapshotInfo")
public class SmSnapshotInfo {

    protected String snapshotName;
    protected SnapshotLocator snapshotLocator;

    public String getSnapshotName() {
        return snapshotName;
    }

    public void setSnapshotName(String value) {
        this.snapshotName = value;
    }

    public SnapshotLocator getSnapshotLocator() {
        return snapshotLocator;
    }

    public void setSnapshotLocator(SnapshotLocator value) {
        this.snapshotLocator = value;
    }
}
