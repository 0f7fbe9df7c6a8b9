/*
 * Handles restore, clone, mount, clone lookup, clone deletion and unmount requests registered on
 * the shared server object. Clones live in an in-memory list, and mount state lives on the backup
 * objects that the backups registry returns. Each changing handler first works out an error
 * message and passes it to server.jobs.start. It changes state only when that message is null, so
 * a failed check still yields a job but leaves clones and backups as they were. The
 * file-system-mount flag of a request decides between cloning and mounting, and between deleting
 * and unmounting.
 */
package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmClone;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmCloneObjectMapping;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleRestoreChosenTablespace;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmClone;
import com.soltevo.smcore.plugin.contracts.SmCloneObjectMapping;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmGetCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmGetCloneResponse;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmOracleCloneConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreChosenPluggableDatabase;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreChosenTablespace;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreConfiguration;
import com.soltevo.smcore.plugin.contracts.SmRecoveryRequest;
import com.soltevo.smcore.plugin.contracts.SmRecoveryResponse;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server: restores, clones and mounts. A clone is stored when its job starts; a mount is
 * a clone request with a file-system mount, recorded on the backup itself, and an unmount names
 * that backup.
 */
class Clones {

    private final StandInServer server;

    final List<SmClone> clones = new ArrayList<>();
    private long nextId = 1;

    Clones(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_RESTORE_BACKUP_SERVICE_PATH, SmRecoveryRequest.class, (request, user) -> restore(request));
        server.route(SMSRestConfiguration.SMS_CREATE_CLONE_SERVICE_PATH, SmCreateCloneRequest.class,
                (request, user) -> request.isFileSystemMount() ? mount(request) : create(request));
        server.route(SMSRestConfiguration.SMS_GET_CLONE_SERVICE_PATH, SmGetCloneRequest.class, (request, user) -> get(request));
        server.route(SMSRestConfiguration.SMS_DELETE_CLONE_SERVICE_PATH, SmDeleteCloneRequest.class,
                (request, user) -> request.isFileSystemMount() ? unmount(request) : delete(request));
    }

    /**
     * Why the backup cannot serve the database, or null when it can.
     */
    private static String backupError(SmBackup given, SmBackup backup, String databaseId) {
        if (backup == null) {
            return "The backup '" + Backups.nameOrId(given) + "' does not exist.";
        }
        if (!Backups.componentObject(backup).getId().equalsIgnoreCase(databaseId)) {
            return "The backup '" + backup.getBackupName() + "' does not hold the database '" + databaseId + "'.";
        }
        return null;
    }

    private SmRecoveryResponse restore(SmRecoveryRequest request) {
        SmBackup given = request.getBackupInfo().getPrimaryBackup();
        SmBackup backup = server.backups.find(given);
        String databaseId = request.getAppObject().getId();
        SmOracleRestoreConfiguration configuration = (SmOracleRestoreConfiguration) request.getConfiguration();
        SmJob job = server.jobs.start("Restore of '" + databaseId + "' from backup '" + (backup == null ? Backups.nameOrId(given) : backup.getBackupName())
                + "': " + restored(configuration, request.getRestoreComponentInfos().getSmBackupComponentInfo()) + ", " + recovery(configuration),
                "Restore", backupError(given, backup, databaseId));
        SmRecoveryResponse response = StandInServer.ok(new SmRecoveryResponse());
        response.setJob(job);
        return response;
    }

    /**
     * What a restore brings back: the whole database, or the chosen tablespaces and pluggable
     * databases, and the control and redo log files.
     */
    private static String restored(SmOracleRestoreConfiguration configuration, List<SmBackupComponentInfo> components) {
        List<String> parts = new ArrayList<>();
        if (configuration.isFullRestore()) {
            parts.add("full database");
        }
        for (SmBackupComponentInfo component : components) {
            SmObject chosen = component.getComponentObject();
            ArrayOfSmOracleRestoreChosenTablespace tablespaces = chosen instanceof SmOracleRestoreChosenPluggableDatabase
                    ? ((SmOracleRestoreChosenPluggableDatabase) chosen).getSmOracleRestoreChosenTablespaces() : null;
            if (tablespaces != null) {
                List<String> names = new ArrayList<>();
                for (SmOracleRestoreChosenTablespace tablespace : tablespaces.getSmOracleRestoreChosenTablespace()) {
                    names.add(tablespace.getName());
                }
                parts.add("tablespaces " + String.join(", ", names) + " of pluggable database " + chosen.getName());
            } else {
                parts.add((chosen instanceof SmOracleRestoreChosenPluggableDatabase ? "pluggable database " : "tablespace ") + chosen.getName());
            }
        }
        if (configuration.isControlFileRestore()) {
            parts.add("control files");
        }
        if (configuration.isRestoreRedologFile()) {
            parts.add("redo log files");
        }
        return String.join(", ", parts);
    }

    private static String recovery(SmOracleRestoreConfiguration configuration) {
        if (configuration.isSkipRecovery()) {
            return "without recovery";
        }
        if (configuration.getUntilScn() != null) {
            return "recovered until SCN " + configuration.getUntilScn();
        }
        if (configuration.getUntilTime() != null) {
            return "recovered until " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(configuration.getUntilTime().toGregorianCalendar().getTime());
        }
        return "recovered with all logs";
    }

    private SmClone find(String cloneName) {
        for (SmClone clone : clones) {
            if (clone.getCloneName().equalsIgnoreCase(cloneName)) {
                return clone;
            }
        }
        return null;
    }

    private SmCreateCloneResponse create(SmCreateCloneRequest request) {
        SmBackup given = request.getBackups().getSmBackupInfo().get(0).getPrimaryBackup();
        SmBackup backup = server.backups.find(given);
        SmOracleCloneConfiguration configuration = (SmOracleCloneConfiguration) request.getCloneConfiguration().getCloneConfigurationApplication();
        String databaseId = configuration.getResources().getSmHostResourceMapping().get(0).getAppObjects().getSmObject().get(0).getId();
        String error = backupError(given, backup, databaseId);
        if (error == null && !server.hosts.hosts.containsKey(configuration.getHost())) {
            error = "The host '" + configuration.getHost() + "' is not registered.";
        }
        if (error == null && find(configuration.getName()) != null) {
            error = "A clone named '" + configuration.getName() + "' already exists.";
        }
        SmJob job = server.jobs.start("Clone of '" + databaseId + "' from backup '" + Backups.nameOrId(given) + "' as '" + configuration.getName()
                + "' on host '" + configuration.getHost() + "'", "Clone", error);
        if (error == null) {
            SmOracleDb cloneDatabase = new SmOracleDb();
            cloneDatabase.setId(configuration.getHost() + "\\" + configuration.getName());
            cloneDatabase.setName(configuration.getName());
            cloneDatabase.setDbSid(configuration.getName());
            cloneDatabase.setDbVersion(configuration.getOracleDetail().getOracleFullVersion());
            cloneDatabase.setHost(configuration.getHost());
            cloneDatabase.setType("Oracle Database");
            SmCloneObjectMapping mapping = new SmCloneObjectMapping();
            mapping.setSourceObject(Backups.componentObject(backup));
            mapping.setCloneObject(cloneDatabase);
            SmClone clone = new SmClone();
            clone.setCloneID(Long.toString(nextId++));
            clone.setCloneName(configuration.getName());
            clone.setBackupName(backup.getBackupName());
            clone.setCloneObjects(new ArrayOfSmCloneObjectMapping());
            clone.getCloneObjects().getSmCloneObjectMapping().add(mapping);
            clone.setSmCloneHost(new SmHost());
            clone.getSmCloneHost().setHostName(configuration.getHost());
            clones.add(clone);
        }
        SmCreateCloneResponse response = StandInServer.ok(new SmCreateCloneResponse());
        response.setJob(job);
        return response;
    }

    private SmCreateCloneResponse mount(SmCreateCloneRequest request) {
        SmBackup given = request.getBackups().getSmBackupInfo().get(0).getPrimaryBackup();
        SmBackup backup = server.backups.find(given);
        String host = request.getHostEx().getHostName();
        String error = null;
        if (backup == null) {
            error = "The backup '" + Backups.nameOrId(given) + "' does not exist.";
        } else if (!server.hosts.hosts.containsKey(host)) {
            error = "The host '" + host + "' is not registered.";
        } else if (Boolean.TRUE.equals(backup.isIsMounted())) {
            error = "The backup '" + backup.getBackupName() + "' is already mounted on host '" + backup.getMountedHostName() + "'.";
        }
        SmJob job = server.jobs.start("Mount of backup '" + Backups.nameOrId(given) + "' on host '" + host + "' at '" + request.getFileSystemMountPrefix() + "'", "Mount", error);
        if (error == null) {
            backup.setIsMounted(true);
            backup.setMountedPath(request.getFileSystemMountPrefix());
            backup.setMountedHostName(host);
        }
        SmCreateCloneResponse response = StandInServer.ok(new SmCreateCloneResponse());
        response.setJob(job);
        return response;
    }

    /**
     * The clones that match every given field of the request.
     */
    private SmGetCloneResponse get(SmGetCloneRequest request) {
        SmClone given = request.getClone() == null ? new SmClone() : request.getClone();
        SmBackup backup = request.getBackup() == null ? new SmBackup() : request.getBackup();
        String database = request.getAppObject() == null ? null : request.getAppObject().getName();
        SmBackup backupWithId = backup.getBackupId() == null ? null : server.backups.backups.get(backup.getBackupId());
        SmGetCloneResponse response = new SmGetCloneResponse();
        response.setClones(new ArrayOfSmClone());
        for (SmClone clone : clones) {
            if (Backups.matches(given.getCloneName(), clone.getCloneName()) && Backups.matches(given.getCloneID(), clone.getCloneID())
                    && Backups.matches(database, clone.getCloneObjects().getSmCloneObjectMapping().get(0).getSourceObject().getName())
                    && Backups.matches(backup.getBackupName(), clone.getBackupName())
                    && (backup.getBackupId() == null || backupWithId != null && backupWithId.getBackupName().equalsIgnoreCase(clone.getBackupName()))) {
                response.getClones().getSmClone().add(clone);
            }
        }
        return StandInServer.ok(response);
    }

    private SmDeleteCloneResponse delete(SmDeleteCloneRequest request) {
        List<String> names = new ArrayList<>();
        String error = null;
        for (SmClone given : request.getClones().getSmClone()) {
            names.add(given.getCloneName());
            if (find(given.getCloneName()) == null) {
                error = "The clone '" + given.getCloneName() + "' does not exist.";
            }
        }
        SmJob job = server.jobs.start("Deletion of clones '" + String.join("', '", names) + "'", "Delete clone", error);
        if (error == null) {
            for (String name : names) {
                clones.remove(find(name));
            }
        }
        SmDeleteCloneResponse response = StandInServer.ok(new SmDeleteCloneResponse());
        response.setJob(job);
        return response;
    }

    private SmDeleteCloneResponse unmount(SmDeleteCloneRequest request) {
        SmBackup given = new SmBackup();
        given.setBackupName(request.getClones().getSmClone().get(0).getBackupName());
        SmBackup backup = server.backups.find(given);
        String error = null;
        if (backup == null) {
            error = "The backup '" + given.getBackupName() + "' does not exist.";
        } else if (!Boolean.TRUE.equals(backup.isIsMounted())) {
            error = "The backup '" + given.getBackupName() + "' is not mounted.";
        }
        SmJob job = server.jobs.start("Unmount of backup '" + given.getBackupName() + "'", "Unmount", error);
        if (error == null) {
            backup.setIsMounted(false);
            backup.setMountedPath(null);
            backup.setMountedHostName(null);
        }
        SmDeleteCloneResponse response = StandInServer.ok(new SmDeleteCloneResponse());
        response.setJob(job);
        return response;
    }
}
