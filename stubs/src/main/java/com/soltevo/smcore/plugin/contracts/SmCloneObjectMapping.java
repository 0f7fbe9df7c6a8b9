package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCloneObjectMapping: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCloneObjectMapping")
public class SmCloneObjectMapping {

    protected SmObject sourceObject;
    protected SmObject cloneObject;

    public SmObject getSourceObject() {
        return sourceObject;
    }

    public void setSourceObject(SmObject value) {
        this.sourceObject = value;
    }

    public SmObject getCloneObject() {
        return cloneObject;
    }

    public void setCloneObject(SmObject value) {
        this.cloneObject = value;
    }
}
