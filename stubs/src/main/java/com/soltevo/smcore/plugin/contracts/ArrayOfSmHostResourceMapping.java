package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmHostResourceMapping: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmHostResourceMapping")
public class ArrayOfSmHostResourceMapping {

    protected List<SmHostResourceMapping> smHostResourceMapping;

    /**
     * The live list, created on first use.
     */
    public List<SmHostResourceMapping> getSmHostResourceMapping() {
        if (smHostResourceMapping == null) {
            smHostResourceMapping = new ArrayList<SmHostResourceMapping>();
        }
        return this.smHostResourceMapping;
    }
}
