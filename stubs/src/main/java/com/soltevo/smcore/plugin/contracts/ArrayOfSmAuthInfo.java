package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmAuthInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmAuthInfo")
public class ArrayOfSmAuthInfo {

    protected List<SmAuthInfo> smAuthInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmAuthInfo> getSmAuthInfo() {
        if (smAuthInfo == null) {
            smAuthInfo = new ArrayList<SmAuthInfo>();
        }
        return this.smAuthInfo;
    }
}
