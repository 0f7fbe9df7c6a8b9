package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmArchivedLocator: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmArchivedLocator")
public class ArrayOfSmArchivedLocator {

    protected List<SmArchivedLocator> smArchivedLocator;

    /**
     * The live list, created on first use.
     */
    public List<SmArchivedLocator> getSmArchivedLocator() {
        if (smArchivedLocator == null) {
            smArchivedLocator = new ArrayList<SmArchivedLocator>();
        }
        return this.smArchivedLocator;
    }
}
