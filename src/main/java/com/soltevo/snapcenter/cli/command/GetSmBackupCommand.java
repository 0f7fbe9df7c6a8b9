/*
 * Lists backups for a command-line client. processCommandArguments accepts only the SCO plugin
 * code. getCommandSpecificSMSRestInvocationContext targets the get-backups service path and
 * expects an SmGetBackupResponse. printCommandResponseObject sorts the returned backups in place,
 * newest first, builds a ten-column row for each Oracle-type backup, and prints either a column
 * subset chosen by -ListMountInfo or, for other output formats, the whole sorted response. The
 * remaining options are filled by JCommander from the command line and exposed through plain
 * getters and setters.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmGetBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

/**
 * The command and option descriptions are looked up by key in the snapcenter-cli resource bundle,
 * so each descriptionKey here must match an entry there.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmbackup.command.description")
public class GetSmBackupCommand extends AbstractSMSCommand {

    /**
     * These mount labels are literal English strings, unlike the localized headers, and are the
     * only two values the mount status column can hold.
     */
    private static final String NOT_MOUNTED = "Not Mounted";
    private static final String MOUNTED = "Mounted";
    /**
     * Resolved once when the class loads, so every instance reports the same localized name.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_COMMAND_NAME);

    /**
     * -BackupName : Backup Name
     */
    @Parameter(names = "-BackupName", descriptionKey = "cli.getsmbackup.command.backupName.option.description")
    private String backupName;

    /**
     * -BackupId : Backup id
     */
    @Parameter(names = "-BackupId", descriptionKey = "cli.getsmbackup.command.backupId.option.description")
    private String backupId;

    /**
     * -AppObjectName : Application object Name
     */
    @Parameter(names = "-AppObjectName", descriptionKey = "cli.getsmbackup.command.appObjectName.option.description")
    private String appObjectName;

    /**
     * -AppObjectId : Application object id
     */
    @Parameter(names = "-AppObjectId", descriptionKey = "cli.getsmbackup.command.appObjectId.option.description")
    private String appObjectId;

    /**
     * -Secondary : Secondary
     */
    @Parameter(names = "-Secondary", descriptionKey = "cli.getsmbackup.command.secondary.option.description")
    private boolean secondary;

    /**
     * -BackupType : backup type
     */
    @Parameter(names = "-BackupType", descriptionKey = "cli.getsmbackup.command.backupType.option.description")
    private String backupType;

    /**
     * -JobId : job id
     */
    @Parameter(names = "-JobId", descriptionKey = "cli.getsmbackup.command.jobId.option.description")
    private Long jobId;

    /**
     * -PluginCode : PluginCode specifies which plugin has to process this command
     */
    @Parameter(names = "-PluginCode", descriptionKey = "cli.getsmbackup.command.pluginCode.option.description")
    private PluginCode pluginCode = PluginCode.SCO;

    /**
     * -List Mount Info : List Mounted Info.
     */
    @Parameter(names = "-ListMountInfo", descriptionKey = "cli.getsmbackup.command.listMountInfo.option.description")
    private boolean listMountInfo;

    public GetSmBackupCommand() {
        super();
    }

    @Override
    public String getCommandName() {
        // Returns the cached localized name rather than resolving it on each call.
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // Only SCO passes. Because pluginCode defaults to SCO, omitting -PluginCode also passes.
        // Any other code throws a CLIException whose localized message carries the rejected enum
        // name.
        switch (pluginCode) {
            case SCO:
                break;
            default:
                throw new CLIException(MessageBundle.localizeMessage(
                        CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[]{this.pluginCode.name()}));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmGetBackupRequest, SmGetBackupResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetBackupRequest, SmGetBackupResponse>();
        // The cast requires the caller to hand in an SmGetBackupRequest; any other SmRequest
        // subtype fails here with a ClassCastException.
        smsRestInvocationContext.setRequest((SmGetBackupRequest) cmdRequest);
        // This response class matches the cast at the top of printCommandResponseObject, so
        // changing one requires changing the other.
        smsRestInvocationContext.setResponseClass(SmGetBackupResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_BACKUPS_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        SmGetBackupResponse smGetBackupResponse = (SmGetBackupResponse) smResponse;
        ArrayOfSmBackup arrayOfSmBackup = smGetBackupResponse.getBackups();

        // A missing or empty backup list prints nothing at all, not even table headers, in every
        // output format.
        if ((arrayOfSmBackup == null) || CLIUtils.isNullOrEmptyCollection(arrayOfSmBackup.getSmBackup())) {
            return;
        }

        // Each localized header serves two roles: it titles a column when the table is built, and
        // it names that column again when choosing which columns to display.
        String headerBackupId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_BACKUP_ID_HEADER);
        String headerBackupName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_BACKUP_NAME_HEADER);
        String headerBackupStartTime = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_BACKUP_START_TIME_HEADER);
        String headerBackupEndTime = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_BACKUP_END_TIME_HEADER);
        String headerBackupType = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_BACKUP_TYPE_HEADER);
        String headerVerificationStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_VERIFICATION_STATUS_HEADER);
        String headerCatalogingStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_CATALOGING_STATUS_HEADER);
        String headerMountStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_MOUNT_STATUS_HEADER);
        String headerMountPath = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_MOUNT_PATH_HEADER);
        String headerMountHost = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_TABLE_MOUNT_HOST_HEADER);

        // create a text table with Backup and App Object information
        String[] backupTableHeaders = {headerBackupId, headerBackupName, headerBackupStartTime, headerBackupEndTime,
                headerBackupType, headerVerificationStatus, headerCatalogingStatus, headerMountStatus,
                headerMountPath, headerMountHost};
        // The table always holds all ten columns; hiding columns happens only at display time.
        TextTableInterface backupTableFormatter = new TextTable(backupTableHeaders);


        // The sort mutates the response's own list, so the non-table formatter below also writes
        // backups in this order.
        Collections.sort(arrayOfSmBackup.getSmBackup(), new Comparator<SmBackup>() {

            @Override
            public int compare(SmBackup arg1, SmBackup arg2) {
                XMLGregorianCalendar backupTime1 = arg1.getBackupTime();
                XMLGregorianCalendar backupTime2 = arg2.getBackupTime();

                // A backup with no backup time sorts before every dated backup. Dated backups are
                // compared in reverse, so later times come first. For example, times 10:00, none
                // and 12:00 end up ordered none, 12:00, 10:00.
                if (backupTime1 == null && backupTime2 == null) {
                    return 0;
                } else if (backupTime1 != null && backupTime2 == null) {
                    return 1;
                } else if (backupTime1 == null && backupTime2 != null) {
                    return -1;
                }

                // XMLGregorianCalendar.compare returns INDETERMINATE (2) when it cannot order the
                // two values. That result is positive, so the comparator treats it as "greater".
                return backupTime2.compare(backupTime1);
            }
        });

        // Populate rows for backup and application objects
        for (SmBackup smBackup : arrayOfSmBackup.getSmBackup()) {
            // SCO is the only plugin code that reaches this loop. Under SCO, a backup is skipped
            // when its type is empty or does not contain "oracle" in any letter case. For example,
            // "Full Oracle Backup" is kept and "Log" is skipped.
            if (pluginCode.equals(PluginCode.SCO) && StringUtils.isEmpty(smBackup.getBackupType())
                    || !smBackup.getBackupType().toLowerCase().contains("Oracle".toLowerCase())) {
                continue;
            }

            String columnBackupId = CLIUtils.getStringValue(smBackup.getBackupId());
            String columnBackupName = CLIUtils.getStringValue(smBackup.getBackupName());
            String columnBackupStartTime = CLIUtils.localizeDateAndGetFormattedString(smBackup.getStartime());
            String columnBackupEndTime = CLIUtils.localizeDateAndGetFormattedString(smBackup.getEndtime());
            String columnBackupType = CLIUtils.getStringValue(smBackup.getBackupType());
            String columnVerificationStatus = CLIUtils.getVerificationStatus(smBackup.getVerifyResultSummary());
            String columnCatalgingStatus = CLIUtils.getCatalogingStatus(smBackup.getCatalogBackupStatus());
            String columnMountStatus = null;
            // A null mount flag is treated the same as false, so the column never shows anything
            // but the two fixed labels.
            if (smBackup.isIsMounted() == null || !smBackup.isIsMounted().booleanValue()) {
                columnMountStatus = NOT_MOUNTED;
            } else {
                columnMountStatus = MOUNTED;
            }
            String columnMountPath = CLIUtils.getStringValue(smBackup.getMountedPath());
            String columnMountHost = CLIUtils.getStringValue(smBackup.getMountedHostName());

            // The arguments must stay in the same order as backupTableHeaders, because each value
            // lands in the column at the matching position.
            backupTableFormatter.addRow(columnBackupId, columnBackupName, columnBackupStartTime, columnBackupEndTime,
                    columnBackupType, columnVerificationStatus, columnCatalgingStatus, columnMountStatus,
                    columnMountPath, columnMountHost);

        }

        // For the text table, the list of header strings picks which of the ten stored columns are
        // shown. With -ListMountInfo, the list is the backup name plus the three mount columns.
        // Otherwise it is the seven backup columns, and mount details stay hidden.
        if (this.getFormatterType() == FormatterType.TEXT_TABLE) {
            List<String> displayCols = new ArrayList<String>();
            if(this.isListMountInfo()) {
                displayCols.add(headerBackupName);
                displayCols.add(headerMountStatus);
                displayCols.add(headerMountPath);
                displayCols.add(headerMountHost);
            } else {
                displayCols.add(headerBackupId);
                displayCols.add(headerBackupName);
                displayCols.add(headerBackupStartTime);
                displayCols.add(headerBackupEndTime);
                displayCols.add(headerBackupType);
                displayCols.add(headerVerificationStatus);
                displayCols.add(headerCatalogingStatus);
            }
            backupTableFormatter.displayFormattedTable(displayCols);
        } else {
            // Other formats ignore the text table and write the complete sorted ArrayOfSmBackup,
            // including backups the row loop skipped.
            Formatter formatter = FormatterFactory.getFormatter(this.getFormatterType());
            formatter.writeFormattedObject(arrayOfSmBackup);
        }
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getAppObjectName() {
        return appObjectName;
    }

    public void setAppObjectName(String appObjectName) {
        this.appObjectName = appObjectName;
    }

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    public String getBackupType() {
        return backupType;
    }

    public void setBackupType(String backupType) {
        this.backupType = backupType;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    /**
     * Lets code set the flag directly; from the command line, JCommander writes the annotated
     * field itself.
     */
    public void setListMountInfo(boolean listMountInfo) {
        this.listMountInfo = listMountInfo;
    }

    /**
     * printCommandResponseObject reads this to switch between the mount-info and backup-detail
     * column sets.
     */
    public boolean isListMountInfo() {
        return this.listMountInfo;
    }

}
