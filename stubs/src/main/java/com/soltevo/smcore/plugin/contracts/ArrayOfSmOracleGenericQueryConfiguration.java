package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleGenericQueryConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleGenericQueryConfiguration")
public class ArrayOfSmOracleGenericQueryConfiguration {

    protected List<SmOracleGenericQueryConfiguration> smOracleGenericQueryConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleGenericQueryConfiguration> getSmOracleGenericQueryConfiguration() {
        if (smOracleGenericQueryConfiguration == null) {
            smOracleGenericQueryConfiguration = new ArrayList<SmOracleGenericQueryConfiguration>();
        }
        return this.smOracleGenericQueryConfiguration;
    }
}
