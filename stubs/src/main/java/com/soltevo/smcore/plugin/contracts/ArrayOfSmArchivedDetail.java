package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmArchivedDetail: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmArchivedDetail")
public class ArrayOfSmArchivedDetail {

    protected List<SmArchivedDetail> smArchivedDetail;

    /**
     * The live list, created on first use.
     */
    public List<SmArchivedDetail> getSmArchivedDetail() {
        if (smArchivedDetail == null) {
            smArchivedDetail = new ArrayList<SmArchivedDetail>();
        }
        return this.smArchivedDetail;
    }
}
