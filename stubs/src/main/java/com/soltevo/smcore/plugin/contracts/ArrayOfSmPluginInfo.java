package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmPluginInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmPluginInfo")
public class ArrayOfSmPluginInfo {

    protected List<SmPluginInfo> smPluginInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmPluginInfo> getSmPluginInfo() {
        if (smPluginInfo == null) {
            smPluginInfo = new ArrayList<SmPluginInfo>();
        }
        return this.smPluginInfo;
    }
}
