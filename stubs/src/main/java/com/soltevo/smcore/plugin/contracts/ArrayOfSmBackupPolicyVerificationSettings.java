package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmBackupPolicyVerificationSettings: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmBackupPolicyVerificationSettings")
public class ArrayOfSmBackupPolicyVerificationSettings {

    protected List<SmBackupPolicyVerificationSettings> smBackupPolicyVerificationSettings;

    /**
     * The live list, created on first use.
     */
    public List<SmBackupPolicyVerificationSettings> getSmBackupPolicyVerificationSettings() {
        if (smBackupPolicyVerificationSettings == null) {
            smBackupPolicyVerificationSettings = new ArrayList<SmBackupPolicyVerificationSettings>();
        }
        return this.smBackupPolicyVerificationSettings;
    }
}
