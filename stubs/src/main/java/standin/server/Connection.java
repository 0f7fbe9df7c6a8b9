/*
 * Answers log-in, role lookup and job-status requests. Accounts come from the server settings
 * under the prefix user., where the text before the first semicolon is the password and the
 * comma-separated rest lists the roles. A successful log-in stores a random UUID token mapped to
 * the user name in the server's shared token map.
 */
package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmJob;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmRole;
import com.soltevo.smcore.plugin.contracts.SmGetJobStatusRequest;
import com.soltevo.smcore.plugin.contracts.SmGetJobStatusResponse;
import com.soltevo.smcore.plugin.contracts.SmGetRolesByUserRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRolesByUserResponse;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmLoginRequest;
import com.soltevo.smcore.plugin.contracts.SmLoginResponse;
import com.soltevo.smcore.plugin.contracts.SmRole;
import com.soltevo.smcore.plugin.contracts.SmUser;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in server: log-in, the roles of a user and the status of a job. The user accounts come
 * from the settings file as user.&lt;name&gt;=&lt;password&gt;;&lt;role&gt;,&lt;role&gt;...
 */
class Connection {

    static final int UNKNOWN_USER = 1001;
    static final int WRONG_PASSWORD = 1002;
    static final int WRONG_ROLE = 1003;
    static final int UNKNOWN_JOB = 1004;

    private final StandInServer server;

    Connection(StandInServer server) {
        this.server = server;
        server.openRoute(SMSRestConfiguration.SMS_RBAC_GET_ROLES_BY_USER_SERVICE_PATH, SmGetRolesByUserRequest.class, (request, user) -> getRoles(request));
        server.openRoute(SMSRestConfiguration.SMS_RBAC_LOGIN_SERVICE_PATH, SmLoginRequest.class, (request, user) -> login(request));
        server.route(SMSRestConfiguration.SMS_GET_JOBSTATUS_SERVICE_PATH, SmGetJobStatusRequest.class, (request, user) -> getJobStatus(request));
    }

    private String account(String name) {
        return name == null ? null : server.settingsWithPrefix("user.").get(name);
    }

    private List<String> roles(String account) {
        String roles = account.contains(";") ? account.substring(account.indexOf(';') + 1) : "";
        return roles.isEmpty() ? List.of() : Arrays.asList(roles.split("\\s*,\\s*"));
    }

    private SmGetRolesByUserResponse getRoles(SmGetRolesByUserRequest request) {
        SmGetRolesByUserResponse response = new SmGetRolesByUserResponse();
        String name = request.getUser() == null ? null : request.getUser().getName();
        String account = account(name);
        if (account == null) {
            return StandInServer.error(response, UNKNOWN_USER, "The user '" + name + "' is not known to the server.");
        }
        response.setRoles(new ArrayOfSmRole());
        for (String roleName : roles(account)) {
            SmRole role = new SmRole();
            role.setName(roleName);
            response.getRoles().getSmRole().add(role);
        }
        return StandInServer.ok(response);
    }

    private SmLoginResponse login(SmLoginRequest request) {
        SmLoginResponse response = new SmLoginResponse();
        SmUser given = request.getUserOperationContext() == null ? null : request.getUserOperationContext().getUser();
        String name = given == null ? null : given.getName();
        String account = account(name);
        if (account == null) {
            return StandInServer.error(response, UNKNOWN_USER, "The user '" + name + "' is not known to the server.");
        }
        String password = account.contains(";") ? account.substring(0, account.indexOf(';')) : account;
        if (!password.equals(given.getPassphrase())) {
            return StandInServer.error(response, WRONG_PASSWORD, "The user name or password is not correct.");
        }
        if (given.getRoleName() != null && !given.getRoleName().isEmpty() && !roles(account).contains(given.getRoleName())) {
            return StandInServer.error(response, WRONG_ROLE, "The user '" + name + "' does not have the role '" + given.getRoleName() + "'.");
        }
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, name);
        SmUser user = new SmUser();
        user.setName(name);
        user.setRoleName(given.getRoleName());
        user.setTokenNeverExpires(given.isTokenNeverExpires());
        user.setToken(token);
        response.setUser(user);
        return StandInServer.ok(response);
    }

    private SmGetJobStatusResponse getJobStatus(SmGetJobStatusRequest request) {
        SmGetJobStatusResponse response = new SmGetJobStatusResponse();
        SmJob job = server.jobs.get(request.getJobId());
        if (job == null) {
            return StandInServer.error(response, UNKNOWN_JOB, "The job " + request.getJobId() + " is not known to the server.");
        }
        response.setJobs(new ArrayOfSmJob());
        response.getJobs().getSmJob().add(job);
        return StandInServer.ok(response);
    }
}
