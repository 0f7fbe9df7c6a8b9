package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmResponse")
public class SmResponse extends SmResponseBase {

    protected SMResult result;
    protected SmJob job;

    public SMResult getResult() {
        return result;
    }

    public void setResult(SMResult value) {
        this.result = value;
    }

    public SmJob getJob() {
        return job;
    }

    public void setJob(SmJob value) {
        this.job = value;
    }
}
