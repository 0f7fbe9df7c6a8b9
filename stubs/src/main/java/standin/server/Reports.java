package standin.server;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmAppSettingsParam;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupReport;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmJobSummary;
import com.soltevo.smcore.plugin.contracts.ConfigSettingsType;
import com.soltevo.smcore.plugin.contracts.SmAppSettingsParam;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmBackupReport;
import com.soltevo.smcore.plugin.contracts.SmCancelJobRequest;
import com.soltevo.smcore.plugin.contracts.SmCancelJobResponse;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupReportResponse;
import com.soltevo.smcore.plugin.contracts.SmCreateJobSummaryReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateJobSummaryReportResponse;
import com.soltevo.smcore.plugin.contracts.SmGetConfigSettingsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetConfigSettingsResponse;
import com.soltevo.smcore.plugin.contracts.SmGetJobLogsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPluginLogsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerRequest;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerResponse;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmJobSummary;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.smcore.plugin.contracts.SmSetConfigSettingsRequest;
import com.soltevo.spl.common.restclient.config.SMSRestConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in server: job cancel, reports, logs, configuration settings and the SMTP server. Its logs
 * are the server's own log of requests, sent as a zip.
 */
class Reports {

    static final int JOB_ENDED = 1101;
    static final int UNKNOWN_SETTING = 1102;

    private final StandInServer server;

    // By settings type, plug-in code, host and key (see settingKey).
    private final Map<String, SmKeyValue> configSettings = new HashMap<>();
    private final SmGetSMTPServerResponse smtp = new SmGetSMTPServerResponse();

    Reports(StandInServer server) {
        this.server = server;
        smtp.setSMTPServer("");
        smtp.setSMTPEmailTo("");
        smtp.setSMTPEmailFrom("");
        server.route(SMSRestConfiguration.SMS_CANCEL_JOB_SERVICE_PATH, SmCancelJobRequest.class, (request, user) -> cancelJob(request));
        server.route(SMSRestConfiguration.SMS_CREATE_JOBSUMMARYREPORT_SERVICE_PATH, SmCreateJobSummaryReportRequest.class, (request, user) -> jobSummaryReport(request));
        server.route(SMSRestConfiguration.SMS_CREATE_BACKUPREPORT_SERVICE_PATH, SmCreateBackupReportRequest.class, (request, user) -> backupReport(request));
        server.route(SMSRestConfiguration.SMS_GET_SERVER_LOGS_SERVICE_PATH, null, (request, user) -> zip("server.log", server.requestLog));
        server.route(SMSRestConfiguration.SMS_GET_ALL_LOGS_SERVICE_PATH, null, (request, user) -> zip("server.log", server.requestLog));
        server.route(SMSRestConfiguration.SMS_GET_JOB_LOGS_SERVICE_PATH, SmGetJobLogsRequest.class, (request, user) -> jobLogs(request));
        server.route(SMSRestConfiguration.SMS_GET_PLUGIN_LOGS_SERVICE_PATH, SmGetPluginLogsRequest.class, (request, user) -> pluginLogs(request));
        server.route(SMSRestConfiguration.SMS_SET_CONFIGSETTINGS_SERVICE_PATH, SmSetConfigSettingsRequest.class, (request, user) -> setConfigSettings(request));
        server.route(SMSRestConfiguration.SMS_GET_CONFIGSETTINGS_SERVICE_PATH, SmGetConfigSettingsRequest.class, (request, user) -> getConfigSettings(request));
        server.route(SMSRestConfiguration.SMS_SET_SMTP_SERVER_PATH, SmGetSMTPServerRequest.class, (request, user) -> setSmtpServer(request));
        server.route(SMSRestConfiguration.SMS_GET_SMTP_SERVER_PATH, SmGetSMTPServerRequest.class, (request, user) -> StandInServer.ok(smtp));
    }

    private SmCancelJobResponse cancelJob(SmCancelJobRequest request) {
        SmCancelJobResponse response = new SmCancelJobResponse();
        Long id = request.getJob() == null ? null : request.getJob().getId();
        if (server.jobs.get(id) == null) {
            return StandInServer.error(response, Connection.UNKNOWN_JOB, "The job " + id + " is not known to the server.");
        }
        if (!server.jobs.cancel(id)) {
            SmJob job = server.jobs.get(id);
            return StandInServer.error(response, JOB_ENDED, "The job " + id + " has already ended (" + job.getStatus().value() + ") and cannot be canceled.");
        }
        response.setJob(server.jobs.get(id));
        return StandInServer.ok(response);
    }

    private SmCreateJobSummaryReportResponse jobSummaryReport(SmCreateJobSummaryReportRequest request) {
        SmCreateJobSummaryReportResponse response = new SmCreateJobSummaryReportResponse();
        if (request.getJobId() != null && server.jobs.get(request.getJobId()) == null) {
            return StandInServer.error(response, Connection.UNKNOWN_JOB, "The job " + request.getJobId() + " is not known to the server.");
        }
        response.setJobs(new ArrayOfSmJobSummary());
        for (SmJob job : server.jobs.all()) {
            if ((request.getJobId() == null || request.getJobId().equals(job.getId()))
                    && (request.getDate() == null || day(request.getDate()).equals(day(job.getStartTime())))) {
                SmJobSummary summary = new SmJobSummary();
                summary.setSmJobId(job.getId());
                summary.setJobName(job.getName());
                summary.setStatus(job.getStatus().value());
                summary.setJobType(job.getJobType());
                summary.setJobError(job.getError());
                response.getJobs().getSmJobSummary().add(summary);
            }
        }
        return StandInServer.ok(response);
    }

    private static String day(XMLGregorianCalendar time) {
        return time.getYear() + "-" + time.getMonth() + "-" + time.getDay();
    }

    private SmCreateBackupReportResponse backupReport(SmCreateBackupReportRequest request) {
        SmCreateBackupReportResponse response = new SmCreateBackupReportResponse();
        response.setReport(new ArrayOfSmBackupReport());
        for (SmBackup backup : server.backups.backups.values()) {
            SmJob job = server.jobs.get(backup.getJobId());
            String status = job == null ? null : job.getStatus().value();
            if ((request.getBackupId() == null || String.valueOf(request.getBackupId()).equals(backup.getBackupId()))
                    && (request.getJobId() == null || request.getJobId().equals(backup.getJobId()))
                    && (request.getFromDateTime() == null || millis(backup.getStartime()) >= millis(request.getFromDateTime()))
                    && (request.getToDateTime() == null || millis(backup.getStartime()) <= millis(request.getToDateTime()))
                    && matches(request.getBackupName(), backup.getBackupName())
                    && matches(request.getPolicyName(), backup.getPolicyName())
                    && matches(request.getDatasetName(), backup.getProtectionGroupName())
                    && matches(request.getStatus(), status)
                    && (request.getResourceName() == null || holds(backup, request.getResourceName()))) {
                SmBackupReport report = new SmBackupReport();
                report.setBackupType(backup.getBackupType());
                report.setSmBackupId(Long.valueOf(backup.getBackupId()));
                report.setSmJobId(backup.getJobId());
                report.setBackupName(backup.getBackupName());
                report.setStartDateTime(backup.getStartime());
                report.setEndDateTime(server.jobs.endTime(backup.getJobId()));
                report.setProtectionGroupName(backup.getProtectionGroupName());
                report.setPolicyName(backup.getPolicyName());
                report.setStatus(status);
                response.getReport().getSmBackupReport().add(report);
            }
        }
        return StandInServer.ok(response);
    }

    private static long millis(XMLGregorianCalendar time) {
        return time.toGregorianCalendar().getTimeInMillis();
    }

    /**
     * True when no value is asked for, or the value is the one asked for, ignoring case.
     */
    private static boolean matches(String asked, String value) {
        return asked == null || asked.equalsIgnoreCase(value);
    }

    /**
     * True when one of the backup's databases has the resource's name or id.
     */
    private static boolean holds(SmBackup backup, String resource) {
        if (backup.getBackupComponents() != null) {
            for (SmBackupComponentInfo component : backup.getBackupComponents().getSmBackupComponentInfo()) {
                if (component.getComponentObject() != null && (resource.equalsIgnoreCase(component.getComponentObject().getName())
                        || resource.equalsIgnoreCase(component.getComponentObject().getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private byte[] jobLogs(SmGetJobLogsRequest request) throws IOException {
        Long id = request.getJob() == null ? null : request.getJob().getId();
        if (server.jobs.get(id) == null) {
            throw new IllegalArgumentException("The job " + id + " is not known to the server.");
        }
        List<String> lines = new ArrayList<>();
        synchronized (server.requestLog) {
            for (String line : server.requestLog) {
                if (line.contains(" job=" + id + " ")) {
                    lines.add(line);
                }
            }
        }
        return zip("job_" + id + ".log", lines);
    }

    private byte[] pluginLogs(SmGetPluginLogsRequest request) throws IOException {
        SmPluginInfo plugin = request.getHostEx().getHostPluginInfos().getSmPluginInfo().get(0);
        if (!server.hosts.hosts.containsKey(plugin.getHostName())) {
            throw new IllegalArgumentException("The host " + plugin.getHostName() + " is not registered with the server.");
        }
        // The lines that name the host, and those of the jobs that backed up its databases.
        List<String> lines = new ArrayList<>();
        synchronized (server.requestLog) {
            for (String line : server.requestLog) {
                String job = line.replaceAll(".* job=(\\d+) .*", "$1");
                if (line.toLowerCase().contains(plugin.getHostName().toLowerCase()) || server.backups.backups.values().stream().anyMatch(backup ->
                        job.equals(String.valueOf(backup.getJobId())) && Backups.componentObject(backup).getHost().equalsIgnoreCase(plugin.getHostName()))) {
                    lines.add(line);
                }
            }
        }
        return zip(plugin.getPluginCode().value() + "_" + plugin.getHostName() + ".log", lines);
    }

    /**
     * A zip holding one entry with the lines.
     */
    private static byte[] zip(String entryName, List<String> lines) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entryName));
            synchronized (lines) {
                for (String line : lines) {
                    zip.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * The plug-in code counts for PLUGIN settings alone: the client sends it with no other type.
     */
    private static String settingKey(ConfigSettingsType type, Object pluginCode, String hostName, String key) {
        return type + "/" + (type == ConfigSettingsType.PLUGIN ? pluginCode : null) + "/"
                + (hostName == null ? null : hostName.toLowerCase()) + "/" + key.toLowerCase();
    }

    private SmResponse setConfigSettings(SmSetConfigSettingsRequest request) {
        for (SmKeyValue setting : request.getConfigSettings().getConfigSettings().getData().getSmKeyValue()) {
            configSettings.put(settingKey(request.getConfigSettings().getConfigSettingsType(), request.getPluginCode(),
                    request.getConfigSettings().getHostName(), setting.getKey()), setting);
        }
        return StandInServer.ok(new SmResponse());
    }

    private SmGetConfigSettingsResponse getConfigSettings(SmGetConfigSettingsRequest request) {
        SmGetConfigSettingsResponse response = new SmGetConfigSettingsResponse();
        String key = settingKey(request.getConfigSettingsType(), request.getPluginCode(), request.getHostName(), request.getKey());
        if (!configSettings.containsKey(key)) {
            return StandInServer.error(response, UNKNOWN_SETTING, "The setting '" + request.getKey() + "' is not set for the "
                    + request.getConfigSettingsType() + " settings" + (request.getHostName() == null ? "" : " of the host " + request.getHostName()) + ".");
        }
        SmAppSettingsParam setting = new SmAppSettingsParam();
        setting.setParam(configSettings.get(key).getKey());
        setting.setValue(configSettings.get(key).getValue());
        response.setKeyValueDetails(new ArrayOfSmAppSettingsParam());
        response.getKeyValueDetails().getSmAppSettingsParam().add(setting);
        return StandInServer.ok(response);
    }

    private SmGetSMTPServerResponse setSmtpServer(SmGetSMTPServerRequest request) {
        smtp.setSMTPServer(request.getSMTPServer());
        smtp.setSMTPEmailTo(request.getSMTPEmailTo());
        smtp.setSMTPEmailFrom(request.getSMTPEmailFrom());
        smtp.setEmailSubject(request.getEmailSubject());
        smtp.setIsSendEmail(request.isIsSendEmail());
        return StandInServer.ok(smtp);
    }
}
