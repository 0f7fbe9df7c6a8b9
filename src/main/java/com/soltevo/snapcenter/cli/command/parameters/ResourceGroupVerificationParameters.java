/*
 * Extends the schedule bean with settings for verifying backups. It adds the backup scheduler
 * type, the verification type, a nullable flag for verifying on secondary storage, and a
 * deferred-backup count that defaults to 1. Like its parent, it is filled only through setters and
 * prints itself by reflection.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.snapcenter.cli.contracts.BackupVerificationType;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ResourceGroupVerificationParameters extends ResourceGroupScheduleParameters 
{
    private SmSchedulerType backupscheduleType;
    private BackupVerificationType verificationType;
    /**
     * A boxed Boolean, so it stays null until set. Unboxing the result of isVerifyOnSecondary into
     * a boolean throws NullPointerException in that case.
     */
    private Boolean verifyOnSecondary;
    /**
     * Defaults to 1 when no count is set.
     */
    private int defferedBackupCount = 1;
    
    public SmSchedulerType getBackupscheduleType() 
    {
        return backupscheduleType;
    }

    public void setBackupscheduleType(SmSchedulerType backupscheduleType) 
    {
        this.backupscheduleType = backupscheduleType;
    }

    public Boolean isVerifyOnSecondary() 
    {
        return verifyOnSecondary;
    }

    public void setVerifyOnSecondary(Boolean verifyOnSecondary) 
    {
        this.verifyOnSecondary = verifyOnSecondary;
    }

    public BackupVerificationType getVerificationType() 
    {
        return verificationType;
    }

    public void setVerificationType(BackupVerificationType verificationType) 
    {
        this.verificationType = verificationType;
    }

    public int getDefferedBackupCount() 
    {
        return defferedBackupCount;
    }

    public void setDefferedBackupCount(int defferedBackupCount) 
    {
        this.defferedBackupCount = defferedBackupCount;
    }
    
    @Override
    public String toString()
    {
        // The reflective builder also walks up the class hierarchy, so the output includes the
        // inherited schedule fields.
        return ToStringBuilder.reflectionToString(this);
    }

}
