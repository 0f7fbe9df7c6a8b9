package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmValidateObjectCredentialResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmValidateObjectCredentialResponse")
public class SmValidateObjectCredentialResponse extends SmResponse {

    protected ArrayOfSmObjectOperationResult validateObjectOperationResults;

    public ArrayOfSmObjectOperationResult getValidateObjectOperationResults() {
        return validateObjectOperationResults;
    }

    public void setValidateObjectOperationResults(ArrayOfSmObjectOperationResult value) {
        this.validateObjectOperationResults = value;
    }
}
