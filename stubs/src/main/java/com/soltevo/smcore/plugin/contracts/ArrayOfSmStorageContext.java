package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmStorageContext: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmStorageContext")
public class ArrayOfSmStorageContext {

    protected List<SmStorageContext> smStorageContext;

    /**
     * The live list, created on first use.
     */
    public List<SmStorageContext> getSmStorageContext() {
        if (smStorageContext == null) {
            smStorageContext = new ArrayList<SmStorageContext>();
        }
        return this.smStorageContext;
    }
}
