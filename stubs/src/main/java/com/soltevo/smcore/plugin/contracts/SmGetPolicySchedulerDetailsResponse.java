package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetPolicySchedulerDetailsResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetPolicySchedulerDetailsResponse")
public class SmGetPolicySchedulerDetailsResponse extends SmResponse {

    protected ArrayOfSmKeyValue keyValue;

    public ArrayOfSmKeyValue getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(ArrayOfSmKeyValue value) {
        this.keyValue = value;
    }
}
