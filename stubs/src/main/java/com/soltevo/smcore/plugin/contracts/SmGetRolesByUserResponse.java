package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetRolesByUserResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetRolesByUserResponse")
public class SmGetRolesByUserResponse extends SmResponse {

    protected ArrayOfSmRole roles;

    public ArrayOfSmRole getRoles() {
        return roles;
    }

    public void setRoles(ArrayOfSmRole value) {
        this.roles = value;
    }
}
