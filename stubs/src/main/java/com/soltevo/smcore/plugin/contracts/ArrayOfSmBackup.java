package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmBackup: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmBackup")
public class ArrayOfSmBackup {

    protected List<SmBackup> smBackup;

    /**
     * The live list, created on first use.
     */
    public List<SmBackup> getSmBackup() {
        if (smBackup == null) {
            smBackup = new ArrayList<SmBackup>();
        }
        return this.smBackup;
    }
}
