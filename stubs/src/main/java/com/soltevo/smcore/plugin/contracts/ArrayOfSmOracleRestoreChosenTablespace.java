package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleRestoreChosenTablespace: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleRestoreChosenTablespace")
public class ArrayOfSmOracleRestoreChosenTablespace {

    protected List<SmOracleRestoreChosenTablespace> smOracleRestoreChosenTablespace;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleRestoreChosenTablespace> getSmOracleRestoreChosenTablespace() {
        if (smOracleRestoreChosenTablespace == null) {
            smOracleRestoreChosenTablespace = new ArrayList<SmOracleRestoreChosenTablespace>();
        }
        return this.smOracleRestoreChosenTablespace;
    }
}
