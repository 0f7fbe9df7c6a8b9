package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmSnapshotInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmSnapshotInfo")
public class ArrayOfSmSnapshotInfo {

    protected List<SmSnapshotInfo> smSnapshotInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmSnapshotInfo> getSmSnapshotInfo() {
        if (smSnapshotInfo == null) {
            smSnapshotInfo = new ArrayList<SmSnapshotInfo>();
        }
        return this.smSnapshotInfo;
    }
}
