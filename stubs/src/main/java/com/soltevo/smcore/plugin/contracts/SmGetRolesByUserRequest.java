package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetRolesByUserRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetRolesByUserRequest")
public class SmGetRolesByUserRequest extends SmRequest {

    protected SmUser user;

    public SmUser getUser() {
        return user;
    }

    public void setUser(SmUser value) {
        this.user = value;
    }
}
