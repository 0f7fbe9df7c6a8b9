package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmBackupInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmBackupInfo")
public class ArrayOfSmBackupInfo {

    protected List<SmBackupInfo> smBackupInfo;

    /**
     * The live list, created on first use.
     */
    public List<SmBackupInfo> getSmBackupInfo() {
        if (smBackupInfo == null) {
            smBackupInfo = new ArrayList<SmBackupInfo>();
        }
        return this.smBackupInfo;
    }
}
