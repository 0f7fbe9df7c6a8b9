/*
 * Implements a CLI command that asks the SMS REST service for a job summary report and prints the
 * returned jobs. It takes an optional -Date option, converted by CustomStringToDateConverter, and
 * an optional -JobId option. getCommandSpecificSMSRestInvocationContext binds the request to the
 * create-job-summary-report service path. printCommandResponseObject builds a five-column table
 * and renames dataset job types to resource group on the response objects themselves. In
 * text-table mode, giving -JobId shows every column, and otherwise only the id, name and status
 * columns are shown.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmJobSummary;
import com.soltevo.smcore.plugin.contracts.SmCreateJobSummaryReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateJobSummaryReportResponse;
import com.soltevo.smcore.plugin.contracts.SmJobSummary;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToDateConverter;
import com.soltevo.snapcenter.cli.contracts.GenericConstants;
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

import java.util.Date;

/**
 * <p>
 * This is the SnapCenter CLI Get Job Summary Report Command Class. 
 * 
 * </p>
 */
// CHECKSTYLE:OFF
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmjobsummaryreport.command.description")
//CHECKSTYLE:ON
public class GetSmJobSummaryReportCommand extends AbstractSMSCommand {

    /**
     * class wide constant - The command name
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_COMMAND_NAME);

    /**
     * Date (Optional)
     */
    @Parameter(names = "-Date", descriptionKey = "cli.getsmjobsummaryreport.command.date.option.description",converter = CustomStringToDateConverter.class)
    private Date date;

    /**
     * JobId (optional)
     */
    @Parameter(names = "-JobId", descriptionKey = "cli.getsmjobsummaryreport.command.jobId.option.description")
    private Long jobId;
    
    /**
     * @param date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @param jobId to set
     */
    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }
    
	/**
	 * @return date
	 */
    public Date getDate() {
		return date;
	}
	
	/**
	 * @return jobId
	 */
    public Long getJobId() {
		// Returns a Long rather than a long, so that null can mean -JobId was not given;
		// printCommandResponseObject uses that to choose the table columns.
		return jobId;
	}

    /**
     * {@inheritDoc}
     * 
     * @see CLICommand#getCommandName()
     */
    @Override
    public String getCommandName() {
        // The command name is localized once, when the class loads.
        return COMMANDNAME;
    }
    
    /**
     * @{inheritDoc}
     */
    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        // The cast expects the request built for this command to be an
        // SmCreateJobSummaryReportRequest; any other type raises a ClassCastException.
        SMSRestInvocationContext<SmCreateJobSummaryReportRequest, SmCreateJobSummaryReportResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmCreateJobSummaryReportRequest, SmCreateJobSummaryReportResponse>();
        smsRestInvocationContext.setRequest((SmCreateJobSummaryReportRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCreateJobSummaryReportResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CREATE_JOBSUMMARYREPORT_SERVICE_PATH);
        return smsRestInvocationContext;
    }
    
    @Override
    protected <T> void printCommandResponseObject(T smResponse) throws CLIException {

    	SmCreateJobSummaryReportResponse smCreateJobSummaryReportResponse = (SmCreateJobSummaryReportResponse) smResponse;
        ArrayOfSmJobSummary arrayOfSmJobSummary = smCreateJobSummaryReportResponse.getJobs();

        // A null job array, or a null or empty job list, prints nothing at all.
        if (arrayOfSmJobSummary == null || CLIUtils.isNullOrEmptyCollection(arrayOfSmJobSummary.getSmJobSummary())) {
            return;
        }
        
        String headerJobId = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_TABLE_JOB_ID_HEADER);
        String headerJobName = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_TABLE_JOB_NAME_HEADER);
        String headerJobStatus = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_TABLE_JOB_STATUS_HEADER);
        String headerJobType = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_TABLE_JOB_TYPE_HEADER);
        String headerJobError = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_TABLE_JOB_ERROR_HEADER);
        

        // The header order has to match the addRow argument order, because the summary view picks
        // the id, name and status columns by header text.
        String[] jobSummaryReportTableHeaders = new String[] { headerJobId, headerJobName, headerJobStatus, headerJobType, headerJobError };

        TextTableInterface jobSummaryReportTable = new TextTable(jobSummaryReportTableHeaders);
        for (SmJobSummary smJobSummary : arrayOfSmJobSummary.getSmJobSummary()) {
            // A missing job id shows as an empty cell rather than the text "null".
            String columnJobId = ((smJobSummary.getSmJobId() == null) ? "" : smJobSummary.getSmJobId().toString());
            String columnJobName = CLIUtils.getStringValue(smJobSummary.getJobName());
            String columnJobStatus = CLIUtils.getStringValue(smJobSummary.getStatus());
            // Calling equals on the constant means a null job type is simply left unchanged. The
            // rename is written back into the response object, so both the table and the non-table
            // formatter, which serializes this same array, show the resource-group type.
            if(GenericConstants.DATASET.value().equals(smJobSummary.getJobType())) {
        		smJobSummary.setJobType(GenericConstants.RESOURCEGROUP.value());
        	}
            String columnJobType = CLIUtils.getStringValue(smJobSummary.getJobType());
            String columnJobError = CLIUtils.getStringValue(smJobSummary.getJobError());

            jobSummaryReportTable.addRow(columnJobId, columnJobName, columnJobStatus, columnJobType, columnJobError);
        }

        if (getFormatterType() == FormatterType.TEXT_TABLE) {
            // When a single job is asked for by id, the full table includes its type and error.
            // Without -JobId, only the id, name and status columns are shown.
            if(getJobId() != null) {
            	jobSummaryReportTable.displayFormattedTable();
            }else {
            	jobSummaryReportTable.displayFormattedTable(headerJobId, headerJobName, headerJobStatus);
            }
        }
        else {
            Formatter formatter = FormatterFactory.getFormatter(getFormatterType());
            // Non-table formats write the whole job array, already carrying the renamed job types.
            formatter.writeFormattedObject(arrayOfSmJobSummary);
        }
    }
}
