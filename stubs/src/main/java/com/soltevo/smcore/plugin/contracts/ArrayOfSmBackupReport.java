package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmBackupReport: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmBackupReport")
public class ArrayOfSmBackupReport {

    protected List<SmBackupReport> smBackupReport;

    /**
     * The live list, created on first use.
     */
    public List<SmBackupReport> getSmBackupReport() {
        if (smBackupReport == null) {
            smBackupReport = new ArrayList<SmBackupReport>();
        }
        return this.smBackupReport;
    }
}
