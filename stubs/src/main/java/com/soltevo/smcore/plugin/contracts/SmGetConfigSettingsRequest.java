package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetConfigSettingsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetConfigSettingsRequest")
public class SmGetConfigSettingsRequest extends SmRequest {

    protected String key;
    protected ConfigSettingsType configSettingsType;
    protected SmPluginCode pluginCode;
    protected String hostName;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public ConfigSettingsType getConfigSettingsType() {
        return configSettingsType;
    }

    public void setConfigSettingsType(ConfigSettingsType value) {
        this.configSettingsType = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }
}
