package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetCloneResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetCloneResponse")
public class SmGetCloneResponse extends SmResponse {

    protected ArrayOfSmClone clones;

    public ArrayOfSmClone getClones() {
        return clones;
    }

    public void setClones(ArrayOfSmClone value) {
        this.clones = value;
    }
}
