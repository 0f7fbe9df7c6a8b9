package standin.server;

import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: resource groups (protection groups).
 */
class Groups {

    private final StandInServer server;

    // By group name, ignoring case.
    final Map<String, SmProtectionGroup> groups = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Groups(StandInServer server) {
        this.server = server;
    }
}
