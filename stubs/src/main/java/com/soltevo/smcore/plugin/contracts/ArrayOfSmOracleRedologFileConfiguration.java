package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleRedologFileConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleRedologFileConfiguration")
public class ArrayOfSmOracleRedologFileConfiguration {

    protected List<SmOracleRedologFileConfiguration> smOracleRedologFileConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleRedologFileConfiguration> getSmOracleRedologFileConfiguration() {
        if (smOracleRedologFileConfiguration == null) {
            smOracleRedologFileConfiguration = new ArrayList<SmOracleRedologFileConfiguration>();
        }
        return this.smOracleRedologFileConfiguration;
    }
}
