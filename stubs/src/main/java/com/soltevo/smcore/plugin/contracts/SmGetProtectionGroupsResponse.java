package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetProtectionGroupsResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetProtectionGroupsResponse")
public class SmGetProtectionGroupsResponse extends SmResponse {

    protected ArrayOfSmProtectionGroup protectionGroups;

    public ArrayOfSmProtectionGroup getProtectionGroups() {
        return protectionGroups;
    }

    public void setProtectionGroups(ArrayOfSmProtectionGroup value) {
        this.protectionGroups = value;
    }
}
