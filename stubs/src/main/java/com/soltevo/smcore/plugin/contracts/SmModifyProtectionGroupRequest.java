package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmModifyProtectionGroupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmModifyProtectionGroupRequest")
public class SmModifyProtectionGroupRequest extends SmRequest {

    protected SmProtectionGroup protectionGroup;
    protected SmPluginCode pluginCode;
    protected boolean skipPolicyModification;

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

    public boolean isSkipPolicyModification() {
        return skipPolicyModification;
    }

    public void setSkipPolicyModification(boolean value) {
        this.skipPolicyModification = value;
    }
}
