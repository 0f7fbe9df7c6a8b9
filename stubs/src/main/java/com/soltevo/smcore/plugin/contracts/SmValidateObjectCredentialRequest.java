package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmValidateObjectCredentialRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmValidateObjectCredentialRequest")
public class SmValidateObjectCredentialRequest extends SmRequest {

    protected ArrayOfSmObject appObjects;
    protected SmAuth auth;
    protected SmAuth asmAuth;
    protected SmAuth rmanCatalogAuth;

    public ArrayOfSmObject getAppObjects() {
        return appObjects;
    }

    public void setAppObjects(ArrayOfSmObject value) {
        this.appObjects = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }

    public SmAuth getAsmAuth() {
        return asmAuth;
    }

    public void setAsmAuth(SmAuth value) {
        this.asmAuth = value;
    }

    public SmAuth getRmanCatalogAuth() {
        return rmanCatalogAuth;
    }

    public void setRmanCatalogAuth(SmAuth value) {
        this.rmanCatalogAuth = value;
    }
}
