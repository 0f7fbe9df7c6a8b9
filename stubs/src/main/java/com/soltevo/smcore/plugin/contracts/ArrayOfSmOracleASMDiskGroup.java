package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleASMDiskGroup: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleASMDiskGroup")
public class ArrayOfSmOracleASMDiskGroup {

    protected List<SmOracleASMDiskGroup> smOracleASMDiskGroup;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleASMDiskGroup> getSmOracleASMDiskGroup() {
        if (smOracleASMDiskGroup == null) {
            smOracleASMDiskGroup = new ArrayList<SmOracleASMDiskGroup>();
        }
        return this.smOracleASMDiskGroup;
    }
}
