package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmvalidatePolicyRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmvalidatePolicyRequest")
public class SmvalidatePolicyRequest extends SmRequest {

    protected ArrayOfSmString policies;

    public ArrayOfSmString getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayOfSmString value) {
        this.policies = value;
    }
}
