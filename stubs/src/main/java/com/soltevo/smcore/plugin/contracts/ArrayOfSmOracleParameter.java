package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleParameter: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleParameter")
public class ArrayOfSmOracleParameter {

    protected List<SmOracleParameter> smOracleParameter;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleParameter> getSmOracleParameter() {
        if (smOracleParameter == null) {
            smOracleParameter = new ArrayList<SmOracleParameter>();
        }
        return this.smOracleParameter;
    }
}
