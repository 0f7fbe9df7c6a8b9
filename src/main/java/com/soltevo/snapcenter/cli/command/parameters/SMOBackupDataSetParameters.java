/*
 * Declares two JCommander options for the data set of an Oracle backup. One is a switch for
 * backing up archive logs after the most recent missing one. The other is a list of archive log
 * destinations to exclude. Two public string constants are also exposed; their values differ from
 * the option names, which are given only in the annotations.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;

import java.util.ArrayList;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli")
public class SMOBackupDataSetParameters implements ParameterInterface
{
    //Oracle Archive Logs
    public static final String BACKUP_ARCHIVELOG_BEFORE_MISSINGFILES = "BackupArchiveLogs";
    public static final String ARCHIVED_LOGS_EXCLUDE_FILESLIKE = "ExcludeArchiveLogPathList";
    
    @Parameter(names = "-BackupArchiveLogsAfterRecentMissingOne", descriptionKey = "cli.smoBackupDataSetParameters.backupArchiveLogsAfterRecentMissingOne.option.description")
    private boolean backupArchiveLogsAfterRecentMissingOne;
    
    /**
     * CommaParameterSplitter turns the single argument of this option into the list elements
     * before they are stored.
     */
    @Parameter(names = "-ExcludeArchiveLogDestinationsFromBackup", descriptionKey = "cli.smoBackupDataSetParameters.excludeArchiveLogDestinationsFromBackup.option.description", splitter=CommaParameterSplitter.class)
    private List<String> excludeArchiveLogDestinationsFromBackup = new ArrayList<>();

    public boolean isBackupArchiveLogsAfterRecentMissingOne() 
    {
        return backupArchiveLogsAfterRecentMissingOne;
    }

    public void setBackupArchiveLogsAfterRecentMissingOne(boolean backupArchiveLogsAfterRecentMissingOne) 
    {
        this.backupArchiveLogsAfterRecentMissingOne = backupArchiveLogsAfterRecentMissingOne;
    }

    /**
     * Returns the stored list itself, so changes through the result change this object.
     */
    public List<String> getExcludeArchiveLogDestinationsFromBackup() 
    {
        return excludeArchiveLogDestinationsFromBackup;
    }

    public void setExcludeArchiveLogDestinationsFromBackup(List<String> excludeArchiveLogDestinationsFromBackup) 
    {
        this.excludeArchiveLogDestinationsFromBackup = excludeArchiveLogDestinationsFromBackup;
    }

    
    
}
