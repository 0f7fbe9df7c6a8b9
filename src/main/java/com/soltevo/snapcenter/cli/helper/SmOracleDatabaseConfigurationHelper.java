/*
 * Wraps the server calls that configure one Oracle database resource, fixed at construction by its
 * resource id. These calls read its details and host list, validate, attach or detach run-as
 * credentials, set ports and the RMAN catalog TNS name, and choose preferred hosts. Every call
 * follows the same path: build a request naming the resource by id, and place it in an invocation
 * context with the expected response class and service path. It then sends the context through the
 * shared service helper, and either returns the payload or throws a CLIException carrying the
 * server's result message. No state is kept besides the id and the host and database names split
 * from it.
 */
package com.soltevo.snapcenter.cli.helper;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmAuthInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObject;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthInfo;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmAuthRequest;
import com.soltevo.smcore.plugin.contracts.SmAuthResponse;
import com.soltevo.smcore.plugin.contracts.SmConfigureDatabaseRequest;
import com.soltevo.smcore.plugin.contracts.SmGetResourceDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetResourceDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetResourceHostListRequest;
import com.soltevo.smcore.plugin.contracts.SmGetResourceHostListResponse;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmSetResourcePreferredHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmValidateObjectCredentialRequest;
import com.soltevo.smcore.plugin.contracts.SmValidateObjectCredentialResponse;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;
import com.soltevo.spl.common.restclient.context.SMSRestInvocationContext;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmOracleDatabaseConfigurationHelper {
	public static final int DATABASE_OR_ASM_DEFAULT_PORT = 1521;

	private SnapCenterServerServiceHelper snapCenterServerServiceHelper;
	/**
	 * Both names come from the id in the constructor and are only read afterwards; validateAuth is
	 * the only method here that sends them.
	 */
	private String hostOrClusterName;
	private String dbName;
	private String dbResourceId;

	/**
	 * Expects an id of the form host-or-cluster\database: "rac1\orcl" gives hostOrClusterName
	 * "rac1" and dbName "orcl", each trimmed. The id must contain a backslash with text on both
	 * sides, because both parts are read. Any text after a second backslash is dropped.
	 */
	public SmOracleDatabaseConfigurationHelper(SnapCenterServerServiceHelper serviceHelper, String dbResourceId) {
		this.snapCenterServerServiceHelper = serviceHelper;
		this.dbResourceId = dbResourceId;
		String[] resSplit = StringUtils.split(dbResourceId, "\\");
		this.hostOrClusterName = StringUtils.trim(resSplit[0]);
		this.dbName = StringUtils.trim(resSplit[1]);
	}

	/**
	 * Asks the server for this resource's full details, sending an SmOracleDb that carries only
	 * the id. A successful reply whose object is not an SmOracleDb returns null, so callers must
	 * handle null. A failed result throws with the server's message.
	 */
	public SmOracleDb getOracleDatabaseDetails() throws CLIException {
		SmGetResourceDetailsRequest smGetResourceDetailsRequest = new SmGetResourceDetailsRequest();
		SmOracleDb smOracleDb = new SmOracleDb();
		smOracleDb.setId(getDbResourceId());
		smGetResourceDetailsRequest.setAppObject(smOracleDb);

		SMSRestInvocationContext<SmGetResourceDetailsRequest, SmGetResourceDetailsResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetResourceDetailsRequest, SmGetResourceDetailsResponse>();
		smsRestInvocationContext.setRequest(smGetResourceDetailsRequest);
		smsRestInvocationContext.setResponseClass(SmGetResourceDetailsResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_DISCOVER_RESOURCE_DETAILS_SERVICE_PATH);

		SmGetResourceDetailsResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		// The result status is checked before any payload is read, so a failed reply never yields
		// partial data.
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			if (response.getAppObject() instanceof SmOracleDb) {
                return (SmOracleDb) response.getAppObject();
            } else {
                return null;
            }
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}
	
	/**
	 * Fetches the host list the server holds for this database and returns it as sent; a failed
	 * result throws with the server message.
	 */
	public ArrayOfSmHost getOracleClusterDatabaseHostsList() throws CLIException {
		SmGetResourceHostListRequest smGetResourceHostListRequest = new SmGetResourceHostListRequest();
		SmOracleDb smOracleDb = new SmOracleDb();
		smOracleDb.setId(getDbResourceId());
		smGetResourceHostListRequest.setAppObject(smOracleDb);

		SMSRestInvocationContext<SmGetResourceHostListRequest, SmGetResourceHostListResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmGetResourceHostListRequest, SmGetResourceHostListResponse>();
		smsRestInvocationContext.setRequest(smGetResourceHostListRequest);
		smsRestInvocationContext.setResponseClass(SmGetResourceHostListResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_GET_RESOURCE_HOST_LIST_SERVICE_PATH);

		SmGetResourceHostListResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return response.getHosts();
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}

	/**
	 * Asks the server to check up to three credentials against this database in one request:
	 * database, ASM and RMAN catalog. The database object also carries the ports and TNS name
	 * being validated, and uses dbName as both name and SID. Returns the per-object results from
	 * the response.
	 */
	public ArrayOfSmObjectOperationResult validateAuth(Long dbRunAsId, int dbPort, Long asmRunAsId, int asmPort,
			Long rmanCatalogRunAsId, String tnsName)
			throws CLIException {
		SmValidateObjectCredentialRequest smValidateObjectCredentialRequest = new SmValidateObjectCredentialRequest();

		ArrayOfSmObject appObjs = new ArrayOfSmObject();
		SmOracleDb smOracleDb = new SmOracleDb();
		smOracleDb.setId(getDbResourceId());
		smOracleDb.setName(getDbName());
		smOracleDb.setDbSid(getDbName());
		smOracleDb.setHost(getHostOrClusterName());
		smOracleDb.setDatabasePort(dbPort);
		smOracleDb.setAsmPort(asmPort);
		smOracleDb.setRmanCatalogTnsName(tnsName);
		appObjs.getSmObject().add(smOracleDb);
		smValidateObjectCredentialRequest.setAppObjects(appObjs);

		// Every credential slot is always sent. A null run-as id leaves its mode NONE with no id,
		// so passing only dbRunAsId 5 sends the database auth as ORACLE_DATABASE with id 5, and
		// the ASM and catalog auths as NONE.
		SmAuth smAuth = new SmAuth();
		SmAuthMode dbAuthMode = SmAuthMode.NONE;
		if (dbRunAsId != null) {
			dbAuthMode = SmAuthMode.ORACLE_DATABASE;
			smAuth.setId(dbRunAsId);
		}
		smAuth.setAuthMode(dbAuthMode);
		smValidateObjectCredentialRequest.setAuth(smAuth);

		SmAuth asmAuth = new SmAuth();
		SmAuthMode asmAuthMode = SmAuthMode.NONE;
		if (asmRunAsId != null) {
			asmAuthMode = SmAuthMode.ORACLE_ASM;
			asmAuth.setId(asmRunAsId);
		}
		asmAuth.setAuthMode(asmAuthMode);
		smValidateObjectCredentialRequest.setAsmAuth(asmAuth);

		SmAuth rmanCatalogAuth = new SmAuth();
		SmAuthMode rmanCatalogAuthMode = SmAuthMode.NONE;
		if (rmanCatalogRunAsId != null) {
			rmanCatalogAuthMode = SmAuthMode.ORACLE_RMAN_CATALOG;
			rmanCatalogAuth.setId(rmanCatalogRunAsId);
		}
		rmanCatalogAuth.setAuthMode(rmanCatalogAuthMode);
		smValidateObjectCredentialRequest.setRmanCatalogAuth(rmanCatalogAuth);

		SMSRestInvocationContext<SmValidateObjectCredentialRequest, SmValidateObjectCredentialResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmValidateObjectCredentialRequest, SmValidateObjectCredentialResponse>();
		smsRestInvocationContext.setRequest(smValidateObjectCredentialRequest);
		smsRestInvocationContext.setResponseClass(SmValidateObjectCredentialResponse.class);
		smsRestInvocationContext
				.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_VALIDATE_OBJECT_CREDENTIAL_SERVICE_PATH);

		SmValidateObjectCredentialResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return response.getValidateObjectOperationResults();
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}

	/**
	 * Attaches the run-as credential to this resource with the given mode. The request lists just
	 * this one resource and sets the apply-same-configuration flag. Success returns nothing;
	 * failure throws.
	 */
	public void addAuth(Long runAsId, SmAuthMode smAuthMode) throws CLIException {
		SmAuthRequest smAuthRequest = new SmAuthRequest();
		smAuthRequest.setAppllySameConfiguration(true);

		SmAuthInfo authInfo = new SmAuthInfo();
		SmObject smObject = new SmObject();
		smObject.setId(getDbResourceId());
		authInfo.setAppObject(smObject);

		ArrayOfSmAuthInfo arrayOfSmAuthInfo = new ArrayOfSmAuthInfo();
		arrayOfSmAuthInfo.getSmAuthInfo().add(authInfo);
		smAuthRequest.setAuthInfos(arrayOfSmAuthInfo);

		SmAuth smAuth = new SmAuth();
		smAuth.setId(runAsId);
		smAuth.setAuthMode(smAuthMode);
		smAuthRequest.setAuth(smAuth);

		SMSRestInvocationContext<SmAuthRequest, SmAuthResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmAuthRequest, SmAuthResponse>();
		smsRestInvocationContext.setRequest(smAuthRequest);
		smsRestInvocationContext.setResponseClass(SmAuthResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_SET_OBJECT_AUTHENTICATION_SERVICE_PATH);

		SmAuthResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return;
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}

	/**
	 * Builds the same request shape as addAuth but sends it to the remove-authentication service
	 * path, passing the given id and mode.
	 */
	public void removeAuth(Long runAsId, SmAuthMode smAuthMode) throws CLIException {
		SmAuthRequest smAuthRequest = new SmAuthRequest();
		smAuthRequest.setAppllySameConfiguration(true);

		SmAuthInfo authInfo = new SmAuthInfo();
		SmObject smObject = new SmObject();
		smObject.setId(getDbResourceId());
		authInfo.setAppObject(smObject);

		ArrayOfSmAuthInfo arrayOfSmAuthInfo = new ArrayOfSmAuthInfo();
		arrayOfSmAuthInfo.getSmAuthInfo().add(authInfo);
		smAuthRequest.setAuthInfos(arrayOfSmAuthInfo);

		SmAuth smAuth = new SmAuth();
		smAuth.setId(runAsId);
		smAuth.setAuthMode(smAuthMode);
		smAuthRequest.setAuth(smAuth);

		SMSRestInvocationContext<SmAuthRequest, SmAuthResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmAuthRequest, SmAuthResponse>();
		smsRestInvocationContext.setRequest(smAuthRequest);
		smsRestInvocationContext.setResponseClass(SmAuthResponse.class);
		smsRestInvocationContext
				.setServiceUrlPath(SMSRestConfiguration.SMS_RBAC_REMOVE_OBJECT_AUTHENTICATION_SERVICE_PATH);

		SmAuthResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return;
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}

	/**
	 * Sends the database port, ASM port and RMAN catalog TNS name for this resource in one
	 * request; all three values go out on every call.
	 */
	public void configurePortAndRmanCatalogTnsName(int dbPort, int asmPort, String rmanCatalogTnsName)
			throws CLIException {

		SmConfigureDatabaseRequest smConfigureDatabaseRequest = new SmConfigureDatabaseRequest();
		smConfigureDatabaseRequest.setResourceId(getDbResourceId());
		smConfigureDatabaseRequest.setPort(dbPort);
		smConfigureDatabaseRequest.setASMPort(asmPort);
		smConfigureDatabaseRequest.setRmanCatalogTnsName(rmanCatalogTnsName);

		SMSRestInvocationContext<SmConfigureDatabaseRequest, SmResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmConfigureDatabaseRequest, SmResponse>();
		smsRestInvocationContext.setRequest(smConfigureDatabaseRequest);
		smsRestInvocationContext.setResponseClass(SmResponse.class);
		smsRestInvocationContext.setServiceUrlPath(SMSRestConfiguration.SMS_CONFIGURE_DATABASE_SERVICE_PATH);

		SmResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return;
		} else {
			throw new CLIException(response.getResult().getMessage());
		}

	}

	/**
	 * Sends the given host names, in list order, as this resource's preferred hosts.
	 * preferredHosts must not be null, because the loop reads it before the request is complete.
	 */
	public void setPreferredNodes(List<String> preferredHosts) throws CLIException {
		SmSetResourcePreferredHostsRequest smSetResourcePreferredHostsRequest = new SmSetResourcePreferredHostsRequest();

		SmOracleDb smOracleDb = new SmOracleDb();
		smOracleDb.setId(getDbResourceId());
		smSetResourcePreferredHostsRequest.setAppObject(smOracleDb);

		// Each name is wrapped in its own SmString; duplicates are kept, and an empty list sends
		// an empty host array.
		ArrayOfSmString prefHosts = new ArrayOfSmString();
		for (String prefHost : preferredHosts) {
			SmString smString = new SmString();
			smString.setValue(prefHost);
			prefHosts.getSmString().add(smString);
		}

		smSetResourcePreferredHostsRequest.setPreferredHosts(prefHosts);

		SMSRestInvocationContext<SmSetResourcePreferredHostsRequest, SmResponse> smsRestInvocationContext = new SMSRestInvocationContext<SmSetResourcePreferredHostsRequest, SmResponse>();
		smsRestInvocationContext.setRequest(smSetResourcePreferredHostsRequest);
		smsRestInvocationContext.setResponseClass(SmResponse.class);
		smsRestInvocationContext
				.setServiceUrlPath(SMSRestConfiguration.SMS_SET_RESOURCE_PREFERRED_HOSTS_SERVICE_PATH);

		SmResponse response = getSnapCenterServerServiceHelper()
				.makeRestCallToSnapCenterServer(smsRestInvocationContext);
		if (getSnapCenterServerServiceHelper().isSnapCenterRestOperationResponseResultSuccess(response.getResult())) {
			return;
		} else {
			throw new CLIException(response.getResult().getMessage());
		}
	}

	/**
	 * Treats the database as RAC when its RAC name has non-whitespace text; a null, empty or blank
	 * name gives false. It works on whatever SmOracleDb is passed in, such as the one from
	 * getOracleDatabaseDetails, and not on this helper's id.
	 */
	public boolean isOracleRacDatabase(SmOracleDb smOracleDb) {
		return StringUtils.isNotBlank(smOracleDb.getRacName());
	}

	/**
	 * The shared helper through which every request in this class is sent and its result checked.
	 */
	public SnapCenterServerServiceHelper getSnapCenterServerServiceHelper() {
		return snapCenterServerServiceHelper;
	}

	public String getDbResourceId() {
		return dbResourceId;
	}

	public String getDbName() {
		return dbName;
	}
	
	public String getHostOrClusterName() {
		return hostOrClusterName;
	}
}
