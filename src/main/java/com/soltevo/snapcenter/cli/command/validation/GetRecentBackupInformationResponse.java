/*
 * Result bean holding a backup count and one backup.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.smcore.plugin.contracts.SmBackup;

public class GetRecentBackupInformationResponse {
    /**
     * Defaults to 0 until set.
     */
    private int numberOfBackups;
    /**
     * Stays null until the setter is called.
     */
    private SmBackup recentBackup;

    public int getNumberOfBackups() {
        return numberOfBackups;
    }

    public void setNumberOfBackups(int numberOfBackups) {
        this.numberOfBackups = numberOfBackups;
    }

    public SmBackup getRecentBackup() {
        return recentBackup;
    }

    public void setRecentBackup(SmBackup recentBackup) {
        this.recentBackup = recentBackup;
    }
}
