package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleAbstractTableSpaceConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleAbstractTableSpaceConfiguration")
public class ArrayOfSmOracleAbstractTableSpaceConfiguration {

    protected List<SmOracleAbstractTableSpaceConfiguration> smOracleAbstractTableSpaceConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleAbstractTableSpaceConfiguration> getSmOracleAbstractTableSpaceConfiguration() {
        if (smOracleAbstractTableSpaceConfiguration == null) {
            smOracleAbstractTableSpaceConfiguration = new ArrayList<SmOracleAbstractTableSpaceConfiguration>();
        }
        return this.smOracleAbstractTableSpaceConfiguration;
    }
}
