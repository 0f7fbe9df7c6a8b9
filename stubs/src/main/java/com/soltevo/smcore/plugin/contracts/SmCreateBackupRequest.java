package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCreateBackupRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCreateBackupRequest")
public class SmCreateBackupRequest extends SmRequest {

    protected SmPolicy policy;
    protected SmProtectionGroup protectionGroup;
    protected SmJob job;

    public SmPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(SmPolicy value) {
        this.policy = value;
    }

    public SmProtectionGroup getProtectionGroup() {
        return protectionGroup;
    }

    public void setProtectionGroup(SmProtectionGroup value) {
        this.protectionGroup = value;
    }

    public SmJob getJob() {
        return job;
    }

    public void setJob(SmJob value) {
        this.job = value;
    }
}
