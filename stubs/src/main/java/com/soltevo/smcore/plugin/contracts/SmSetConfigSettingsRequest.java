package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmSetConfigSettingsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmSetConfigSettingsRequest")
public class SmSetConfigSettingsRequest extends SmRequest {

    protected SmConfigSettings configSettings;
    protected SmPluginCode pluginCode;

    public SmConfigSettings getConfigSettings() {
        return configSettings;
    }

    public void setConfigSettings(SmConfigSettings value) {
        this.configSettings = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }
}
