/*
 * Builds an Oracle clone specification file from an existing backup of one Oracle resource.
 * Argument processing checks the options and resolves a single backup, either the one named or a
 * recent data backup picked by number. It stores the backup id, backup name, host or cluster name
 * and database name on this command. The REST context sends the backup-details request to the
 * server. When a successful response comes back, the specification is built from the response and
 * from this command object, then written as formatted XML into a fixed directory.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.clone.contracts.OracleCloneSpecification;
import com.soltevo.snapcenter.cli.command.validation.GetRecentBackupInformationRequest;
import com.soltevo.snapcenter.cli.command.validation.GetRecentBackupInformationResponse;
import com.soltevo.snapcenter.cli.command.validation.OracleCloneSpecificationValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsBackupValidationHelper;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.snapcenter.cli.utils.SmoCloneCliUtil;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.createsmoracleclonespecification.command.description")
public class CreateSmOracleCloneSpecificationCommand extends AbstractSMSCommand {
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CreateSmOracleCloneSpecificationCommand.class);

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_COMMAND_NAME);

    /**
     * Exactly one of this and cloneLastBackup must be given. When cloneLastBackup is used,
     * argument processing overwrites this field with the name of the backup it resolves.
     */
    @Parameter(names = "-BackupName", descriptionKey = "cli.createsmoracleclonespecification.command.backupName.option.description")
    private String backupName;

    /**
     * Null means the option was not given. Negative values are rejected, and the value is sent as
     * the recent backup number of the lookup request.
     */
    @Parameter(names = "-CloneLastBackup", descriptionKey = "cli.createsmoracleclonespecification.command.cloneLastBackup.option.description")
    private Integer cloneLastBackup;

    /**
     * Holds the host or cluster name and the database name separated by a backslash. For example,
     * "host1\ORCL" yields host "host1" and database "ORCL".
     */
    @Parameter(names = "-AppObjectId", descriptionKey = "cli.createsmoracleclonespecification.command.appObjectId.option.description", required = true)
    private String appObjectId;

    /**
     * Must be non-blank, match SID_PATTERN, have at most 8 characters and differ from the source
     * database name.
     */
    @Parameter(names = "-CloneDatabaseSID", descriptionKey = "cli.createsmoracleclonespecification.command.cloneDatabaseSid.option.description", required = true)
    private String cloneDatabaseSid;

    /**
     * Chooses whether backups are looked up with secondary details. It also selects which error
     * message is shown when no matching backup is found.
     */
    @Parameter(names = "-IncludeSecondaryDetails", descriptionKey = "cli.createsmoracleclonespecification.command.includeSecondaryDetails.option.description")
    private boolean includeSecondaryDetails;

    /**
     * Defaults to SCO. The recent-backup request sets PluginCode.SCO directly rather than reading
     * this field.
     */
    private PluginCode appPluginCode = PluginCode.SCO;

    /**
     * Never set from the command line; argument processing fills it from the resolved backup.
     */
    private String backupId;

    /**
     * Second part of the app object id. It is compared with the clone SID and used in the output
     * file name.
     */
    private String dbName;

    private String hostOrClusterName;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    /**
     * The unchecked cast requires the incoming request to be an SmGetBackupDetailsRequest,
     * otherwise a ClassCastException is thrown. The context pairs it with the backup-details
     * response type and service path.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmGetBackupDetailsRequest, SmGetBackupDetailsResponse> smsRestInvocationContext = new SMSRestInvocationContext<>();
        smsRestInvocationContext.setRequest((SmGetBackupDetailsRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetBackupDetailsResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_BACKUP_DETAILS_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    /**
     * Checks run in a fixed order: backup selection, app object id, clone SID, then backup
     * resolution. The SID comparison needs dbName, which the split sets first, so these steps
     * cannot be reordered.
     */
    @Override
    protected void processCommandArguments() throws CLIException {

        SmsBackupValidationHelper smsBackupValidationHelper = new SmsBackupValidationHelper(getSnapCenterServerServiceHelper());

        // Blank and null both count as absent, so "-BackupName ''" with no -CloneLastBackup fails
        // here.
        if (StringUtils.isBlank(this.getBackupName()) && this.cloneLastBackup == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_BACKUP_INFORMATION_NOT_SPECIFIED));
        }

        if (StringUtils.isNotBlank(this.getBackupName()) && this.cloneLastBackup != null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_MORE_THAN_ONE_BACKUP_INFORMATION_SPECIFIED));
        }

        // Zero passes this check; only values below zero are refused.
        if (this.cloneLastBackup != null && this.cloneLastBackup < 0) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_VALUE_CANNOT_BE_NEGATIVE));
        }

        if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(getAppObjectId())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
        }

        // The split runs only after isValidAppObjectId accepts the value. Indexes 0 and 1 are then
        // read as host or cluster and database name.
        String[] appObjectSplit = StringUtils.split(getAppObjectId(), "\\");

        setHostOrClusterName(appObjectSplit[0]);
        setDbName(appObjectSplit[1]);

        if (StringUtils.isBlank(getCloneDatabaseSid())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_DATABASE_SID_CANNOT_BE_EMPTY));
        }

        if (!OracleCloneSpecificationValidationUtil.SID_PATTERN.matcher(getCloneDatabaseSid()).matches()) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_DATABASE_SID_INVALID));
        }

        // Checked after the pattern, so a long value that also fails the pattern reports the
        // pattern error instead.
        if (getCloneDatabaseSid().length() > 8) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_DATABASE_SID_IS_MORE_THAN_EIGHT_CHARACTERS));
        }

        // String.equals is case-sensitive, so source "ORCL" with clone SID "orcl" is accepted.
        if (getDbName().equals(getCloneDatabaseSid())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_DATABASE_SID_CANNOT_BE_SAME_AS_SOURCE_DB));
        }

        // The backup is picked by recency number here; the else branch validates a backup given by
        // name instead.
        if (this.cloneLastBackup != null) {

            GetRecentBackupInformationRequest request = new GetRecentBackupInformationRequest();
            request.setAppObjectId(getAppObjectId());
            request.setSecondary(isIncludeSecondaryDetails());
            request.setRecentBackupNumber(this.cloneLastBackup);
            request.setPluginCode(PluginCode.SCO);
            // Limits the lookup to Oracle data backups of this resource.
            request.setBackupType("Oracle Database Data Backup");

            SmBackup lastBackup = getLastOracleDataBackup(smsBackupValidationHelper, request);

            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_OPTION_IS_CHOSEN,
                    new Object[]{this.cloneLastBackup,
                    lastBackup.getBackupName()}), logger, CLIUtils.LogLevel.INFO);

            // Both fields are replaced, so the named-backup fields look the same afterwards
            // whichever option was used.
            this.setBackupName(lastBackup.getBackupName());
            this.setBackupId(lastBackup.getBackupId());
        } else {

            // The progress bar is stopped in the finally block, whether the lookup returns or
            // throws.
            ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Validating backup details ");

            try {
                this.setBackupId(smsBackupValidationHelper.fetchBackupIdIfItIsValidOracleDataBackup(backupName, appObjectId, isIncludeSecondaryDetails()));
            } catch (CLIException e) {
                throw e;
            } finally {
                ProgressBarUtil.stopProgressBar(progressBar);
            }

            // A blank id means the name did not resolve to a valid Oracle data backup for this
            // resource. The message names both the backup and the resource.
            if (StringUtils.isBlank(this.getBackupId())) {

                if (isIncludeSecondaryDetails()) {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CREATION_NOT_VALID_SECONDARY_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP, new Object[]{getBackupName(), appObjectId}));
                } else {
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ORACLE_CLONESPEC_CREATION_NOT_VALID_BACKUP_NAME_OR_RESOURCE_NOT_IN_BACKUP, new Object[]{getBackupName(), appObjectId}));
                }
            }
        }
    }

    /**
     * Runs with the server's backup-details response. A file is written only when that response's
     * result counts as a successful execution.
     */
    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        SmGetBackupDetailsResponse smGetBackupDetailsResponse = (SmGetBackupDetailsResponse) smResponse;
        if (!isCommandExecutionSuccessfull(smGetBackupDetailsResponse.getResult())) {
            return;
        }

        // Sets the inherited output format to XML before building the specification.
        formatterType = FormatterType.XML;
        OracleCloneSpecification cloneSpecification = SmoCloneCliUtil.createCloneSpec(this, smGetBackupDetailsResponse);

        // The clone specification directory is an absolute, fixed path.
        File cloneSpecDir = new File("/var/opt/snapcenter/sco/clone_specs");

        // Missing parent directories are created too. If creation does not succeed, the
        // createNewFile call below throws, and that is reported through its catch block.
        if (!cloneSpecDir.exists() && !cloneSpecDir.isDirectory()) {
            try {
                cloneSpecDir.mkdirs();
            } catch (Exception e) {
                throw new CLIException(e.getLocalizedMessage(), e);
            }
        }

        // The name joins database name, clone SID and a timestamp down to milliseconds. For
        // example, database ORCL and SID CLN1 give oracle_clonespec_ORCL_CLN1_<timestamp>.xml.
        File cloneSpecFile = new File(cloneSpecDir, String.format("oracle_clonespec_%s_%s_%s.xml",
                this.getDbName(), this.getCloneDatabaseSid(), new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS").format(new Date())));

        try {
            // createNewFile returns false rather than throwing when the file already exists, and
            // marshal then writes over it.
            cloneSpecFile.createNewFile();

            JAXBContext jaxbContext = JAXBContext.newInstance(OracleCloneSpecification.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(cloneSpecification, cloneSpecFile);
            CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_ORACLE_CLONESPEC_FILE_CREATION_SUCCESS, new Object[]{cloneSpecFile.getCanonicalPath()}), logger, CLIUtils.LogLevel.INFO);
        } catch (Exception e) {
            // Any failure removes the file, including a failure while resolving the canonical path
            // for the success message after marshalling. A partial or empty specification is not
            // left behind.
            cloneSpecFile.delete();
            throw new CLIException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Asks the server for the requested recent Oracle data backup and turns the two empty outcomes
     * into distinct errors. Zero backups at all is one error; a number beyond what exists is the
     * other. For example, asking for 5 when 3 exist gives a null recent backup and a message
     * quoting 5 and 3.
     */
    private SmBackup getLastOracleDataBackup(SmsBackupValidationHelper smsBackupValidationHelper, GetRecentBackupInformationRequest req) throws CLIException {
        SmBackup lastBackup = null;
        ProgressBar progressBar = ProgressBarUtil.createAndStartProgressBar("Fetching last backup ");

        try {
            GetRecentBackupInformationResponse resp = smsBackupValidationHelper.getRecentOracleDataBackupInformation(req);

            // Checked before the null backup, so a resource with no backups always reports "none
            // exist" rather than "number too large".
            if (resp.getNumberOfBackups() == 0) {
                String errorMessage = null;
                if (req.isSecondary()) {
                    errorMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_NO_ORACLE_SECONDARY_DATA_BACKUP_EXISTS_FOR_RESOURCE, new Object[]{req.getAppObjectId()});
                } else {
                    errorMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_NO_ORACLE_DATA_BACKUP_EXISTS_FOR_RESOURCE, new Object[]{req.getAppObjectId()});
                }

                throw new CLIException(errorMessage);
            }

            if (resp.getRecentBackup() == null) {
                String errorMessage = null;
                if (req.isSecondary()) {
                    errorMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_NUMBER_OF_LAST_BACKUP_IS_MORE_THAN_EXISTSING_SECONDARY_BACKUPS, new Object[]{req.getRecentBackupNumber(), req.getAppObjectId(), resp.getNumberOfBackups()});
                } else {
                    errorMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_CLONE_LAST_BACKUP_NUMBER_OF_LAST_BACKUP_IS_MORE_THAN_EXISTSING_BACKUPS, new Object[]{req.getRecentBackupNumber(), req.getAppObjectId(), resp.getNumberOfBackups()});
                }
                throw new CLIException(errorMessage);
            }

            lastBackup = resp.getRecentBackup();
        } catch (CLIException e) {
            throw e;
        } finally {
            ProgressBarUtil.stopProgressBar(progressBar);
        }

        return lastBackup;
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

    public String getAppObjectId() {
        return appObjectId;
    }

    public void setAppObjectId(String appObjectId) {
        this.appObjectId = appObjectId;
    }

    /**
     * Set from the app object id during argument processing, not from an option.
     */
    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbName() {
        return dbName;
    }

    public void setHostOrClusterName(String hostOrClusterName) {
        this.hostOrClusterName = hostOrClusterName;
    }

    public String getHostOrClusterName() {
        return hostOrClusterName;
    }

    public void setAppPluginCode(PluginCode appPluginCode) {
        this.appPluginCode = appPluginCode;
    }

    public PluginCode getAppPluginCode() {
        return appPluginCode;
    }

    public void setCloneDatabaseSid(String cloneDatabaseSid) {
        this.cloneDatabaseSid = cloneDatabaseSid;
    }

    public String getCloneDatabaseSid() {
        return cloneDatabaseSid;
    }

    public void setIncludeSecondaryDetails(boolean includeSecondaryDetails) {
        this.includeSecondaryDetails = includeSecondaryDetails;
    }

    public boolean isIncludeSecondaryDetails() {
        return includeSecondaryDetails;
    }

    /**
     * Setting this to a non-null value before argument processing switches it to recent-backup
     * resolution.
     */
    public void setCloneLastBackup(Integer cloneLastBackup) {
        this.cloneLastBackup = cloneLastBackup;
    }

    public Integer getCloneLastBackup() {
        return cloneLastBackup;
    }
}
