package com.soltevo.spl.common.restclient.config;

/**
 * Stand-in for the maker's REST configuration: where the management server is, how long to wait
 * for it, the session token, and the service path of every call the client makes.
 */
public class SMSRestConfiguration {

    public static final String SMS_ADD_STORAGE_CONNECTION_SERVICE_PATH = "/api/add-storage-connection";
    public static final String SMS_CANCEL_JOB_SERVICE_PATH = "/api/cancel-job";
    public static final String SMS_CATALOG_BACKUP_SERVICE_PATH = "/api/catalog-backup";
    public static final String SMS_CONFIGURE_DATABASE_SERVICE_PATH = "/api/configure-database";
    public static final String SMS_COPY_POLICY_SERVICE_PATH = "/api/copy-policy";
    public static final String SMS_CREATE_BACKUPREPORT_SERVICE_PATH = "/api/create-backupreport";
    public static final String SMS_CREATE_BACKUP_SERVICE_PATH = "/api/create-backup";
    public static final String SMS_CREATE_CLONE_SERVICE_PATH = "/api/create-clone";
    public static final String SMS_CREATE_JOBSUMMARYREPORT_SERVICE_PATH = "/api/create-jobsummaryreport";
    public static final String SMS_CREATE_POLICY_SERVICE_PATH = "/api/create-policy";
    public static final String SMS_CREATE_PROTECTION_GROUP_SERVICE_PATH = "/api/create-protection-group";
    public static final String SMS_DELETE_BACKUP_SERVICE_PATH = "/api/delete-backup";
    public static final String SMS_DELETE_CLONE_SERVICE_PATH = "/api/delete-clone";
    public static final String SMS_DELETE_POLICY_SERVICE_PATH = "/api/delete-policy";
    public static final String SMS_DELETE_PROTECTION_GROUP_SERVICE_PATH = "/api/delete-protection-group";
    public static final String SMS_DISCOVER_RESOURCES_SERVICE_PATH = "/api/discover-resources";
    public static final String SMS_DISCOVER_RESOURCE_DETAILS_SERVICE_PATH = "/api/discover-resource-details";
    public static final String SMS_GET_ALL_LOGS_SERVICE_PATH = "/api/get-all-logs";
    public static final String SMS_GET_ARCHIVED_DETAILS_SERVICE_PATH = "/api/get-archived-details";
    public static final String SMS_GET_BACKUPS_SERVICE_PATH = "/api/get-backups";
    public static final String SMS_GET_BACKUP_DETAILS_SERVICE_PATH = "/api/get-backup-details";
    public static final String SMS_GET_CLONE_SERVICE_PATH = "/api/get-clone";
    public static final String SMS_GET_CONFIGSETTINGS_SERVICE_PATH = "/api/get-configsettings";
    public static final String SMS_GET_HOSTS_SERVICE_PATH = "/api/get-hosts";
    public static final String SMS_GET_JOBSTATUS_SERVICE_PATH = "/api/get-jobstatus";
    public static final String SMS_GET_JOB_LOGS_SERVICE_PATH = "/api/get-job-logs";
    public static final String SMS_GET_PLUGIN_LOGS_SERVICE_PATH = "/api/get-plugin-logs";
    public static final String SMS_GET_POLICY_SCHEDULER_DETAILS_PATH = "/api/get-policy-scheduler-details";
    public static final String SMS_GET_POLICY_SERVICE_PATH = "/api/get-policy";
    public static final String SMS_GET_PROTECTION_GROUP_SERVICE_PATH = "/api/get-protection-group";
    public static final String SMS_GET_RESOURCE_HOST_LIST_SERVICE_PATH = "/api/get-resource-host-list";
    public static final String SMS_GET_SERVER_LOGS_SERVICE_PATH = "/api/get-server-logs";
    public static final String SMS_GET_SMTP_SERVER_PATH = "/api/get-smtp-server";
    public static final String SMS_GET_STORAGE_CONNECTION_SERVICE_PATH = "/api/get-storage-connection";
    public static final String SMS_MODIFY_POLICY_SERVICE_PATH = "/api/modify-policy";
    public static final String SMS_MODIFY_PROTECTION_GROUP_SERVICE_PATH = "/api/modify-protection-group";
    public static final String SMS_RBAC_CREATE_RUN_AS_ACCOUNT_SERVICE_PATH = "/api/rbac-create-run-as-account";
    public static final String SMS_RBAC_DELETE_RUN_AS_ACCOUNT_SERVICE_PATH = "/api/rbac-delete-run-as-account";
    public static final String SMS_RBAC_GET_ROLES_BY_USER_SERVICE_PATH = "/api/rbac-get-roles-by-user";
    public static final String SMS_RBAC_GET_RUN_AS_ACCOUNT_SERVICE_PATH = "/api/rbac-get-run-as-account";
    public static final String SMS_RBAC_LOGIN_SERVICE_PATH = "/api/rbac-login";
    public static final String SMS_RBAC_MODIFY_RUN_AS_ACCOUNT_SERVICE_PATH = "/api/rbac-modify-run-as-account";
    public static final String SMS_RBAC_REMOVE_OBJECT_AUTHENTICATION_SERVICE_PATH = "/api/rbac-remove-object-authentication";
    public static final String SMS_RBAC_SET_OBJECT_AUTHENTICATION_SERVICE_PATH = "/api/rbac-set-object-authentication";
    public static final String SMS_RBAC_VALIDATE_OBJECT_CREDENTIAL_SERVICE_PATH = "/api/rbac-validate-object-credential";
    public static final String SMS_REGISTER_HOST_SERVICE_PATH = "/api/register-host";
    public static final String SMS_REMOVE_STORAGE_CONNECTION_SERVICE_PATH = "/api/remove-storage-connection";
    public static final String SMS_RENAME_BACKUP_SERVICE_PATH = "/api/rename-backup";
    public static final String SMS_RESTORE_BACKUP_SERVICE_PATH = "/api/restore-backup";
    public static final String SMS_SET_CONFIGSETTINGS_SERVICE_PATH = "/api/set-configsettings";
    public static final String SMS_SET_RESOURCE_PREFERRED_HOSTS_SERVICE_PATH = "/api/set-resource-preferred-hosts";
    public static final String SMS_SET_SMTP_SERVER_PATH = "/api/set-smtp-server";
    public static final String SMS_UNCATALOG_BACKUP_SERVICE_PATH = "/api/uncatalog-backup";
    public static final String SMS_UNREGISTER_HOSTS_SERVICE_PATH = "/api/unregister-hosts";
    public static final String SMS_VALIDATE_POLICY_SERVICE_PATH = "/api/validate-policy";

    private String protocol;
    private String host;
    private int port;
    private long connectionTimeout;
    private long receiveTimeout;
    private String token;

    private SMSRestConfiguration() {
    }

    public String getBaseUrl() {
        return protocol + "://" + host + ":" + port;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public long getReceiveTimeout() {
        return receiveTimeout;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class SMSRestConfigurationBuilder {

        private final SMSRestConfiguration configuration = new SMSRestConfiguration();

        public SMSRestConfigurationBuilder setProtocol(String protocol) {
            configuration.protocol = protocol;
            return this;
        }

        public SMSRestConfigurationBuilder setHost(String host) {
            configuration.host = host;
            return this;
        }

        public SMSRestConfigurationBuilder setPort(int port) {
            configuration.port = port;
            return this;
        }

        public SMSRestConfigurationBuilder setConnectionTimeout(long connectionTimeout) {
            configuration.connectionTimeout = connectionTimeout;
            return this;
        }

        public SMSRestConfigurationBuilder setReceiveTimeout(long receiveTimeout) {
            configuration.receiveTimeout = receiveTimeout;
            return this;
        }

        public SMSRestConfiguration build() {
            return configuration;
        }
    }
}
