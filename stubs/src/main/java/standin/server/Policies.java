package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicy;
import com.soltevo.smcore.plugin.contracts.SmCopyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCopyPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmCreatePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCreatePolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmDeletePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmDeletePolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmModifyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyPolicyResponse;
import com.soltevo.smcore.plugin.contracts.SmPolicy;
import com.soltevo.smcore.plugin.contracts.SmProtectionGroup;
import com.soltevo.smcore.plugin.contracts.SmRetention;
import com.soltevo.smcore.plugin.contracts.SmSchedule;
import com.soltevo.smcore.plugin.contracts.SmVerificationPolicy;
import com.soltevo.spl.common.restclient.XmlRestClient;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBException;

/**
 * Stand-in server: policies. A policy is kept as Add sent it (for the client an SmBackupPolicy
 * with its SmOraclePolicy), with the verification policy sent along with it. The server fills
 * the members Get's text view reads: the dates, the singular schedule (the first of the
 * schedules) and the policy-level retention (the first retention of that schedule type).
 */
class Policies {

    static final int POLICY_EXISTS = 1201;
    static final int UNKNOWN_POLICY = 1202;

    private final StandInServer server;

    // By policy name, ignoring case.
    final Map<String, SmPolicy> policies = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    // The verification policy sent with each policy, by the name of that policy.
    final Map<String, SmVerificationPolicy> verificationPolicies = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Policies(StandInServer server) {
        this.server = server;
        server.route(SMSRestConfiguration.SMS_CREATE_POLICY_SERVICE_PATH, SmCreatePolicyRequest.class, (request, user) -> create(request));
        server.route(SMSRestConfiguration.SMS_GET_POLICY_SERVICE_PATH, SmGetPolicyRequest.class, (request, user) -> get(request));
        server.route(SMSRestConfiguration.SMS_MODIFY_POLICY_SERVICE_PATH, SmModifyPolicyRequest.class, (request, user) -> modify(request));
        server.route(SMSRestConfiguration.SMS_COPY_POLICY_SERVICE_PATH, SmCopyPolicyRequest.class, (request, user) -> copy(request));
        server.route(SMSRestConfiguration.SMS_DELETE_POLICY_SERVICE_PATH, SmDeletePolicyRequest.class, (request, user) -> delete(request));
    }

    private static String unknown(String name) {
        return "The policy '" + name + "' does not exist.";
    }

    private static String taken(String name) {
        return "A policy named '" + name + "' already exists.";
    }

    /**
     * Fills the members derived from what the policy holds, and stores it with its verification policy.
     */
    private void store(SmPolicy policy, SmVerificationPolicy verificationPolicy, long created) {
        policy.setDateCreated(Jobs.calendar(created));
        policy.setDateModified(Jobs.calendar(System.currentTimeMillis()));
        boolean hasSchedules = policy.getSchedules() != null && !policy.getSchedules().getSmSchedule().isEmpty();
        policy.setSchedule(hasSchedules ? policy.getSchedules().getSmSchedule().get(0) : new SmSchedule());
        if (policy instanceof SmBackupPolicy) {
            SmBackupPolicy backupPolicy = (SmBackupPolicy) policy;
            SmRetention retention = null;
            if (backupPolicy.getRetentions() != null) {
                for (SmRetention each : backupPolicy.getRetentions().getSmRetention()) {
                    if (retention == null && each.getSchedulerType() == policy.getSchedule().getSchedulerType()) {
                        retention = each;
                    }
                }
            }
            backupPolicy.setApplyRetention(retention != null);
            backupPolicy.setRetentionCount(retention == null ? null : retention.getRetentionCount());
            backupPolicy.setRetentionDays(retention == null || retention.getRetentionDays() == 0 ? null : retention.getRetentionDays());
        }
        policies.put(policy.getName(), policy);
        verificationPolicies.put(policy.getName(), verificationPolicy);
    }

    private SmCreatePolicyResponse create(SmCreatePolicyRequest request) {
        SmCreatePolicyResponse response = new SmCreatePolicyResponse();
        String name = request.getPolicy().getName();
        if (policies.containsKey(name)) {
            return StandInServer.error(response, POLICY_EXISTS, taken(name));
        }
        store(request.getPolicy(), request.getVerificationPolicy(), System.currentTimeMillis());
        return StandInServer.ok(response);
    }

    private SmGetPolicyResponse get(SmGetPolicyRequest request) {
        SmGetPolicyResponse response = new SmGetPolicyResponse();
        String name = request.getPolicy() == null ? null : request.getPolicy().getName();
        if (name != null && !policies.containsKey(name)) {
            return StandInServer.error(response, UNKNOWN_POLICY, unknown(name));
        }
        List<SmPolicy> found = new ArrayList<>(policies.values());
        String groupName = request.getProtectionGroupName();
        if (groupName != null && !groupName.isEmpty()) {
            found.clear();
            SmProtectionGroup group = server.groups.groups.get(groupName);
            if (group != null && group.getPolicies() != null) {
                for (SmPolicy attached : group.getPolicies().getSmPolicy()) {
                    if (policies.containsKey(attached.getName())) {
                        found.add(policies.get(attached.getName()));
                    }
                }
            }
        }
        response.setPolicyInfo(new ArrayOfSmPolicy());
        for (SmPolicy policy : found) {
            if (name == null || policy.getName().equalsIgnoreCase(name)) {
                response.getPolicyInfo().getSmPolicy().add(policy);
            }
        }
        return StandInServer.ok(response);
    }

    private SmModifyPolicyResponse modify(SmModifyPolicyRequest request) {
        SmModifyPolicyResponse response = new SmModifyPolicyResponse();
        String name = request.getPolicy().getName();
        SmPolicy stored = policies.get(name);
        if (stored == null) {
            return StandInServer.error(response, UNKNOWN_POLICY, unknown(name));
        }
        // Modify sends the verification policy without a name: it keeps the name it was stored under.
        request.getVerificationPolicy().setName(verificationPolicies.get(name).getName());
        policies.remove(name);
        store(request.getPolicy(), request.getVerificationPolicy(), stored.getDateCreated().toGregorianCalendar().getTimeInMillis());
        return StandInServer.ok(response);
    }

    private SmCopyPolicyResponse copy(SmCopyPolicyRequest request) throws JAXBException {
        SmCopyPolicyResponse response = new SmCopyPolicyResponse();
        String name = request.getPolicy().getName();
        String newName = request.getNewPolicyName();
        if (!policies.containsKey(name)) {
            return StandInServer.error(response, UNKNOWN_POLICY, unknown(name));
        }
        if (policies.containsKey(newName)) {
            return StandInServer.error(response, POLICY_EXISTS, taken(newName));
        }
        SmPolicy copy = copyOf(policies.get(name));
        copy.setName(newName);
        SmVerificationPolicy verificationCopy = copyOf(verificationPolicies.get(name));
        verificationCopy.setName(newName + "_Verification");
        store(copy, verificationCopy, System.currentTimeMillis());
        return StandInServer.ok(response);
    }

    private SmDeletePolicyResponse delete(SmDeletePolicyRequest request) {
        SmDeletePolicyResponse response = new SmDeletePolicyResponse();
        List<SmPolicy> named = request.getPolicies() == null ? List.of() : request.getPolicies().getSmPolicy();
        for (SmPolicy policy : named) {
            if (!policies.containsKey(policy.getName())) {
                return StandInServer.error(response, UNKNOWN_POLICY, unknown(policy.getName()));
            }
        }
        for (SmPolicy policy : named) {
            policies.remove(policy.getName());
            verificationPolicies.remove(policy.getName());
        }
        return StandInServer.ok(response);
    }

    /**
     * A deep copy, made by writing the object to XML and reading it back.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copyOf(T object) throws JAXBException {
        return (T) XmlRestClient.fromXml(new ByteArrayInputStream(XmlRestClient.toXml(object)), object.getClass());
    }
}
