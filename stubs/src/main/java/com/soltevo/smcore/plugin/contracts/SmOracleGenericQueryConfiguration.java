package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleGenericQueryConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleGenericQueryConfiguration")
public class SmOracleGenericQueryConfiguration {

    protected String SQLQuery;

    public String getSQLQuery() {
        return SQLQuery;
    }

    public void setSQLQuery(String value) {
        this.SQLQuery = value;
    }
}
