package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmProtectionGroup: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmProtectionGroup")
public class SmProtectionGroup {

    protected String name;
    protected String tag;
    protected String description;
    protected SmProtectionGroupType protectionGroupType;
    protected Boolean isCustomSnapshot;
    protected String customSnapshotFormat;
    protected String customText;
    protected SmAuth auth;
    protected boolean enableEmail;
    protected SmEmailNotificationPreference emailNotificationPreference;
    protected String emailFrom;
    protected String emailTo;
    protected String emailSubject;
    protected boolean isInternal;
    protected ArrayOfSmHostResourceMapping hostResourceMaping;
    protected ArrayOfSmPolicy policies;
    protected ArrayOfSmBackupPolicyVerificationSettings verificationSettings;
    protected SmCloneConfiguration configuration;
    protected String lastBackupStatus;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public SmProtectionGroupType getProtectionGroupType() {
        return protectionGroupType;
    }

    public void setProtectionGroupType(SmProtectionGroupType value) {
        this.protectionGroupType = value;
    }

    public Boolean isIsCustomSnapshot() {
        return isCustomSnapshot;
    }

    public void setIsCustomSnapshot(Boolean value) {
        this.isCustomSnapshot = value;
    }

    public String getCustomSnapshotFormat() {
        return customSnapshotFormat;
    }

    public void setCustomSnapshotFormat(String value) {
        this.customSnapshotFormat = value;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String value) {
        this.customText = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }

    public boolean isEnableEmail() {
        return enableEmail;
    }

    public void setEnableEmail(boolean value) {
        this.enableEmail = value;
    }

    public SmEmailNotificationPreference getEmailNotificationPreference() {
        return emailNotificationPreference;
    }

    public void setEmailNotificationPreference(SmEmailNotificationPreference value) {
        this.emailNotificationPreference = value;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String value) {
        this.emailFrom = value;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public void setEmailTo(String value) {
        this.emailTo = value;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String value) {
        this.emailSubject = value;
    }

    public boolean isIsInternal() {
        return isInternal;
    }

    public void setIsInternal(boolean value) {
        this.isInternal = value;
    }

    public ArrayOfSmHostResourceMapping getHostResourceMaping() {
        return hostResourceMaping;
    }

    public void setHostResourceMaping(ArrayOfSmHostResourceMapping value) {
        this.hostResourceMaping = value;
    }

    public ArrayOfSmPolicy getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayOfSmPolicy value) {
        this.policies = value;
    }

    public ArrayOfSmBackupPolicyVerificationSettings getVerificationSettings() {
        return verificationSettings;
    }

    public void setVerificationSettings(ArrayOfSmBackupPolicyVerificationSettings value) {
        this.verificationSettings = value;
    }

    public SmCloneConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(SmCloneConfiguration value) {
        this.configuration = value;
    }

    public String getLastBackupStatus() {
        return lastBackupStatus;
    }

    public void setLastBackupStatus(String value) {
        this.lastBackupStatus = value;
    }
}
