package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCreatePolicyRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreatePolicyRequest")
public class SmCreatePolicyRequest extends SmRequest {

    protected SmPluginCode pluginCode;
    protected SmPolicy policy;
    protected SmVerificationPolicy verificationPolicy;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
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
