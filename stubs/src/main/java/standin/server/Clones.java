package standin.server;

import com.soltevo.smcore.plugin.contracts.SmClone;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server: restores, clones and mounts.
 */
class Clones {

    private final StandInServer server;

    final List<SmClone> clones = new ArrayList<>();

    Clones(StandInServer server) {
        this.server = server;
    }
}
