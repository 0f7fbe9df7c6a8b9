package standin.server;

import com.soltevo.smcore.plugin.contracts.SmOracleDb;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server: discovered resources and Oracle database settings.
 */
class Resources {

    private final StandInServer server;

    // Discovered databases by id (host\\name), in the order of discovery.
    final Map<String, SmOracleDb> databases = new LinkedHashMap<>();

    Resources(StandInServer server) {
        this.server = server;
    }
}
