package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmModifyPolicyRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmModifyPolicyRequest")
public class SmModifyPolicyRequest extends SmRequest {

    protected SmPluginCode pluginCode;
    protected boolean modifySchedulerType;
    protected SmPolicy policy;
    protected SmVerificationPolicy verificationPolicy;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public boolean isModifySchedulerType() {
        return modifySchedulerType;
    }

    public void setModifySchedulerType(boolean value) {
        this.modifySchedulerType = value;
    }

    public SmPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(SmPolicy value) {
        this.policy = value;
    }

    public SmVerificationPolicy getVerificationPolicy() {
        return verificationPolicy;
    }

    public void setVerificationPolicy(SmVerificationPolicy value) {
        this.verificationPolicy = value;
    }
}
