package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmVerificationPolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmVerificationPolicy")
public class SmVerificationPolicy extends SmPolicy {

    protected Integer numBackups;
    protected boolean verifyOnSnapMirrorDestination;
    protected boolean verifyOnSnapVaultDestination;

    public Integer getNumBackups() {
        return numBackups;
    }

    public void setNumBackups(Integer value) {
        this.numBackups = value;
    }

    public boolean isVerifyOnSnapMirrorDestination() {
        return verifyOnSnapMirrorDestination;
    }

    public void setVerifyOnSnapMirrorDestination(boolean value) {
        this.verifyOnSnapMirrorDestination = value;
    }

    public boolean isVerifyOnSnapVaultDestination() {
        return verifyOnSnapVaultDestination;
    }

    public void setVerifyOnSnapVaultDestination(boolean value) {
        this.verifyOnSnapVaultDestination = value;
    }
}
