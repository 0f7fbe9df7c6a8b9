package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetPolicyResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetPolicyResponse")
public class SmGetPolicyResponse extends SmResponse {

    protected ArrayOfSmPolicy policyInfo;

    public ArrayOfSmPolicy getPolicyInfo() {
        return policyInfo;
    }

    public void setPolicyInfo(ArrayOfSmPolicy value) {
        this.policyInfo = value;
    }
}
