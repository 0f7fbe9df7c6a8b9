package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmRole: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmRole")
public class ArrayOfSmRole {

    protected List<SmRole> smRole;

    /**
     * The live list, created on first use.
     */
    public List<SmRole> getSmRole() {
        if (smRole == null) {
            smRole = new ArrayList<SmRole>();
        }
        return this.smRole;
    }
}
