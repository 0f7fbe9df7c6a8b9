/*
 * Parses and validates the options for mounting an existing Oracle backup, then sends the mount
 * through the create-clone REST service. processCommandArguments works through the checks in
 * order: it checks the application object id and any secondary locators, and asks the server
 * whether the backup holds the resource. It then derives the mount path from the backup and
 * database names, checks the ASM options, and fills in a default host name.
 * getCommandSpecificSMSRestInvocationContext binds the request to the create-clone path.
 * pollForJobStatus follows the resulting job and blocks only when -WaitForCompletion is set.
 * mountPath and a defaulted hostName are written during argument processing, so they hold useful
 * values only after it returns.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.SmOracleDatabaseConfigurationHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;
import com.soltevo.spl.common.utils.HostInfoUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Command to mount a backup.
 * Supported Plugins: SCO
 *
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.mountsmbackup.command.description")
public class MountSmBackupCommand extends AbstractSMSCommand {
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(MountSmBackupCommand.class);
    /**
     * Mount location template: the first %s takes the backup name and the second takes the
     * database name, so backup "bk1" and database "orcl" give
     * /var/opt/snapcenter/sco/backup_mount/bk1/orcl.
     */
    private static final String SMO_MOUNT_BACKUP_LOCATION_FORMAT = "/var/opt/snapcenter/sco/backup_mount/%s/%s";
    private static final String COMMANDNAME =
            MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_COMMAND_NAME);
    @Parameter(names = "-HostName", descriptionKey = "cli.mountsmbackup.command.hostName.option.description")
    private String hostName;

    @Parameter(names = "-BackupName", descriptionKey = "cli.mountsmbackup.command.backupName.option.description", required = true)
    private String backupName;

    @Parameter(names = "-AppObjectId", descriptionKey = "cli.mountsmbackup.command.appObjectId.option.description", required = true)
    private String appObjectId;

    /**
     * Defaults to SCO, the only code the plugin switch in processCommandArguments accepts.
     */
    @Parameter(names = "-AppPluginCode", descriptionKey = "cli.mountsmbackup.command.appPluginCode.option.description")
    private PluginCode appPluginCode = PluginCode.SCO;

    @Parameter(names = "-AsmRunAsName", descriptionKey = "cli.mountsmbackup.command.asmRunasName.option.description")
    private String asmRunAsName;

    /**
     * Starts at the helper's database-or-ASM default when -AsmPort is omitted; the value is
     * range-checked during argument processing either way.
     */
    @Parameter(names = "-AsmPort", descriptionKey = "cli.mountsmbackup.command.asmPort.option.description")
    private int asmPort = SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT;

    /**
     * Each -SecondaryLocator value is turned into one map by CustomStringToMapConverter; a
     * non-empty list switches validation to the secondary-backup check.
     */
    @Parameter(names = "-SecondaryLocator", descriptionKey = "cli.mountsmbackup.command.secondaryLocator.option.description",
     converter = CustomStringToMapConverter.class , splitter = NoParameterSplitter.class)
    private List<Map<String, String>> secondaryLocators;

    @Parameter(names = "-WaitForCompletion", descriptionKey = "cli.mountsmbackup.command.waitForCompletion.option.description")
    private boolean waitForCompletion;

    /**
     * Defaults to true and is not a command-line option; only its accessors read or change it.
     */
    private boolean fileSystemMount = true;

    /**
     * Filled by buildMountPath during argument processing and null until then.
     */
    private String mountPath;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    /**
     * Fails fast with a localized CLIException. The checks run in this order: object id, secondary
     * locators, plugin code, backup membership, ASM run-as name, ASM port, and finally the host
     * default. Any plugin code other than SCO is rejected by the switch.
     */
    @Override
    protected void processCommandArguments() throws CLIException {

        SmsBackupValidationHelper smsBackupValidationHelper = new SmsBackupValidationHelper(getSnapCenterServerServiceHelper());
        // Stays false unless secondary locators are given; it selects both the server-side
        // validation mode and which error message is reported.
        boolean mountFromSecondary = false;
        if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(appObjectId)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
        }

        if (CLIUtils.isNotNullAndNotEmptyCollection(secondaryLocators)) {
            SmsCommandArgumentsValidationUtil.validateSecondaryLocators(secondaryLocators);
            mountFromSecondary = true;
            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_WILL_BE_PERFORMED_FROM_SECONDARY), logger, CLIUtils.LogLevel.INFO);
        }

        switch (appPluginCode) {
            case SCO:
                // The server check runs before any path is built, so an invalid backup name or a
                // resource missing from the backup never produces a mount path.
                if (!isValidOracleBackup(smsBackupValidationHelper, mountFromSecondary)) {
                    if (mountFromSecondary) {
                        throw new CLIException(MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_MOUNTSMBACKUP_NOT_VALID_ORACLE_SECONDARY_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
                                new Object[] { getBackupName(), appObjectId }));
                    } else {
                        throw new CLIException(MessageBundle.localizeMessage(
                                CLIMsgKey.CLI_MOUNTSMBACKUP_NOT_VALID_ORACLE_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP,
                                new Object[] { getBackupName(), appObjectId }));
                    }
                }
                // Takes the second backslash-separated token of the object id as the database
                // name, so "host1\orcl" gives "orcl". StringUtils.split collapses adjacent
                // separators. An id with fewer than two tokens would make index 1 throw.
                String dbName = StringUtils.split(appObjectId, "\\")[1];
                buildMountPath(dbName);

                // A null run-as name means the option was omitted and is accepted; a name that was
                // given but is empty or only whitespace is rejected.
                if (getAsmRunAsName() != null && StringUtils.isBlank(getAsmRunAsName())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_INVALID_ASM_AUTH_RUNAS));
                }

                if (!CLIUtils.isValidPortNumber(getAsmPort())) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_INVALID_ASM_AUTH_PORT, new Object[] {getAsmPort()}));
                }

                CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_DISPLAY_MOUNT_PATH, new Object[] { getMountPath() }), logger, CLIUtils.LogLevel.INFO);
                break;

            default:
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] { appPluginCode.name() }));
        }
        // Reached only after the plugin checks pass. A blank or missing host name is replaced by
        // this machine's canonical host name, and that choice is reported on the console and in
        // the log.
        if (StringUtils.isBlank(getHostName())) {
            setHostName(HostInfoUtil.getCanonicalHostName());
            String usingDefaultHost = MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_USING_LOCALHOST_AS_DEFAULT,
                    new Object[] { getHostName() });
            CLIUtils.writeToLogAndConsole(usingDefaultHost, logger, CLIUtils.LogLevel.INFO);
        }
    }

    /**
     * Shows a progress bar for the server round trip; the finally block stops it whether the check
     * returns or throws.
     */
    private boolean isValidOracleBackup(SmsBackupValidationHelper smsBackupValidationHelper, boolean mountFromSecondary) throws CLIException {
        ProgressBar progressBar = ProgressBarUtil
                .createAndStartProgressBar("Validating backup details ");
        boolean validOracleBackup = false;
        try {
            validOracleBackup = smsBackupValidationHelper.checkIfValidOracleBackup(null, backupName, appObjectId, mountFromSecondary);
        } catch (CLIException e) {
            throw e;
        } finally {
            ProgressBarUtil.stopProgressBar(progressBar);
        }
        return validOracleBackup;
    }

    /**
     * Combines the backup name with the given database name through
     * SMO_MOUNT_BACKUP_LOCATION_FORMAT and stores the result in mountPath.
     */
    private void buildMountPath(String dbName) {
        setMountPath(String.format(SMO_MOUNT_BACKUP_LOCATION_FORMAT, getBackupName(), dbName));
    }

    @Override
    protected <T> void pollForJobStatus(SmResponse smResponse) throws CLIException {
        doPollForJobStatus(smResponse, isWaitForCompletion());

    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmCreateCloneRequest, SmCreateCloneResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmCreateCloneRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCreateCloneResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_CLONE_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public PluginCode getAppPluginCode() {
        return appPluginCode;
    }

    public void setAppPluginCode(PluginCode appPluginCode) {
        this.appPluginCode = appPluginCode;
    }

    public boolean isWaitForCompletion() {
        return waitForCompletion;
    }

    public void setWaitForCompletion(boolean waitForCompletion) {
        this.waitForCompletion = waitForCompletion;
    }

    public boolean isFileSystemMount() {
        return fileSystemMount;
    }

    public void setFileSystemMount(boolean fileSystemMount) {
        this.fileSystemMount = fileSystemMount;
    }

    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setSecondaryLocators(List<Map<String, String>> secondaryLocators) {
        this.secondaryLocators = secondaryLocators;
    }

    public List<Map<String, String>> getSecondaryLocators() {
        return secondaryLocators;
    }

    public String getAsmRunAsName() {
        return asmRunAsName;
    }

    public void setAsmRunAsName(String asmRunAsName) {
        this.asmRunAsName = asmRunAsName;
    }

    public int getAsmPort() {
        return asmPort;
    }

    public void setAsmPort(int asmPort) {
        this.asmPort = asmPort;
    }

}
