package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmDiscoverResourceInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmDiscoverResourceInfo")
public class ArrayOfSmDiscoverResourceInfo {

    protected List<SmDiscoverResourceInfo> smDiscoverResourceInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmDiscoverResourceInfo> getSmDiscoverResourceInfo() {
        if (smDiscoverResourceInfo == null) {
            smDiscoverResourceInfo = new ArrayList<SmDiscoverResourceInfo>();
        }
        return this.smDiscoverResourceInfo;
    }
}
