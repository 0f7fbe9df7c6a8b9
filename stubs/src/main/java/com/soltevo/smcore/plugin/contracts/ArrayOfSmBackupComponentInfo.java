package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmBackupComponentInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmBackupComponentInfo")
public class ArrayOfSmBackupComponentInfo {

    protected List<SmBackupComponentInfo> smBackupComponentInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmBackupComponentInfo> getSmBackupComponentInfo() {
        if (smBackupComponentInfo == null) {
            smBackupComponentInfo = new ArrayList<SmBackupComponentInfo>();
        }
        return this.smBackupComponentInfo;
    }
}
