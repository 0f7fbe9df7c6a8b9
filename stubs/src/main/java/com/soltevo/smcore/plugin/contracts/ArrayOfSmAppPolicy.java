package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmAppPolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmAppPolicy")
public class ArrayOfSmAppPolicy {

    protected List<SmAppPolicy> smAppPolicy;

    /**
     * The live list, created on first use.
     */
    public List<SmAppPolicy> getSmAppPolicy() {
        if (smAppPolicy == null) {
            smAppPolicy = new ArrayList<SmAppPolicy>();
        }
        return this.smAppPolicy;
    }
}
