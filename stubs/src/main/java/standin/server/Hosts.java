package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmAuth;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPluginInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmStorageContext;
import com.soltevo.smcore.plugin.contracts.SDStorageSystemId;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmDeleteRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmGetHostRequest;
import com.soltevo.smcore.plugin.contracts.SmGetHostResponse;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmGetStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmGetStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmHostInfo;
import com.soltevo.smcore.plugin.contracts.SmHostStatus;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountResponse;
import com.soltevo.smcore.plugin.contracts.SmOperationMode;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmRegisterHostsResponse;
import com.soltevo.smcore.plugin.contracts.SmRemoveStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmRemoveStorageConnectionResponse;
import com.soltevo.smcore.plugin.contracts.SmStorageContext;
import com.soltevo.smcore.plugin.contracts.SmUnRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmUnRegisterHostsResponse;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: registered hosts, run-as accounts and storage connections. A host listed in
 * the settings file as host.&lt;name&gt; reports the plug-ins of the settings plugin.&lt;code&gt;=&lt;name&gt;:&lt;version&gt;.
 */
class Hosts {

    static final int HOST_EXISTS = 2001;
    static final int UNKNOWN_HOST = 2002;
    static final int RUN_AS_EXISTS = 2003;
    static final int UNKNOWN_RUN_AS = 2004;
    static final int STORAGE_CONNECTION_EXISTS = 2005;
    static final int UNKNOWN_STORAGE_CONNECTION = 2006;

    private final StandInServer server;
    private long nextRunAsId = 1;

    // By host name, ignoring case.
    final Map<String, SmHost> hosts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    // By run-as name, ignoring case.
    final Map<String, SmAuth> runAsAccounts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    // By SVM name, ignoring case.
    final Map<String, SmStorageContext> storageConnections = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Hosts(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_REGISTER_HOST_SERVICE_PATH, SmRegisterHostsRequest.class, (request, user) -> register(request));
        server.route(SMSRestConfiguration.SMS_GET_HOSTS_SERVICE_PATH, SmGetHostRequest.class, (request, user) -> getHosts(request));
        server.route(SMSRestConfiguration.SMS_UNREGISTER_HOSTS_SERVICE_PATH, SmUnRegisterHostsRequest.class, (request, user) -> unregister(request));
        server.route(SMSRestConfiguration.SMS_RBAC_CREATE_RUN_AS_ACCOUNT_SERVICE_PATH, SmCreateRunAsAccountRequest.class, (request, user) -> createRunAs(request));
        server.route(SMSRestConfiguration.SMS_RBAC_MODIFY_RUN_AS_ACCOUNT_SERVICE_PATH, SmModifyRunAsAccountRequest.class, (request, user) -> modifyRunAs(request));
        server.route(SMSRestConfiguration.SMS_RBAC_GET_RUN_AS_ACCOUNT_SERVICE_PATH, SmGetRunAsAccountRequest.class, (request, user) -> getRunAs(request));
        server.route(SMSRestConfiguration.SMS_RBAC_DELETE_RUN_AS_ACCOUNT_SERVICE_PATH, SmDeleteRunAsAccountRequest.class, (request, user) -> deleteRunAs(request));
        server.route(SMSRestConfiguration.SMS_ADD_STORAGE_CONNECTION_SERVICE_PATH, SmAddStorageConnectionRequest.class, (request, user) -> addStorageConnection(request));
        server.route(SMSRestConfiguration.SMS_GET_STORAGE_CONNECTION_SERVICE_PATH, SmGetStorageConnectionRequest.class, (request, user) -> getStorageConnections(request));
        server.route(SMSRestConfiguration.SMS_REMOVE_STORAGE_CONNECTION_SERVICE_PATH, SmRemoveStorageConnectionRequest.class, (request, user) -> removeStorageConnection(request));
    }

    private SmRegisterHostsResponse register(SmRegisterHostsRequest request) {
        SmHost host = request.getHostEx();
        if (hosts.containsKey(host.getHostName())) {
            return StandInServer.error(new SmRegisterHostsResponse(), HOST_EXISTS, "The host '" + host.getHostName() + "' is already registered.");
        }
        String runAsName = host.getAuth() == null ? null : host.getAuth().getRunAsName();
        if (runAsName != null && !runAsAccounts.containsKey(runAsName)) {
            return StandInServer.error(new SmRegisterHostsResponse(), UNKNOWN_RUN_AS, "The run-as account '" + runAsName + "' does not exist.");
        }
        host.setHostStatus(SmHostStatus.UP);
        host.setHostPluginInfos(new ArrayOfSmPluginInfo());
        if (server.settingsWithPrefix("host.").containsKey(host.getHostName())) {
            for (Map.Entry<String, String> plugin : server.settingsWithPrefix("plugin.").entrySet()) {
                SmPluginInfo info = new SmPluginInfo();
                info.setHostName(host.getHostName());
                info.setPluginCode(SmPluginCode.fromValue(plugin.getKey()));
                info.setPluginName(plugin.getValue().split(":")[0]);
                info.setPluginVersion(plugin.getValue().split(":")[1]);
                host.getHostPluginInfos().getSmPluginInfo().add(info);
            }
        }
        hosts.put(host.getHostName(), host);
        return StandInServer.ok(new SmRegisterHostsResponse());
    }

    /**
     * The named hosts, or every host when none is named.
     */
    private SmGetHostResponse getHosts(SmGetHostRequest request) {
        List<SmHost> named = request.getHostInfo() == null || request.getHostInfo().getHosts() == null
                ? List.of() : request.getHostInfo().getHosts().getSmHost();
        SmHostInfo hostInfo = new SmHostInfo();
        hostInfo.setHosts(new ArrayOfSmHost());
        for (SmHost host : named.isEmpty() ? hosts.values() : named) {
            if (hosts.containsKey(host.getHostName())) {
                hostInfo.getHosts().getSmHost().add(hosts.get(host.getHostName()));
            }
        }
        SmGetHostResponse response = new SmGetHostResponse();
        response.setHostInfo(hostInfo);
        return StandInServer.ok(response);
    }

    private SmUnRegisterHostsResponse unregister(SmUnRegisterHostsRequest request) {
        List<SmHost> named = request.getHostInfo().getHosts().getSmHost();
        for (SmHost host : named) {
            if (!hosts.containsKey(host.getHostName())) {
                return StandInServer.error(new SmUnRegisterHostsResponse(), UNKNOWN_HOST, "The host '" + host.getHostName() + "' is not registered.");
            }
        }
        for (SmHost host : named) {
            hosts.remove(host.getHostName());
        }
        return StandInServer.ok(new SmUnRegisterHostsResponse());
    }

    private SmCreateRunAsAccountResponse createRunAs(SmCreateRunAsAccountRequest request) {
        SmAuth auth = request.getAuth();
        if (runAsAccounts.containsKey(auth.getRunAsName())) {
            return StandInServer.error(new SmCreateRunAsAccountResponse(), RUN_AS_EXISTS, "The run-as account '" + auth.getRunAsName() + "' already exists.");
        }
        auth.setId(nextRunAsId++);
        runAsAccounts.put(auth.getRunAsName(), auth);
        return StandInServer.ok(new SmCreateRunAsAccountResponse());
    }

    private SmModifyRunAsAccountResponse modifyRunAs(SmModifyRunAsAccountRequest request) {
        SmAuth auth = request.getAuth();
        SmAuth stored = runAsAccounts.get(auth.getRunAsName());
        if (stored == null) {
            return StandInServer.error(new SmModifyRunAsAccountResponse(), UNKNOWN_RUN_AS, "The run-as account '" + auth.getRunAsName() + "' does not exist.");
        }
        stored.setAuthMode(auth.getAuthMode());
        stored.setUserName(auth.getUserName());
        stored.setPasspharse(auth.getPasspharse());
        return StandInServer.ok(new SmModifyRunAsAccountResponse());
    }

    /**
     * The accounts with the given name and auth mode, either of which may be left out; never the
     * password.
     */
    private SmGetRunAsAccountResponse getRunAs(SmGetRunAsAccountRequest request) {
        SmAuth filter = request.getAuth() == null ? new SmAuth() : request.getAuth();
        SmGetRunAsAccountResponse response = new SmGetRunAsAccountResponse();
        response.setAuths(new ArrayOfSmAuth());
        for (SmAuth stored : runAsAccounts.values()) {
            if ((filter.getRunAsName() == null || filter.getRunAsName().equalsIgnoreCase(stored.getRunAsName()))
                    && (filter.getAuthMode() == null || filter.getAuthMode() == stored.getAuthMode())) {
                SmAuth shown = new SmAuth();
                shown.setId(stored.getId());
                shown.setRunAsName(stored.getRunAsName());
                shown.setAuthMode(stored.getAuthMode());
                shown.setUserName(stored.getUserName());
                response.getAuths().getSmAuth().add(shown);
            }
        }
        return StandInServer.ok(response);
    }

    private SmDeleteRunAsAccountResponse deleteRunAs(SmDeleteRunAsAccountRequest request) {
        String name = request.getAuth().getRunAsName();
        if (runAsAccounts.remove(name) == null) {
            return StandInServer.error(new SmDeleteRunAsAccountResponse(), UNKNOWN_RUN_AS, "The run-as account '" + name + "' does not exist.");
        }
        return StandInServer.ok(new SmDeleteRunAsAccountResponse());
    }

    /**
     * Adds a connection (mode NEW) or replaces an existing one (mode EDIT), by SVM name.
     */
    private SmAddStorageConnectionResponse addStorageConnection(SmAddStorageConnectionRequest request) {
        String name = request.getStorageConnection().getName();
        boolean exists = storageConnections.containsKey(name);
        if (request.getMode() == SmOperationMode.NEW && exists) {
            return StandInServer.error(new SmAddStorageConnectionResponse(), STORAGE_CONNECTION_EXISTS, "A storage connection to the SVM '" + name + "' already exists.");
        }
        if (request.getMode() == SmOperationMode.EDIT && !exists) {
            return StandInServer.error(new SmAddStorageConnectionResponse(), UNKNOWN_STORAGE_CONNECTION, "There is no storage connection to the SVM '" + name + "'.");
        }
        SmStorageContext context = new SmStorageContext();
        context.setStorageConnection(request.getStorageConnection());
        context.setEnableAsupOnFailure(request.isEnableAsupOnFailure());
        context.setEnableSysLog(request.isEnableSysLog());
        storageConnections.put(name, context);
        return StandInServer.ok(new SmAddStorageConnectionResponse());
    }

    /**
     * The named connection, or every connection when none is named; never the password.
     */
    private SmGetStorageConnectionResponse getStorageConnections(SmGetStorageConnectionRequest request) {
        List<SDStorageSystemId> named = request.getStorageConnection() == null ? List.of() : request.getStorageConnection().getSDStorageSystemId();
        SmGetStorageConnectionResponse response = new SmGetStorageConnectionResponse();
        response.setStorageContext(new ArrayOfSmStorageContext());
        for (SmStorageContext stored : storageConnections.values()) {
            SDStorageSystemId connection = stored.getStorageConnection();
            if (!named.isEmpty() && !connection.getName().equalsIgnoreCase(named.get(0).getName())) {
                continue;
            }
            SDStorageSystemId shown = new SDStorageSystemId();
            shown.setName(connection.getName());
            shown.setPort(connection.getPort());
            shown.setTransportType(connection.getTransportType());
            shown.setUserName(connection.getUserName());
            shown.setPreferredIpAddress(connection.getPreferredIpAddress());
            shown.setTimeout(connection.getTimeout());
            SmStorageContext context = new SmStorageContext();
            context.setStorageConnection(shown);
            context.setEnableAsupOnFailure(stored.isEnableAsupOnFailure());
            context.setEnableSysLog(stored.isEnableSysLog());
            response.getStorageContext().getSmStorageContext().add(context);
        }
        return StandInServer.ok(response);
    }

    private SmRemoveStorageConnectionResponse removeStorageConnection(SmRemoveStorageConnectionRequest request) {
        String name = request.getStorageConnections().getSDStorageSystemId().get(0).getName();
        if (storageConnections.remove(name) == null) {
            return StandInServer.error(new SmRemoveStorageConnectionResponse(), UNKNOWN_STORAGE_CONNECTION, "There is no storage connection to the SVM '" + name + "'.");
        }
        return StandInServer.ok(new SmRemoveStorageConnectionResponse());
    }
}
