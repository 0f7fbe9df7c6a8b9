package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmResourceResult;
import com.soltevo.smcore.plugin.contracts.SMResult;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmAuthInfo;
import com.soltevo.smcore.plugin.contracts.SmAuthMode;
import com.soltevo.smcore.plugin.contracts.SmAuthRequest;
import com.soltevo.smcore.plugin.contracts.SmAuthResponse;
import com.soltevo.smcore.plugin.contracts.SmConfigureDatabaseRequest;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesRequest;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmGetResourceDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetResourceDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetResourceHostListRequest;
import com.soltevo.smcore.plugin.contracts.SmGetResourceHostListResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.SmOracleDataBaseRole;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmOracleDbType;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmResourceResult;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmSetResourcePreferredHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmValidateObjectCredentialRequest;
import com.soltevo.smcore.plugin.contracts.SmValidateObjectCredentialResponse;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: discovered resources and Oracle database settings. Discovery reads the
 * databases a host reports from the settings file, host.&lt;name&gt;=&lt;db&gt;:&lt;version&gt;:&lt;role&gt;:&lt;type&gt;[:&lt;RAC name&gt;],...;
 * the nodes of a RAC database are the registered hosts that report it under the same RAC name.
 * The run-as accounts, ports and RMAN catalog TNS name set on a database are kept on its SmOracleDb.
 */
class Resources {

    static final int UNKNOWN_HOST = 4001;
    static final int UNKNOWN_RESOURCE = 4002;
    static final int UNKNOWN_RUN_AS = 4003;

    private final StandInServer server;

    // Discovered databases by id (host\\name), in the order of discovery.
    final Map<String, SmOracleDb> databases = new LinkedHashMap<>();
    // Preferred RAC nodes of a database by its id, most preferred first.
    final Map<String, List<String>> preferredHosts = new HashMap<>();

    Resources(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_DISCOVER_RESOURCES_SERVICE_PATH, SmDiscoverResourcesRequest.class, (request, user) -> discover(request));
        server.route(SMSRestConfiguration.SMS_DISCOVER_RESOURCE_DETAILS_SERVICE_PATH, SmGetResourceDetailsRequest.class, (request, user) -> details(request));
        server.route(SMSRestConfiguration.SMS_GET_RESOURCE_HOST_LIST_SERVICE_PATH, SmGetResourceHostListRequest.class, (request, user) -> hostList(request));
        server.route(SMSRestConfiguration.SMS_RBAC_VALIDATE_OBJECT_CREDENTIAL_SERVICE_PATH, SmValidateObjectCredentialRequest.class, (request, user) -> validateCredentials(request));
        server.route(SMSRestConfiguration.SMS_RBAC_SET_OBJECT_AUTHENTICATION_SERVICE_PATH, SmAuthRequest.class, (request, user) -> setAuth(request, true));
        server.route(SMSRestConfiguration.SMS_RBAC_REMOVE_OBJECT_AUTHENTICATION_SERVICE_PATH, SmAuthRequest.class, (request, user) -> setAuth(request, false));
        server.route(SMSRestConfiguration.SMS_CONFIGURE_DATABASE_SERVICE_PATH, SmConfigureDatabaseRequest.class, (request, user) -> configure(request));
        server.route(SMSRestConfiguration.SMS_SET_RESOURCE_PREFERRED_HOSTS_SERVICE_PATH, SmSetResourcePreferredHostsRequest.class, (request, user) -> setPreferredHosts(request));
    }

    /**
     * The Oracle databases of a registered host: read from the settings unless the known ones are
     * asked for. A database discovered before keeps its settings.
     */
    private SmDiscoverResourcesResponse discover(SmDiscoverResourcesRequest request) {
        SmDiscoverResourcesResponse response = new SmDiscoverResourcesResponse();
        SmHost host = server.hosts.hosts.get(request.getHostEx().getHostName());
        if (host == null) {
            return StandInServer.error(response, UNKNOWN_HOST, "The host '" + request.getHostEx().getHostName() + "' is not registered.");
        }
        if (!request.isUseKnownResources()) {
            for (String[] db : reportedDatabases(host.getHostName())) {
                databases.putIfAbsent(host.getHostName() + "\\" + db[0], newDatabase(host.getHostName(), db));
            }
        }
        SmResourceResult result = new SmResourceResult();
        result.setOperationResults(new ArrayOfSmObjectOperationResult());
        boolean oracle = request.getResourceInfo().getSmDiscoverResourceInfo().get(0).getPluginCode() == SmPluginCode.SCO;
        for (SmOracleDb db : databases.values()) {
            if (oracle && db.getHost().equalsIgnoreCase(host.getHostName())) {
                db.setLastBackupStatus(status(db.getId()));
                result.getOperationResults().getSmObjectOperationResult().add(operationResult(db, new SMResult()));
            }
        }
        response.setResources(new ArrayOfSmResourceResult());
        response.getResources().getSmResourceResult().add(result);
        return StandInServer.ok(response);
    }

    private List<String[]> reportedDatabases(String hostName) {
        List<String[]> reported = new ArrayList<>();
        String setting = server.settingsWithPrefix("host.").get(hostName);
        for (String db : setting == null ? new String[0] : setting.split("\\s*,\\s*")) {
            reported.add(db.split(":"));
        }
        return reported;
    }

    private static SmOracleDb newDatabase(String hostName, String[] db) {
        SmOracleDb database = new SmOracleDb();
        database.setId(hostName + "\\" + db[0]);
        database.setName(db[0]);
        database.setDbSid(db[0]);
        database.setHost(hostName);
        database.setType("Oracle Database");
        database.setDbVersion(db[1]);
        database.setDatabaseRole(SmOracleDataBaseRole.valueOf(db[2]));
        database.setDbType(SmOracleDbType.valueOf(db[3]));
        database.setRacName(db.length > 4 ? db[4] : null);
        return database;
    }

    /**
     * "Not protected" outside every resource group; else the status of the last backup job of the
     * groups that hold the database, or "Protected" before their first backup.
     */
    private String status(String id) {
        String status = "Not protected";
        long lastJob = 0;
        for (SmProtectionGroup group : server.groups.groups.values()) {
            Long job = server.backups.lastJobOfGroup.get(group.getName());
            if (Groups.holds(group, id) && (job == null ? lastJob == 0 : job > lastJob)) {
                status = job == null ? "Protected" : server.jobs.get(job).getStatus().value();
                lastJob = job == null ? 0 : job;
            }
        }
        return status;
    }

    private static SmObjectOperationResult operationResult(SmObject target, SMResult result) {
        SmObjectOperationResult operationResult = new SmObjectOperationResult();
        operationResult.setTarget(target);
        operationResult.setResult(result);
        return operationResult;
    }

    /**
     * The discovered database with the id, or no object when there is none.
     */
    private SmGetResourceDetailsResponse details(SmGetResourceDetailsRequest request) {
        SmGetResourceDetailsResponse response = new SmGetResourceDetailsResponse();
        response.setAppObject(databases.get(request.getAppObject().getId()));
        return StandInServer.ok(response);
    }

    /**
     * The hosts of a database: its own host, or the nodes of its RAC, each with its rank among
     * the preferred nodes (0 when not preferred).
     */
    private SmGetResourceHostListResponse hostList(SmGetResourceHostListRequest request) {
        SmGetResourceHostListResponse response = new SmGetResourceHostListResponse();
        SmOracleDb db = databases.get(request.getAppObject().getId());
        if (db == null) {
            return StandInServer.error(response, UNKNOWN_RESOURCE, "The resource '" + request.getAppObject().getId() + "' has not been discovered.");
        }
        List<String> preferred = preferredHosts.getOrDefault(db.getId(), List.of());
        response.setHosts(new ArrayOfSmHost());
        for (String hostName : server.hosts.hosts.keySet()) {
            boolean node = hostName.equalsIgnoreCase(db.getHost()) || db.getRacName() != null && reportedDatabases(hostName).stream()
                    .anyMatch(reported -> reported[0].equals(db.getName()) && reported.length > 4 && reported[4].equals(db.getRacName()));
            if (node) {
                SmHost host = new SmHost();
                host.setHostName(hostName);
                host.setPreference(preferred.indexOf(hostName.toLowerCase()) + 1);
                response.getHosts().getSmHost().add(host);
            }
        }
        return StandInServer.ok(response);
    }

    /**
     * One result per database: it must have been discovered, and each account given (an id other
     * than 0 with a mode other than NONE) must exist.
     */
    private SmValidateObjectCredentialResponse validateCredentials(SmValidateObjectCredentialRequest request) {
        SmValidateObjectCredentialResponse response = new SmValidateObjectCredentialResponse();
        response.setValidateObjectOperationResults(new ArrayOfSmObjectOperationResult());
        for (SmObject object : request.getAppObjects().getSmObject()) {
            SMResult result = new SMResult();
            if (!databases.containsKey(object.getId())) {
                result.setErrorCode(UNKNOWN_RESOURCE);
                result.setMessage("The resource '" + object.getId() + "' has not been discovered.");
            }
            for (SmAuth auth : new SmAuth[] { request.getAuth(), request.getAsmAuth(), request.getRmanCatalogAuth() }) {
                if (auth != null && auth.getAuthMode() != SmAuthMode.NONE && auth.getId() != 0 && account(auth.getId()) == null) {
                    result.setErrorCode(UNKNOWN_RUN_AS);
                    result.setMessage("There is no run-as account with the id " + auth.getId() + ".");
                }
            }
            response.getValidateObjectOperationResults().getSmObjectOperationResult().add(operationResult(object, result));
        }
        return StandInServer.ok(response);
    }

    private SmAuth account(long id) {
        return server.hosts.runAsAccounts.values().stream().filter(auth -> auth.getId() == id).findFirst().orElse(null);
    }

    /**
     * Sets (or removes) the account of the request's auth mode on each database named.
     */
    private SmAuthResponse setAuth(SmAuthRequest request, boolean set) {
        SmAuthResponse response = new SmAuthResponse();
        SmAuth account = account(request.getAuth().getId());
        if (set && account == null) {
            return StandInServer.error(response, UNKNOWN_RUN_AS, "There is no run-as account with the id " + request.getAuth().getId() + ".");
        }
        SmAuth auth = null;
        if (set) {
            auth = new SmAuth();
            auth.setId(account.getId());
            auth.setRunAsName(account.getRunAsName());
            auth.setAuthMode(request.getAuth().getAuthMode());
            auth.setUserName(account.getUserName());
        }
        for (SmAuthInfo info : request.getAuthInfos().getSmAuthInfo()) {
            SmOracleDb db = databases.get(info.getAppObject().getId());
            if (db == null) {
                return StandInServer.error(response, UNKNOWN_RESOURCE, "The resource '" + info.getAppObject().getId() + "' has not been discovered.");
            }
            switch (request.getAuth().getAuthMode()) {
            case ORACLE_DATABASE:
                db.setAuth(auth);
                break;
            case ORACLE_ASM:
                db.setASMAuth(auth);
                break;
            default:
                db.setRmanCatalogAuth(auth);
                break;
            }
        }
        return StandInServer.ok(response);
    }

    private SmResponse configure(SmConfigureDatabaseRequest request) {
        SmOracleDb db = databases.get(request.getResourceId());
        if (db == null) {
            return StandInServer.error(new SmResponse(), UNKNOWN_RESOURCE, "The resource '" + request.getResourceId() + "' has not been discovered.");
        }
        db.setDatabasePort(request.getPort());
        db.setAsmPort(request.getASMPort());
        db.setRmanCatalogTnsName(request.getRmanCatalogTnsName());
        return StandInServer.ok(new SmResponse());
    }

    private SmResponse setPreferredHosts(SmSetResourcePreferredHostsRequest request) {
        String id = request.getAppObject().getId();
        if (!databases.containsKey(id)) {
            return StandInServer.error(new SmResponse(), UNKNOWN_RESOURCE, "The resource '" + id + "' has not been discovered.");
        }
        List<String> hosts = new ArrayList<>();
        for (SmString host : request.getPreferredHosts().getSmString()) {
            hosts.add(host.getValue().toLowerCase());
        }
        preferredHosts.put(id, hosts);
        return StandInServer.ok(new SmResponse());
    }
}
