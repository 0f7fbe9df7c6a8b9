package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmJobSummary: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmJobSummary")
public class ArrayOfSmJobSummary {

    protected List<SmJobSummary> smJobSummary;

    /**
     * The live list, created on first use.
     */
    public List<SmJobSummary> getSmJobSummary() {
        if (smJobSummary == null) {
            smJobSummary = new ArrayList<SmJobSummary>();
        }
        return this.smJobSummary;
    }
}
