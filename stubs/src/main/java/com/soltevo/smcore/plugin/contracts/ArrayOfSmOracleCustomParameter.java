package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleCustomParameter: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleCustomParameter")
public class ArrayOfSmOracleCustomParameter {

    protected List<SmOracleCustomParameter> smOracleCustomParameter;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleCustomParameter> getSmOracleCustomParameter() {
        if (smOracleCustomParameter == null) {
            smOracleCustomParameter = new ArrayList<SmOracleCustomParameter>();
        }
        return this.smOracleCustomParameter;
    }
}
