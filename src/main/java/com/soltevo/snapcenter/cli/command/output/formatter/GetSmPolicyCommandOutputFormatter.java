/*
 * Renders a get-policy response for the command line in one of three ways, chosen by
 * formatAndPrintCommandResponseObject: a filtered table, a plain-text block per policy, or a
 * JSON/XML serialization handed to a formatter from FormatterFactory. The table path lists only
 * BACKUP policies whose plugin type matches the plugin code given to the constructor, with each
 * policy's scheduler types joined by commas. The text path walks every policy and joins
 * StringBuilder sections from the print helpers in a fixed order: generic fields, backup and
 * plugin-specific fields, scripts, then schedule. The helpers only build and return text; output
 * happens only in the table display, the text loop and the serializer. Nothing is printed when the
 * response holds no policies.
 */
package com.soltevo.snapcenter.cli.command.output.formatter;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmOraclePolicy;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmPolicyType;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.smcore.plugin.contracts.SmVerificationPolicy;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang.StringUtils;

/**
 * GetSmPolicyCommandOutputFormatter is a class used as formatter for the command response of Command GetSMPolicy
 *
 */
public class GetSmPolicyCommandOutputFormatter implements CommandOutputFormatter {

    /**
     * Plugin the command was run for; it is read only by the table filter, and
     * printBackupPolicyInformation declares a local of the same name that hides it.
     */
    private PluginCode pluginCode;

    public GetSmPolicyCommandOutputFormatter(PluginCode pluginCode) {
        this.pluginCode = pluginCode;
    }

    /**
     * The method formats and prints the command response object as per various formats like text, xml, json, table.
     *
     * @param smResponse
     * @param formatterType       formatter type can be of type text, json, xml, table. Default value is table type
     * @throws CLIException
     */
    @Override
    public <T> void formatAndPrintCommandResponseObject(T smResponse, FormatterType formatterType) throws CLIException {
        // Unchecked cast: callers must pass an SmGetPolicyResponse, or this throws
        // ClassCastException before any output.
        SmGetPolicyResponse smGetPolicyResponse = (SmGetPolicyResponse)smResponse;

        ArrayOfSmPolicy arrayOfSmPolicy = smGetPolicyResponse.getPolicyInfo();
        // A null policy wrapper or an empty policy list ends the call silently for every format,
        // including JSON and XML, so no empty table or empty document is written.
        if (arrayOfSmPolicy == null || CLIUtils.isNullOrEmptyCollection(arrayOfSmPolicy.getSmPolicy())) {
            return;
        }

        // TEXT and the two serialized formats are matched explicitly; any other value, table
        // included, falls to the table layout.
        switch (formatterType) {
            case TEXT:
                printCommandResponseInTextFormat(smGetPolicyResponse);
                break;
            case JSON:
            case XML:
                // JSON and XML serialize the whole response object, so they include every policy,
                // unlike the table, which filters by plugin and type.
                Formatter formatter = FormatterFactory.getFormatter(formatterType);
                formatter.writeFormattedObject(smGetPolicyResponse);
                break;
            default:
                printCommandResponseInTableFormat(smGetPolicyResponse);
                break;
        }
    }

    /**
     * The method prints the various policies in table format with columns policy name, policy type, schedule types, description
     *
     * @param smGetPolicyResponse
     */
    private void printCommandResponseInTableFormat(SmGetPolicyResponse smGetPolicyResponse) {
        String headerPolicyName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TABLE_POLICY_NAME_HEADER);
        String headerPolicyType = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TABLE_POLICY_TYPE_HEADER);
        String headerPolicySchedulerType = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TABLE_POLICY_SCHEDULETYPE_HEADER);
        String headerPolicyDescription = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TABLE_POLICY_DESCRIPTION_HEADER);

        // The header order fixes the column order; each addRow call below must pass its values in
        // this same order.
        String[] policyTableHeaders = { headerPolicyName, headerPolicyType, headerPolicySchedulerType, headerPolicyDescription };
        TextTableInterface policyTableFormatter = new TextTable(policyTableHeaders);

        for (SmPolicy smPolicy : smGetPolicyResponse.getPolicyInfo().getSmPolicy()) {
            // Converts the CLI plugin code to the contract enum through its string form so the two
            // types can be compared. A policy becomes a row only if its plugin type is set,
            // matches, and its policy type is BACKUP; everything else is skipped silently.
            if (smPolicy.getPluginPolicyType() != null &&
                smPolicy.getPluginPolicyType().equals(SmPluginCode.fromValue(pluginCode.toString())) &&
                smPolicy.getPolicyType().equals(SmPolicyType.BACKUP)) {

                String columnPolicyName = CLIUtils.getStringValue(smPolicy.getName());
                String columnPolicyType = CLIUtils.getEnumName(smPolicy.getPolicyType());

                // Collects the scheduler types of all the policy's schedules as a comma-separated
                // string; a policy without a schedules wrapper gets an empty cell.
                StringBuilder stringBuilder = new StringBuilder();
                if (smPolicy.getSchedules() != null) {
                    for (SmSchedule schedule : smPolicy.getSchedules().getSmSchedule()) {
                        // Types whose string form is blank are not added, so they leave no empty
                        // entries between commas.
                        if (StringUtils.isNotBlank(schedule.getSchedulerType().toString())) {
                            stringBuilder.append(schedule.getSchedulerType()).append(",");
                        }
                    }
                }
                // Removes the trailing comma left by the loop: two schedules give "A,B," and this
                // leaves "A,B". The blank check matters because deleteCharAt(-1) on an empty
                // builder would throw StringIndexOutOfBoundsException.
                if (StringUtils.isNotBlank(stringBuilder.toString())) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }

                String columnPolicySchedulerType = stringBuilder.toString();
                String columnPolicyDescription = CLIUtils.getStringValue(smPolicy.getDescription());
                policyTableFormatter.addRow(columnPolicyName,
                    columnPolicyType,
                    columnPolicySchedulerType,
                    columnPolicyDescription);
            }
        }
        // Rows are buffered in the table so column widths can be worked out from all values;
        // nothing appears until this call.
        policyTableFormatter.displayFormattedTable();
    }

    /**
     * The method prints the various policies.
     *
     * @param smGetPolicyResponse
     */
    private void printCommandResponseInTextFormat(SmGetPolicyResponse smGetPolicyResponse) {
        // Unlike the table, this loop has no plugin or type filter: every policy in the response
        // is printed.
        StringBuilder commandOutput = new StringBuilder();
        for (SmPolicy smPolicy : smGetPolicyResponse.getPolicyInfo().getSmPolicy()) {
            // A fresh builder for each policy, so each console write holds exactly one policy's
            // text.
            commandOutput = new StringBuilder();
            commandOutput.append(printGenericPolicyInformation(smPolicy));

            SmPolicyType smPolicyType = smPolicy.getPolicyType();
            // Only BACKUP policies get the backup section, which also carries the plugin-specific
            // fields; other types go straight from the generic fields to scripts and schedule.
            switch (smPolicyType) {
                case BACKUP:
                    commandOutput.append(printBackupPolicyInformation(smPolicy));
                    break;
                default:
                    break;
            }
            commandOutput.append(printPrePostScriptsInformation(smPolicy));
            // The schedule section always ends with an extra line break, which separates one
            // policy's block from the next.
            commandOutput.append(printSchedulePolicyInformation(smPolicy));

            // A block whose text is blank is not written.
            if (StringUtils.isNotBlank(commandOutput.toString())) {
                CLIUtils.writeToConsole(commandOutput.toString());
            }
        }
    }

    /**
     * The method prints the pre/post scripts information present in policy object
     *
     * @param smPolicy
     */
    private StringBuilder printPrePostScriptsInformation(SmPolicy smPolicy) {
        // All four script lines are always emitted, even when the path or argument values are
        // null; how a null argument is shown depends on MessageBundle.localizeMessage.
        StringBuilder prePostScriptsOutput = new StringBuilder();

        prePostScriptsOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PRESCRIPTFULLPATH,
            new Object[] { smPolicy.getPreScriptPath() }));
        prePostScriptsOutput.append(CLIUtils.NEW_LINE);

        prePostScriptsOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PRESCRIPTARGUMENTS,
            new Object[] { smPolicy.getPreScriptArguments() }));
        prePostScriptsOutput.append(CLIUtils.NEW_LINE);

        prePostScriptsOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POSTSCRIPTFULLPATH,
            new Object[] { smPolicy.getPostScriptPath() }));
        prePostScriptsOutput.append(CLIUtils.NEW_LINE);

        prePostScriptsOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POSTSCRIPTARGUMENTS,
            new Object[] { smPolicy.getPostScriptArguments() }));
        prePostScriptsOutput.append(CLIUtils.NEW_LINE);

        return prePostScriptsOutput;
    }

    /**
     * The method prints the verification policy information present in policy object
     *
     * @param smPolicy
     */
    private StringBuilder printVerificationPolicyInformation(SmPolicy smPolicy) {
        StringBuilder verificationPolicyParametersOutput = new StringBuilder();
        // The caller must pass an SmVerificationPolicy instance, otherwise the cast throws
        // ClassCastException.
        SmVerificationPolicy smVerificationPolicy = (SmVerificationPolicy)smPolicy;
        verificationPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_NUMBEROFBACKUPSTOVERIFY,
            new Object[] { smVerificationPolicy.getNumBackups().toString() }));
        verificationPolicyParametersOutput.append(CLIUtils.NEW_LINE);

        // One combined line: it reports true if either isVerifyOnSnapMirrorDestination or
        // isVerifyOnSnapVaultDestination is true.
        verificationPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_VERIFYONSECONDARYSTORAGE,
            new Object[] { (smVerificationPolicy.isVerifyOnSnapMirrorDestination() || smVerificationPolicy.isVerifyOnSnapVaultDestination()) }));
        verificationPolicyParametersOutput.append(CLIUtils.NEW_LINE);

        return verificationPolicyParametersOutput;
    }

    /**
     * The method prints the backup policy information present in policy object
     *
     * @param smPolicy
     */
    private StringBuilder printBackupPolicyInformation(SmPolicy smPolicy) {
        StringBuilder backupPolicyParametersOutput = new StringBuilder();
        // The policy's plugin type decides which plugin-specific lines come first. Switching on a
        // null value throws, so callers need a policy with its plugin type set. Types other than
        // SCO and SCU add nothing here.
        SmPluginCode pluginCode = smPolicy.getPluginPolicyType();
        switch (pluginCode) {
            case SCO:
                backupPolicyParametersOutput.append(printSCOSpecificPolicyInformation(smPolicy));
                break;
            case SCU:
                backupPolicyParametersOutput.append(printSCUSpecificPolicyInformation(smPolicy));
                break;
            default:
                break;
        }
        // The backup fields are read after the plugin-specific lines; the policy object must be an
        // SmBackupPolicy, or the cast throws ClassCastException.
        SmBackupPolicy smBackupPolicy = (SmBackupPolicy)smPolicy;
        backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SNAPMIRRORUPDATEENABLED,
            new Object[] { smBackupPolicy.isApplySnapMirrorUpdate() }));
        backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);

        backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SNAPVAULTUPDATEENABLED,
            new Object[] { smBackupPolicy.isApplySnapvaultUpdate() }));

        backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);

        // The retry count applies to both update kinds, so it is shown when either flag is set. It
        // is shown once even when both are set.
        if (smBackupPolicy.isApplySnapMirrorUpdate() || smBackupPolicy.isApplySnapvaultUpdate()) {
            backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SNAPMIRRORUPDATEERRORRETRYCOUNT,
                new Object[] { CLIUtils.getStringValue(smBackupPolicy.getMirrorVaultUpdateRetryCount().toString()) }));
            backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);
        }

        // The label line is tied only to isApplySnapvaultUpdate; a policy with only the mirror
        // update set prints no label.
        if (smBackupPolicy.isApplySnapvaultUpdate()) {
            backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SNAPVAULTUPDATELABEL,
                new Object[] { CLIUtils.getStringValue(smBackupPolicy.getSnapVaultLabel()) }));
            backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);
        }

        // When retention is applied, the retention line shows the literal "true". Otherwise, in
        // the else branch, it shows the localized default-retention message as its value, so the
        // same key serves both cases.
        if (smBackupPolicy.isApplyRetention()) {
            backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ISRETENTIONSET,
                new Object[] { "true" }));
            backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);

            // The day count is printed only when the value exists and its string form is not
            // empty.
            if (smBackupPolicy.getRetentionDays() != null && !smBackupPolicy.getRetentionDays().toString().isEmpty()) {
                backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_RETENTIONDAYS,
                    new Object[] { CLIUtils.getStringValue(smBackupPolicy.getRetentionDays().toString()) }));
                backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);
            }

        } else {
            backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ISRETENTIONSET,
                new Object[] { MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_DEFAULTRETENTIONOFSTORAGEAPPLICABLE) }));
            backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);
        }

        // The retention count is printed whether or not retention is applied.
        backupPolicyParametersOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_RETENTIONCOUNT,
            new Object[] { smBackupPolicy.getRetentionCount() }));
        backupPolicyParametersOutput.append(CLIUtils.NEW_LINE);

        return backupPolicyParametersOutput;
    }

    /**
     * The method prints the schedule policy information present in the policy object
     *
     * @param smPolicy
     */
    private StringBuilder printSchedulePolicyInformation(SmPolicy smPolicy) {
        StringBuilder scheduleOutput = new StringBuilder();
        // Uses the single getSchedule() object, not the getSchedules() list the table reads.
        // getSchedule() must not return null. With no scheduler type, only the trailing line break
        // is returned.
        if (smPolicy.getSchedule().getSchedulerType() != null) {
            SmSchedulerType scheduleType = smPolicy.getSchedule().getSchedulerType();
            scheduleOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SCHEDULETYPE,
                new Object[] { scheduleType.value() }));
            scheduleOutput.append(CLIUtils.NEW_LINE);

            // Each known type prints start and end times first, then its own repeat fields. Types
            // not listed in the cases print only the schedule-type line.
            switch (scheduleType) {
                case ONE_TIME:
                    scheduleOutput.append(printScheduleStartTimeAndEndTime(smPolicy));
                    break;

                case HOURLY:
                    scheduleOutput.append(printScheduleStartTimeAndEndTime(smPolicy));
                    scheduleOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_HOURLYREPEATINTERVAL,
                        new Object[] { smPolicy.getSchedule().getRepeatTaskEveryHour() }));
                    scheduleOutput.append(CLIUtils.NEW_LINE);
                    break;

                case DAILY:
                    scheduleOutput.append(printScheduleStartTimeAndEndTime(smPolicy));
                    scheduleOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_DAILYREPEATINTERVAL,
                        new Object[] { smPolicy.getSchedule().getDaysInterval() }));
                    scheduleOutput.append(CLIUtils.NEW_LINE);
                    break;

                case MONTHLY:
                    scheduleOutput.append(printScheduleStartTimeAndEndTime(smPolicy));
                    // Which monthly form is shown depends on getMonthsofTheYear: when it is set,
                    // the month names are printed; when it is null, the monthly frequency is
                    // printed instead. Days of the month appear in both forms.
                    if (smPolicy.getSchedule().getMonthsofTheYear() != null) {
                        scheduleOutput.append(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_REPEATMONTHNAMES,
                                new Object[] { smPolicy.getSchedule().getMonthsofTheYear() }));
                        scheduleOutput.append(CLIUtils.NEW_LINE);
                        scheduleOutput.append(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_DAYSOFTHEMONTH,
                                new Object[] { smPolicy.getSchedule().getDaysoftheMonth() }));
                        scheduleOutput.append(CLIUtils.NEW_LINE);
                    } else {
                        scheduleOutput.append(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_OCCURSMONTHLYINTERVAL,
                                new Object[] { smPolicy.getSchedule().getMonthlyFrequency() }));
                        scheduleOutput.append(CLIUtils.NEW_LINE);
                        scheduleOutput.append(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_DAYSOFTHEMONTH,
                                new Object[] { smPolicy.getSchedule().getDaysoftheMonth() }));
                        scheduleOutput.append(CLIUtils.NEW_LINE);
                    }
                    break;

                case WEEKLY:
                    scheduleOutput.append(printScheduleStartTimeAndEndTime(smPolicy));
                    scheduleOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_DAYSOFTHEWEEK,
                        new Object[] { smPolicy.getSchedule().getDaysOfTheWeek() }));
                    scheduleOutput.append(CLIUtils.NEW_LINE);
                    break;

                default:
                    break;
            }
        }
        // Added even when no schedule type is set, so every policy block ends with this separator.
        scheduleOutput.append(CLIUtils.NEW_LINE);
        return scheduleOutput;
    }

    /**
     * The method prints the schedule start time as
     * well as end time present in the policy object
     *
     * @param smPolicy
     */
    private StringBuilder printScheduleStartTimeAndEndTime(SmPolicy smPolicy) {
        StringBuilder scheduleStartAndEndTime = new StringBuilder();
        // The start time is always formatted through CLIUtils.localizeDateAndGetFormattedString;
        // the end-time line is added only when an end time exists, so open-ended schedules show
        // just a start.
        scheduleStartAndEndTime.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SCHEDULESTARTTIME,
            new Object[] { CLIUtils.localizeDateAndGetFormattedString(smPolicy.getSchedule().getStartTime()) }));
        scheduleStartAndEndTime.append(CLIUtils.NEW_LINE);

        if (smPolicy.getSchedule().getEndTime() != null) {
            scheduleStartAndEndTime.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_SCHEDULEENDTIME,
                new Object[] { CLIUtils.localizeDateAndGetFormattedString(smPolicy.getSchedule().getEndTime()) }));
            scheduleStartAndEndTime.append(CLIUtils.NEW_LINE);
        }
        return scheduleStartAndEndTime;
    }

    /**
     * The method prints the SCU specific information
     *
     * @param smPolicy
     */
    private StringBuilder printSCUSpecificPolicyInformation(SmPolicy smPolicy) {
        StringBuilder scuSpecificPolicyInformationOutput = new StringBuilder();
        // Produces the same plugin-name line as printPolicyPluginCode.
        scuSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PLUGINNAME,
            new Object[] { smPolicy.getPluginPolicyType() }));
        scuSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);
        return scuSpecificPolicyInformationOutput;
    }

    /**
     * The method prints the SCO specific information
     *
     * @param smPolicy
     */
    private StringBuilder printSCOSpecificPolicyInformation(SmPolicy smPolicy) {
        StringBuilder scoSpecificPolicyInformationOutput = new StringBuilder();
        // The SCO fields come from the first entry of the policy's app-policy list, cast to
        // SmOraclePolicy. The list must hold at least one entry of that type, or get(0) or the
        // cast throws. Any further entries are ignored.
        SmOraclePolicy smOraclePolicy = (SmOraclePolicy)smPolicy.getAppPolicies().getSmAppPolicy().get(0);

        scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ORACLEBACKUPSCOPE,
            new Object[] { CLIUtils.getEnumName(smOraclePolicy.getSmOracleBackupScope()) }));
        scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ORACLEBACKUPTYPE,
            new Object[] { CLIUtils.getEnumName(smOraclePolicy.getSmOracleBackupType()) }));
        scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ISPDBSAVESTATEENABLED,
            new Object[] { smOraclePolicy.isSmOraclePDBSaveState() }));
        scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_ISPRUNEARCHIVELOGENABLED,
            new Object[] { smOraclePolicy.isPruneArchiveLog() }));
        scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        // The destination type, prune type and day threshold are printed only when pruning is
        // enabled; otherwise only the enabled flag (false) appears.
        if (smOraclePolicy.isPruneArchiveLog()) {
            scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PRUNEARCHIVELOGDESTINATIONTYPE,
                new Object[] { CLIUtils.getEnumName(smOraclePolicy.getPruneArchiveLogDestinationType()) }));
            scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

            scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PRUNEARCHIVELOGTYPE,
                new Object[] { CLIUtils.getEnumName(smOraclePolicy.getPruneArchiveLogType()) }));
            scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);

            // Compares the enum's name as a string. The older-than-days value is shown only for
            // OLDER_LOGS, and toString() requires it to be non-null in that case.
            if (CLIUtils.getEnumName(smOraclePolicy.getPruneArchiveLogType()).equals("OLDER_LOGS")) {
                scoSpecificPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PRUNEARCHIVELOGSOLDERTHANDAYS,
                    new Object[] { smOraclePolicy.getPruneArchiveLogOlderThanDays().toString() }));
                scoSpecificPolicyInformationOutput.append(CLIUtils.NEW_LINE);
            }
        }
        return scoSpecificPolicyInformationOutput;
    }

    /**
     * The method prints the generic policy information
     *
     * @param smPolicy
     */
    private StringBuilder printGenericPolicyInformation(SmPolicy smPolicy) {
        StringBuilder genericPolicyInformationOutput = new StringBuilder();

        // The name and description go through CLIUtils.getStringValue before substitution, unlike
        // the raw plugin and policy-type values below.
        genericPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POLICYNAME,
            new Object[] { CLIUtils.getStringValue(smPolicy.getName()) }));
        genericPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        genericPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POLICYDESCRIPTION,
            new Object[] { CLIUtils.getStringValue(smPolicy.getDescription()) }));
        genericPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        // The plugin-name line is placed between the description and the policy type, so the
        // generic section reads name, description, plugin, type, then created and modified dates.
        genericPolicyInformationOutput.append(printPolicyPluginCode(smPolicy));
        genericPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POLICYTYPE,
            new Object[] { smPolicy.getPolicyType() }));
        genericPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        // The created and modified dates use the same localized date formatting as the schedule
        // times.
        genericPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POLICYDATECREATED,
            new Object[] { CLIUtils.localizeDateAndGetFormattedString(smPolicy.getDateCreated()) }));
        genericPolicyInformationOutput.append(CLIUtils.NEW_LINE);

        genericPolicyInformationOutput.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_POLICYDATEMODIFIED,
            new Object[] { CLIUtils.localizeDateAndGetFormattedString(smPolicy.getDateModified()) }));
        genericPolicyInformationOutput.append(CLIUtils.NEW_LINE);
        return genericPolicyInformationOutput;
    }

    /**
     * The method prints the plugin code of the policy
     *
     * @param smPolicy
     */
    private StringBuilder printPolicyPluginCode(SmPolicy smPolicy) {
        StringBuilder policyPluginCode = new StringBuilder();
        // The plugin type enum is passed as it is, so the line shows whatever its string form is;
        // a null type is passed to localizeMessage unchanged.
        policyPluginCode.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_TEXTVIEW_PLUGINNAME,
            new Object[] { smPolicy.getPluginPolicyType() }));
        policyPluginCode.append(CLIUtils.NEW_LINE);

        return policyPluginCode;
    }
}
