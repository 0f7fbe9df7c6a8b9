package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmBackupComponentInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupComponentInfo")
@XmlSeeAlso({
    SmOracleBackupComponentInfo.class
})
public class SmBackupComponentInfo {

    protected SmObject componentObject;

    public SmObject getComponentObject() {
        return componentObject;
    }

    public void setComponentObject(SmObject value) {
        this.componentObject = value;
    }
}
