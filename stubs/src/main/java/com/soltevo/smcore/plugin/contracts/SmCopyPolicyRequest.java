package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCopyPolicyRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCopyPolicyRequest")
public class SmCopyPolicyRequest extends SmRequest {

    protected SmPolicy policy;
    protected String newPolicyName;

    public SmPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(SmPolicy value) {
        this.policy = value;
    }

    public String getNewPolicyName() {
        return newPolicyName;
    }

    public void setNewPolicyName(String value) {
        this.newPolicyName = value;
    }
}
