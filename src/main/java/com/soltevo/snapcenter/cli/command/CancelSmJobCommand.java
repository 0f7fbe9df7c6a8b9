/*
 * Cancels a job by its id through a REST call. CustomStringToLongConverter turns the required
 * -JobId text into a long, and processCommandArguments rejects negative values.
 * getCommandSpecificSMSRestInvocationContext pairs the prepared SmCancelJobRequest with its
 * response type and the cancel-job service path.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCancelJobRequest;
import com.soltevo.smcore.plugin.contracts.SmCancelJobResponse;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToLongConverter;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

/**
 * CancelSmJobCommand performs cancel job operation.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.cancelsmjob.command.description")
public class CancelSmJobCommand extends AbstractSMSCommand {

    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CancelSmJobCommand.class);
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CANCELSMJOB_COMMAND_NAME);

    /**
     * A primitive long, so it starts at 0; because the option is required, JCommander fails first
     * if -JobId is missing.
     */
    @Parameter(names = "-JobId", descriptionKey = "cli.cancelsmjob.command.jobId.option.description", required = true, converter = CustomStringToLongConverter.class)
    private long jobId;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    protected void processCommandArguments() throws CLIException {
        // Only negative ids are refused: -JobId -5 throws a CLIException with the localized
        // message, while 0 passes.
        if (getJobId() < 0) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_JOBID_CANNOT_BE_NEGATIVE));
        }
    }

    @Override
    protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
        SMSRestInvocationContext<SmCancelJobRequest, SmCancelJobResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmCancelJobRequest, SmCancelJobResponse>();
        // The cast assumes the incoming request is an SmCancelJobRequest; a different subtype
        // throws a ClassCastException.
        smsRestInvocationContext.setRequest((SmCancelJobRequest) cmdRequest);
        smsRestInvocationContext.setResponseClass(SmCancelJobResponse.class);
        smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CANCEL_JOB_SERVICE_PATH);
        return smsRestInvocationContext;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }
}
