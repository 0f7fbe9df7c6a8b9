package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmObject: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmObject")
public class ArrayOfSmObject {

    protected List<SmObject> smObject;

    /**
     * The live list, created on first use.
     */
    public List<SmObject> getSmObject() {
        if (smObject == null) {
            smObject = new ArrayList<SmObject>();
        }
        return this.smObject;
    }
}
