/*
 * Shows the settings of one Oracle database, picked by its application object id, and for a RAC
 * database also shows which nodes are used for backups. run validates the id, then asks
 * SmOracleDatabaseConfigurationHelper for the database details and, only for RAC, the cluster host
 * list while a progress bar runs. It prints the settings through showDbConfiguration and the node
 * table through showRacNodes. getRunAsForDisplay turns each credential into either its run-as name
 * or NONE.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.helper.SmOracleDatabaseConfigurationHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsmoracledatabaseconfiguration.command.description")
public class GetSmOracleDatabaseConfigurationCommand extends
		AbstractSMSCommand {

    private ExtendedGenericLogger         logger      = LoggerFactory
    .getExtendedClassAwareLogger(GetSmOracleDatabaseConfigurationCommand.class);
    
	private static final String COMMANDNAME = MessageBundle
			.localizeMessage(CLIMsgKey.CLI_GETSMORACLEDATABASECONFIGURATION_COMMAND_NAME);

	/**
	 * Required by the command-line parser; its format is also checked in run before any server
	 * call.
	 */
	@Parameter(names = "-AppObjectId", descriptionKey = "cli.getsmoracledatabaseconfiguration.command.appObjectId.option.description", required = true)
	private String appObjectId;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soltevo.snapcenter.cli.command.AbstractSMSCommand#getCommandName()
	 */
	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soltevo.snapcenter.cli.command.AbstractSMSCommand#run()
	 */
	@Override
	public void run() throws CLIException {
		initialize();

		// Rejects a badly formed id locally, before the helper contacts the server.
		if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(
				getAppObjectId())) {
			throw new CLIException(
					MessageBundle
							.localizeMessage(CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
		}
		
		ProgressBar progressBar = null;
		SmOracleDb smOracleDb = null;
		ArrayOfSmHost racNodes = null;
		// The helper holds the service helper and the id; it performs both server lookups and the
		// RAC check below.
		SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper = 
		    new SmOracleDatabaseConfigurationHelper(getSnapCenterServerServiceHelper(), getAppObjectId());
		try {
			// display progress bar
			progressBar = ProgressBarUtil
					.createAndStartProgressBar("Contacting SnapCenter Server ");
			smOracleDb = smOracleDatabaseConfigurationHelper.getOracleDatabaseDetails();
			// A null result means no database matched the id, which is reported as an invalid id
			// rather than as an empty listing.
			if (smOracleDb == null) {
				throw new CLIException(MessageBundle.localizeMessage(
						CLIMsgKey.CLI_GETSMORACLEDATABASECONFIGURATION_INVALID_APP_OBJECT_ID_DETAILS,
						new Object[] { getAppObjectId() }));
			}
			// The cluster host list is fetched only for RAC databases, so racNodes stays null
			// otherwise and is used only under the same check further down.
			if (smOracleDatabaseConfigurationHelper.isOracleRacDatabase(smOracleDb)) {
				racNodes = smOracleDatabaseConfigurationHelper.getOracleClusterDatabaseHostsList();
			}
		} catch (CLIException e) {
			throw e;
		} finally {
			// stop progress bar
			ProgressBarUtil.stopProgressBar(progressBar);
		}
		// Output is printed only after the progress bar has been stopped.
		showDbConfiguration(smOracleDb);
		CLIUtils.writeToConsole("");
		if (smOracleDatabaseConfigurationHelper.isOracleRacDatabase(smOracleDb)) {
			showRacNodes(racNodes);
		}
		
		/*
		 * Consider the command executed successfully now. Print message and
		 * exit.
		 */
		String executionSucess = MessageBundle.localizeMessage(
				CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, new Object[] { getCommandName() });
		CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);
	}

	private void showDbConfiguration(SmOracleDb smOracleDb) {
		CLIUtils.writeToConsole("Credentials for Oracle Database : "
				+ smOracleDb.getDbSid());
		String dbRunAsForDispaly = getRunAsForDisplay(smOracleDb.getAuth());
		CLIUtils.writeToConsole("Database RunAs: " + dbRunAsForDispaly);
		// A port of 0 is treated as unset and shown as the helper's default port; the ASM port
		// below follows the same rule.
		int dbPortForDisplay = smOracleDb.getDatabasePort() == 0 ? SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT
				: smOracleDb.getDatabasePort();
		CLIUtils.writeToConsole("Database Port: " + dbPortForDisplay);
		String asmRunAs = getRunAsForDisplay(smOracleDb.getASMAuth());
		CLIUtils.writeToConsole("ASM Instance RunAs: " + asmRunAs);
		int asmPortForDisplay = smOracleDb.getAsmPort() == 0 ? SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT
				: smOracleDb.getAsmPort();
		CLIUtils.writeToConsole("ASM Port: " + asmPortForDisplay);
		String rmanCatalogRunAs = getRunAsForDisplay(smOracleDb
				.getRmanCatalogAuth());
		CLIUtils.writeToConsole("Oracle RMAN catalog RunAs: "
				+ rmanCatalogRunAs);
		// getStringValue formats the TNS name, which may be absent, for display.
		CLIUtils.writeToConsole("Oracle RMAN catalog TNS name: "
				+ CLIUtils.getStringValue(smOracleDb.getRmanCatalogTnsName()));
	}

	/**
	 * Returns NONE when the credential is missing, has no mode or has mode NONE; otherwise it
	 * returns the run-as name. For example, a credential with a password mode and run-as name
	 * oradb shows oradb.
	 */
	private String getRunAsForDisplay(SmAuth auth) {
		if (auth == null || auth.getAuthMode() == null
				|| auth.getAuthMode().equals(SmAuthMode.NONE)) {
			return SmAuthMode.NONE.name();
		}
		return auth.getRunAsName();
	}

	private void showRacNodes(ArrayOfSmHost arrayOfSmHost) {
		String availableRacNodesHeader = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMORACLEDATABASECONFIGURATION_RACNODESTABLE_AVAILABLERACNODES_HEADER);
		String preferredNodesHeader = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMORACLEDATABASECONFIGURATION_RACNODESTABLE_PREFERREDRACNODES_HEADER);
		String[] racNodesTableHeaders = { availableRacNodesHeader,
				preferredNodesHeader };
		TextTableInterface racNodesTableFormatter = new TextTable(
				racNodesTableHeaders);
		List<String> availableRacNodesList = new LinkedList<String>();
		List<String> preferredRacNodesList = new LinkedList<String>();
		Map<Long, String> prefToNodeMap = new HashMap<Long, String>();
		// Hosts with preference 0 go to the available column; the others are keyed by their
		// preference rank.
		for (SmHost smHost : arrayOfSmHost.getSmHost()) {
			if (smHost.getPreference() == 0) {
				availableRacNodesList.add(smHost.getHostName());
			} else {
				prefToNodeMap.put(smHost.getPreference(), smHost.getHostName());
			}
		}
		// Reads ranks 1 through the number of preferred hosts, so the preferred column lists hosts
		// in rank order.
		for (long i = 1; i <= prefToNodeMap.size(); i++) {
			preferredRacNodesList.add(prefToNodeMap.get(i));
		}
		int availCount = availableRacNodesList.size();
		int prefCount = preferredRacNodesList.size();
		Iterator<String> availIter = availableRacNodesList.iterator();
		Iterator<String> prefIter = preferredRacNodesList.iterator();
		// Rows pair the two lists entry by entry, and the longer list is then padded with empty
		// cells; three available hosts and one preferred host give one paired row and two rows
		// with an empty preferred cell.
		while (availCount > 0 && prefCount > 0) {
			racNodesTableFormatter.addRow(availIter.next(), prefIter.next());
			availCount--;
			prefCount--;
		}
		while (availCount > 0) {
			racNodesTableFormatter.addRow(availIter.next(), "");
			availCount--;
		}
		while (prefCount > 0) {
			racNodesTableFormatter.addRow("", prefIter.next());
			prefCount--;
		}
		CLIUtils.writeToConsole("Oracle RAC nodes preference for Backup operation");
		racNodesTableFormatter.displayFormattedTable();
	}

	/**
	 * Returns null because the helper makes this command's server calls.
	 */
	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(
			T cmdRequest) {
		return null;
	}

	/**
	 * @return the appObjectId
	 */
	public String getAppObjectId() {
		return appObjectId;
	}

	/**
	 * @param appObjectId the appObjectId to set
	 */
	public void setAppObjectId(String appObjectId) {
		this.appObjectId = appObjectId;
	}

}
