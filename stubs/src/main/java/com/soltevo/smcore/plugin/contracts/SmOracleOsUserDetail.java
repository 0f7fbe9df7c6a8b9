package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleOsUserDetail: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleOsUserDetail")
public class SmOracleOsUserDetail {

    protected String osUserName;
    protected String osUserGroupName;

    public String getOsUserName() {
        return osUserName;
    }

    public void setOsUserName(String value) {
        this.osUserName = value;
    }

    public String getOsUserGroupName() {
        return osUserGroupName;
    }

    public void setOsUserGroupName(String value) {
        this.osUserGroupName = value;
    }
}
