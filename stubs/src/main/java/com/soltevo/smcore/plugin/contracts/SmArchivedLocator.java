package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmArchivedLocator: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmArchivedLocator")
public class SmArchivedLocator {

    protected SnapshotLocator primaryLocator;
    protected SnapshotLocator secondaryLocator;

    public SnapshotLocator getPrimaryLocator() {
        return primaryLocator;
    }

    public void setPrimaryLocator(SnapshotLocator value) {
        this.primaryLocator = value;
    }

    public SnapshotLocator getSecondaryLocator() {
        return secondaryLocator;
    }

    public void setSecondaryLocator(SnapshotLocator value) {
        this.secondaryLocator = value;
    }
}
