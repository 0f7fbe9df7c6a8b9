package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleASMDetails: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleASMDetails")
public class SmOracleASMDetails {

    protected String ASMInstanceName;
    protected ArrayOfSmOracleASMDiskGroup ASMDiskGroups;

    public String getASMInstanceName() {
        return ASMInstanceName;
    }

    public void setASMInstanceName(String value) {
        this.ASMInstanceName = value;
    }

    public ArrayOfSmOracleASMDiskGroup getASMDiskGroups() {
        return ASMDiskGroups;
    }

    public void setASMDiskGroups(ArrayOfSmOracleASMDiskGroup value) {
        this.ASMDiskGroups = value;
    }
}
