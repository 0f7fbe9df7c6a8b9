package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOraclePluggableDatabaseConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOraclePluggableDatabaseConfiguration")
public class SmOraclePluggableDatabaseConfiguration {

    protected String currentName;
    protected String newName;

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String value) {
        this.currentName = value;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String value) {
        this.newName = value;
    }
}
