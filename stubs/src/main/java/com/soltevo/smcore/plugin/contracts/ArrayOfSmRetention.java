package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmRetention: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmRetention")
public class ArrayOfSmRetention {

    protected List<SmRetention> smRetention;

    /**
     * The live list, created on first use.
     */
    public List<SmRetention> getSmRetention() {
        if (smRetention == null) {
            smRetention = new ArrayList<SmRetention>();
        }
        return this.smRetention;
    }
}
