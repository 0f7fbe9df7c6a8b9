package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmObjectOperationResult: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmObjectOperationResult")
public class ArrayOfSmObjectOperationResult {

    protected List<SmObjectOperationResult> smObjectOperationResult;

    /**
     * The live list, created on first use.
     */
    public List<SmObjectOperationResult> getSmObjectOperationResult() {
        if (smObjectOperationResult == null) {
            smObjectOperationResult = new ArrayList<SmObjectOperationResult>();
        }
        return this.smObjectOperationResult;
    }
}
