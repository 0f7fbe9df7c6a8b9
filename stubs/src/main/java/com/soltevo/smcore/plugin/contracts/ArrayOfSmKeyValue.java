package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmKeyValue: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmKeyValue")
public class ArrayOfSmKeyValue {

    protected List<SmKeyValue> smKeyValue;

    /**
     * The live list, created on first use.
     */
    public List<SmKeyValue> getSmKeyValue() {
        if (smKeyValue == null) {
            smKeyValue = new ArrayList<SmKeyValue>();
        }
        return this.smKeyValue;
    }
}
