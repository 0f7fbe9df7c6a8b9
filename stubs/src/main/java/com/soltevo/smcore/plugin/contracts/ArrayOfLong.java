package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfLong: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLong")
public class ArrayOfLong {

    @XmlElement(name = "long")
    protected List<Long> _long;

    /**
     * The live list, created on first use.
     */
    public List<Long> getLong() {
        if (_long == null) {
            _long = new ArrayList<Long>();
        }
        return this._long;
    }
}
