package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmBackupPolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmBackupPolicy")
public class SmBackupPolicy extends SmPolicy {

    protected boolean applySnapMirrorUpdate;
    protected boolean applySnapvaultUpdate;
    protected Integer mirrorVaultUpdateRetryCount;
    protected String snapVaultLabel;
    protected ArrayOfSmRetention retentions;
    protected boolean applyRetention;
    protected Integer retentionDays;
    protected Integer retentionCount;

    public boolean isApplySnapMirrorUpdate() {
        return applySnapMirrorUpdate;
    }

    public void setApplySnapMirrorUpdate(boolean value) {
        this.applySnapMirrorUpdate = value;
    }

    public boolean isApplySnapvaultUpdate() {
        return applySnapvaultUpdate;
    }

    public void setApplySnapvaultUpdate(boolean value) {
        this.applySnapvaultUpdate = value;
    }

    public Integer getMirrorVaultUpdateRetryCount() {
        return mirrorVaultUpdateRetryCount;
    }

    public void setMirrorVaultUpdateRetryCount(Integer value) {
        this.mirrorVaultUpdateRetryCount = value;
    }

    public String getSnapVaultLabel() {
        return snapVaultLabel;
    }

    public void setSnapVaultLabel(String value) {
        this.snapVaultLabel = value;
    }

    public ArrayOfSmRetention getRetentions() {
        return retentions;
    }

    public void setRetentions(ArrayOfSmRetention value) {
        this.retentions = value;
    }

    public boolean isApplyRetention() {
        return applyRetention;
    }

    public void setApplyRetention(boolean value) {
        this.applyRetention = value;
    }

    public Integer getRetentionDays() {
        return retentionDays;
    }

    public void setRetentionDays(Integer value) {
        this.retentionDays = value;
    }

    public Integer getRetentionCount() {
        return retentionCount;
    }

    public void setRetentionCount(Integer value) {
        this.retentionCount = value;
    }
}
