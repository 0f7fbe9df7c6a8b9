package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmKeyValue;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleAbstractTableSpaceConfiguration;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleParameter;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOraclePluggableDatabase;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleRedoLogFile;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmSnapshotInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.ArrayOfSnapshotLocator;
import com.soltevo.smcore.plugin.contracts.ResourceType;
import com.soltevo.smcore.plugin.contracts.SDStorageFootprint;
import com.soltevo.smcore.plugin.contracts.SDStorageResource;
import com.soltevo.smcore.plugin.contracts.SmArchivedDetail;
import com.soltevo.smcore.plugin.contracts.SmArchivedLocator;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackupInfo;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupResult;
import com.soltevo.smcore.plugin.contracts.SmCatalogingStatus;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmDeleteBackupsRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteBackupsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmKeyValueCollection;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmOracleAbstractTableSpaceConfiguration;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmOracleBackupScope;
import com.soltevo.smcore.plugin.contracts.SmOracleDataBaseRole;
import com.soltevo.smcore.plugin.contracts.SmOracleDatabaseType;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmOracleDbEnhanced;
import com.soltevo.smcore.plugin.contracts.SmOracleDbType;
import com.soltevo.smcore.plugin.contracts.SmOracleDetail;
import com.soltevo.smcore.plugin.contracts.SmOracleOsUserDetail;
import com.soltevo.smcore.plugin.contracts.SmOracleParameter;
import com.soltevo.smcore.plugin.contracts.SmOraclePluggableDatabase;
import com.soltevo.smcore.plugin.contracts.SmOraclePolicy;
import com.soltevo.smcore.plugin.contracts.SmOracleRedoLogFile;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmSnapshotInfo;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmUncatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmUncatalogBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmUpdateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmUpdateBackupResponse;
import com.soltevo.smcore.plugin.contracts.SmVerificatinResultEnum;
import com.soltevo.smcore.plugin.contracts.SnapshotLocator;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: backups, their Oracle details, cataloging and secondary locators. A backup job
 * records one backup per database of the group; the details are those the database's host would
 * report, made from its name and version.
 */
class Backups {

    static final String DATA_BACKUP_TYPE = "Oracle Database Data Backup";
    static final String LOG_BACKUP_TYPE = "Oracle Database Log Backup";
    static final int UNKNOWN_BACKUP = 4001;
    static final int BACKUP_NAME_TAKEN = 4002;

    private final StandInServer server;

    // By backup id, in the order they were made.
    final Map<String, SmBackup> backups = new LinkedHashMap<>();
    // The last backup job of each group, by group name.
    final Map<String, Long> lastJobOfGroup = new HashMap<>();
    private long nextId = 1;
    private long nextScn = 2400000;

    Backups(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_CREATE_BACKUP_SERVICE_PATH, SmCreateBackupRequest.class, (request, user) -> create(request));
        server.route(SMSRestConfiguration.SMS_GET_BACKUPS_SERVICE_PATH, SmGetBackupRequest.class, (request, user) -> get(request));
        server.route(SMSRestConfiguration.SMS_GET_BACKUP_DETAILS_SERVICE_PATH, SmGetBackupDetailsRequest.class, (request, user) -> getDetails(request));
        server.route(SMSRestConfiguration.SMS_RENAME_BACKUP_SERVICE_PATH, SmUpdateBackupRequest.class, (request, user) -> rename(request));
        server.route(SMSRestConfiguration.SMS_DELETE_BACKUP_SERVICE_PATH, SmDeleteBackupsRequest.class, (request, user) -> delete(request));
        server.route(SMSRestConfiguration.SMS_CATALOG_BACKUP_SERVICE_PATH, SmCatalogBackupRequest.class,
                (request, user) -> catalog(request.getBackups().getSmBackupInfo(), true, new SmCatalogBackupResponse()));
        server.route(SMSRestConfiguration.SMS_UNCATALOG_BACKUP_SERVICE_PATH, SmUncatalogBackupRequest.class,
                (request, user) -> catalog(request.getBackups().getSmBackupInfo(), false, new SmUncatalogBackupResponse()));
        server.route(SMSRestConfiguration.SMS_GET_ARCHIVED_DETAILS_SERVICE_PATH, SmGetArchivedDetailsRequest.class, (request, user) -> getArchivedDetails(request));
    }

    private SmCreateBackupResponse create(SmCreateBackupRequest request) {
        String groupName = request.getProtectionGroup().getName();
        String policyName = request.getPolicy().getName();
        SmProtectionGroup group = server.groups.groups.get(groupName);
        SmPolicy policy = server.policies.policies.get(policyName);
        String error = null;
        if (group == null) {
            error = "The resource group '" + groupName + "' does not exist.";
        } else if (policy == null) {
            error = "The policy '" + policyName + "' does not exist.";
        } else if (group.getPolicies() == null || group.getPolicies().getSmPolicy().stream().noneMatch(p -> policyName.equalsIgnoreCase(p.getName()))) {
            error = "The policy '" + policyName + "' is not attached to the resource group '" + groupName + "'.";
        }
        SmJob job = server.jobs.start("Backup of resource group '" + groupName + "' with policy '" + policyName + "'", "Backup", error, error != null);
        if (error == null) {
            lastJobOfGroup.put(group.getName(), job.getId());
            boolean logBackup = !policy.getAppPolicies().getSmAppPolicy().isEmpty()
                    && ((SmOraclePolicy) policy.getAppPolicies().getSmAppPolicy().get(0)).getSmOracleBackupScope() == SmOracleBackupScope.LOG;
            for (SmObject database : Groups.resources(group)) {
                record(job, group.getName(), policy.getName(), logBackup ? LOG_BACKUP_TYPE : DATA_BACKUP_TYPE, database);
            }
        }
        SmCreateBackupResponse response = error == null ? StandInServer.ok(new SmCreateBackupResponse())
                : StandInServer.error(new SmCreateBackupResponse(), group == null ? Groups.UNKNOWN_GROUP : Policies.UNKNOWN_POLICY, error);
        response.setJob(job);
        return response;
    }

    private void record(SmJob job, String groupName, String policyName, String backupType, SmObject database) {
        SmOracleDb componentObject = server.resources.databases.get(database.getId());
        componentObject.setDbSid(componentObject.getName());
        SmBackup backup = new SmBackup();
        backup.setBackupId(Long.toString(nextId++));
        backup.setBackupName(String.format("%s_%s_%s_%s", groupName, database.getHost().replace('.', '_'), database.getName(),
                new SimpleDateFormat("MM-dd-yyyy_HH.mm.ss.SSS").format(new Date(job.getStartTime().toGregorianCalendar().getTimeInMillis()))));
        backup.setBackupType(backupType);
        backup.setBackupTime(job.getStartTime());
        backup.setStartime(job.getStartTime());
        backup.setEndtime(server.jobs.endTime(job.getId()));
        backup.setPolicyName(policyName);
        backup.setProtectionGroupName(groupName);
        backup.setJobId(job.getId());
        backup.setVerifyResultSummary(SmVerificatinResultEnum.NOT_VERIFIED);
        backup.setCatalogBackupStatus(SmCatalogingStatus.NOT_CATALOGED);
        backup.setIsMounted(false);
        SmOracleBackupComponentInfo component = new SmOracleBackupComponentInfo();
        component.setComponentObject(componentObject);
        component.setSmOracleDatabaseInstance(details(componentObject, backupType));
        component.setSmSnapshots(snapshots(componentObject));
        component.setCatalogBackupResult(new SmCatalogBackupResult());
        component.getCatalogBackupResult().setCatalogingStatus(SmCatalogingStatus.NOT_CATALOGED);
        backup.setBackupComponents(new ArrayOfSmBackupComponentInfo());
        backup.getBackupComponents().getSmBackupComponentInfo().add(component);
        backups.put(backup.getBackupId(), backup);
    }

    /**
     * What the database's host reports of it at backup time.
     */
    private SmOracleDbEnhanced details(SmOracleDb database, String backupType) {
        String name = database.getName();
        String version = database.getDbVersion();
        String oradata = "/u02/oradata/" + name;
        SmOracleDbEnhanced details = new SmOracleDbEnhanced();
        details.setDatabaseUniqueName(name);
        details.setIsRac(database.getRacName() != null);
        details.setDbId(Long.toString(Math.abs((long) database.getId().hashCode())));
        boolean cdb = database.getDbType() == SmOracleDbType.CDB;
        details.setDatabaseType(cdb ? SmOracleDatabaseType.CDB : SmOracleDatabaseType.NON_CDB);
        details.setDatabaseRole(database.getDatabaseRole() == null ? SmOracleDataBaseRole.PRIMARY : database.getDatabaseRole());
        details.setOracleDetail(new SmOracleDetail());
        details.getOracleDetail().setOracleHome("/u01/app/oracle/product/" + version.substring(0, version.indexOf('.') + 2) + "/dbhome_1");
        details.getOracleDetail().setOracleFullVersion(version);
        details.setOsUserDetail(new SmOracleOsUserDetail());
        details.getOsUserDetail().setOsUserName("oracle");
        details.getOsUserDetail().setOsUserGroupName("oinstall");
        details.setIsInArchiveLogMode(true);
        String startScn = Long.toString(nextScn);
        String endScn = Long.toString(nextScn + 250);
        nextScn += 1000;
        if (DATA_BACKUP_TYPE.equals(backupType)) {
            details.setCheckPointScn(startScn);
            details.setEndBackupScn(endScn);
        } else {
            details.setLogStartScn(startScn);
            details.setLogEndScn(endScn);
        }
        details.setTablespaces(tablespaces("SYSTEM", "SYSAUX", "UNDOTBS1", "USERS"));
        if (cdb) {
            details.setPluggableDatabases(new ArrayOfSmOraclePluggableDatabase());
            for (String pdbName : new String[] { "PDB$SEED", name + "PDB1" }) {
                SmOraclePluggableDatabase pdb = new SmOraclePluggableDatabase();
                pdb.setPdbName(pdbName);
                pdb.setTableSpaces(tablespaces("SYSTEM", "SYSAUX", "USERS"));
                details.getPluggableDatabases().getSmOraclePluggableDatabase().add(pdb);
            }
        }
        details.setParameters(new ArrayOfSmOracleParameter());
        String[][] parameters = { { "control_files", oradata + "/control01.ctl" }, { "control_files", "/u03/fast_recovery_area/" + name + "/control02.ctl" },
                { "audit_file_dest", "/u01/app/oracle/admin/" + name + "/adump" }, { "log_archive_dest_1", "LOCATION=/u03/archive/" + name },
                { "log_archive_format", "%t_%s_%r.dbf" }, { "audit_trail", "DB" }, { "processes", "300" }, { "pga_aggregate_target", "512M" },
                { "remote_login_passwordfile", "EXCLUSIVE" }, { "undo_tablespace", "UNDOTBS1" }, { "open_cursors", "300" }, { "sga_target", "1536M" } };
        for (String[] parameter : parameters) {
            SmOracleParameter smOracleParameter = new SmOracleParameter();
            smOracleParameter.setName(parameter[0]);
            smOracleParameter.setValue(parameter[1]);
            details.getParameters().getSmOracleParameter().add(smOracleParameter);
        }
        details.setRedoLogFiles(new ArrayOfSmOracleRedoLogFile());
        for (long group = 1; group <= 3; group++) {
            for (int member = 1; member <= 2; member++) {
                SmOracleRedoLogFile redoLogFile = new SmOracleRedoLogFile();
                redoLogFile.setRedoGroup(group);
                redoLogFile.setFileName(oradata + "/redo0" + group + (member == 1 ? "a" : "b") + ".log");
                redoLogFile.setTotalSize(200);
                details.getRedoLogFiles().getSmOracleRedoLogFile().add(redoLogFile);
            }
        }
        return details;
    }

    private static ArrayOfSmOracleAbstractTableSpaceConfiguration tablespaces(String... names) {
        ArrayOfSmOracleAbstractTableSpaceConfiguration tablespaces = new ArrayOfSmOracleAbstractTableSpaceConfiguration();
        for (String name : names) {
            SmOracleAbstractTableSpaceConfiguration tablespace = new SmOracleAbstractTableSpaceConfiguration();
            tablespace.setName(name);
            tablespaces.getSmOracleAbstractTableSpaceConfiguration().add(tablespace);
        }
        return tablespaces;
    }

    /**
     * A snapshot of the volume under the database's data files, on the first storage connection.
     */
    private ArrayOfSmSnapshotInfo snapshots(SmOracleDb database) {
        SnapshotLocator locator = new SnapshotLocator();
        locator.setStorageSystemName(server.hosts.storageConnections.isEmpty() ? "svm1" : server.hosts.storageConnections.keySet().iterator().next());
        locator.setStorageVolumeName(database.getName().toLowerCase() + "_data");
        locator.setStorageFootprint(new SDStorageFootprint());
        locator.getStorageFootprint().setHostResource(new SDStorageResource());
        locator.getStorageFootprint().getHostResource().setResourceType(ResourceType.SD_FILE);
        locator.getStorageFootprint().getHostResource().setResourceName("/u02/oradata/" + database.getName());
        SmSnapshotInfo snapshot = new SmSnapshotInfo();
        snapshot.setSnapshotName(database.getName().toLowerCase() + "_data_" + nextId);
        snapshot.setSnapshotLocator(locator);
        ArrayOfSmSnapshotInfo snapshots = new ArrayOfSmSnapshotInfo();
        snapshots.getSmSnapshotInfo().add(snapshot);
        return snapshots;
    }

    /**
     * The backups that match every given field of the request, newest first.
     */
    private SmGetBackupResponse get(SmGetBackupRequest request) {
        SmGetBackupResponse response = new SmGetBackupResponse();
        response.setBackups(new ArrayOfSmBackup());
        SmBackup given = request.getBackup() == null ? new SmBackup() : request.getBackup();
        SmObject database = request.getAppObject();
        boolean secondary = request.getBackupFilter() != null && Boolean.TRUE.equals(request.getBackupFilter().isIsSecondary());
        String backupType = request.getBackupFilter() == null ? null : request.getBackupFilter().getBackupType();
        Long jobId = request.getBackupFilter() == null ? null : request.getBackupFilter().getJobId();
        for (SmBackup backup : backups.values()) {
            SmObject component = componentObject(backup);
            if ((!secondary || !secondaryLocators(backup.getProtectionGroupName()).isEmpty()) && matches(given.getBackupName(), backup.getBackupName()) && matches(given.getBackupId(), backup.getBackupId())
                    && (database == null || matches(database.getName(), component.getName()) && matches(database.getId(), component.getId()))
                    && matches(backupType, backup.getBackupType())
                    && (jobId == null || jobId.equals(backup.getJobId()))) {
                backup.setEndtime(server.jobs.endTime(backup.getJobId()));
                response.getBackups().getSmBackup().add(0, backup);
            }
        }
        return StandInServer.ok(response);
    }

    static boolean matches(String given, String value) {
        return given == null || given.equalsIgnoreCase(value);
    }

    static SmObject componentObject(SmBackup backup) {
        return backup.getBackupComponents().getSmBackupComponentInfo().get(0).getComponentObject();
    }

    /**
     * The stored backup with the given name or id, or null.
     */
    SmBackup find(SmBackup given) {
        for (SmBackup backup : backups.values()) {
            if (given.getBackupId() != null ? given.getBackupId().equals(backup.getBackupId()) : backup.getBackupName().equalsIgnoreCase(given.getBackupName())) {
                return backup;
            }
        }
        return null;
    }

    static String nameOrId(SmBackup given) {
        return given.getBackupName() != null ? given.getBackupName() : given.getBackupId();
    }

    private SmGetBackupDetailsResponse getDetails(SmGetBackupDetailsRequest request) {
        SmGetBackupDetailsResponse response = new SmGetBackupDetailsResponse();
        SmBackup backup = find(request.getBackup());
        String databaseId = request.getAppObjects() == null || request.getAppObjects().getSmObject().isEmpty() ? null : request.getAppObjects().getSmObject().get(0).getId();
        if (backup == null || databaseId != null && !databaseId.equalsIgnoreCase(componentObject(backup).getId())) {
            return StandInServer.error(response, UNKNOWN_BACKUP, "The backup '" + nameOrId(request.getBackup()) + "' of the database '" + databaseId + "' does not exist.");
        }
        response.setBackups(new ArrayOfSmBackup());
        response.getBackups().getSmBackup().add(backup);
        return StandInServer.ok(response);
    }

    private SmUpdateBackupResponse rename(SmUpdateBackupRequest request) {
        SmUpdateBackupResponse response = new SmUpdateBackupResponse();
        SmBackup backup = find(request.getBackup());
        if (backup == null) {
            return StandInServer.error(response, UNKNOWN_BACKUP, "The backup '" + nameOrId(request.getBackup()) + "' does not exist.");
        }
        SmBackup taken = new SmBackup();
        taken.setBackupName(request.getNewBackupName());
        if (find(taken) != null) {
            return StandInServer.error(response, BACKUP_NAME_TAKEN, "A backup named '" + request.getNewBackupName() + "' already exists.");
        }
        backup.setBackupName(request.getNewBackupName());
        return StandInServer.ok(response);
    }

    private SmDeleteBackupsResponse delete(SmDeleteBackupsRequest request) {
        List<SmBackup> found = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String error = null;
        for (SmBackup given : request.getBackups().getSmBackup()) {
            SmBackup backup = find(given);
            names.add(nameOrId(given));
            if (backup == null) {
                error = "The backup '" + nameOrId(given) + "' does not exist.";
            }
            found.add(backup);
        }
        SmJob job = server.jobs.start("Deletion of backups '" + String.join("', '", names) + "'", "Delete backup", error, error != null);
        if (error == null) {
            for (SmBackup backup : found) {
                backups.remove(backup.getBackupId());
            }
        }
        SmDeleteBackupsResponse response = error == null ? StandInServer.ok(new SmDeleteBackupsResponse())
                : StandInServer.error(new SmDeleteBackupsResponse(), UNKNOWN_BACKUP, error);
        response.setJob(job);
        return response;
    }

    private <R extends com.soltevo.smcore.plugin.contracts.SmResponse> R catalog(List<SmBackupInfo> given, boolean catalog, R response) {
        List<SmBackup> found = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String error = null;
        for (SmBackupInfo backupInfo : given) {
            SmBackup backup = find(backupInfo.getPrimaryBackup());
            names.add(nameOrId(backupInfo.getPrimaryBackup()));
            if (backup == null) {
                error = "The backup '" + nameOrId(backupInfo.getPrimaryBackup()) + "' does not exist.";
            }
            found.add(backup);
        }
        SmJob job = server.jobs.start((catalog ? "Cataloging" : "Uncataloging") + " of backups '" + String.join("', '", names) + "' with Oracle RMAN",
                catalog ? "Catalog backup" : "Uncatalog backup", error, error != null);
        if (error == null) {
            SmCatalogingStatus status = catalog ? SmCatalogingStatus.CATALOGED : SmCatalogingStatus.NOT_CATALOGED;
            for (SmBackup backup : found) {
                backup.setCatalogBackupStatus(status);
                SmOracleBackupComponentInfo component = (SmOracleBackupComponentInfo) backup.getBackupComponents().getSmBackupComponentInfo().get(0);
                component.getCatalogBackupResult().setCatalogingStatus(status);
                component.getCatalogBackupResult().setCatalogingMetadata(catalog ? catalogingMetadata(backup, component.getSmOracleDatabaseInstance()) : null);
            }
        }
        (error == null ? StandInServer.ok(response) : StandInServer.error(response, UNKNOWN_BACKUP, error)).setJob(job);
        return response;
    }

    /**
     * What RMAN records of a cataloged backup: for data, the backup name as the tag of its data files
     * and its first control file; for logs, the archive log destinations of its database.
     */
    private static SmKeyValueCollection catalogingMetadata(SmBackup backup, SmOracleDbEnhanced details) {
        SmKeyValueCollection metadata = new SmKeyValueCollection();
        metadata.setData(new ArrayOfSmKeyValue());
        SmKeyValue archiveLogs = keyValue("CATALOGED_ARCHIVELOG_DESTINATIONS", null);
        archiveLogs.setValues(new ArrayOfSmString());
        boolean data = DATA_BACKUP_TYPE.equals(backup.getBackupType());
        for (SmOracleParameter parameter : details.getParameters().getSmOracleParameter()) {
            if (data && parameter.getName().equals("control_files") && metadata.getData().getSmKeyValue().isEmpty()) {
                metadata.getData().getSmKeyValue().add(keyValue("CATALOGED_DATAFILES_TAG", backup.getBackupName()));
                metadata.getData().getSmKeyValue().add(keyValue("CATALOGED_CONTROLFILE_PATH", parameter.getValue()));
            } else if (!data && parameter.getName().startsWith("log_archive_dest_")) {
                SmString location = new SmString();
                location.setValue(parameter.getValue().replace("LOCATION=", ""));
                archiveLogs.getValues().getSmString().add(location);
            }
        }
        if (!data) {
            metadata.getData().getSmKeyValue().add(archiveLogs);
        }
        return metadata;
    }

    private static SmKeyValue keyValue(String key, String value) {
        SmKeyValue keyValue = new SmKeyValue();
        keyValue.setKey(key);
        keyValue.setValue(value);
        return keyValue;
    }

    /**
     * The secondary locators of a backup's group: a backup is on secondary storage when its
     * group has them.
     */
    private List<SmArchivedLocator> secondaryLocators(String groupName) {
        SmProtectionGroup group = server.groups.groups.get(groupName);
        if (group == null || group.getConfiguration() == null || group.getConfiguration().getArchivedLocators() == null) {
            return new ArrayList<>();
        }
        return group.getConfiguration().getArchivedLocators().getSmArchivedLocator();
    }

    /**
     * The primary and secondary storage of the backup's group, or without a backup of the groups
     * that hold the object, from their secondary locators.
     */
    private SmGetArchivedDetailsResponse getArchivedDetails(SmGetArchivedDetailsRequest request) {
        SmGetArchivedDetailsResponse response = new SmGetArchivedDetailsResponse();
        List<SmArchivedLocator> locators = new ArrayList<>();
        if (request.getBackup() != null) {
            SmBackup backup = find(request.getBackup());
            if (backup == null) {
                return StandInServer.error(response, UNKNOWN_BACKUP, "The backup '" + nameOrId(request.getBackup()) + "' does not exist.");
            }
            locators = secondaryLocators(backup.getProtectionGroupName());
        } else {
            for (SmProtectionGroup group : server.groups.groups.values()) {
                if (Groups.holds(group, request.getAppObjects().getSmObject().get(0).getId())) {
                    locators.addAll(secondaryLocators(group.getName()));
                }
            }
        }
        response.setArchivedDetails(new ArrayOfSmArchivedDetail());
        response.setLogArchivedDetails(new ArrayOfSmArchivedDetail());
        for (SmArchivedLocator locator : locators) {
            SmArchivedDetail detail = new SmArchivedDetail();
            detail.setPrimary(locator.getPrimaryLocator());
            detail.setSecondaries(new ArrayOfSnapshotLocator());
            detail.getSecondaries().getSnapshotLocator().add(locator.getSecondaryLocator());
            response.getArchivedDetails().getSmArchivedDetail().add(detail);
            if (request.isGetLogArchivedLocators()) {
                response.getLogArchivedDetails().getSmArchivedDetail().add(detail);
            }
        }
        return StandInServer.ok(response);
    }
}
