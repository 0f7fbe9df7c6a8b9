package standin.server;

import com.soltevo.smcore.plugin.contracts.SmBackup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server: backups, their details and catalog status.
 */
class Backups {

    private final StandInServer server;

    // By backup id, in the order they were made.
    final Map<String, SmBackup> backups = new LinkedHashMap<>();

    Backups(StandInServer server) {
        this.server = server;
    }
}
