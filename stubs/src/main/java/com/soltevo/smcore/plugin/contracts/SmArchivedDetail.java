package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmArchivedDetail: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmArchivedDetail")
public class SmArchivedDetail {

    protected SnapshotLocator primary;
    protected ArrayOfSnapshotLocator secondaries;

    public SnapshotLocator getPrimary() {
        return primary;
    }

    public void setPrimary(SnapshotLocator value) {
        this.primary = value;
    }

    public ArrayOfSnapshotLocator getSecondaries() {
        return secondaries;
    }

    public void setSecondaries(ArrayOfSnapshotLocator value) {
        this.secondaries = value;
    }
}
