package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOraclePluggableDatabaseConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOraclePluggableDatabaseConfiguration")
public class ArrayOfSmOraclePluggableDatabaseConfiguration {

    protected List<SmOraclePluggableDatabaseConfiguration> smOraclePluggableDatabaseConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOraclePluggableDatabaseConfiguration> getSmOraclePluggableDatabaseConfiguration() {
        if (smOraclePluggableDatabaseConfiguration == null) {
            smOraclePluggableDatabaseConfiguration = new ArrayList<SmOraclePluggableDatabaseConfiguration>();
        }
        return this.smOraclePluggableDatabaseConfiguration;
    }
}
