/*
 * Holds the Oracle-specific options of the restore command as fields that JCommander fills from
 * command-line tokens through their @Parameter annotations; the rest of the program reads them
 * back through the getters. Each option's help text is looked up by its descriptionKey in the
 * "snapcenter-cli" resource bundle. Boolean options are flags that stay false unless given. The
 * SCN, point-in-time and cluster host stay null when omitted. The three list options start as
 * empty lists, so a caller sees an empty list rather than null when the option is absent.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToDateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parameters specific to the SMO (Oracle) Restore Operation.
 *
 */

@Parameters(resourceBundle = "snapcenter-cli")
public class SMORestoreParameters implements ParameterInterface {

    /**
     * Public option names. The full-restore, tablespaces and pluggable-databases constants are
     * also used in the annotations below. The two open-after-recovery names are repeated there as
     * literals, so renaming one of those needs both places changed.
     */
    public static final String PARAMETER_ORACLE_FULL_RESTORE = "-OracleFullRestore";
    public static final String PARAMETER_ORACLE_TABLESPACES = "-OracleTablespaces";
    public static final String PARAMETER_ORACLE_PLUGGABLE_DATABASES = "-OraclePluggableDatabases";
    public static final String PARAMETER_OPEN_TABLESPACE_AFTER_RECOVERY = "-OracleOpenTablespacesAfterRecovery";
    public static final String PARAMETER_OPEN_PLUGGABLE_DATABASE_AFTER_RECOVERY = "-OracleOpenPluggableDatabasesAfterRecovery";

    @Parameter(names = "-OracleControlFileRestore", descriptionKey = "cli.restoresmbackup.command.oracleControlFileRestore.option.description")
    private boolean oracleControlFileRestore;

    @Parameter(names = "-RestoreOracleRedoLogFile", descriptionKey = "cli.restoresmbackup.command.oracleRedologFileRestore.option.description")
    private boolean oracleRedologFileRestore;

    @Parameter(names = PARAMETER_ORACLE_FULL_RESTORE, descriptionKey = "cli.restoresmbackup.command.oracleFullRestore.option.description")
    private boolean oracleFullRestore;

    @Parameter(names = "-OracleSkipRecovery", descriptionKey = "cli.restoresmbackup.command.oracleSkipRecovery.option.description")
    private boolean oracleSkipRecovery;

    /**
     * Wrapper type, so null means no SCN was given; with no converter set, JCommander's built-in
     * Long conversion applies.
     */
    @Parameter(names = "-OracleUntilScn", descriptionKey = "cli.restoresmbackup.command.oracleUntilScn.option.description")
    private Long oracleUntilScn;

    /**
     * CustomStringToDateConverter accepts only the strict pattern yyyy-MM-dd HH:mm:ss after
     * trimming; null when the option is omitted.
     */
    @Parameter(names = "-OracleUntilTime", descriptionKey = "cli.restoresmbackup.command.oracleUntilTime.option.description", converter = CustomStringToDateConverter.class)
    private Date oracleUntilTime;

    /**
     * Values are split by CommaParameterSplitter into separate entries; the initial empty list is
     * what the getter returns when the option is absent.
     */
    @Parameter(names = PARAMETER_ORACLE_TABLESPACES, descriptionKey = "cli.restoresmbackup.command.oracleTablespaces.option.description", splitter = CommaParameterSplitter.class)
    private List<String> oracleTablespaces = new ArrayList<String>();

    @Parameter(names = "-OracleChangeState", descriptionKey = "cli.restoresmbackup.command.oracleChangeState.option.description")
    private boolean oracleChangeState;

    @Parameter(names = "-OracleOpenDatabaseAfterRecovery", descriptionKey = "cli.restoresmbackup.command.oracleOpenDatabaseAfterRecovery.option.description")
    private boolean oracleOpenDatabaseAfterRecovery;

    @Parameter(names = "-OracleOpenPluggableDatabasesAfterRecovery", descriptionKey = "cli.restoresmbackup.command.oracleOpenPluggableDatabasesAfterRecovery.option.description")
    private boolean oracleOpenPluggableDatabaseAfterRecovery;

    @Parameter(names = "-OracleOpenTablespacesAfterRecovery", descriptionKey = "cli.restoresmbackup.command.oracleOpenTablespacesAfterRecovery.option.description")
    private boolean oracleOpenTablespaceAfterRecovery;

    /**
     * Split the same way as the tablespaces; stays empty when not given.
     */
    @Parameter(names = PARAMETER_ORACLE_PLUGGABLE_DATABASES, descriptionKey = "cli.restoresmbackup.command.oraclePluggableDatabases.option.description", splitter = CommaParameterSplitter.class)
    private List<String> oraclePluggableDatabases = new ArrayList<String>();

    /**
     * Split by CommaParameterSplitter like the other list options; stays empty when not given.
     */
    @Parameter(names = "-AlternateArchiveLogPaths", descriptionKey = "cli.restoresmbackup.command.alternateArchiveLogPaths.option.description", splitter = CommaParameterSplitter.class)
    private List<String> alternateArchiveLogPaths = new ArrayList<String>();

    /**
     * Taken as given, with no conversion; null when the option is absent.
     */
    @Parameter(names = "-RestoreOnClusterHost", descriptionKey = "cli.restoresmbackup.command.restoreOnClusterHost.option.description")
    private String restoreOnClusterHost;

    public boolean isOracleControlFileRestore() {
        return oracleControlFileRestore;
    }

    public void setOracleControlFileRestore(final boolean oracleControlFileRestore) {
        this.oracleControlFileRestore = oracleControlFileRestore;
    }

    public boolean isOracleRedologFileRestore() {
        return oracleRedologFileRestore;
    }

    public void setOracleRedologFileRestore(final boolean oracleRedologFileRestore) {
        this.oracleRedologFileRestore = oracleRedologFileRestore;
    }

    public boolean isOracleFullRestore() {
        return oracleFullRestore;
    }

    public void setOracleFullRestore(final boolean oracleFullRestore) {
        this.oracleFullRestore = oracleFullRestore;
    }

    public boolean isOracleSkipRecovery() {
        return oracleSkipRecovery;
    }

    public void setOracleSkipRecovery(final boolean oracleSkipRecovery) {
        this.oracleSkipRecovery = oracleSkipRecovery;
    }

    public Long getOracleUntilScn() {
        return oracleUntilScn;
    }

    public void setOracleUntilScn(final Long oracleUntilScn) {
        this.oracleUntilScn = oracleUntilScn;
    }

    public Date getOracleUntilTime() {
        return oracleUntilTime;
    }

    public void setOracleUntilTime(final Date oracleUntilTime) {
        this.oracleUntilTime = oracleUntilTime;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this object.
     */
    public List<String> getOracleTablespaces() {
        return oracleTablespaces;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null instead of an empty
     * list.
     */
    public void setOracleTablespaces(final List<String> oracleTablespaces) {
        this.oracleTablespaces = oracleTablespaces;
    }

    public boolean isOracleChangeState() {
        return oracleChangeState;
    }

    public void setOracleChangeState(final boolean oracleChangeState) {
        this.oracleChangeState = oracleChangeState;
    }

    public List<String> getOraclePluggableDatabases() {
        return oraclePluggableDatabases;
    }

    public void setOraclePluggableDatabases(final List<String> oraclePluggableDatabases) {
        this.oraclePluggableDatabases = oraclePluggableDatabases;
    }

    public void setAlternateArchiveLogPaths(final List<String> alternateArchiveLogPaths) {
        this.alternateArchiveLogPaths = alternateArchiveLogPaths;
    }

    public List<String> getAlternateArchiveLogPaths() {
        return alternateArchiveLogPaths;
    }

    public void setOracleOpenDatabaseAfterRecovery(boolean oracleOpenDatabaseAfterRecovery) {
        this.oracleOpenDatabaseAfterRecovery = oracleOpenDatabaseAfterRecovery;
    }

    public boolean isOracleOpenDatabaseAfterRecovery() {
        return oracleOpenDatabaseAfterRecovery;
    }

    public boolean isOracleOpenPluggableDatabaseAfterRecovery() {
        return oracleOpenPluggableDatabaseAfterRecovery;
    }

    public void setOracleOpenPluggableDatabaseAfterRecovery(boolean oracleOpenPluggableDatabaseAfterRecovery) {
        this.oracleOpenPluggableDatabaseAfterRecovery = oracleOpenPluggableDatabaseAfterRecovery;
    }

    public boolean isOracleOpenTablespaceAfterRecovery() {
        return oracleOpenTablespaceAfterRecovery;
    }

    public void setOracleOpenTablespaceAfterRecovery(boolean oracleOpenTablespaceAfterRecovery) {
        this.oracleOpenTablespaceAfterRecovery = oracleOpenTablespaceAfterRecovery;
    }

    public void setRestoreOnClusterHost(String restoreOnClusterHost) {
        this.restoreOnClusterHost = restoreOnClusterHost;
    }

    public String getRestoreOnClusterHost() {
        return restoreOnClusterHost;
    }
}
