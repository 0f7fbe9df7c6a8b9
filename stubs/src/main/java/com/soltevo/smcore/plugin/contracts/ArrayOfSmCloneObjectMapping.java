package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmCloneObjectMapping: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmCloneObjectMapping")
public class ArrayOfSmCloneObjectMapping {

    protected List<SmCloneObjectMapping> smCloneObjectMapping;

    /**
     * The live list, created on first use.
     */
    public List<SmCloneObjectMapping> getSmCloneObjectMapping() {
        if (smCloneObjectMapping == null) {
            smCloneObjectMapping = new ArrayList<SmCloneObjectMapping>();
        }
        return this.smCloneObjectMapping;
    }
}
