/*
 * Mutable request bean carrying the values used to look up backup information: the app object, the
 * backup id or name, the plugin code, the backup type and a secondary flag.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.snapcenter.cli.contracts.PluginCode;

public class GetBackupInformationRequest {
    private String appObjectId;
    private String backupId;
    private String backupName;
    /**
     * Plugin identifier, held as the PluginCode type.
     */
    private PluginCode pluginCode;
    private String backupType;
    /**
     * Defaults to false when never set.
     */
    private boolean secondary;

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getBackupType() {
        return backupType;
    }

    public void setBackupType(String backupType) {
        this.backupType = backupType;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

}
