package standin.server;

import com.soltevo.smcore.plugin.contracts.SmPolicy;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: policies.
 */
class Policies {

    private final StandInServer server;

    // By policy name, ignoring case.
    final Map<String, SmPolicy> policies = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Policies(StandInServer server) {
        this.server = server;
    }
}
