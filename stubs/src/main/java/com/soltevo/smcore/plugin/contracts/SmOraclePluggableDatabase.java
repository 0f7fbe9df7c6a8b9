package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOraclePluggableDatabase: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOraclePluggableDatabase")
public class SmOraclePluggableDatabase {

    protected String pdbName;
    protected ArrayOfSmOracleAbstractTableSpaceConfiguration tableSpaces;

    public String getPdbName() {
        return pdbName;
    }

    public void setPdbName(String value) {
        this.pdbName = value;
    }

    public ArrayOfSmOracleAbstractTableSpaceConfiguration getTableSpaces() {
        return tableSpaces;
    }

    public void setTableSpaces(ArrayOfSmOracleAbstractTableSpaceConfiguration value) {
        this.tableSpaces = value;
    }
}
