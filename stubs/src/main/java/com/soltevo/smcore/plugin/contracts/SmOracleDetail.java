package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleDetail: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleDetail")
public class SmOracleDetail {

    protected String oracleHome;
    protected String oracleFullVersion;

    public String getOracleHome() {
        return oracleHome;
    }

    public void setOracleHome(String value) {
        this.oracleHome = value;
    }

    public String getOracleFullVersion() {
        return oracleFullVersion;
    }

    public void setOracleFullVersion(String value) {
        this.oracleFullVersion = value;
    }
}
