package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmResourceResult: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmResourceResult")
public class ArrayOfSmResourceResult {

    protected List<SmResourceResult> smResourceResult;

    /**
     * The live list, created on first use.
     */
    public List<SmResourceResult> getSmResourceResult() {
        if (smResourceResult == null) {
            smResourceResult = new ArrayList<SmResourceResult>();
        }
        return this.smResourceResult;
    }
}
