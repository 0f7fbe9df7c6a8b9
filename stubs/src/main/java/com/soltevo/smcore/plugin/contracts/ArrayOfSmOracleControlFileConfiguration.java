package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleControlFileConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleControlFileConfiguration")
public class ArrayOfSmOracleControlFileConfiguration {

    protected List<SmOracleControlFileConfiguration> smOracleControlFileConfiguration;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleControlFileConfiguration> getSmOracleControlFileConfiguration() {
        if (smOracleControlFileConfiguration == null) {
            smOracleControlFileConfiguration = new ArrayList<SmOracleControlFileConfiguration>();
        }
        return this.smOracleControlFileConfiguration;
    }
}
