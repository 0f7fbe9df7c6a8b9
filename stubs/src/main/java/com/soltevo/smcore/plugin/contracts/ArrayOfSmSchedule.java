package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmSchedule: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmSchedule")
public class ArrayOfSmSchedule {

    protected List<SmSchedule> smSchedule;

    /**
     * The live list, created on first use.
     */
    public List<SmSchedule> getSmSchedule() {
        if (smSchedule == null) {
            smSchedule = new ArrayList<SmSchedule>();
        }
        return this.smSchedule;
    }
}
