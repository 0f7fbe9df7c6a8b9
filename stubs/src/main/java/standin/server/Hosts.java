package standin.server;

import com.soltevo.smcore.plugin.contracts.SmAuth;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmStorageContext;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: registered hosts, run-as accounts and storage connections.
 */
class Hosts {

    private final StandInServer server;

    // By host name, ignoring case.
    final Map<String, SmHost> hosts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    // By run-as name, ignoring case.
    final Map<String, SmAuth> runAsAccounts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    // By SVM name, ignoring case.
    final Map<String, SmStorageContext> storageConnections = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Hosts(StandInServer server) {
        this.server = server;
    }
}
