package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSnapshotLocator: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSnapshotLocator")
public class ArrayOfSnapshotLocator {

    protected List<SnapshotLocator> snapshotLocator;

    /**
     * The live list, created on first use.
     */
    public List<SnapshotLocator> getSnapshotLocator() {
        if (snapshotLocator == null) {
            snapshotLocator = new ArrayList<SnapshotLocator>();
        }
        return this.snapshotLocator;
    }
}
