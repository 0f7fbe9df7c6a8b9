/*
 * Changes an existing Oracle database resource from the command line: its database, ASM and RMAN
 * catalog run-as accounts, its database and ASM ports, its RMAN catalog TNS name and, for a RAC
 * database, its preferred nodes. run fetches the database record through
 * SmOracleDatabaseConfigurationHelper, checks the options against it, has the server validate the
 * credentials, and then applies the changes. The validation step resolves run-as names into the
 * dbRunAsId, asmRunAsId and oracleRmanCatalogRunAsId fields, and it de-duplicates the
 * preferred-node list. The later steps read that shared state, so they must run after validation.
 * Each stage shows a progress bar and stops it in a finally block.
 */
package com.soltevo.snapcenter.cli.command;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmRequest;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandArgumentsValidationUtil;
import com.soltevo.snapcenter.cli.command.validation.SmsCommandRequestValidationHelper;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.helper.SmOracleDatabaseConfigurationHelper;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.ProgressBar;
import com.soltevo.snapcenter.cli.utils.ProgressBarUtil;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Option and description texts come from the snapcenter-cli resource bundle; JCommander fills the
 * annotated fields before run is called.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.configuresmoracledatabase.command.description")
public class ConfigureSmOracleDatabaseCommand extends AbstractSMSCommand {

	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(ConfigureSmOracleDatabaseCommand.class);
	/**
	 * Resolved once per class load from the message bundle, so the command name follows the
	 * bundle's locale.
	 */
	private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_COMMAND_NAME);

	/**
	 * Run-as name that asks for an attached account to be removed; it is compared with
	 * equalsIgnoreCase, so "none" also matches.
	 */
	private static final String NO_AUTHENTICATION = "NONE";
	/**
	 * Run-as id value that marks removal: a run-as id field holding 0 makes
	 * configureOracleDatabase call removeAuth, not addAuth.
	 */
	private static final long NONE_RUN_AS_ID = 0;

	/**
	 * The only required option; run also checks its format before anything is fetched.
	 */
	@Parameter(names = "-AppObjectId", descriptionKey = "cli.configuresmoracledatabase.command.appObjectId.option.description", required = true)
	private String appObjectId;

	@Parameter(names = "-DatabaseRunAsName", descriptionKey = "cli.configuresmoracledatabase.command.databaseRunAsName.option.description")
	private String dbRunAsName;
	
	@Parameter(names = "-DatabasePort", descriptionKey = "cli.configuresmoracledatabase.command.databasePort.option.description")
	private Integer dbPort;
	
	@Parameter(names = "-ASMRunAsName", descriptionKey = "cli.configuresmoracledatabase.command.asmRunAsName.option.description")
	private String asmRunAsName;
	
	@Parameter(names = "-ASMPort", descriptionKey = "cli.configuresmoracledatabase.command.asmPort.option.description")
	private Integer asmPort;

	@Parameter(names = "-OracleRmanCatalogTnsName", descriptionKey = "cli.configuresmoracledatabase.command.oracleRmanCatalogTnsName.option.description")
	private String oracleRmanCatalogTnsName;
	
	@Parameter(names = "-OracleRmanCatalogRunAsName", descriptionKey = "cli.configuresmoracledatabase.command.oracleRmanCatalogRunAsName.option.description")
	private String oracleRmanCatalogRunAsName;
	
	/**
	 * Split on commas by CommaParameterSplitter; it starts as an empty list because several checks
	 * test isEmpty() to decide whether RAC nodes were requested.
	 */
	@Parameter(names = "-OracleRACPreferredNodes", descriptionKey = "cli.configuresmoracledatabase.command.oracleRACPreferredNodes.option.description", splitter = CommaParameterSplitter.class)
	private List<String> oracleRacPreferredNodes = new ArrayList<String>();

	/**
	 * Run-as id fields are derived, not parsed: null means the matching name option was absent, 0
	 * means remove, and any other value is the account id found on the server.
	 */
	private Long dbRunAsId;
	private Long asmRunAsId;
	private Long oracleRmanCatalogRunAsId;

	@Override
	public String getCommandName() {
		return COMMANDNAME;
	}

	@Override
	public void run() throws CLIException {

		// Runs before any other step, presumably to prepare the service helper that every later
		// call uses.
		initialize();

		// A cheap local format check, so a malformed id fails before any server round trip.
		if (!SmsCommandArgumentsValidationUtil.isValidAppObjectId(getAppObjectId())) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_PARAMETER_APP_OBJECT_ID_NOT_VALID));
		}

		SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper = new SmOracleDatabaseConfigurationHelper(getSnapCenterServerServiceHelper(), getAppObjectId());

		// The order of the following steps matters: validateUserInput fills the run-as id fields
		// and normalises the preferred-node list, and the credential check, configuration and RAC
		// step all read them.
		SmOracleDb smOracleDb = validateAppObjectIdAndGetOracleDatabaseObject(smOracleDatabaseConfigurationHelper);

		validateUserInput(smOracleDb, smOracleDatabaseConfigurationHelper);

		validateRunAsCredentials(smOracleDatabaseConfigurationHelper, smOracleDb);

		configureOracleDatabase(smOracleDatabaseConfigurationHelper, smOracleDb);
		
		// RAC preferences are applied last, after the auth, port and TNS changes have succeeded; a
		// failure there does not undo those earlier changes.
		setOracleRacNodesPreferrence(smOracleDatabaseConfigurationHelper, smOracleDb);
		
		String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, new Object[] { getCommandName() });
		CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);
	}
	
	/**
	 * Fetches the database record for the app object id and fails with a message naming that id
	 * when the helper returns null, so callers always get a non-null record.
	 */
	private SmOracleDb validateAppObjectIdAndGetOracleDatabaseObject(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper) throws CLIException {
		SmOracleDb smOracleDb = null;
		ProgressBar progressBar = null;
		try {
			progressBar = ProgressBarUtil.createAndStartProgressBar("Validating AppObject details ");
			smOracleDb = smOracleDatabaseConfigurationHelper.getOracleDatabaseDetails();
			if (smOracleDb == null) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_APP_OBJECT_ID_DETAILS, new Object[] { getAppObjectId() }));
			}
		} catch (CLIException cliException) {
			throw cliException;
		} finally {
			// Stopping in finally keeps the console progress bar from running on after an
			// exception.
			ProgressBarUtil.stopProgressBar(progressBar);
		}
		return smOracleDb;
	}


	/**
	 * Acts only when the database is a RAC database and nodes were given; the list has already
	 * been lowercased, de-duplicated and checked against the cluster hosts.
	 */
	private void setOracleRacNodesPreferrence(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper, SmOracleDb smOracleDb) throws CLIException {

		if (smOracleDatabaseConfigurationHelper.isOracleRacDatabase(smOracleDb) && !getOracleRacPreferredNodes().isEmpty()) {

			ProgressBar progressBar = null;
			try {
				progressBar = ProgressBarUtil.createAndStartProgressBar("Setting RAC nodes preferrence ");
				smOracleDatabaseConfigurationHelper.setPreferredNodes(getOracleRacPreferredNodes());
			} catch (CLIException cliException) {
				throw cliException;
			} finally {
				ProgressBarUtil.stopProgressBar(progressBar);
			}
		}
	}
	
	/**
	 * Applies the changes in two phases: first each run-as id that is set becomes an addAuth or a
	 * removeAuth for its mode, then at most one configurePortAndRmanCatalogTnsName call carries
	 * all port and TNS changes together.
	 */
	private void configureOracleDatabase(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper, SmOracleDb smOracleDb) throws CLIException {
		ProgressBar progressBar = null;
		try {
			progressBar = ProgressBarUtil.createAndStartProgressBar("Configuring Oracle Database ");

			if (getDbRunAsId() != null) {
				if (getDbRunAsId() == NONE_RUN_AS_ID) {
					// Removal passes 0L as the id; only the auth mode selects what is detached.
					smOracleDatabaseConfigurationHelper.removeAuth(0L, SmAuthMode.ORACLE_DATABASE);
				} else {
					smOracleDatabaseConfigurationHelper.addAuth(getDbRunAsId(), SmAuthMode.ORACLE_DATABASE);
				}
			}

			if (getAsmRunAsId() != null) {
				if (getAsmRunAsId() == NONE_RUN_AS_ID) {
					smOracleDatabaseConfigurationHelper.removeAuth(0L, SmAuthMode.ORACLE_ASM);
				} else {
					smOracleDatabaseConfigurationHelper.addAuth(getAsmRunAsId(), SmAuthMode.ORACLE_ASM);
				}
			}

			if (getOracleRmanCatalogRunAsId() != null) {
				if (getOracleRmanCatalogRunAsId() == NONE_RUN_AS_ID) {
					smOracleDatabaseConfigurationHelper.removeAuth(0L, SmAuthMode.ORACLE_RMAN_CATALOG);
				} else {
					logger.debug("Configuring RMAN Catalog auth.." + getOracleRmanCatalogRunAsId());
					smOracleDatabaseConfigurationHelper.addAuth(getOracleRmanCatalogRunAsId(), SmAuthMode.ORACLE_RMAN_CATALOG);
				}
			}

			boolean isPortChangeRequired = false;
			// The stored values are the starting point, so a value the user did not change is sent
			// back unchanged in the combined call.
			int dbPortToBeUpdated = smOracleDb.getDatabasePort();
			int asmPortToBeUpdated = smOracleDb.getAsmPort();
			String tnsNameToBeUpdated = smOracleDb.getRmanCatalogTnsName();
			boolean isTnsNameUpdateRequired = false;
			
			// A database with no port stored (0) gets the default port when a database run-as name
			// is given, including "NONE".
			if (smOracleDb.getDatabasePort() == 0 && StringUtils.isNotBlank(getDbRunAsName())) {
				isPortChangeRequired = true;
				dbPortToBeUpdated = SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT;
			}
			
			// Checked after the default rule, so an explicit port wins: stored 0,
			// -DatabaseRunAsName given and -DatabasePort 1600 ends with 1600. Because of the
			// comparison, a port equal to the stored one does not count as a change.
			if (getDbPort() != null && getDbPort() != smOracleDb.getDatabasePort()) {
				isPortChangeRequired = true;
				dbPortToBeUpdated = getDbPort();
			}

			// Same default-port rule as the database port, applied to ASM.
			if (smOracleDb.getAsmPort() == 0 && StringUtils.isNotBlank(getAsmRunAsName())) {
				isPortChangeRequired = true;
				asmPortToBeUpdated = SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT;
			}

			if (getAsmPort() != null && getAsmPort() != smOracleDb.getAsmPort()) {
				isPortChangeRequired = true;
				asmPortToBeUpdated = getAsmPort();
			}
			// A TNS name counts as a change only when it is non-blank and differs from the stored
			// name; the comparison is case-sensitive.
			if(getOracleRmanCatalogTnsName() != null && StringUtils.isNotBlank(getOracleRmanCatalogTnsName()) && !getOracleRmanCatalogTnsName().equals(smOracleDb.getRmanCatalogTnsName())) {
				isTnsNameUpdateRequired = true;
				tnsNameToBeUpdated = getOracleRmanCatalogTnsName();
			}
			// Skips the service call entirely when neither a port nor the TNS name changed.
			if (isPortChangeRequired || isTnsNameUpdateRequired) {
				smOracleDatabaseConfigurationHelper.configurePortAndRmanCatalogTnsName(dbPortToBeUpdated, asmPortToBeUpdated, tnsNameToBeUpdated);
			}
		} catch (CLIException cliException) {
			throw cliException;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}
	}

	/**
	 * Asks the server to validate credentials against the ports and TNS name that will be in
	 * effect after the change, before anything is modified.
	 */
	private void validateRunAsCredentials(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper, SmOracleDb smOracleDb) throws CLIException {
		// database port
		int validateOnDbPort = getDbPort() == null ? (smOracleDb.getDatabasePort() == 0 ? SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT : smOracleDb.getDatabasePort()) : getDbPort();
		int validateOnAsmPort = getAsmPort() == null ? (smOracleDb.getAsmPort() == 0 ? SmOracleDatabaseConfigurationHelper.DATABASE_OR_ASM_DEFAULT_PORT : smOracleDb.getAsmPort()) : getAsmPort();
		// Unlike the ports, the TNS name has no default; a null here is passed on to validation.
		String validateOnTnsName = getOracleRmanCatalogTnsName() == null ? smOracleDb.getRmanCatalogTnsName() : getOracleRmanCatalogTnsName();
		
		// Attaching an RMAN catalog account needs a TNS name, either from the option or already
		// stored; otherwise the command fails here.
		if(getOracleRmanCatalogRunAsId() != null && getOracleRmanCatalogRunAsId() != NONE_RUN_AS_ID && StringUtils.isBlank(getOracleRmanCatalogTnsName()) && StringUtils.isBlank(smOracleDb.getRmanCatalogTnsName())) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_TNS_NAME, new Object[] { getOracleRmanCatalogTnsName() }));
		}
		
		// Removing the RMAN catalog account while also supplying a TNS name is contradictory and
		// is rejected.
		if(getOracleRmanCatalogRunAsId() != null && getOracleRmanCatalogRunAsId() == NONE_RUN_AS_ID && !StringUtils.isBlank(getOracleRmanCatalogTnsName())) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_TNS_NAME_WITH_INVALID_RUNAS, new Object[] { getOracleRmanCatalogTnsName() }));
		}	

		// Because && binds tighter than ||, this reads: any of the three run-as ids is set to a
		// real account. Validation then uses the new ids, and ids for options the user did not
		// give are passed as null.
		if (getDbRunAsId() != null && getDbRunAsId() != NONE_RUN_AS_ID || getAsmRunAsId() != null && getAsmRunAsId() != NONE_RUN_AS_ID || getOracleRmanCatalogRunAsId() != null && getOracleRmanCatalogRunAsId() != NONE_RUN_AS_ID) {
			doValidateDatabaseRmanCatalogAndAsmCredentials(smOracleDatabaseConfigurationHelper, getDbRunAsId(), validateOnDbPort, getAsmRunAsId(), validateOnAsmPort, getOracleRmanCatalogRunAsId(), validateOnTnsName);
		} else if(getDbPort() != null && getDbPort() != smOracleDb.getDatabasePort() || getAsmPort() != null && getAsmPort() != smOracleDb.getAsmPort() || getOracleRmanCatalogTnsName() != null && !getOracleRmanCatalogTnsName().equals(smOracleDb.getRmanCatalogTnsName())) {
			long dbRunAsIdForValidation = getRunAsIdFromAuthObject(smOracleDb.getAuth(), SmAuthMode.ORACLE_DATABASE);
			long asmRunAsIdForValidation = getRunAsIdFromAuthObject(smOracleDb.getASMAuth(), SmAuthMode.ORACLE_ASM);
			long rmanCatalogRunAsIdForValidation = getRunAsIdFromAuthObject(smOracleDb.getRmanCatalogAuth(),SmAuthMode.ORACLE_RMAN_CATALOG);
			doValidateDatabaseRmanCatalogAndAsmCredentials(smOracleDatabaseConfigurationHelper, dbRunAsIdForValidation, validateOnDbPort, asmRunAsIdForValidation,validateOnAsmPort, rmanCatalogRunAsIdForValidation, validateOnTnsName);
		}
	}

	/**
	 * Returns the id of the given auth only when its mode matches; a missing auth or a different
	 * mode gives NONE_RUN_AS_ID (0).
	 */
	private long getRunAsIdFromAuthObject(SmAuth auth, SmAuthMode smAuthMode) {
		long runAsId = NONE_RUN_AS_ID;
		if (auth != null && auth.getAuthMode() != null && auth.getAuthMode().equals(smAuthMode)) {
			runAsId = auth.getId();
		}
		return runAsId;
	}

	/**
	 * Calls the helper's validateAuth once for all three credentials and fails on the first
	 * operation result the service helper does not report as successful, using that result's
	 * message as the error text.
	 */
	private void doValidateDatabaseRmanCatalogAndAsmCredentials(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper, Long dbRunAsIdForValidation, int validateOnDbPort, Long asmRunAsIdForValidation, int validateOnAsmPort, Long rmanCatalogRunAsId, String tnsName) throws CLIException {

		ProgressBar progressBar = null;
		try {
			progressBar = ProgressBarUtil.createAndStartProgressBar("Validating Run As Credentials ");

			ArrayOfSmObjectOperationResult arrayOfSmObjectOperationResult = smOracleDatabaseConfigurationHelper.validateAuth(dbRunAsIdForValidation, validateOnDbPort, asmRunAsIdForValidation, validateOnAsmPort, rmanCatalogRunAsId, tnsName);

			for (SmObjectOperationResult opResult : arrayOfSmObjectOperationResult.getSmObjectOperationResult()) {
				if (!getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(opResult.getResult())) {
					throw new CLIException(opResult.getResult().getMessage());
				}
			}
		} catch (CLIException cliException) {
			throw cliException;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}
	}

	/**
	 * Checks every option against the fetched database record before any change is made, and fills
	 * the run-as id fields as it goes.
	 */
	private void validateUserInput(SmOracleDb smOracleDb, SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper) throws CLIException {

		ProgressBar progressBar = null;
		try {

			progressBar = ProgressBarUtil.createAndStartProgressBar("Validating user input ");

			// Fails when no configurable option was given at all. Run-as names are tested for null
			// here, so a blank name passes this check and is rejected later by its own check.
			if (getAsmPort() == null && getDbPort() == null && getDbRunAsName() == null && getAsmRunAsName() == null && getOracleRacPreferredNodes().isEmpty() && StringUtils.isBlank(getOracleRmanCatalogRunAsName()) && StringUtils.isBlank(getOracleRmanCatalogTnsName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NOTHING_WAS_SPECIFIED_TO_CONFIGURE));
			}

			SmsCommandRequestValidationHelper smsCommandRequestValidationHelper = new SmsCommandRequestValidationHelper(getSnapCenterServerServiceHelper());

			// The run-as names are resolved before the ports are checked, but the port checks look
			// only at the names and the stored auths, not at these ids.
			checkForValidDbRunAsNameAndSetDbRunAsId(smsCommandRequestValidationHelper, smOracleDb);

			checkForValidAsmRunAsNameAndSetAsmRunAsId(smsCommandRequestValidationHelper, smOracleDb);

			checkForValidRmanCatalogRunAsNameAndSetRmanCatalogRunAsId(smsCommandRequestValidationHelper, smOracleDb);
			
			validateDatabaseAndAsmPortsAndRmanTnsName(smOracleDb);

			validateOracleRacDatabasePreferredNodes(smOracleDatabaseConfigurationHelper, smOracleDb);

		} catch (CLIException cliException) {
			throw cliException;
		} finally {
			ProgressBarUtil.stopProgressBar(progressBar);
		}
	}

	/**
	 * Validates the preferred nodes and replaces the list with a lowercased, de-duplicated copy in
	 * first-seen order. For example, "NodeA,nodea,NodeB" becomes [nodea, nodeb].
	 */
	private void validateOracleRacDatabasePreferredNodes(SmOracleDatabaseConfigurationHelper smOracleDatabaseConfigurationHelper, SmOracleDb smOracleDb) throws CLIException {

		if (!getOracleRacPreferredNodes().isEmpty()) {

			// A database without a RAC name is not treated as RAC, so nodes cannot be set on it.
			if (StringUtils.isBlank(smOracleDb.getRacName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NOT_A_RAC_DATABASE_TO_SET_PREFERRED_NODES, new Object[] { getAppObjectId() }));
			}

			Set<String> uniqueRacNodes = new LinkedHashSet<String>();

			for (String host : getOracleRacPreferredNodes()) {
				// An empty entry, such as the one between two adjacent commas, is rejected.
				if (StringUtils.isBlank(host)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NOT_A_RAC_DATABASE_TO_SET_PREFERRED_NODES));
				}
				uniqueRacNodes.add(host.toLowerCase());
			}
			// Cluster host names are lowercased too, so the membership test ignores case on both
			// sides.
			ArrayOfSmHost arrayOfSmHost = smOracleDatabaseConfigurationHelper.getOracleClusterDatabaseHostsList();

			List<String> racNodes = new ArrayList<String>();
			for (SmHost smHost : arrayOfSmHost.getSmHost()) {
				racNodes.add(smHost.getHostName().toLowerCase());
			}

			for (String node : uniqueRacNodes) {
				if (!racNodes.contains(node)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_RAC_DATABASE_NODE, new Object[] { node, getAppObjectId() }));
				}
			}

			// Replaces the parsed list so that setOracleRacNodesPreferrence sends the normalised
			// nodes.
			setOracleRacPreferredNodes(new ArrayList<String>(uniqueRacNodes));
		}

	}

	/**
	 * Each port must be a valid port number, and the TNS name must pass
	 * CLIUtils.isValidRmanTnsName. A value may only change when its mode either already has an
	 * attached account or gets a real (not NONE) account in this same command.
	 */
	private void validateDatabaseAndAsmPortsAndRmanTnsName(SmOracleDb smOracleDb) throws CLIException {
		if (getDbPort() != null) {
			if (!CLIUtils.isValidPortNumber(getDbPort())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_DB_PORT, new Object[] { getDbPort() }));
			}

			boolean isDbAuthAlreadyAttached = isAuthenticationWithSpecifiedAuthModeConfigured(smOracleDb.getAuth(), SmAuthMode.ORACLE_DATABASE);
			boolean isDbAuthSpecifiedByUser = StringUtils.isNotBlank(getDbRunAsName()) && !getDbRunAsName().equalsIgnoreCase(NO_AUTHENTICATION);
			// For example, -DatabasePort 1600 together with -DatabaseRunAsName NONE on a database
			// with no attached database account fails here.
			if (!isDbAuthAlreadyAttached && !isDbAuthSpecifiedByUser) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_DB_PORT_CANNOT_BE_UPDATED));
			}
		}
		if (getAsmPort() != null) {
			if (!CLIUtils.isValidPortNumber(getAsmPort())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_ASM_PORT, new Object[] { getAsmPort() }));
			}
			boolean isAsmAuthAlreadyAttached = isAuthenticationWithSpecifiedAuthModeConfigured(smOracleDb.getASMAuth(), SmAuthMode.ORACLE_ASM);
			boolean isAsmAuthSpecifiedByUser = StringUtils.isNotBlank(getAsmRunAsName()) && !getAsmRunAsName().equalsIgnoreCase(NO_AUTHENTICATION);
			if (!isAsmAuthAlreadyAttached && !isAsmAuthSpecifiedByUser) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_ASM_PORT_CANNOT_BE_UPDATED));
			}

		}
		if (getOracleRmanCatalogTnsName() != null) {
			if (!CLIUtils.isValidRmanTnsName(getOracleRmanCatalogTnsName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_TNS_NAME, new Object[] { getOracleRmanCatalogTnsName() }));
			}

			boolean isRmanAuthAlreadyAttached = isAuthenticationWithSpecifiedAuthModeConfigured(smOracleDb.getRmanCatalogAuth(), SmAuthMode.ORACLE_RMAN_CATALOG);
			boolean isRmanAuthSpecifiedByUser = StringUtils.isNotBlank(getOracleRmanCatalogRunAsName()) && !getOracleRmanCatalogRunAsName().equalsIgnoreCase(NO_AUTHENTICATION);

			if (!isRmanAuthAlreadyAttached && !isRmanAuthSpecifiedByUser) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_TNS_NAME_CANNOT_BE_UPDATED));
			}
		}
	}

	/**
	 * True only when the auth exists, has the requested mode and carries a non-blank run-as name.
	 */
	private boolean isAuthenticationWithSpecifiedAuthModeConfigured(SmAuth auth, SmAuthMode smAuthMode) {
		if (auth != null && auth.getAuthMode() != null && auth.getAuthMode().equals(smAuthMode) && StringUtils.isNotBlank(auth.getRunAsName())) {
			return true;
		}
		return false;
	}

	/**
	 * Turns -ASMRunAsName into asmRunAsId. An absent option leaves the id null and a blank name is
	 * an error. "NONE" requires an attached ASM auth and sets the id to 0. Any other name must not
	 * be the one already attached, must exist on the server and must be an ASM account.
	 */
	private void checkForValidAsmRunAsNameAndSetAsmRunAsId(SmsCommandRequestValidationHelper smsCommandRequestValidationHelper, SmOracleDb smOracleDb) throws CLIException {

		if (getAsmRunAsName() != null) {

			if (StringUtils.isBlank(getAsmRunAsName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_ASM_RUNAS_EMPTY_ERROR));
			}

			SmAuth asmAuth = smOracleDb.getASMAuth();
			if (getAsmRunAsName().equalsIgnoreCase(NO_AUTHENTICATION)) {
				if (asmAuth == null || !asmAuth.getAuthMode().equals(SmAuthMode.ORACLE_ASM)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NO_ASM_AUTH_ATTAHCED_TO_REMOVE));
				}
				setAsmRunAsId(NONE_RUN_AS_ID);
			} else {

				if (asmAuth != null && asmAuth.getAuthMode().equals(SmAuthMode.ORACLE_ASM) && StringUtils.isNotBlank(asmAuth.getRunAsName()) && asmAuth.getRunAsName().equalsIgnoreCase(getAsmRunAsName())) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_ASM_AUTH_ALREADY_ATTAHCED, new Object[] { getAsmRunAsName() }));
				}

				SmGetRunAsAccountResponse resp = smsCommandRequestValidationHelper.getRunAsAccountInformation(getAsmRunAsName());

				if (resp.getAuths() == null || resp.getAuths().getSmAuth().isEmpty()) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_RUNAS_ACCOUNT_DOESNT_EXISTS, new Object[] { getAsmRunAsName() }));
				} else {
					// Only the first account returned by the lookup is examined, and its mode must
					// be ORACLE_ASM.
					SmAuth smAuth = resp.getAuths().getSmAuth().iterator().next();
					if (!smAuth.getAuthMode().equals(SmAuthMode.ORACLE_ASM)) {
						throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_ORACLE_ASM_RUNAS_ACCOUNT, new Object[] { getAsmRunAsName() }));
					} else {
						setAsmRunAsId(smAuth.getId());
					}
				}
			}
		}
	}

	/**
	 * Same resolution as for ASM, applied to -DatabaseRunAsName and the ORACLE_DATABASE mode, and
	 * storing the result in dbRunAsId.
	 */
	private void checkForValidDbRunAsNameAndSetDbRunAsId(SmsCommandRequestValidationHelper smsCommandRequestValidationHelper, SmOracleDb smOracleDb) throws CLIException {
		if (getDbRunAsName() != null) {

			if (StringUtils.isBlank(getDbRunAsName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_DATABASE_RUNAS_EMPTY_ERROR));
			}

			SmAuth dbAuth = smOracleDb.getAuth();
			if (getDbRunAsName().equalsIgnoreCase(NO_AUTHENTICATION)) {
				if (dbAuth == null || !dbAuth.getAuthMode().equals(SmAuthMode.ORACLE_DATABASE)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NO_DB_AUTH_ATTAHCED_TO_REMOVE));
				}
				setDbRunAsId(NONE_RUN_AS_ID);
			} else {

				// Re-attaching the account already attached (name compared ignoring case) is
				// reported as an error, not ignored.
				if (dbAuth != null && dbAuth.getAuthMode().equals(SmAuthMode.ORACLE_DATABASE) && StringUtils.isNotBlank(dbAuth.getRunAsName()) && dbAuth.getRunAsName().equalsIgnoreCase(getDbRunAsName())) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_DB_AUTH_ALREADY_ATTAHCED, new Object[] { getDbRunAsName() }));
				}

				SmGetRunAsAccountResponse resp = smsCommandRequestValidationHelper.getRunAsAccountInformation(getDbRunAsName());

				if (resp.getAuths() == null || resp.getAuths().getSmAuth().isEmpty()) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_RUNAS_ACCOUNT_DOESNT_EXISTS, new Object[] { getDbRunAsName() }));
				} else {

					SmAuth smAuth = resp.getAuths().getSmAuth().iterator().next();
					if (!smAuth.getAuthMode().equals(SmAuthMode.ORACLE_DATABASE)) {
						throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_ORACLE_DATABASE_RUNAS_ACCOUNT, new Object[] { getDbRunAsName() }));
					} else {
						setDbRunAsId(smAuth.getId());
					}

				}
			}
		}
	}
	
	/**
	 * Same resolution as for ASM, applied to -OracleRmanCatalogRunAsName and the
	 * ORACLE_RMAN_CATALOG mode, with an early return when the option is absent.
	 */
	private void checkForValidRmanCatalogRunAsNameAndSetRmanCatalogRunAsId(SmsCommandRequestValidationHelper smsCommandRequestValidationHelper, SmOracleDb smOracleDb) throws CLIException {

		if (getOracleRmanCatalogRunAsName() == null) {
			return;
		}
		
		if (StringUtils.isBlank(getOracleRmanCatalogRunAsName())) {
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_RMAN_CATALOG_RUNAS_EMPTY_ERROR));
		}

		SmAuth rmanCatalogAuth = smOracleDb.getRmanCatalogAuth();
		if (getOracleRmanCatalogRunAsName().equalsIgnoreCase(NO_AUTHENTICATION)) {
			if (rmanCatalogAuth == null || !rmanCatalogAuth.getAuthMode().equals(SmAuthMode.ORACLE_RMAN_CATALOG)) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_NO_RMAN_CATALOG_AUTH_ATTAHCED_TO_REMOVE));
			}
			// Sets 0, so the credential check will reject a TNS name supplied alongside this
			// removal.
			setOracleRmanCatalogRunAsId(NONE_RUN_AS_ID);
		} else {

			if (rmanCatalogAuth != null && rmanCatalogAuth.getAuthMode().equals(SmAuthMode.ORACLE_RMAN_CATALOG) && StringUtils.isNotBlank(rmanCatalogAuth.getRunAsName()) && rmanCatalogAuth.getRunAsName().equalsIgnoreCase(getOracleRmanCatalogRunAsName())) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_RMAN_CATALOG_AUTH_ALREADY_ATTAHCED, new Object[] { getOracleRmanCatalogRunAsName() }));
			}

			SmGetRunAsAccountResponse resp = smsCommandRequestValidationHelper.getRunAsAccountInformation(getOracleRmanCatalogRunAsName());

			if (resp.getAuths() == null || resp.getAuths().getSmAuth().isEmpty()) {
				throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_RUNAS_ACCOUNT_DOESNT_EXISTS, new Object[] { getOracleRmanCatalogRunAsName() }));
			} else {
				SmAuth smAuth = resp.getAuths().getSmAuth().iterator().next();
				if (!smAuth.getAuthMode().equals(SmAuthMode.ORACLE_RMAN_CATALOG)) {
					throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_INVALID_ORACLE_RMAN_CATALOG_RUNAS_ACCOUNT, new Object[] { getOracleRmanCatalogRunAsName() }));
				} else {
					setOracleRmanCatalogRunAsId(smAuth.getId());
				}
			}
		}
	}

	@Override
	protected <T extends SmRequest> SMSRestInvocationContext<?, ?> getCommandSpecificSMSRestInvocationContext(T cmdRequest) {
		return null;
	}

	public Long getDbRunAsId() {
		return dbRunAsId;
	}

	public void setDbRunAsId(Long dbRunAsId) {
		this.dbRunAsId = dbRunAsId;
	}

	public Integer getDbPort() {
		return dbPort;
	}

	public void setDbPort(Integer dbPort) {
		this.dbPort = dbPort;
	}

	public Long getAsmRunAsId() {
		return asmRunAsId;
	}

	public void setAsmRunAsId(Long asmRunAsId) {
		this.asmRunAsId = asmRunAsId;
	}

	public Integer getAsmPort() {
		return asmPort;
	}

	public void setAsmPort(Integer asmPort) {
		this.asmPort = asmPort;
	}

	public String getAppObjectId() {
		return appObjectId;
	}

	public void setAppObjectId(String appObjectId) {
		this.appObjectId = appObjectId;
	}

	/**
	 * Called during validation to replace the parsed list with the normalised one.
	 */
	public void setOracleRacPreferredNodes(List<String> oracleRacPreferredNodes) {
		this.oracleRacPreferredNodes = oracleRacPreferredNodes;
	}

	public List<String> getOracleRacPreferredNodes() {
		return oracleRacPreferredNodes;
	}

	public String getDbRunAsName() {
		return dbRunAsName;
	}

	public void setDbRunAsName(String dbRunAsName) {
		this.dbRunAsName = dbRunAsName;
	}

	public String getAsmRunAsName() {
		return asmRunAsName;
	}

	public void setAsmRunAsName(String asmRunAsName) {
		this.asmRunAsName = asmRunAsName;
	}
	
	public String getOracleRmanCatalogRunAsName() {
		return oracleRmanCatalogRunAsName;
	}

	public void setOracleRmanCatalogRunAsName(String oracleRmanCatalogRunAsName) {
		this.oracleRmanCatalogRunAsName = oracleRmanCatalogRunAsName;
	}

	public String getOracleRmanCatalogTnsName() {
		return oracleRmanCatalogTnsName;
	}

	public void setOracleRmanCatalogTnsName(String oracleRmanCatalogTnsName) {
		this.oracleRmanCatalogTnsName = oracleRmanCatalogTnsName;
	}

	public Long getOracleRmanCatalogRunAsId() {
		return oracleRmanCatalogRunAsId;
	}

	public void setOracleRmanCatalogRunAsId(Long oracleRmanCatalogRunAsId) {
		this.oracleRmanCatalogRunAsId = oracleRmanCatalogRunAsId;
	}
}
