package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetPolicyRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetPolicyRequest")
public class SmGetPolicyRequest extends SmRequest {

    protected SmPolicy policy;
    protected String protectionGroupName;
    protected boolean getAttachedPoliciesOnly;

    public SmPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(SmPolicy value) {
        this.policy = value;
    }

    public String getProtectionGroupName() {
        return protectionGroupName;
    }

    public void setProtectionGroupName(String value) {
        this.protectionGroupName = value;
    }

    public boolean isGetAttachedPoliciesOnly() {
        return getAttachedPoliciesOnly;
    }

    public void setGetAttachedPoliciesOnly(boolean value) {
        this.getAttachedPoliciesOnly = value;
    }
}
