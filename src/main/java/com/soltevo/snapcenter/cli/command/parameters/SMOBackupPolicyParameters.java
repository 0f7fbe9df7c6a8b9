/*
 * Declares the JCommander options of an Oracle backup policy, grouped as backup type and scope,
 * archive log pruning, deletion of archive log backups, and verification and RMAN cataloguing.
 * Enum-typed fields take their values from the named contract enums during parsing. Boxed numeric
 * fields stay null when their option is absent, while boolean switches default to false. Each
 * field is stored independently: nothing in this class ties the prune or delete detail options to
 * their enabling switches.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.contracts.OracleArchiveLogBackupRetentionType;
import com.soltevo.snapcenter.cli.contracts.OracleBackupScope;
import com.soltevo.snapcenter.cli.contracts.OracleBackupType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogDestinationType;
import com.soltevo.snapcenter.cli.contracts.OraclePruneArchiveLogType;

@Parameters(resourceBundle = "snapcenter-cli")
public class SMOBackupPolicyParameters implements ParameterInterface
{
 
    //Backup
    @Parameter(names = "-OracleBackupType", descriptionKey = "cli.smpolicy.command.oracleBackupType.option.description")
    private OracleBackupType oracleBackupType;
    
    @Parameter(names = "-OracleBackupScope", descriptionKey = "cli.smpolicy.command.oracleBackupScope.option.description")
    private OracleBackupScope oracleBackupScope;
    
    @Parameter(names = "-OracleSkipPDBSaveState", descriptionKey = "cli.smpolicy.command.oracleSkipPDBSaveState.option.description")
    private boolean oracleSkipPDBSaveState;
    
    //Archive Log
    @Parameter(names = "-OraclePruneArchiveLog", descriptionKey = "cli.smpolicy.command.oraclePruneArchiveLog.option.description")
    private boolean oraclePruneArchiveLog;
        
    @Parameter(names = "-OraclePruneArchiveLogType", descriptionKey = "cli.smpolicy.command.oraclePruneArchiveLogType.option.description")
    private OraclePruneArchiveLogType oraclePruneArchiveLogType;
            
    /**
     * A Double, so the option accepts fractional days such as 0.5, and null distinguishes "not
     * given" from an explicit 0.
     */
    @Parameter(names = "-OraclePruneArchiveLogOlderThanDays", descriptionKey = "cli.smpolicy.command.oraclePruneArchiveLogOlderThanDays.option.description")
    private Double oraclePruneArchiveLogOlderThanDays;
    
    @Parameter(names = "-OraclePruneArchiveLogDestinationType", descriptionKey = "cli.smpolicy.command.oraclePruneArchiveLogDestinationType.option.description")
    private OraclePruneArchiveLogDestinationType oraclePruneArchiveLogDestinationType;
    
    //Delete Archive Log Backup
    @Parameter(names = "-OracleDeleteArchiveLogBackup", descriptionKey = "cli.smpolicy.command.oracleDeleteArchiveLogBackup.option.description")
    private boolean oracleDeleteArchiveLogBackup;
    
    @Parameter(names = "-OracleArchiveLogBackupRetentionType", descriptionKey = "cli.smpolicy.command.oracleArchiveLogBackupRetentionType.option.description")
    private OracleArchiveLogBackupRetentionType oracleArchiveLogBackupRetentionType;
    
    /**
     * A boxed Integer: null when the option is absent, otherwise the parsed count.
     */
    @Parameter(names = "-OracleDeleteArchiveLogBackupCounts", descriptionKey = "cli.smpolicy.command.oracleDeleteArchiveLogBackupCounts.option.description")
    private Integer oracleDeleteArchiveLogBackupCounts;
    
    @Parameter(names = "-OracleDeleteArchiveLogBackupDays", descriptionKey = "cli.smpolicy.command.oracleDeleteArchiveLogBackupDays.option.description")
    private Double oracleDeleteArchiveLogBackupDays;    
    
    //Advanced   
    @Parameter(names = "-VerificationAfterBackup", descriptionKey = "cli.smpolicy.command.verificationAfterBackup.option.description")
    private boolean verificationAfterBackup;
    
    /**
     * Held as a plain string; this class does not check it against any known policy.
     */
    @Parameter(names = "-VerificationPolicy", descriptionKey = "cli.smpolicy.command.verificationPolicy.option.description")
    private String verificationPolicy;
    
    /**
     * A switch, false unless the option is present on the command line.
     */
    @Parameter(names = "-CatalogBackupWithOracleRMAN", descriptionKey = "cli.smpolicy.command.catalogBackupWithOracleRMAN.option.description")
    private boolean catalogBackupWithOracleRMAN;

    public OracleBackupType getOracleBackupType() 
    {
        return oracleBackupType;
    }

    public void setOracleBackupType(OracleBackupType oracleBackupType) 
    {
        this.oracleBackupType = oracleBackupType;
    }

    public OracleBackupScope getOracleBackupScope() 
    {
        return oracleBackupScope;
    }

    public void setOracleBackupScope(OracleBackupScope oracleBackupScope) 
    {
        this.oracleBackupScope = oracleBackupScope;
    }

    public boolean isOracleSkipPDBSaveState() 
    {
        return oracleSkipPDBSaveState;
    }

    public void setOracleSkipPDBSaveState(boolean oracleSkipPDBSaveState) 
    {
        this.oracleSkipPDBSaveState = oracleSkipPDBSaveState;
    }

    public boolean isOraclePruneArchiveLog() 
    {
        return oraclePruneArchiveLog;
    }

    public void setOraclePruneArchiveLog(boolean oraclePruneArchiveLog) 
    {
        this.oraclePruneArchiveLog = oraclePruneArchiveLog;
    }

    public OraclePruneArchiveLogType getOraclePruneArchiveLogType() 
    {
        return oraclePruneArchiveLogType;
    }

    public void setOraclePruneArchiveLogType(OraclePruneArchiveLogType oraclePruneArchiveLogType) 
    {
        this.oraclePruneArchiveLogType = oraclePruneArchiveLogType;
    }

    public Double getOraclePruneArchiveLogOlderThanDays() 
    {
        return oraclePruneArchiveLogOlderThanDays;
    }

    /**
     * One of two overloads. This one takes a primitive, so it can never store null; a call with a
     * double such as 7.0 autoboxes to Double 7.0. A Double argument, or a null literal, selects
     * the boxed overload further down instead.
     */
    public void setOraclePruneArchiveLogOlderThanDays(double oraclePruneArchiveLogOlderThanDays) 
    {
        this.oraclePruneArchiveLogOlderThanDays = oraclePruneArchiveLogOlderThanDays;
    }

    public OraclePruneArchiveLogDestinationType getOraclePruneArchiveLogDestinationType() 
    {
        return oraclePruneArchiveLogDestinationType;
    }

    public void setOraclePruneArchiveLogDestinationType(OraclePruneArchiveLogDestinationType oraclePruneArchiveLogDestinationType) 
    {
        this.oraclePruneArchiveLogDestinationType = oraclePruneArchiveLogDestinationType;
    }

    public boolean isOracleDeleteArchiveLogBackup() 
    {
        return oracleDeleteArchiveLogBackup;
    }

    public void setOracleDeleteArchiveLogBackup(boolean oracleDeleteArchiveLogBackup) 
    {
        this.oracleDeleteArchiveLogBackup = oracleDeleteArchiveLogBackup;
    }

    public OracleArchiveLogBackupRetentionType getOracleArchiveLogBackupRetentionType() 
    {
        return oracleArchiveLogBackupRetentionType;
    }

    public void setOracleArchiveLogBackupRetentionType(OracleArchiveLogBackupRetentionType oracleArchiveLogBackupRetentionType) 
    {
        this.oracleArchiveLogBackupRetentionType = oracleArchiveLogBackupRetentionType;
    }

    public Integer getOracleDeleteArchiveLogBackupCounts() 
    {
        return oracleDeleteArchiveLogBackupCounts;
    }

    public void setOracleDeleteArchiveLogBackupCounts(Integer oracleDeleteArchiveLogBackupCounts) 
    {
        this.oracleDeleteArchiveLogBackupCounts = oracleDeleteArchiveLogBackupCounts;
    }

    public Double getOracleDeleteArchiveLogBackupDays() 
    {
        return oracleDeleteArchiveLogBackupDays;
    }

    /**
     * Primitive overload of the setter: the value is autoboxed, so this path cannot clear the
     * field. Only the Double overload below accepts null.
     */
    public void setOracleDeleteArchiveLogBackupDays(double oracleDeleteArchiveLogBackupDays) 
    {
        this.oracleDeleteArchiveLogBackupDays = oracleDeleteArchiveLogBackupDays;
    }

    public boolean isVerificationAfterBackup() 
    {
        return verificationAfterBackup;
    }

    public void setVerificationAfterBackup(boolean verificationAfterBackup) 
    {
        this.verificationAfterBackup = verificationAfterBackup;
    }

    public String getVerificationPolicy() 
    {
        return verificationPolicy;
    }

    public void setVerificationPolicy(String verificationPolicy) 
    {
        this.verificationPolicy = verificationPolicy;
    }

    /**
     * Boxed overload: a Double argument or a null literal resolves here, because an exact type
     * match is preferred over unboxing. Passing null clears the field back to "not given".
     */
    public void setOraclePruneArchiveLogOlderThanDays(Double oraclePruneArchiveLogOlderThanDays) 
    {
        this.oraclePruneArchiveLogOlderThanDays = oraclePruneArchiveLogOlderThanDays;
    }

    /**
     * Boxed counterpart of the primitive setter above: null resets the delete-after-days value,
     * and a Double argument binds here rather than to the double overload.
     */
    public void setOracleDeleteArchiveLogBackupDays(Double oracleDeleteArchiveLogBackupDays) 
    {
        this.oracleDeleteArchiveLogBackupDays = oracleDeleteArchiveLogBackupDays;
    }
    
    public void setCatalogBackupWithOracleRMAN(boolean catalogBackupWithOracleRMAN) 
    {
        this.catalogBackupWithOracleRMAN = catalogBackupWithOracleRMAN;
    }

    public boolean isCatalogBackupWithOracleRMAN() 
    {
        return catalogBackupWithOracleRMAN;
    }
}
