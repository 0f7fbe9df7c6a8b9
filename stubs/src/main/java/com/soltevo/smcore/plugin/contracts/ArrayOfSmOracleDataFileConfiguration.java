package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleDataFileConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleDataFileConfiguration")
public class ArrayOfSmOracleDataFileConfiguration {

    protected List<SmOracleDataFileConfiguration> smOracleDataFileConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleDataFileConfiguration> getSmOracleDataFileConfiguration() {
        if (smOracleDataFileConfiguration == null) {
            smOracleDataFileConfiguration = new ArrayList<SmOracleDataFileConfiguration>();
        }
        return this.smOracleDataFileConfiguration;
    }
}
