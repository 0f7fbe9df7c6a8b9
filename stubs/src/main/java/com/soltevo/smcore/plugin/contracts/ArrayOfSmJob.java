package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmJob: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmJob")
public class ArrayOfSmJob {

    protected List<SmJob> smJob;

    /**
     * The live list, created on first use.
     */
    public List<SmJob> getSmJob() {
        if (smJob == null) {
            smJob = new ArrayList<SmJob>();
        }
        return this.smJob;
    }
}
