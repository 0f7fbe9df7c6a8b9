package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmUser: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmUser")
public class SmUser {

    protected String name;
    protected String passphrase;
    protected String roleName;
    protected boolean tokenNeverExpires;
    protected String token;
    protected ArrayOfLong groupIds;
    protected ArrayOfString groupNames;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String value) {
        this.passphrase = value;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String value) {
        this.roleName = value;
    }

    public boolean isTokenNeverExpires() {
        return tokenNeverExpires;
    }

    public void setTokenNeverExpires(boolean value) {
        this.tokenNeverExpires = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public ArrayOfLong getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(ArrayOfLong value) {
        this.groupIds = value;
    }

    public ArrayOfString getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(ArrayOfString value) {
        this.groupNames = value;
    }
}
