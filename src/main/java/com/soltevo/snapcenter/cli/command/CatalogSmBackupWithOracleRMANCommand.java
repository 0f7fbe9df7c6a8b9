/*
 * Catalogs an existing backup with Oracle RMAN by sending an SmCatalogBackupRequest to the
 * catalog-backup service path. The backup is chosen by either -BackupName or -BackupId, and
 * processCommandArguments insists on exactly one of them. -WaitForCompletion decides, through the
 * inherited doPollForJobStatus, whether polling waits for the resulting job to finish. The plugin
 * code is fixed to SCO unless a caller changes it through its setter.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import org.apache.commons.lang3.StringUtils;

/**
 * CatalogSmBackupWithOracleRMANCommand performs backup catalog operation.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.catalogsmbackupwithoraclerman.command.description")
public class CatalogSmBackupWithOracleRMANCommand extends AbstractSMSCommand {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CatalogSmBackupWithOracleRMANCommand.class);

    /**
     * Kept as a single String even though a comma splitter is attached; the checks below treat
     * null, empty and whitespace-only values as absent.
     */
    @Parameter(names = "-BackupName", descriptionKey = "cli.catalogsmbackupwithoraclerman.command.backupName.option.description", splitter = CommaParameterSplitter.class)
    private String backupName;
    
    @Parameter(names = "-BackupId", descriptionKey = "cli.catalogsmbackupwithoraclerman.command.backupId.option.description", splitter = CommaParameterSplitter.class)
    private String backupId;
    
    /**
     * Defaults to false when the flag is omitted; the value is handed straight to
     * doPollForJobStatus.
     */
    @Parameter(names = "-WaitForCompletion", descriptionKey = "cli.catalogsmbackupwithoraclerman.command.waitForCompletion.option.description")
    private boolean waitForCompletion;
    
    /**
     * Not a command-line option; SCO is the only value this class assigns.
     */
    private PluginCode pluginCode = PluginCode.SCO;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {

        // Blank means null, empty or whitespace only, so -BackupName " " with no id fails here
        // just as if nothing were given.
        if(StringUtils.isBlank(getBackupName()) && StringUtils.isBlank(getBackupId())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CATALOGSMBACKUPWITHORACLERMAN_BACKUP_NAME_OR_ID_NOT_SPECIFIED));
        }
        
        // Giving both is also an error: -BackupName b1 -BackupId 12 is rejected, while -BackupId
        // 12 alone passes both checks.
        if(StringUtils.isNotBlank(getBackupId()) && StringUtils.isNotBlank(getBackupName())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CATALOGSMBACKUPWITHORACLERMAN_BOTH_BACKUP_NAME_AND_ID_SPECIFIED_ERROR));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmCatalogBackupRequest, SmCatalogBackupResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmCatalogBackupRequest, SmCatalogBackupResponse>();
        // The cast assumes an SmCatalogBackupRequest; any other SmRequest subtype throws a
        // ClassCastException.
        smsRestInvocationContext.setRequest((SmCatalogBackupRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCatalogBackupResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CATALOG_BACKUP_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
        // Overrides the inherited polling hook only to pass in the user's -WaitForCompletion
        // choice.
        doPollForJobStatus(smResponse, isWaitForCompletion());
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

    public boolean isWaitForCompletion() {
        return waitForCompletion;
    }

    public void setWaitForCompletion(boolean waitForCompletion) {
        this.waitForCompletion = waitForCompletion;
    }

    public PluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }
}
