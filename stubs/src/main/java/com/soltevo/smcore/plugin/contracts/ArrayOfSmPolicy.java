package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmPolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmPolicy")
public class ArrayOfSmPolicy {

    protected List<SmPolicy> smPolicy;

    /**
     * The live list, created on first use.
     */
    public List<SmPolicy> getSmPolicy() {
        if (smPolicy == null) {
            smPolicy = new ArrayList<SmPolicy>();
        }
        return this.smPolicy;
    }
}
