package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmDeleteBackupsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmDeleteBackupsRequest")
public class SmDeleteBackupsRequest extends SmRequest {

    protected boolean deleteSecondaryMetadata;
    protected boolean cleanupSecondaryBackups;
    protected boolean cleanupBackups;
    protected ArrayOfSmBackup backups;

    public boolean isDeleteSecondaryMetadata() {
        return deleteSecondaryMetadata;
    }

    public void setDeleteSecondaryMetadata(boolean value) {
        this.deleteSecondaryMetadata = value;
    }

    public boolean isCleanupSecondaryBackups() {
        return cleanupSecondaryBackups;
    }

    public void setCleanupSecondaryBackups(boolean value) {
        this.cleanupSecondaryBackups = value;
    }

    public boolean isCleanupBackups() {
        return cleanupBackups;
    }

    public void setCleanupBackups(boolean value) {
        this.cleanupBackups = value;
    }

    public ArrayOfSmBackup getBackups() {
        return backups;
    }

    public void setBackups(ArrayOfSmBackup value) {
        this.backups = value;
    }
}
