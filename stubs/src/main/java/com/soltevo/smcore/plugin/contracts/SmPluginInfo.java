package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmPluginInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmPluginInfo")
public class SmPluginInfo {

    protected String pluginName;
    protected SmPluginCode pluginCode;
    protected String pluginVersion;
    protected String hostName;

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String value) {
        this.pluginName = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public void setPluginVersion(String value) {
        this.pluginVersion = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }
}
