package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSDStorageSystemId: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSDStorageSystemId")
public class ArrayOfSDStorageSystemId {

    protected List<SDStorageSystemId> SDStorageSystemId;

    /**
     * The live list, created on first use.
     */
    public List<SDStorageSystemId> getSDStorageSystemId() {
        if (SDStorageSystemId == null) {
            SDStorageSystemId = new ArrayList<SDStorageSystemId>();
        }
        return this.SDStorageSystemId;
    }
}
