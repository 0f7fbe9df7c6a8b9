package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmProtectionGroup: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmProtectionGroup")
public class ArrayOfSmProtectionGroup {

    protected List<SmProtectionGroup> smProtectionGroup;

    /**
     * The live list, created on first use.
     */
    public List<SmProtectionGroup> getSmProtectionGroup() {
        if (smProtectionGroup == null) {
            smProtectionGroup = new ArrayList<SmProtectionGroup>();
        }
        return this.smProtectionGroup;
    }
}
