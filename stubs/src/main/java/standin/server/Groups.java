package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.SmContext;
import com.soltevo.smcore.plugin.contracts.SmCreateProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsResponse;
import com.soltevo.smcore.plugin.contracts.SmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmModifyProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyProtectionGroupResponse;
import com.soltevo.smcore.plugin.contracts.SmObject;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmvalidatePolicyResponse;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: resource groups (protection groups), kept as the client sends them.
 */
class Groups {

    static final int GROUP_EXISTS = 3001;
    static final int UNKNOWN_GROUP = 3002;

    private final StandInServer server;

    // By group name, ignoring case.
    final Map<String, SmProtectionGroup> groups = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Groups(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_VALIDATE_POLICY_SERVICE_PATH, SmvalidatePolicyRequest.class, (request, user) -> validatePolicies(request));
        server.route(SMSRestConfiguration.SMS_CREATE_PROTECTION_GROUP_SERVICE_PATH, SmCreateProtectionGroupRequest.class, (request, user) -> create(request));
        server.route(SMSRestConfiguration.SMS_GET_PROTECTION_GROUP_SERVICE_PATH, SmGetProtectionGroupsRequest.class, (request, user) -> get(request));
        server.route(SMSRestConfiguration.SMS_MODIFY_PROTECTION_GROUP_SERVICE_PATH, SmModifyProtectionGroupRequest.class, (request, user) -> modify(request));
        server.route(SMSRestConfiguration.SMS_DELETE_PROTECTION_GROUP_SERVICE_PATH, SmDeleteProtectionGroupRequest.class, (request, user) -> delete(request));
    }

    /**
     * The named policies the server holds, and the names it does not hold.
     */
    private SmvalidatePolicyResponse validatePolicies(SmvalidatePolicyRequest request) {
        SmvalidatePolicyResponse response = new SmvalidatePolicyResponse();
        response.setPolicies(new ArrayOfSmString());
        response.setAvailablePolicies(new ArrayOfSmPolicy());
        for (SmString name : request.getPolicies().getSmString()) {
            SmPolicy policy = server.policies.policies.get(name.getValue());
            if (policy == null) {
                response.getPolicies().getSmString().add(name);
            } else {
                response.getAvailablePolicies().getSmPolicy().add(policy);
            }
        }
        return StandInServer.ok(response);
    }

    private SmCreateProtectionGroupResponse create(SmCreateProtectionGroupRequest request) {
        SmProtectionGroup group = request.getProtectionGroup();
        if (groups.containsKey(group.getName())) {
            return StandInServer.error(new SmCreateProtectionGroupResponse(), GROUP_EXISTS, "The resource group '" + group.getName() + "' already exists.");
        }
        if (undiscovered(group) != null) {
            return StandInServer.error(new SmCreateProtectionGroupResponse(), Resources.UNKNOWN_RESOURCE, undiscovered(group));
        }
        groups.put(group.getName(), group);
        return StandInServer.ok(new SmCreateProtectionGroupResponse());
    }

    /**
     * Why the group cannot hold one of its resources, which each must have been discovered on its
     * host; null when it can hold them all.
     */
    private String undiscovered(SmProtectionGroup group) {
        for (SmObject resource : resources(group)) {
            if (!server.resources.databases.containsKey(resource.getId())) {
                return "The resource '" + resource.getId() + "' has not been discovered on its host.";
            }
        }
        return null;
    }

    /**
     * The internal groups holding a resource, the named group, or every group.
     */
    private SmGetProtectionGroupsResponse get(SmGetProtectionGroupsRequest request) {
        SmGetProtectionGroupsResponse response = new SmGetProtectionGroupsResponse();
        response.setProtectionGroups(new ArrayOfSmProtectionGroup());
        String name = request.getProtectionGroup() == null ? null : request.getProtectionGroup().getName();
        for (SmProtectionGroup group : groups.values()) {
            if (request.getResourceGuidForInternalGroup() != null ? group.isIsInternal() && holds(group, request.getResourceGuidForInternalGroup())
                    : name == null || name.equalsIgnoreCase(group.getName())) {
                Long lastBackupJob = server.backups.lastJobOfGroup.get(group.getName());
                if (lastBackupJob != null) {
                    group.setLastBackupStatus(server.jobs.get(lastBackupJob).getStatus().value());
                }
                response.getProtectionGroups().getSmProtectionGroup().add(group);
            }
        }
        return StandInServer.ok(response);
    }

    static boolean holds(SmProtectionGroup group, String resourceId) {
        return resources(group).stream().anyMatch(resource -> resourceId.equalsIgnoreCase(resource.getId()));
    }

    /**
     * The resources of a group, over all its hosts.
     */
    static List<SmObject> resources(SmProtectionGroup group) {
        List<SmObject> resources = new ArrayList<>();
        if (group.getHostResourceMaping() != null) {
            for (SmHostResourceMapping mapping : group.getHostResourceMaping().getSmHostResourceMapping()) {
                if (mapping.getAppObjects() != null) {
                    resources.addAll(mapping.getAppObjects().getSmObject());
                }
            }
        }
        return resources;
    }

    /**
     * Replaces what the request sets; policies unless skipPolicyModification, resources unless the
     * context says SkipResourceModification.
     */
    private SmModifyProtectionGroupResponse modify(SmModifyProtectionGroupRequest request) {
        SmProtectionGroup changed = request.getProtectionGroup();
        SmProtectionGroup group = groups.get(changed.getName());
        if (group == null) {
            return StandInServer.error(new SmModifyProtectionGroupResponse(), UNKNOWN_GROUP, "The resource group '" + changed.getName() + "' does not exist.");
        }
        boolean resourcesChanged = !isSet(request.getContext(), "SkipResourceModification");
        if (resourcesChanged && undiscovered(changed) != null) {
            return StandInServer.error(new SmModifyProtectionGroupResponse(), Resources.UNKNOWN_RESOURCE, undiscovered(changed));
        }
        if (changed.getDescription() != null) {
            group.setDescription(changed.getDescription());
        }
        if (changed.getTag() != null) {
            group.setTag(changed.getTag());
        }
        if (changed.getProtectionGroupType() != null) {
            group.setProtectionGroupType(changed.getProtectionGroupType());
        }
        if (changed.isIsCustomSnapshot() != null) {
            group.setIsCustomSnapshot(changed.isIsCustomSnapshot());
        }
        if (changed.getCustomSnapshotFormat() != null) {
            group.setCustomSnapshotFormat(changed.getCustomSnapshotFormat());
            group.setCustomText(changed.getCustomText());
        }
        if (changed.getAuth() != null && changed.getAuth().getRunAsName() != null) {
            group.setAuth(changed.getAuth());
        }
        group.setEnableEmail(changed.isEnableEmail());
        group.setEmailNotificationPreference(changed.getEmailNotificationPreference());
        group.setEmailFrom(changed.getEmailFrom());
        group.setEmailTo(changed.getEmailTo());
        group.setEmailSubject(changed.getEmailSubject());
        if (!request.isSkipPolicyModification()) {
            group.setPolicies(changed.getPolicies());
            group.setVerificationSettings(changed.getVerificationSettings());
        }
        if (resourcesChanged) {
            group.setHostResourceMaping(changed.getHostResourceMaping());
        }
        if (changed.getConfiguration() != null) {
            if (changed.getConfiguration().getArchivedLocators().getSmArchivedLocator().isEmpty() && group.getConfiguration() != null) {
                changed.getConfiguration().setArchivedLocators(group.getConfiguration().getArchivedLocators());
            }
            group.setConfiguration(changed.getConfiguration());
        }
        return StandInServer.ok(new SmModifyProtectionGroupResponse());
    }

    private static boolean isSet(SmContext context, String key) {
        if (context != null && context.getMetadata() != null && context.getMetadata().getData() != null) {
            for (SmKeyValue keyValue : context.getMetadata().getData().getSmKeyValue()) {
                if (key.equals(keyValue.getKey())) {
                    return Boolean.parseBoolean(keyValue.getValue());
                }
            }
        }
        return false;
    }

    private SmDeleteProtectionGroupResponse delete(SmDeleteProtectionGroupRequest request) {
        List<String> unknown = new ArrayList<>();
        for (SmProtectionGroup group : request.getProtectionGroups().getSmProtectionGroup()) {
            if (!groups.containsKey(group.getName())) {
                unknown.add(group.getName());
            }
        }
        if (!unknown.isEmpty()) {
            return StandInServer.error(new SmDeleteProtectionGroupResponse(), UNKNOWN_GROUP, "The resource groups do not exist: " + String.join(", ", unknown) + ".");
        }
        for (SmProtectionGroup group : request.getProtectionGroups().getSmProtectionGroup()) {
            groups.remove(group.getName());
        }
        return StandInServer.ok(new SmDeleteProtectionGroupResponse());
    }
}
