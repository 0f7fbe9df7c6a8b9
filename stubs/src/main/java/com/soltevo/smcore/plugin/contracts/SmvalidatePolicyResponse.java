package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmvalidatePolicyResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmvalidatePolicyResponse")
public class SmvalidatePolicyResponse extends SmResponse {

    protected ArrayOfSmString policies;
    protected ArrayOfSmPolicy availablePolicies;

    public ArrayOfSmString getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayOfSmString value) {
        this.policies = value;
    }

    public ArrayOfSmPolicy getAvailablePolicies() {
        return availablePolicies;
    }

    public void setAvailablePolicies(ArrayOfSmPolicy value) {
        this.availablePolicies = value;
    }
}
