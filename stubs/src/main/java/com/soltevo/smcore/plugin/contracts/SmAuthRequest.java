package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmAuthRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmAuthRequest")
public class SmAuthRequest extends SmRequest {

    protected boolean appllySameConfiguration;
    protected ArrayOfSmAuthInfo authInfos;
    protected SmAuth auth;

    public boolean isAppllySameConfiguration() {
        return appllySameConfiguration;
    }

    public void setAppllySameConfiguration(boolean value) {
        this.appllySameConfiguration = value;
    }

    public ArrayOfSmAuthInfo getAuthInfos() {
        return authInfos;
    }

    public void setAuthInfos(ArrayOfSmAuthInfo value) {
        this.authInfos = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }
}
