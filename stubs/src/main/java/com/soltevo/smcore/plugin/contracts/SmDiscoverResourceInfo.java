package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmDiscoverResourceInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmDiscoverResourceInfo")
public class SmDiscoverResourceInfo {

    protected SmPluginCode pluginCode;
    protected ArrayOfSmObject resources;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public ArrayOfSmObject getResources() {
        return resources;
    }

    public void setResources(ArrayOfSmObject value) {
        this.resources = value;
    }
}
