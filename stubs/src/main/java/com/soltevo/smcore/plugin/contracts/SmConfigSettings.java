package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmConfigSettings: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmConfigSettings")
public class SmConfigSettings {

    protected ConfigSettingsType configSettingsType;
    protected String hostName;
    protected SmKeyValueCollection configSettings;

    public ConfigSettingsType getConfigSettingsType() {
        return configSettingsType;
    }

    public void setConfigSettingsType(ConfigSettingsType value) {
        this.configSettingsType = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public SmKeyValueCollection getConfigSettings() {
        return configSettings;
    }

    public void setConfigSettings(SmKeyValueCollection value) {
        this.configSettings = value;
    }
}
