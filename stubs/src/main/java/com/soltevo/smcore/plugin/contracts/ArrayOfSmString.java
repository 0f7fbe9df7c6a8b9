package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmString: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmString")
public class ArrayOfSmString {

    protected List<SmString> smString;

    /**
     * The live list, created on first use.
     */
    public List<SmString> getSmString() {
        if (smString == null) {
            smString = new ArrayList<SmString>();
        }
        return this.smString;
    }
}
