/*
 * Lists resource groups. JCommander binds -ResourceGroupName, -ListResources and -ListPolicies.
 * processCommandArguments switches both list flags on when a name is given, and the
 * invocation-context hook targets the get-protection-groups service. printCommandResponseObject
 * turns the response into a six-column table, or hands the raw group array to another formatter.
 * For text-table output the list flags decide which columns appear. A missing or empty group list
 * becomes a CLIException whose message depends on whether a name was given.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmRequest;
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
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This class represents the getSmDataSet command.
 * It consists of all definations related to getSmDataSet command like
 *   Command Name
 *   Command Specific Parameters
 *   
 * getCommandSpecificSMSRestInvocationContext() would return the REST URL needed to invoke the getSmDatasets REST Web Service.
 * printCommandResponseObject() displays the resource groups either as a text table or through the selected formatter.
 *
 *
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmdataset.command.description")
public class GetSmResourceGroupCommand extends AbstractSMSCommand {
    /**
     * Localized once at class initialization, not per call.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_COMMAND_NAME);

    @Parameter(names = "-ResourceGroupName", descriptionKey = "cli.getsmdataset.command.dataSetName.option.description")
    private String datasetName;

    @Parameter(names = "-ListResources", descriptionKey = "cli.getsmdataset.command.listResources.option.description")
    private boolean listResources;

    @Parameter(names = "-ListPolicies", descriptionKey = "cli.getsmdataset.command.listPolicies.option.description")
    private boolean listPolicies;

    /**
     * Not bound to any option; starts true and changes only through setDisplayAll.
     */
    private boolean displayAll = true;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() {
        // Asking for one group by name forces both list flags on. The text table then shows the
        // name, policies and resources columns and drops type, status and description, whatever
        // flags were typed.
        if (datasetName != null) {
            setListResources(true);
            setListPolicies(true);
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(final T cmdRequest) {
        SMSRestInvocationContext<SmGetProtectionGroupsRequest, SmGetProtectionGroupsResponse> smsRestInvocationContext =
                new SMSRestInvocationContext<SmGetProtectionGroupsRequest, SmGetProtectionGroupsResponse>();
        // Unchecked cast: the request must be an SmGetProtectionGroupsRequest or this throws
        // ClassCastException.
        smsRestInvocationContext.setRequest((SmGetProtectionGroupsRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmGetProtectionGroupsResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_PROTECTION_GROUP_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {
        // Assumes the response was produced for the context built above; any other type throws
        // ClassCastException here.
        SmGetProtectionGroupsResponse smGetProtectionGroupsResponse = (SmGetProtectionGroupsResponse) smResponse;
        ArrayOfSmProtectionGroup arrayOfSmProtectionGroup = smGetProtectionGroupsResponse.getProtectionGroups();
        // Both the wrapper and its inner list must be present and non-empty. Otherwise control
        // goes to the exception branch at the end instead of printing an empty table.
        if (arrayOfSmProtectionGroup != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmProtectionGroup.getSmProtectionGroup())) {
            String headerDatasetName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_DATASET_NAME_HEADER);
            String headerDatasetType = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_DATASET_TYPE_HEADER);
            String headerLastBackupStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_LASTBACKUPSTATUS_HEADER);
            String headerDatasetDescription = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_DATASET_DESCRIPTION_HEADER);
            String headerDatasetPolicies = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_DATASET_POLICIES_HEADER);
            String headerDatasetResources = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_TABLE_DATASET_RESOURCES_HEADER);

            // The headers are listed in the same order as the values passed to addRow below. The
            // same header strings are later used to pick the displayed columns, so they act as
            // column keys too.
            final String[] datasetTableHeaders = { headerDatasetName, headerDatasetType, headerLastBackupStatus, headerDatasetDescription, headerDatasetPolicies, headerDatasetResources };
            TextTableInterface datasetTable = new TextTable(datasetTableHeaders);
            for (SmProtectionGroup smProtectionGroup : arrayOfSmProtectionGroup.getSmProtectionGroup()) {
                // These empty defaults are all overwritten just below; each cell comes from a
                // CLIUtils conversion or from one of the two helpers in this class.
                String columnDatasetName = "";
                String columnDatasetType = "";
                String columnLastBackupStatus = "";
                String columnDatasetDescription = "";
                String columnDatasetPolicies = "";
                String columnDatasetResources = "";
                columnDatasetName = CLIUtils.getStringValue(smProtectionGroup.getName());
                columnDatasetType = CLIUtils.getEnumName(smProtectionGroup.getProtectionGroupType());
                columnLastBackupStatus = CLIUtils.getStringValue(smProtectionGroup.getLastBackupStatus());
                columnDatasetDescription = CLIUtils.getStringValue(smProtectionGroup.getDescription());
                // Policy and resource cells are flattened to single strings by the helpers below,
                // and each yields an empty string when the group has none.
                columnDatasetPolicies = getSmPoliciesToString(smProtectionGroup.getPolicies());
                columnDatasetResources = getSmHostResourceMappingToString(smProtectionGroup.getHostResourceMaping());

                datasetTable.addRow(columnDatasetName, columnDatasetType, columnLastBackupStatus, columnDatasetDescription, columnDatasetPolicies, columnDatasetResources);
            }

            // Only text-table output honours the list flags. Any other formatter type receives the
            // whole protection-group array, so -ListPolicies and -ListResources change nothing
            // there.
            if (getFormatterType() == FormatterType.TEXT_TABLE) {

                // Name is always first. With no flags the columns are Name, Type, LastBackupStatus
                // and Description. With -ListPolicies only they are Name and Policies. With both
                // flags, or with -ResourceGroupName, they are Name, Policies and Resources.
                List<String> displayCols = new ArrayList<String>();
                displayCols.add(headerDatasetName);
                if (isListPolicies()) {
                    displayCols.add(headerDatasetPolicies);
                }
                if (isListResources()) {
                    displayCols.add(headerDatasetResources);
                }
                if (!isListPolicies() && !isListResources()) {
                    displayCols.add(headerDatasetType);
                    displayCols.add(headerLastBackupStatus);
                    displayCols.add(headerDatasetDescription);
                }
                datasetTable.displayFormattedTable(displayCols);

            } else {
                // The formatter is looked up by the selected type and receives the whole array,
                // not the rows built above.
                final Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
                formatter.writeFormattedObject(arrayOfSmProtectionGroup);
            }
        } else {
            // A given name yields a "does not exist" message naming it; with no name the message
            // reports that there are no resource groups. Either way the command ends with an
            // exception rather than empty output.
            if (getDatasetName() != null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RESOURCEGROUP_DOESNOT_EXIST, getDatasetName()));
            } else {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_RESOURCEGROUP_EMPTY));
            }
        }
    }

    /**
     * Collects policy names and relies on List.toString plus substringBetween to drop the
     * brackets. For example, names a and b give "[a, b]", which becomes "a, b". No policies gives
     * "[]", which becomes "".
     */
    private String getSmPoliciesToString(ArrayOfSmPolicy arrayOfSmPolicy) {
        List<String> policyList = new ArrayList<String>();
        if (arrayOfSmPolicy != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmPolicy.getSmPolicy())) {
            for (SmPolicy smPolicy : arrayOfSmPolicy.getSmPolicy()) {
                policyList.add(CLIUtils.getStringValue(smPolicy.getName()));
            }
        }
        String policies = StringUtils.substringBetween(policyList.toString(), "[", "]");
        return policies;
    }

    /**
     * Renders each application object as "[name, type, host]" and joins them with ", ". Two
     * objects give "[db1, t, h1], [db2, t, h1]" once the outer brackets are cut. No objects gives
     * "[]", which becomes "".
     */
    private String getSmHostResourceMappingToString(ArrayOfSmHostResourceMapping arrayOfSmHostResourceMapping) {
        List<String> hostResourceMapping = new ArrayList<String>();
        if (arrayOfSmHostResourceMapping != null && !CLIUtils.isNullOrEmptyCollection(arrayOfSmHostResourceMapping.getSmHostResourceMapping())) {
            for (SmHostResourceMapping smHostResourceMapping : arrayOfSmHostResourceMapping.getSmHostResourceMapping()) {
                // Mappings whose app-object wrapper or list is null or empty add nothing, so hosts
                // without objects do not appear in the cell.
                if (smHostResourceMapping.getAppObjects() != null && !CLIUtils.isNullOrEmptyCollection(smHostResourceMapping.getAppObjects().getSmObject())) {
                    for (SmObject smObject : smHostResourceMapping.getAppObjects().getSmObject()) {
                        // A new three-element list per object keeps each object's name, type and
                        // host grouped inside its own brackets.
                        List<String> resources = new ArrayList<String>();
                        resources.add(CLIUtils.getStringValue(smObject.getName()));
                        resources.add(CLIUtils.getStringValue(smObject.getType()));
                        resources.add(CLIUtils.getStringValue(smObject.getHost()));
                        hostResourceMapping.add(resources.toString());
                    }
                }
            }
        }
        String hostResources = hostResourceMapping.toString();
        // Cuts the first and last characters, which are the outer brackets added by List.toString,
        // leaving the inner bracketed entries intact.
        hostResources = StringUtils.substring(hostResources, 1, hostResources.length() - 1);

        return hostResources;
    }

    public String getDatasetName() {
        return datasetName;
    }

    public void setDatasetName(String datasetName) {
        this.datasetName = datasetName;
    }

    public boolean isListResources() {
        return listResources;
    }

    public void setListResources(boolean listResources) {
        this.listResources = listResources;
    }

    public boolean isListPolicies() {
        return listPolicies;
    }

    public void setListPolicies(boolean listPolicies) {
        this.listPolicies = listPolicies;
    }

    public boolean isDisplayAll() {
        return displayAll;
    }

    public void setDisplayAll(boolean displayAll) {
        this.displayAll = displayAll;
    }
}
