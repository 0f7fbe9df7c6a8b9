package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmPath: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmPath")
public class ArrayOfSmPath {

    protected List<SmPath> smPath;

    /**
     * The live list, created on first use.
     */
    public List<SmPath> getSmPath() {
        if (smPath == null) {
            smPath = new ArrayList<SmPath>();
        }
        return this.smPath;
    }
}
