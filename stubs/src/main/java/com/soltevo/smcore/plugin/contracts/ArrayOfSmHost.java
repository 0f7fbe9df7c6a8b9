package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmHost: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmHost")
public class ArrayOfSmHost {

    protected List<SmHost> smHost;

    /**
     * The live list, created on first use.
     */
    public List<SmHost> getSmHost() {
        if (smHost == null) {
            smHost = new ArrayList<SmHost>();
        }
        return this.smHost;
    }
}
