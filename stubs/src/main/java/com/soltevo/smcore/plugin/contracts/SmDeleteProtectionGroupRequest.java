package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmDeleteProtectionGroupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmDeleteProtectionGroupRequest")
public class SmDeleteProtectionGroupRequest extends SmRequest {

    protected ArrayOfSmProtectionGroup protectionGroups;
    protected boolean force;

    public ArrayOfSmProtectionGroup getProtectionGroups() {
        return protectionGroups;
    }

    public void setProtectionGroups(ArrayOfSmProtectionGroup value) {
        this.protectionGroups = value;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean value) {
        this.force = value;
    }
}
