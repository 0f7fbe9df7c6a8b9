package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmClone: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmClone")
public class ArrayOfSmClone {

    protected List<SmClone> smClone;

    /**
     * The live list, created on first use.
     */
    public List<SmClone> getSmClone() {
        if (smClone == null) {
            smClone = new ArrayList<SmClone>();
        }
        return this.smClone;
    }
}
