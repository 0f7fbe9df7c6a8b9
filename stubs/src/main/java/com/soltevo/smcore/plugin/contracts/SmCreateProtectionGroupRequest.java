package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCreateProtectionGroupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateProtectionGroupRequest")
public class SmCreateProtectionGroupRequest extends SmRequest {

    protected SmProtectionGroup protectionGroup;
    protected SmPluginCode pluginCode;

    public SmProtectionGroup getProtectionGroup() {
        return protectionGroup;
    }

    public void setProtectionGroup(SmProtectionGroup value) {
        this.protectionGroup = value;
    }

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }
}
