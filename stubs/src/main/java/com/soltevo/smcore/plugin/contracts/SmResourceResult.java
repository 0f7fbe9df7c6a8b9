package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmResourceResult: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmResourceResult")
public class SmResourceResult {

    protected ArrayOfSmObjectOperationResult operationResults;

    public ArrayOfSmObjectOperationResult getOperationResults() {
        return operationResults;
    }

    public void setOperationResults(ArrayOfSmObjectOperationResult value) {
        this.operationResults = value;
    }
}
