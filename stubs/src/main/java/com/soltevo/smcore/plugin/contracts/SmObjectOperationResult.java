package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmObjectOperationResult: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmObjectOperationResult")
public class SmObjectOperationResult {

    protected SmObject target;
    protected SMResult result;

    public SmObject getTarget() {
        return target;
    }

    public void setTarget(SmObject value) {
        this.target = value;
    }

    public SMResult getResult() {
        return result;
    }

    public void setResult(SMResult value) {
        this.result = value;
    }
}
