/*
 * Backup request that adds a count of recent backups.
 */
package com.soltevo.snapcenter.cli.command.validation;

public class GetRecentBackupInformationRequest extends GetBackupInformationRequest {

    /**
     * Package-private and defaults to 0 when never set.
     */
    int recentBackupNumber;

    public void setRecentBackupNumber(int recentBackupNumber) {
        this.recentBackupNumber = recentBackupNumber;
    }

    public int getRecentBackupNumber() {
        return recentBackupNumber;
    }

}
