package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOraclePluggableDatabase: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOraclePluggableDatabase")
public class ArrayOfSmOraclePluggableDatabase {

    protected List<SmOraclePluggableDatabase> smOraclePluggableDatabase;

    /**
     * The live list, created on first use.
     */
    public List<SmOraclePluggableDatabase> getSmOraclePluggableDatabase() {
        if (smOraclePluggableDatabase == null) {
            smOraclePluggableDatabase = new ArrayList<SmOraclePluggableDatabase>();
        }
        return this.smOraclePluggableDatabase;
    }
}
