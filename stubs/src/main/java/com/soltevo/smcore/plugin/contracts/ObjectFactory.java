package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Stand-in for the management server's contract object factory ObjectFactory: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlRegistry
public class ObjectFactory {

    public ArrayOfLong createArrayOfLong() {
        return new ArrayOfLong();
    }

    public ArrayOfSDStorageSystemId createArrayOfSDStorageSystemId() {
        return new ArrayOfSDStorageSystemId();
    }

    public ArrayOfSmAppPolicy createArrayOfSmAppPolicy() {
        return new ArrayOfSmAppPolicy();
    }

    public ArrayOfSmAppSettingsParam createArrayOfSmAppSettingsParam() {
        return new ArrayOfSmAppSettingsParam();
    }

    public ArrayOfSmArchivedDetail createArrayOfSmArchivedDetail() {
        return new ArrayOfSmArchivedDetail();
    }

    public ArrayOfSmArchivedLocator createArrayOfSmArchivedLocator() {
        return new ArrayOfSmArchivedLocator();
    }

    public ArrayOfSmAuth createArrayOfSmAuth() {
        return new ArrayOfSmAuth();
    }

    public ArrayOfSmAuthInfo createArrayOfSmAuthInfo() {
        return new ArrayOfSmAuthInfo();
    }

    public ArrayOfSmBackup createArrayOfSmBackup() {
        return new ArrayOfSmBackup();
    }

    public ArrayOfSmBackupComponentInfo createArrayOfSmBackupComponentInfo() {
        return new ArrayOfSmBackupComponentInfo();
    }

    public ArrayOfSmBackupInfo createArrayOfSmBackupInfo() {
        return new ArrayOfSmBackupInfo();
    }

    public ArrayOfSmBackupPolicyVerificationSettings createArrayOfSmBackupPolicyVerificationSettings() {
        return new ArrayOfSmBackupPolicyVerificationSettings();
    }

    public ArrayOfSmBackupReport createArrayOfSmBackupReport() {
        return new ArrayOfSmBackupReport();
    }

    public ArrayOfSmClone createArrayOfSmClone() {
        return new ArrayOfSmClone();
    }

    public ArrayOfSmCloneObjectMapping createArrayOfSmCloneObjectMapping() {
        return new ArrayOfSmCloneObjectMapping();
    }

    public ArrayOfSmDiscoverResourceInfo createArrayOfSmDiscoverResourceInfo() {
        return new ArrayOfSmDiscoverResourceInfo();
    }

    public ArrayOfSmHost createArrayOfSmHost() {
        return new ArrayOfSmHost();
    }

    public ArrayOfSmHostResourceMapping createArrayOfSmHostResourceMapping() {
        return new ArrayOfSmHostResourceMapping();
    }

    public ArrayOfSmJob createArrayOfSmJob() {
        return new ArrayOfSmJob();
    }

    public ArrayOfSmJobSummary createArrayOfSmJobSummary() {
        return new ArrayOfSmJobSummary();
    }

    public ArrayOfSmKeyValue createArrayOfSmKeyValue() {
        return new ArrayOfSmKeyValue();
    }

    public ArrayOfSmObject createArrayOfSmObject() {
        return new ArrayOfSmObject();
    }

    public ArrayOfSmObjectOperationResult createArrayOfSmObjectOperationResult() {
        return new ArrayOfSmObjectOperationResult();
    }

    public ArrayOfSmOracleASMDiskGroup createArrayOfSmOracleASMDiskGroup() {
        return new ArrayOfSmOracleASMDiskGroup();
    }

    public ArrayOfSmOracleAbstractTableSpaceConfiguration createArrayOfSmOracleAbstractTableSpaceConfiguration() {
        return new ArrayOfSmOracleAbstractTableSpaceConfiguration();
    }

    public ArrayOfSmOracleControlFileConfiguration createArrayOfSmOracleControlFileConfiguration() {
        return new ArrayOfSmOracleControlFileConfiguration();
    }

    public ArrayOfSmOracleCustomParameter createArrayOfSmOracleCustomParameter() {
        return new ArrayOfSmOracleCustomParameter();
    }

    public ArrayOfSmOracleDataFileConfiguration createArrayOfSmOracleDataFileConfiguration() {
        return new ArrayOfSmOracleDataFileConfiguration();
    }

    public ArrayOfSmOracleGenericQueryConfiguration createArrayOfSmOracleGenericQueryConfiguration() {
        return new ArrayOfSmOracleGenericQueryConfiguration();
    }

    public ArrayOfSmOracleParameter createArrayOfSmOracleParameter() {
        return new ArrayOfSmOracleParameter();
    }

    public ArrayOfSmOraclePluggableDatabase createArrayOfSmOraclePluggableDatabase() {
        return new ArrayOfSmOraclePluggableDatabase();
    }

    public ArrayOfSmOraclePluggableDatabaseConfiguration createArrayOfSmOraclePluggableDatabaseConfiguration() {
        return new ArrayOfSmOraclePluggableDatabaseConfiguration();
    }

    public ArrayOfSmOracleRedoLogFile createArrayOfSmOracleRedoLogFile() {
        return new ArrayOfSmOracleRedoLogFile();
    }

    public ArrayOfSmOracleRedologFileConfiguration createArrayOfSmOracleRedologFileConfiguration() {
        return new ArrayOfSmOracleRedologFileConfiguration();
    }

    public ArrayOfSmOracleRestoreChosenTablespace createArrayOfSmOracleRestoreChosenTablespace() {
        return new ArrayOfSmOracleRestoreChosenTablespace();
    }

    public ArrayOfSmPath createArrayOfSmPath() {
        return new ArrayOfSmPath();
    }

    public ArrayOfSmPluginInfo createArrayOfSmPluginInfo() {
        return new ArrayOfSmPluginInfo();
    }

    public ArrayOfSmPolicy createArrayOfSmPolicy() {
        return new ArrayOfSmPolicy();
    }

    public ArrayOfSmProtectionGroup createArrayOfSmProtectionGroup() {
        return new ArrayOfSmProtectionGroup();
    }

    public ArrayOfSmResourceResult createArrayOfSmResourceResult() {
        return new ArrayOfSmResourceResult();
    }

    public ArrayOfSmRetention createArrayOfSmRetention() {
        return new ArrayOfSmRetention();
    }

    public ArrayOfSmRole createArrayOfSmRole() {
        return new ArrayOfSmRole();
    }

    public ArrayOfSmSchedule createArrayOfSmSchedule() {
        return new ArrayOfSmSchedule();
    }

    public ArrayOfSmSnapshotInfo createArrayOfSmSnapshotInfo() {
        return new ArrayOfSmSnapshotInfo();
    }

    public ArrayOfSmStorageContext createArrayOfSmStorageContext() {
        return new ArrayOfSmStorageContext();
    }

    public ArrayOfSmString createArrayOfSmString() {
        return new ArrayOfSmString();
    }

    public ArrayOfSnapshotLocator createArrayOfSnapshotLocator() {
        return new ArrayOfSnapshotLocator();
    }

    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    public SDStorageFootprint createSDStorageFootprint() {
        return new SDStorageFootprint();
    }

    public SDStorageResource createSDStorageResource() {
        return new SDStorageResource();
    }

    public SDStorageSystemId createSDStorageSystemId() {
        return new SDStorageSystemId();
    }

    public SMResult createSMResult() {
        return new SMResult();
    }

    public SmAddStorageConnectionRequest createSmAddStorageConnectionRequest() {
        return new SmAddStorageConnectionRequest();
    }

    @XmlElementDecl(name = "SmAddStorageConnectionRequest")
    public JAXBElement<SmAddStorageConnectionRequest> createSmAddStorageConnectionRequest(SmAddStorageConnectionRequest value) {
        return new JAXBElement<SmAddStorageConnectionRequest>(new QName("SmAddStorageConnectionRequest"), SmAddStorageConnectionRequest.class, null, value);
    }

    public SmAddStorageConnectionResponse createSmAddStorageConnectionResponse() {
        return new SmAddStorageConnectionResponse();
    }

    @XmlElementDecl(name = "SmAddStorageConnectionResponse")
    public JAXBElement<SmAddStorageConnectionResponse> createSmAddStorageConnectionResponse(SmAddStorageConnectionResponse value) {
        return new JAXBElement<SmAddStorageConnectionResponse>(new QName("SmAddStorageConnectionResponse"), SmAddStorageConnectionResponse.class, null, value);
    }

    public SmAppPolicy createSmAppPolicy() {
        return new SmAppPolicy();
    }

    public SmAppSettingsParam createSmAppSettingsParam() {
        return new SmAppSettingsParam();
    }

    public SmArchivedDetail createSmArchivedDetail() {
        return new SmArchivedDetail();
    }

    public SmArchivedLocator createSmArchivedLocator() {
        return new SmArchivedLocator();
    }

    public SmAuth createSmAuth() {
        return new SmAuth();
    }

    public SmAuthInfo createSmAuthInfo() {
        return new SmAuthInfo();
    }

    public SmAuthRequest createSmAuthRequest() {
        return new SmAuthRequest();
    }

    @XmlElementDecl(name = "SmAuthRequest")
    public JAXBElement<SmAuthRequest> createSmAuthRequest(SmAuthRequest value) {
        return new JAXBElement<SmAuthRequest>(new QName("SmAuthRequest"), SmAuthRequest.class, null, value);
    }

    public SmAuthResponse createSmAuthResponse() {
        return new SmAuthResponse();
    }

    @XmlElementDecl(name = "SmAuthResponse")
    public JAXBElement<SmAuthResponse> createSmAuthResponse(SmAuthResponse value) {
        return new JAXBElement<SmAuthResponse>(new QName("SmAuthResponse"), SmAuthResponse.class, null, value);
    }

    public SmBackup createSmBackup() {
        return new SmBackup();
    }

    public SmBackupComponentInfo createSmBackupComponentInfo() {
        return new SmBackupComponentInfo();
    }

    public SmBackupFilter createSmBackupFilter() {
        return new SmBackupFilter();
    }

    public SmBackupInfo createSmBackupInfo() {
        return new SmBackupInfo();
    }

    public SmBackupPolicy createSmBackupPolicy() {
        return new SmBackupPolicy();
    }

    public SmBackupPolicyVerificationSettings createSmBackupPolicyVerificationSettings() {
        return new SmBackupPolicyVerificationSettings();
    }

    public SmBackupReport createSmBackupReport() {
        return new SmBackupReport();
    }

    public SmCancelJobRequest createSmCancelJobRequest() {
        return new SmCancelJobRequest();
    }

    @XmlElementDecl(name = "SmCancelJobRequest")
    public JAXBElement<SmCancelJobRequest> createSmCancelJobRequest(SmCancelJobRequest value) {
        return new JAXBElement<SmCancelJobRequest>(new QName("SmCancelJobRequest"), SmCancelJobRequest.class, null, value);
    }

    public SmCancelJobResponse createSmCancelJobResponse() {
        return new SmCancelJobResponse();
    }

    @XmlElementDecl(name = "SmCancelJobResponse")
    public JAXBElement<SmCancelJobResponse> createSmCancelJobResponse(SmCancelJobResponse value) {
        return new JAXBElement<SmCancelJobResponse>(new QName("SmCancelJobResponse"), SmCancelJobResponse.class, null, value);
    }

    public SmCatalogBackupRequest createSmCatalogBackupRequest() {
        return new SmCatalogBackupRequest();
    }

    @XmlElementDecl(name = "SmCatalogBackupRequest")
    public JAXBElement<SmCatalogBackupRequest> createSmCatalogBackupRequest(SmCatalogBackupRequest value) {
        return new JAXBElement<SmCatalogBackupRequest>(new QName("SmCatalogBackupRequest"), SmCatalogBackupRequest.class, null, value);
    }

    public SmCatalogBackupResponse createSmCatalogBackupResponse() {
        return new SmCatalogBackupResponse();
    }

    @XmlElementDecl(name = "SmCatalogBackupResponse")
    public JAXBElement<SmCatalogBackupResponse> createSmCatalogBackupResponse(SmCatalogBackupResponse value) {
        return new JAXBElement<SmCatalogBackupResponse>(new QName("SmCatalogBackupResponse"), SmCatalogBackupResponse.class, null, value);
    }

    public SmCatalogBackupResult createSmCatalogBackupResult() {
        return new SmCatalogBackupResult();
    }

    public SmClone createSmClone() {
        return new SmClone();
    }

    public SmCloneConfiguration createSmCloneConfiguration() {
        return new SmCloneConfiguration();
    }

    public SmCloneConfigurationApplication createSmCloneConfigurationApplication() {
        return new SmCloneConfigurationApplication();
    }

    public SmCloneObjectMapping createSmCloneObjectMapping() {
        return new SmCloneObjectMapping();
    }

    public SmConfigSettings createSmConfigSettings() {
        return new SmConfigSettings();
    }

    public SmConfigureDatabaseRequest createSmConfigureDatabaseRequest() {
        return new SmConfigureDatabaseRequest();
    }

    @XmlElementDecl(name = "SmConfigureDatabaseRequest")
    public JAXBElement<SmConfigureDatabaseRequest> createSmConfigureDatabaseRequest(SmConfigureDatabaseRequest value) {
        return new JAXBElement<SmConfigureDatabaseRequest>(new QName("SmConfigureDatabaseRequest"), SmConfigureDatabaseRequest.class, null, value);
    }

    public SmContext createSmContext() {
        return new SmContext();
    }

    public SmCopyPolicyRequest createSmCopyPolicyRequest() {
        return new SmCopyPolicyRequest();
    }

    @XmlElementDecl(name = "SmCopyPolicyRequest")
    public JAXBElement<SmCopyPolicyRequest> createSmCopyPolicyRequest(SmCopyPolicyRequest value) {
        return new JAXBElement<SmCopyPolicyRequest>(new QName("SmCopyPolicyRequest"), SmCopyPolicyRequest.class, null, value);
    }

    public SmCopyPolicyResponse createSmCopyPolicyResponse() {
        return new SmCopyPolicyResponse();
    }

    @XmlElementDecl(name = "SmCopyPolicyResponse")
    public JAXBElement<SmCopyPolicyResponse> createSmCopyPolicyResponse(SmCopyPolicyResponse value) {
        return new JAXBElement<SmCopyPolicyResponse>(new QName("SmCopyPolicyResponse"), SmCopyPolicyResponse.class, null, value);
    }

    public SmCreateBackupReportRequest createSmCreateBackupReportRequest() {
        return new SmCreateBackupReportRequest();
    }

    @XmlElementDecl(name = "SmCreateBackupReportRequest")
    public JAXBElement<SmCreateBackupReportRequest> createSmCreateBackupReportRequest(SmCreateBackupReportRequest value) {
        return new JAXBElement<SmCreateBackupReportRequest>(new QName("SmCreateBackupReportRequest"), SmCreateBackupReportRequest.class, null, value);
    }

    public SmCreateBackupReportResponse createSmCreateBackupReportResponse() {
        return new SmCreateBackupReportResponse();
    }

    @XmlElementDecl(name = "SmCreateBackupReportResponse")
    public JAXBElement<SmCreateBackupReportResponse> createSmCreateBackupReportResponse(SmCreateBackupReportResponse value) {
        return new JAXBElement<SmCreateBackupReportResponse>(new QName("SmCreateBackupReportResponse"), SmCreateBackupReportResponse.class, null, value);
    }

    public SmCreateBackupRequest createSmCreateBackupRequest() {
        return new SmCreateBackupRequest();
    }

    @XmlElementDecl(name = "SmCreateBackupRequest")
    public JAXBElement<SmCreateBackupRequest> createSmCreateBackupRequest(SmCreateBackupRequest value) {
        return new JAXBElement<SmCreateBackupRequest>(new QName("SmCreateBackupRequest"), SmCreateBackupRequest.class, null, value);
    }

    public SmCreateBackupResponse createSmCreateBackupResponse() {
        return new SmCreateBackupResponse();
    }

    @XmlElementDecl(name = "SmCreateBackupResponse")
    public JAXBElement<SmCreateBackupResponse> createSmCreateBackupResponse(SmCreateBackupResponse value) {
        return new JAXBElement<SmCreateBackupResponse>(new QName("SmCreateBackupResponse"), SmCreateBackupResponse.class, null, value);
    }

    public SmCreateCloneRequest createSmCreateCloneRequest() {
        return new SmCreateCloneRequest();
    }

    @XmlElementDecl(name = "SmCreateCloneRequest")
    public JAXBElement<SmCreateCloneRequest> createSmCreateCloneRequest(SmCreateCloneRequest value) {
        return new JAXBElement<SmCreateCloneRequest>(new QName("SmCreateCloneRequest"), SmCreateCloneRequest.class, null, value);
    }

    public SmCreateCloneResponse createSmCreateCloneResponse() {
        return new SmCreateCloneResponse();
    }

    @XmlElementDecl(name = "SmCreateCloneResponse")
    public JAXBElement<SmCreateCloneResponse> createSmCreateCloneResponse(SmCreateCloneResponse value) {
        return new JAXBElement<SmCreateCloneResponse>(new QName("SmCreateCloneResponse"), SmCreateCloneResponse.class, null, value);
    }

    public SmCreateJobSummaryReportRequest createSmCreateJobSummaryReportRequest() {
        return new SmCreateJobSummaryReportRequest();
    }

    @XmlElementDecl(name = "SmCreateJobSummaryReportRequest")
    public JAXBElement<SmCreateJobSummaryReportRequest> createSmCreateJobSummaryReportRequest(SmCreateJobSummaryReportRequest value) {
        return new JAXBElement<SmCreateJobSummaryReportRequest>(new QName("SmCreateJobSummaryReportRequest"), SmCreateJobSummaryReportRequest.class, null, value);
    }

    public SmCreateJobSummaryReportResponse createSmCreateJobSummaryReportResponse() {
        return new SmCreateJobSummaryReportResponse();
    }

    @XmlElementDecl(name = "SmCreateJobSummaryReportResponse")
    public JAXBElement<SmCreateJobSummaryReportResponse> createSmCreateJobSummaryReportResponse(SmCreateJobSummaryReportResponse value) {
        return new JAXBElement<SmCreateJobSummaryReportResponse>(new QName("SmCreateJobSummaryReportResponse"), SmCreateJobSummaryReportResponse.class, null, value);
    }

    public SmCreatePolicyRequest createSmCreatePolicyRequest() {
        return new SmCreatePolicyRequest();
    }

    @XmlElementDecl(name = "SmCreatePolicyRequest")
    public JAXBElement<SmCreatePolicyRequest> createSmCreatePolicyRequest(SmCreatePolicyRequest value) {
        return new JAXBElement<SmCreatePolicyRequest>(new QName("SmCreatePolicyRequest"), SmCreatePolicyRequest.class, null, value);
    }

    public SmCreatePolicyResponse createSmCreatePolicyResponse() {
        return new SmCreatePolicyResponse();
    }

    @XmlElementDecl(name = "SmCreatePolicyResponse")
    public JAXBElement<SmCreatePolicyResponse> createSmCreatePolicyResponse(SmCreatePolicyResponse value) {
        return new JAXBElement<SmCreatePolicyResponse>(new QName("SmCreatePolicyResponse"), SmCreatePolicyResponse.class, null, value);
    }

    public SmCreateProtectionGroupRequest createSmCreateProtectionGroupRequest() {
        return new SmCreateProtectionGroupRequest();
    }

    @XmlElementDecl(name = "SmCreateProtectionGroupRequest")
    public JAXBElement<SmCreateProtectionGroupRequest> createSmCreateProtectionGroupRequest(SmCreateProtectionGroupRequest value) {
        return new JAXBElement<SmCreateProtectionGroupRequest>(new QName("SmCreateProtectionGroupRequest"), SmCreateProtectionGroupRequest.class, null, value);
    }

    public SmCreateProtectionGroupResponse createSmCreateProtectionGroupResponse() {
        return new SmCreateProtectionGroupResponse();
    }

    @XmlElementDecl(name = "SmCreateProtectionGroupResponse")
    public JAXBElement<SmCreateProtectionGroupResponse> createSmCreateProtectionGroupResponse(SmCreateProtectionGroupResponse value) {
        return new JAXBElement<SmCreateProtectionGroupResponse>(new QName("SmCreateProtectionGroupResponse"), SmCreateProtectionGroupResponse.class, null, value);
    }

    public SmCreateRunAsAccountRequest createSmCreateRunAsAccountRequest() {
        return new SmCreateRunAsAccountRequest();
    }

    @XmlElementDecl(name = "SmCreateRunAsAccountRequest")
    public JAXBElement<SmCreateRunAsAccountRequest> createSmCreateRunAsAccountRequest(SmCreateRunAsAccountRequest value) {
        return new JAXBElement<SmCreateRunAsAccountRequest>(new QName("SmCreateRunAsAccountRequest"), SmCreateRunAsAccountRequest.class, null, value);
    }

    public SmCreateRunAsAccountResponse createSmCreateRunAsAccountResponse() {
        return new SmCreateRunAsAccountResponse();
    }

    @XmlElementDecl(name = "SmCreateRunAsAccountResponse")
    public JAXBElement<SmCreateRunAsAccountResponse> createSmCreateRunAsAccountResponse(SmCreateRunAsAccountResponse value) {
        return new JAXBElement<SmCreateRunAsAccountResponse>(new QName("SmCreateRunAsAccountResponse"), SmCreateRunAsAccountResponse.class, null, value);
    }

    public SmDeleteBackupsRequest createSmDeleteBackupsRequest() {
        return new SmDeleteBackupsRequest();
    }

    @XmlElementDecl(name = "SmDeleteBackupsRequest")
    public JAXBElement<SmDeleteBackupsRequest> createSmDeleteBackupsRequest(SmDeleteBackupsRequest value) {
        return new JAXBElement<SmDeleteBackupsRequest>(new QName("SmDeleteBackupsRequest"), SmDeleteBackupsRequest.class, null, value);
    }

    public SmDeleteBackupsResponse createSmDeleteBackupsResponse() {
        return new SmDeleteBackupsResponse();
    }

    @XmlElementDecl(name = "SmDeleteBackupsResponse")
    public JAXBElement<SmDeleteBackupsResponse> createSmDeleteBackupsResponse(SmDeleteBackupsResponse value) {
        return new JAXBElement<SmDeleteBackupsResponse>(new QName("SmDeleteBackupsResponse"), SmDeleteBackupsResponse.class, null, value);
    }

    public SmDeleteCloneRequest createSmDeleteCloneRequest() {
        return new SmDeleteCloneRequest();
    }

    @XmlElementDecl(name = "SmDeleteCloneRequest")
    public JAXBElement<SmDeleteCloneRequest> createSmDeleteCloneRequest(SmDeleteCloneRequest value) {
        return new JAXBElement<SmDeleteCloneRequest>(new QName("SmDeleteCloneRequest"), SmDeleteCloneRequest.class, null, value);
    }

    public SmDeleteCloneResponse createSmDeleteCloneResponse() {
        return new SmDeleteCloneResponse();
    }

    @XmlElementDecl(name = "SmDeleteCloneResponse")
    public JAXBElement<SmDeleteCloneResponse> createSmDeleteCloneResponse(SmDeleteCloneResponse value) {
        return new JAXBElement<SmDeleteCloneResponse>(new QName("SmDeleteCloneResponse"), SmDeleteCloneResponse.class, null, value);
    }

    public SmDeletePolicyRequest createSmDeletePolicyRequest() {
        return new SmDeletePolicyRequest();
    }

    @XmlElementDecl(name = "SmDeletePolicyRequest")
    public JAXBElement<SmDeletePolicyRequest> createSmDeletePolicyRequest(SmDeletePolicyRequest value) {
        return new JAXBElement<SmDeletePolicyRequest>(new QName("SmDeletePolicyRequest"), SmDeletePolicyRequest.class, null, value);
    }

    public SmDeletePolicyResponse createSmDeletePolicyResponse() {
        return new SmDeletePolicyResponse();
    }

    @XmlElementDecl(name = "SmDeletePolicyResponse")
    public JAXBElement<SmDeletePolicyResponse> createSmDeletePolicyResponse(SmDeletePolicyResponse value) {
        return new JAXBElement<SmDeletePolicyResponse>(new QName("SmDeletePolicyResponse"), SmDeletePolicyResponse.class, null, value);
    }

    public SmDeleteProtectionGroupRequest createSmDeleteProtectionGroupRequest() {
        return new SmDeleteProtectionGroupRequest();
    }

    @XmlElementDecl(name = "SmDeleteProtectionGroupRequest")
    public JAXBElement<SmDeleteProtectionGroupRequest> createSmDeleteProtectionGroupRequest(SmDeleteProtectionGroupRequest value) {
        return new JAXBElement<SmDeleteProtectionGroupRequest>(new QName("SmDeleteProtectionGroupRequest"), SmDeleteProtectionGroupRequest.class, null, value);
    }

    public SmDeleteProtectionGroupResponse createSmDeleteProtectionGroupResponse() {
        return new SmDeleteProtectionGroupResponse();
    }

    @XmlElementDecl(name = "SmDeleteProtectionGroupResponse")
    public JAXBElement<SmDeleteProtectionGroupResponse> createSmDeleteProtectionGroupResponse(SmDeleteProtectionGroupResponse value) {
        return new JAXBElement<SmDeleteProtectionGroupResponse>(new QName("SmDeleteProtectionGroupResponse"), SmDeleteProtectionGroupResponse.class, null, value);
    }

    public SmDeleteRunAsAccountRequest createSmDeleteRunAsAccountRequest() {
        return new SmDeleteRunAsAccountRequest();
    }

    @XmlElementDecl(name = "SmDeleteRunAsAccountRequest")
    public JAXBElement<SmDeleteRunAsAccountRequest> createSmDeleteRunAsAccountRequest(SmDeleteRunAsAccountRequest value) {
        return new JAXBElement<SmDeleteRunAsAccountRequest>(new QName("SmDeleteRunAsAccountRequest"), SmDeleteRunAsAccountRequest.class, null, value);
    }

    public SmDeleteRunAsAccountResponse createSmDeleteRunAsAccountResponse() {
        return new SmDeleteRunAsAccountResponse();
    }

    @XmlElementDecl(name = "SmDeleteRunAsAccountResponse")
    public JAXBElement<SmDeleteRunAsAccountResponse> createSmDeleteRunAsAccountResponse(SmDeleteRunAsAccountResponse value) {
        return new JAXBElement<SmDeleteRunAsAccountResponse>(new QName("SmDeleteRunAsAccountResponse"), SmDeleteRunAsAccountResponse.class, null, value);
    }

    public SmDiscoverResourceInfo createSmDiscoverResourceInfo() {
        return new SmDiscoverResourceInfo();
    }

    public SmDiscoverResourcesRequest createSmDiscoverResourcesRequest() {
        return new SmDiscoverResourcesRequest();
    }

    @XmlElementDecl(name = "SmDiscoverResourcesRequest")
    public JAXBElement<SmDiscoverResourcesRequest> createSmDiscoverResourcesRequest(SmDiscoverResourcesRequest value) {
        return new JAXBElement<SmDiscoverResourcesRequest>(new QName("SmDiscoverResourcesRequest"), SmDiscoverResourcesRequest.class, null, value);
    }

    public SmDiscoverResourcesResponse createSmDiscoverResourcesResponse() {
        return new SmDiscoverResourcesResponse();
    }

    @XmlElementDecl(name = "SmDiscoverResourcesResponse")
    public JAXBElement<SmDiscoverResourcesResponse> createSmDiscoverResourcesResponse(SmDiscoverResourcesResponse value) {
        return new JAXBElement<SmDiscoverResourcesResponse>(new QName("SmDiscoverResourcesResponse"), SmDiscoverResourcesResponse.class, null, value);
    }

    public SmGetArchivedDetailsRequest createSmGetArchivedDetailsRequest() {
        return new SmGetArchivedDetailsRequest();
    }

    @XmlElementDecl(name = "SmGetArchivedDetailsRequest")
    public JAXBElement<SmGetArchivedDetailsRequest> createSmGetArchivedDetailsRequest(SmGetArchivedDetailsRequest value) {
        return new JAXBElement<SmGetArchivedDetailsRequest>(new QName("SmGetArchivedDetailsRequest"), SmGetArchivedDetailsRequest.class, null, value);
    }

    public SmGetArchivedDetailsResponse createSmGetArchivedDetailsResponse() {
        return new SmGetArchivedDetailsResponse();
    }

    @XmlElementDecl(name = "SmGetArchivedDetailsResponse")
    public JAXBElement<SmGetArchivedDetailsResponse> createSmGetArchivedDetailsResponse(SmGetArchivedDetailsResponse value) {
        return new JAXBElement<SmGetArchivedDetailsResponse>(new QName("SmGetArchivedDetailsResponse"), SmGetArchivedDetailsResponse.class, null, value);
    }

    public SmGetBackupDetailsRequest createSmGetBackupDetailsRequest() {
        return new SmGetBackupDetailsRequest();
    }

    @XmlElementDecl(name = "SmGetBackupDetailsRequest")
    public JAXBElement<SmGetBackupDetailsRequest> createSmGetBackupDetailsRequest(SmGetBackupDetailsRequest value) {
        return new JAXBElement<SmGetBackupDetailsRequest>(new QName("SmGetBackupDetailsRequest"), SmGetBackupDetailsRequest.class, null, value);
    }

    public SmGetBackupDetailsResponse createSmGetBackupDetailsResponse() {
        return new SmGetBackupDetailsResponse();
    }

    @XmlElementDecl(name = "SmGetBackupDetailsResponse")
    public JAXBElement<SmGetBackupDetailsResponse> createSmGetBackupDetailsResponse(SmGetBackupDetailsResponse value) {
        return new JAXBElement<SmGetBackupDetailsResponse>(new QName("SmGetBackupDetailsResponse"), SmGetBackupDetailsResponse.class, null, value);
    }

    public SmGetBackupRequest createSmGetBackupRequest() {
        return new SmGetBackupRequest();
    }

    @XmlElementDecl(name = "SmGetBackupRequest")
    public JAXBElement<SmGetBackupRequest> createSmGetBackupRequest(SmGetBackupRequest value) {
        return new JAXBElement<SmGetBackupRequest>(new QName("SmGetBackupRequest"), SmGetBackupRequest.class, null, value);
    }

    public SmGetBackupResponse createSmGetBackupResponse() {
        return new SmGetBackupResponse();
    }

    @XmlElementDecl(name = "SmGetBackupResponse")
    public JAXBElement<SmGetBackupResponse> createSmGetBackupResponse(SmGetBackupResponse value) {
        return new JAXBElement<SmGetBackupResponse>(new QName("SmGetBackupResponse"), SmGetBackupResponse.class, null, value);
    }

    public SmGetCloneRequest createSmGetCloneRequest() {
        return new SmGetCloneRequest();
    }

    @XmlElementDecl(name = "SmGetCloneRequest")
    public JAXBElement<SmGetCloneRequest> createSmGetCloneRequest(SmGetCloneRequest value) {
        return new JAXBElement<SmGetCloneRequest>(new QName("SmGetCloneRequest"), SmGetCloneRequest.class, null, value);
    }

    public SmGetCloneResponse createSmGetCloneResponse() {
        return new SmGetCloneResponse();
    }

    @XmlElementDecl(name = "SmGetCloneResponse")
    public JAXBElement<SmGetCloneResponse> createSmGetCloneResponse(SmGetCloneResponse value) {
        return new JAXBElement<SmGetCloneResponse>(new QName("SmGetCloneResponse"), SmGetCloneResponse.class, null, value);
    }

    public SmGetConfigSettingsRequest createSmGetConfigSettingsRequest() {
        return new SmGetConfigSettingsRequest();
    }

    @XmlElementDecl(name = "SmGetConfigSettingsRequest")
    public JAXBElement<SmGetConfigSettingsRequest> createSmGetConfigSettingsRequest(SmGetConfigSettingsRequest value) {
        return new JAXBElement<SmGetConfigSettingsRequest>(new QName("SmGetConfigSettingsRequest"), SmGetConfigSettingsRequest.class, null, value);
    }

    public SmGetConfigSettingsResponse createSmGetConfigSettingsResponse() {
        return new SmGetConfigSettingsResponse();
    }

    @XmlElementDecl(name = "SmGetConfigSettingsResponse")
    public JAXBElement<SmGetConfigSettingsResponse> createSmGetConfigSettingsResponse(SmGetConfigSettingsResponse value) {
        return new JAXBElement<SmGetConfigSettingsResponse>(new QName("SmGetConfigSettingsResponse"), SmGetConfigSettingsResponse.class, null, value);
    }

    public SmGetHostRequest createSmGetHostRequest() {
        return new SmGetHostRequest();
    }

    @XmlElementDecl(name = "SmGetHostRequest")
    public JAXBElement<SmGetHostRequest> createSmGetHostRequest(SmGetHostRequest value) {
        return new JAXBElement<SmGetHostRequest>(new QName("SmGetHostRequest"), SmGetHostRequest.class, null, value);
    }

    public SmGetHostResponse createSmGetHostResponse() {
        return new SmGetHostResponse();
    }

    @XmlElementDecl(name = "SmGetHostResponse")
    public JAXBElement<SmGetHostResponse> createSmGetHostResponse(SmGetHostResponse value) {
        return new JAXBElement<SmGetHostResponse>(new QName("SmGetHostResponse"), SmGetHostResponse.class, null, value);
    }

    public SmGetJobLogsRequest createSmGetJobLogsRequest() {
        return new SmGetJobLogsRequest();
    }

    @XmlElementDecl(name = "SmGetJobLogsRequest")
    public JAXBElement<SmGetJobLogsRequest> createSmGetJobLogsRequest(SmGetJobLogsRequest value) {
        return new JAXBElement<SmGetJobLogsRequest>(new QName("SmGetJobLogsRequest"), SmGetJobLogsRequest.class, null, value);
    }

    public SmGetJobStatusRequest createSmGetJobStatusRequest() {
        return new SmGetJobStatusRequest();
    }

    @XmlElementDecl(name = "SmGetJobStatusRequest")
    public JAXBElement<SmGetJobStatusRequest> createSmGetJobStatusRequest(SmGetJobStatusRequest value) {
        return new JAXBElement<SmGetJobStatusRequest>(new QName("SmGetJobStatusRequest"), SmGetJobStatusRequest.class, null, value);
    }

    public SmGetJobStatusResponse createSmGetJobStatusResponse() {
        return new SmGetJobStatusResponse();
    }

    @XmlElementDecl(name = "SmGetJobStatusResponse")
    public JAXBElement<SmGetJobStatusResponse> createSmGetJobStatusResponse(SmGetJobStatusResponse value) {
        return new JAXBElement<SmGetJobStatusResponse>(new QName("SmGetJobStatusResponse"), SmGetJobStatusResponse.class, null, value);
    }

    public SmGetPluginLogsRequest createSmGetPluginLogsRequest() {
        return new SmGetPluginLogsRequest();
    }

    @XmlElementDecl(name = "SmGetPluginLogsRequest")
    public JAXBElement<SmGetPluginLogsRequest> createSmGetPluginLogsRequest(SmGetPluginLogsRequest value) {
        return new JAXBElement<SmGetPluginLogsRequest>(new QName("SmGetPluginLogsRequest"), SmGetPluginLogsRequest.class, null, value);
    }

    public SmGetPolicyRequest createSmGetPolicyRequest() {
        return new SmGetPolicyRequest();
    }

    @XmlElementDecl(name = "SmGetPolicyRequest")
    public JAXBElement<SmGetPolicyRequest> createSmGetPolicyRequest(SmGetPolicyRequest value) {
        return new JAXBElement<SmGetPolicyRequest>(new QName("SmGetPolicyRequest"), SmGetPolicyRequest.class, null, value);
    }

    public SmGetPolicyResponse createSmGetPolicyResponse() {
        return new SmGetPolicyResponse();
    }

    @XmlElementDecl(name = "SmGetPolicyResponse")
    public JAXBElement<SmGetPolicyResponse> createSmGetPolicyResponse(SmGetPolicyResponse value) {
        return new JAXBElement<SmGetPolicyResponse>(new QName("SmGetPolicyResponse"), SmGetPolicyResponse.class, null, value);
    }

    public SmGetPolicySchedulerDetailsRequest createSmGetPolicySchedulerDetailsRequest() {
        return new SmGetPolicySchedulerDetailsRequest();
    }

    @XmlElementDecl(name = "SmGetPolicySchedulerDetailsRequest")
    public JAXBElement<SmGetPolicySchedulerDetailsRequest> createSmGetPolicySchedulerDetailsRequest(SmGetPolicySchedulerDetailsRequest value) {
        return new JAXBElement<SmGetPolicySchedulerDetailsRequest>(new QName("SmGetPolicySchedulerDetailsRequest"), SmGetPolicySchedulerDetailsRequest.class, null, value);
    }

    public SmGetPolicySchedulerDetailsResponse createSmGetPolicySchedulerDetailsResponse() {
        return new SmGetPolicySchedulerDetailsResponse();
    }

    @XmlElementDecl(name = "SmGetPolicySchedulerDetailsResponse")
    public JAXBElement<SmGetPolicySchedulerDetailsResponse> createSmGetPolicySchedulerDetailsResponse(SmGetPolicySchedulerDetailsResponse value) {
        return new JAXBElement<SmGetPolicySchedulerDetailsResponse>(new QName("SmGetPolicySchedulerDetailsResponse"), SmGetPolicySchedulerDetailsResponse.class, null, value);
    }

    public SmGetProtectionGroupsRequest createSmGetProtectionGroupsRequest() {
        return new SmGetProtectionGroupsRequest();
    }

    @XmlElementDecl(name = "SmGetProtectionGroupsRequest")
    public JAXBElement<SmGetProtectionGroupsRequest> createSmGetProtectionGroupsRequest(SmGetProtectionGroupsRequest value) {
        return new JAXBElement<SmGetProtectionGroupsRequest>(new QName("SmGetProtectionGroupsRequest"), SmGetProtectionGroupsRequest.class, null, value);
    }

    public SmGetProtectionGroupsResponse createSmGetProtectionGroupsResponse() {
        return new SmGetProtectionGroupsResponse();
    }

    @XmlElementDecl(name = "SmGetProtectionGroupsResponse")
    public JAXBElement<SmGetProtectionGroupsResponse> createSmGetProtectionGroupsResponse(SmGetProtectionGroupsResponse value) {
        return new JAXBElement<SmGetProtectionGroupsResponse>(new QName("SmGetProtectionGroupsResponse"), SmGetProtectionGroupsResponse.class, null, value);
    }

    public SmGetResourceDetailsRequest createSmGetResourceDetailsRequest() {
        return new SmGetResourceDetailsRequest();
    }

    @XmlElementDecl(name = "SmGetResourceDetailsRequest")
    public JAXBElement<SmGetResourceDetailsRequest> createSmGetResourceDetailsRequest(SmGetResourceDetailsRequest value) {
        return new JAXBElement<SmGetResourceDetailsRequest>(new QName("SmGetResourceDetailsRequest"), SmGetResourceDetailsRequest.class, null, value);
    }

    public SmGetResourceDetailsResponse createSmGetResourceDetailsResponse() {
        return new SmGetResourceDetailsResponse();
    }

    @XmlElementDecl(name = "SmGetResourceDetailsResponse")
    public JAXBElement<SmGetResourceDetailsResponse> createSmGetResourceDetailsResponse(SmGetResourceDetailsResponse value) {
        return new JAXBElement<SmGetResourceDetailsResponse>(new QName("SmGetResourceDetailsResponse"), SmGetResourceDetailsResponse.class, null, value);
    }

    public SmGetResourceHostListRequest createSmGetResourceHostListRequest() {
        return new SmGetResourceHostListRequest();
    }

    @XmlElementDecl(name = "SmGetResourceHostListRequest")
    public JAXBElement<SmGetResourceHostListRequest> createSmGetResourceHostListRequest(SmGetResourceHostListRequest value) {
        return new JAXBElement<SmGetResourceHostListRequest>(new QName("SmGetResourceHostListRequest"), SmGetResourceHostListRequest.class, null, value);
    }

    public SmGetResourceHostListResponse createSmGetResourceHostListResponse() {
        return new SmGetResourceHostListResponse();
    }

    @XmlElementDecl(name = "SmGetResourceHostListResponse")
    public JAXBElement<SmGetResourceHostListResponse> createSmGetResourceHostListResponse(SmGetResourceHostListResponse value) {
        return new JAXBElement<SmGetResourceHostListResponse>(new QName("SmGetResourceHostListResponse"), SmGetResourceHostListResponse.class, null, value);
    }

    public SmGetRolesByUserRequest createSmGetRolesByUserRequest() {
        return new SmGetRolesByUserRequest();
    }

    @XmlElementDecl(name = "SmGetRolesByUserRequest")
    public JAXBElement<SmGetRolesByUserRequest> createSmGetRolesByUserRequest(SmGetRolesByUserRequest value) {
        return new JAXBElement<SmGetRolesByUserRequest>(new QName("SmGetRolesByUserRequest"), SmGetRolesByUserRequest.class, null, value);
    }

    public SmGetRolesByUserResponse createSmGetRolesByUserResponse() {
        return new SmGetRolesByUserResponse();
    }

    @XmlElementDecl(name = "SmGetRolesByUserResponse")
    public JAXBElement<SmGetRolesByUserResponse> createSmGetRolesByUserResponse(SmGetRolesByUserResponse value) {
        return new JAXBElement<SmGetRolesByUserResponse>(new QName("SmGetRolesByUserResponse"), SmGetRolesByUserResponse.class, null, value);
    }

    public SmGetRunAsAccountRequest createSmGetRunAsAccountRequest() {
        return new SmGetRunAsAccountRequest();
    }

    @XmlElementDecl(name = "SmGetRunAsAccountRequest")
    public JAXBElement<SmGetRunAsAccountRequest> createSmGetRunAsAccountRequest(SmGetRunAsAccountRequest value) {
        return new JAXBElement<SmGetRunAsAccountRequest>(new QName("SmGetRunAsAccountRequest"), SmGetRunAsAccountRequest.class, null, value);
    }

    public SmGetRunAsAccountResponse createSmGetRunAsAccountResponse() {
        return new SmGetRunAsAccountResponse();
    }

    @XmlElementDecl(name = "SmGetRunAsAccountResponse")
    public JAXBElement<SmGetRunAsAccountResponse> createSmGetRunAsAccountResponse(SmGetRunAsAccountResponse value) {
        return new JAXBElement<SmGetRunAsAccountResponse>(new QName("SmGetRunAsAccountResponse"), SmGetRunAsAccountResponse.class, null, value);
    }

    public SmGetSMTPServerRequest createSmGetSMTPServerRequest() {
        return new SmGetSMTPServerRequest();
    }

    @XmlElementDecl(name = "SmGetSMTPServerRequest")
    public JAXBElement<SmGetSMTPServerRequest> createSmGetSMTPServerRequest(SmGetSMTPServerRequest value) {
        return new JAXBElement<SmGetSMTPServerRequest>(new QName("SmGetSMTPServerRequest"), SmGetSMTPServerRequest.class, null, value);
    }

    public SmGetSMTPServerResponse createSmGetSMTPServerResponse() {
        return new SmGetSMTPServerResponse();
    }

    @XmlElementDecl(name = "SmGetSMTPServerResponse")
    public JAXBElement<SmGetSMTPServerResponse> createSmGetSMTPServerResponse(SmGetSMTPServerResponse value) {
        return new JAXBElement<SmGetSMTPServerResponse>(new QName("SmGetSMTPServerResponse"), SmGetSMTPServerResponse.class, null, value);
    }

    public SmGetStorageConnectionRequest createSmGetStorageConnectionRequest() {
        return new SmGetStorageConnectionRequest();
    }

    @XmlElementDecl(name = "SmGetStorageConnectionRequest")
    public JAXBElement<SmGetStorageConnectionRequest> createSmGetStorageConnectionRequest(SmGetStorageConnectionRequest value) {
        return new JAXBElement<SmGetStorageConnectionRequest>(new QName("SmGetStorageConnectionRequest"), SmGetStorageConnectionRequest.class, null, value);
    }

    public SmGetStorageConnectionResponse createSmGetStorageConnectionResponse() {
        return new SmGetStorageConnectionResponse();
    }

    @XmlElementDecl(name = "SmGetStorageConnectionResponse")
    public JAXBElement<SmGetStorageConnectionResponse> createSmGetStorageConnectionResponse(SmGetStorageConnectionResponse value) {
        return new JAXBElement<SmGetStorageConnectionResponse>(new QName("SmGetStorageConnectionResponse"), SmGetStorageConnectionResponse.class, null, value);
    }

    public SmHost createSmHost() {
        return new SmHost();
    }

    public SmHostInfo createSmHostInfo() {
        return new SmHostInfo();
    }

    public SmHostResourceMapping createSmHostResourceMapping() {
        return new SmHostResourceMapping();
    }

    public SmJob createSmJob() {
        return new SmJob();
    }

    public SmJobSummary createSmJobSummary() {
        return new SmJobSummary();
    }

    public SmKeyValue createSmKeyValue() {
        return new SmKeyValue();
    }

    public SmKeyValueCollection createSmKeyValueCollection() {
        return new SmKeyValueCollection();
    }

    public SmLoginRequest createSmLoginRequest() {
        return new SmLoginRequest();
    }

    @XmlElementDecl(name = "SmLoginRequest")
    public JAXBElement<SmLoginRequest> createSmLoginRequest(SmLoginRequest value) {
        return new JAXBElement<SmLoginRequest>(new QName("SmLoginRequest"), SmLoginRequest.class, null, value);
    }

    public SmLoginResponse createSmLoginResponse() {
        return new SmLoginResponse();
    }

    @XmlElementDecl(name = "SmLoginResponse")
    public JAXBElement<SmLoginResponse> createSmLoginResponse(SmLoginResponse value) {
        return new JAXBElement<SmLoginResponse>(new QName("SmLoginResponse"), SmLoginResponse.class, null, value);
    }

    public SmModifyPolicyRequest createSmModifyPolicyRequest() {
        return new SmModifyPolicyRequest();
    }

    @XmlElementDecl(name = "SmModifyPolicyRequest")
    public JAXBElement<SmModifyPolicyRequest> createSmModifyPolicyRequest(SmModifyPolicyRequest value) {
        return new JAXBElement<SmModifyPolicyRequest>(new QName("SmModifyPolicyRequest"), SmModifyPolicyRequest.class, null, value);
    }

    public SmModifyPolicyResponse createSmModifyPolicyResponse() {
        return new SmModifyPolicyResponse();
    }

    @XmlElementDecl(name = "SmModifyPolicyResponse")
    public JAXBElement<SmModifyPolicyResponse> createSmModifyPolicyResponse(SmModifyPolicyResponse value) {
        return new JAXBElement<SmModifyPolicyResponse>(new QName("SmModifyPolicyResponse"), SmModifyPolicyResponse.class, null, value);
    }

    public SmModifyProtectionGroupRequest createSmModifyProtectionGroupRequest() {
        return new SmModifyProtectionGroupRequest();
    }

    @XmlElementDecl(name = "SmModifyProtectionGroupRequest")
    public JAXBElement<SmModifyProtectionGroupRequest> createSmModifyProtectionGroupRequest(SmModifyProtectionGroupRequest value) {
        return new JAXBElement<SmModifyProtectionGroupRequest>(new QName("SmModifyProtectionGroupRequest"), SmModifyProtectionGroupRequest.class, null, value);
    }

    public SmModifyProtectionGroupResponse createSmModifyProtectionGroupResponse() {
        return new SmModifyProtectionGroupResponse();
    }

    @XmlElementDecl(name = "SmModifyProtectionGroupResponse")
    public JAXBElement<SmModifyProtectionGroupResponse> createSmModifyProtectionGroupResponse(SmModifyProtectionGroupResponse value) {
        return new JAXBElement<SmModifyProtectionGroupResponse>(new QName("SmModifyProtectionGroupResponse"), SmModifyProtectionGroupResponse.class, null, value);
    }

    public SmModifyRunAsAccountRequest createSmModifyRunAsAccountRequest() {
        return new SmModifyRunAsAccountRequest();
    }

    @XmlElementDecl(name = "SmModifyRunAsAccountRequest")
    public JAXBElement<SmModifyRunAsAccountRequest> createSmModifyRunAsAccountRequest(SmModifyRunAsAccountRequest value) {
        return new JAXBElement<SmModifyRunAsAccountRequest>(new QName("SmModifyRunAsAccountRequest"), SmModifyRunAsAccountRequest.class, null, value);
    }

    public SmModifyRunAsAccountResponse createSmModifyRunAsAccountResponse() {
        return new SmModifyRunAsAccountResponse();
    }

    @XmlElementDecl(name = "SmModifyRunAsAccountResponse")
    public JAXBElement<SmModifyRunAsAccountResponse> createSmModifyRunAsAccountResponse(SmModifyRunAsAccountResponse value) {
        return new JAXBElement<SmModifyRunAsAccountResponse>(new QName("SmModifyRunAsAccountResponse"), SmModifyRunAsAccountResponse.class, null, value);
    }

    public SmObject createSmObject() {
        return new SmObject();
    }

    public SmObjectOperationResult createSmObjectOperationResult() {
        return new SmObjectOperationResult();
    }

    public SmOracleASMDetails createSmOracleASMDetails() {
        return new SmOracleASMDetails();
    }

    public SmOracleASMDiskGroup createSmOracleASMDiskGroup() {
        return new SmOracleASMDiskGroup();
    }

    public SmOracleAbstractTableSpaceConfiguration createSmOracleAbstractTableSpaceConfiguration() {
        return new SmOracleAbstractTableSpaceConfiguration();
    }

    public SmOracleBackupComponentInfo createSmOracleBackupComponentInfo() {
        return new SmOracleBackupComponentInfo();
    }

    public SmOracleCloneConfiguration createSmOracleCloneConfiguration() {
        return new SmOracleCloneConfiguration();
    }

    public SmOracleControlFileConfiguration createSmOracleControlFileConfiguration() {
        return new SmOracleControlFileConfiguration();
    }

    public SmOracleCustomParameter createSmOracleCustomParameter() {
        return new SmOracleCustomParameter();
    }

    public SmOracleDataFileConfiguration createSmOracleDataFileConfiguration() {
        return new SmOracleDataFileConfiguration();
    }

    public SmOracleDb createSmOracleDb() {
        return new SmOracleDb();
    }

    public SmOracleDbEnhanced createSmOracleDbEnhanced() {
        return new SmOracleDbEnhanced();
    }

    public SmOracleDetail createSmOracleDetail() {
        return new SmOracleDetail();
    }

    public SmOracleGenericQueryConfiguration createSmOracleGenericQueryConfiguration() {
        return new SmOracleGenericQueryConfiguration();
    }

    public SmOracleOsUserDetail createSmOracleOsUserDetail() {
        return new SmOracleOsUserDetail();
    }

    public SmOracleParameter createSmOracleParameter() {
        return new SmOracleParameter();
    }

    public SmOraclePluggableDatabase createSmOraclePluggableDatabase() {
        return new SmOraclePluggableDatabase();
    }

    public SmOraclePluggableDatabaseConfiguration createSmOraclePluggableDatabaseConfiguration() {
        return new SmOraclePluggableDatabaseConfiguration();
    }

    public SmOraclePolicy createSmOraclePolicy() {
        return new SmOraclePolicy();
    }

    public SmOracleRecoveryScopeParameters createSmOracleRecoveryScopeParameters() {
        return new SmOracleRecoveryScopeParameters();
    }

    public SmOracleRedoLogFile createSmOracleRedoLogFile() {
        return new SmOracleRedoLogFile();
    }

    public SmOracleRedologFileConfiguration createSmOracleRedologFileConfiguration() {
        return new SmOracleRedologFileConfiguration();
    }

    public SmOracleRestoreChosenPluggableDatabase createSmOracleRestoreChosenPluggableDatabase() {
        return new SmOracleRestoreChosenPluggableDatabase();
    }

    public SmOracleRestoreChosenTablespace createSmOracleRestoreChosenTablespace() {
        return new SmOracleRestoreChosenTablespace();
    }

    public SmOracleRestoreConfiguration createSmOracleRestoreConfiguration() {
        return new SmOracleRestoreConfiguration();
    }

    public SmOsInfo createSmOsInfo() {
        return new SmOsInfo();
    }

    public SmPath createSmPath() {
        return new SmPath();
    }

    public SmPluginInfo createSmPluginInfo() {
        return new SmPluginInfo();
    }

    public SmPolicy createSmPolicy() {
        return new SmPolicy();
    }

    public SmProtectionGroup createSmProtectionGroup() {
        return new SmProtectionGroup();
    }

    public SmRecoveryRequest createSmRecoveryRequest() {
        return new SmRecoveryRequest();
    }

    @XmlElementDecl(name = "SmRecoveryRequest")
    public JAXBElement<SmRecoveryRequest> createSmRecoveryRequest(SmRecoveryRequest value) {
        return new JAXBElement<SmRecoveryRequest>(new QName("SmRecoveryRequest"), SmRecoveryRequest.class, null, value);
    }

    public SmRecoveryResponse createSmRecoveryResponse() {
        return new SmRecoveryResponse();
    }

    @XmlElementDecl(name = "SmRecoveryResponse")
    public JAXBElement<SmRecoveryResponse> createSmRecoveryResponse(SmRecoveryResponse value) {
        return new JAXBElement<SmRecoveryResponse>(new QName("SmRecoveryResponse"), SmRecoveryResponse.class, null, value);
    }

    public SmRegisterHostsRequest createSmRegisterHostsRequest() {
        return new SmRegisterHostsRequest();
    }

    @XmlElementDecl(name = "SmRegisterHostsRequest")
    public JAXBElement<SmRegisterHostsRequest> createSmRegisterHostsRequest(SmRegisterHostsRequest value) {
        return new JAXBElement<SmRegisterHostsRequest>(new QName("SmRegisterHostsRequest"), SmRegisterHostsRequest.class, null, value);
    }

    public SmRegisterHostsResponse createSmRegisterHostsResponse() {
        return new SmRegisterHostsResponse();
    }

    @XmlElementDecl(name = "SmRegisterHostsResponse")
    public JAXBElement<SmRegisterHostsResponse> createSmRegisterHostsResponse(SmRegisterHostsResponse value) {
        return new JAXBElement<SmRegisterHostsResponse>(new QName("SmRegisterHostsResponse"), SmRegisterHostsResponse.class, null, value);
    }

    public SmRemoveStorageConnectionRequest createSmRemoveStorageConnectionRequest() {
        return new SmRemoveStorageConnectionRequest();
    }

    @XmlElementDecl(name = "SmRemoveStorageConnectionRequest")
    public JAXBElement<SmRemoveStorageConnectionRequest> createSmRemoveStorageConnectionRequest(SmRemoveStorageConnectionRequest value) {
        return new JAXBElement<SmRemoveStorageConnectionRequest>(new QName("SmRemoveStorageConnectionRequest"), SmRemoveStorageConnectionRequest.class, null, value);
    }

    public SmRemoveStorageConnectionResponse createSmRemoveStorageConnectionResponse() {
        return new SmRemoveStorageConnectionResponse();
    }

    @XmlElementDecl(name = "SmRemoveStorageConnectionResponse")
    public JAXBElement<SmRemoveStorageConnectionResponse> createSmRemoveStorageConnectionResponse(SmRemoveStorageConnectionResponse value) {
        return new JAXBElement<SmRemoveStorageConnectionResponse>(new QName("SmRemoveStorageConnectionResponse"), SmRemoveStorageConnectionResponse.class, null, value);
    }

    public SmRequest createSmRequest() {
        return new SmRequest();
    }

    @XmlElementDecl(name = "SmRequest")
    public JAXBElement<SmRequest> createSmRequest(SmRequest value) {
        return new JAXBElement<SmRequest>(new QName("SmRequest"), SmRequest.class, null, value);
    }

    public SmRequestBase createSmRequestBase() {
        return new SmRequestBase();
    }

    public SmResourceResult createSmResourceResult() {
        return new SmResourceResult();
    }

    public SmResponse createSmResponse() {
        return new SmResponse();
    }

    @XmlElementDecl(name = "SmResponse")
    public JAXBElement<SmResponse> createSmResponse(SmResponse value) {
        return new JAXBElement<SmResponse>(new QName("SmResponse"), SmResponse.class, null, value);
    }

    public SmResponseBase createSmResponseBase() {
        return new SmResponseBase();
    }

    public SmRestoreConfiguration createSmRestoreConfiguration() {
        return new SmRestoreConfiguration();
    }

    public SmRetention createSmRetention() {
        return new SmRetention();
    }

    public SmRole createSmRole() {
        return new SmRole();
    }

    public SmSchedule createSmSchedule() {
        return new SmSchedule();
    }

    public SmSetConfigSettingsRequest createSmSetConfigSettingsRequest() {
        return new SmSetConfigSettingsRequest();
    }

    @XmlElementDecl(name = "SmSetConfigSettingsRequest")
    public JAXBElement<SmSetConfigSettingsRequest> createSmSetConfigSettingsRequest(SmSetConfigSettingsRequest value) {
        return new JAXBElement<SmSetConfigSettingsRequest>(new QName("SmSetConfigSettingsRequest"), SmSetConfigSettingsRequest.class, null, value);
    }

    public SmSetResourcePreferredHostsRequest createSmSetResourcePreferredHostsRequest() {
        return new SmSetResourcePreferredHostsRequest();
    }

    @XmlElementDecl(name = "SmSetResourcePreferredHostsRequest")
    public JAXBElement<SmSetResourcePreferredHostsRequest> createSmSetResourcePreferredHostsRequest(SmSetResourcePreferredHostsRequest value) {
        return new JAXBElement<SmSetResourcePreferredHostsRequest>(new QName("SmSetResourcePreferredHostsRequest"), SmSetResourcePreferredHostsRequest.class, null, value);
    }

    public SmSnapDriveResource createSmSnapDriveResource() {
        return new SmSnapDriveResource();
    }

    public SmSnapshotInfo createSmSnapshotInfo() {
        return new SmSnapshotInfo();
    }

    public SmStorageContext createSmStorageContext() {
        return new SmStorageContext();
    }

    public SmString createSmString() {
        return new SmString();
    }

    public SmUnRegisterHostsRequest createSmUnRegisterHostsRequest() {
        return new SmUnRegisterHostsRequest();
    }

    @XmlElementDecl(name = "SmUnRegisterHostsRequest")
    public JAXBElement<SmUnRegisterHostsRequest> createSmUnRegisterHostsRequest(SmUnRegisterHostsRequest value) {
        return new JAXBElement<SmUnRegisterHostsRequest>(new QName("SmUnRegisterHostsRequest"), SmUnRegisterHostsRequest.class, null, value);
    }

    public SmUnRegisterHostsResponse createSmUnRegisterHostsResponse() {
        return new SmUnRegisterHostsResponse();
    }

    @XmlElementDecl(name = "SmUnRegisterHostsResponse")
    public JAXBElement<SmUnRegisterHostsResponse> createSmUnRegisterHostsResponse(SmUnRegisterHostsResponse value) {
        return new JAXBElement<SmUnRegisterHostsResponse>(new QName("SmUnRegisterHostsResponse"), SmUnRegisterHostsResponse.class, null, value);
    }

    public SmUncatalogBackupRequest createSmUncatalogBackupRequest() {
        return new SmUncatalogBackupRequest();
    }

    @XmlElementDecl(name = "SmUncatalogBackupRequest")
    public JAXBElement<SmUncatalogBackupRequest> createSmUncatalogBackupRequest(SmUncatalogBackupRequest value) {
        return new JAXBElement<SmUncatalogBackupRequest>(new QName("SmUncatalogBackupRequest"), SmUncatalogBackupRequest.class, null, value);
    }

    public SmUncatalogBackupResponse createSmUncatalogBackupResponse() {
        return new SmUncatalogBackupResponse();
    }

    @XmlElementDecl(name = "SmUncatalogBackupResponse")
    public JAXBElement<SmUncatalogBackupResponse> createSmUncatalogBackupResponse(SmUncatalogBackupResponse value) {
        return new JAXBElement<SmUncatalogBackupResponse>(new QName("SmUncatalogBackupResponse"), SmUncatalogBackupResponse.class, null, value);
    }

    public SmUpdateBackupRequest createSmUpdateBackupRequest() {
        return new SmUpdateBackupRequest();
    }

    @XmlElementDecl(name = "SmUpdateBackupRequest")
    public JAXBElement<SmUpdateBackupRequest> createSmUpdateBackupRequest(SmUpdateBackupRequest value) {
        return new JAXBElement<SmUpdateBackupRequest>(new QName("SmUpdateBackupRequest"), SmUpdateBackupRequest.class, null, value);
    }

    public SmUpdateBackupResponse createSmUpdateBackupResponse() {
        return new SmUpdateBackupResponse();
    }

    @XmlElementDecl(name = "SmUpdateBackupResponse")
    public JAXBElement<SmUpdateBackupResponse> createSmUpdateBackupResponse(SmUpdateBackupResponse value) {
        return new JAXBElement<SmUpdateBackupResponse>(new QName("SmUpdateBackupResponse"), SmUpdateBackupResponse.class, null, value);
    }

    public SmUser createSmUser() {
        return new SmUser();
    }

    public SmUserOperationContext createSmUserOperationContext() {
        return new SmUserOperationContext();
    }

    public SmValidateObjectCredentialRequest createSmValidateObjectCredentialRequest() {
        return new SmValidateObjectCredentialRequest();
    }

    @XmlElementDecl(name = "SmValidateObjectCredentialRequest")
    public JAXBElement<SmValidateObjectCredentialRequest> createSmValidateObjectCredentialRequest(SmValidateObjectCredentialRequest value) {
        return new JAXBElement<SmValidateObjectCredentialRequest>(new QName("SmValidateObjectCredentialRequest"), SmValidateObjectCredentialRequest.class, null, value);
    }

    public SmValidateObjectCredentialResponse createSmValidateObjectCredentialResponse() {
        return new SmValidateObjectCredentialResponse();
    }

    @XmlElementDecl(name = "SmValidateObjectCredentialResponse")
    public JAXBElement<SmValidateObjectCredentialResponse> createSmValidateObjectCredentialResponse(SmValidateObjectCredentialResponse value) {
        return new JAXBElement<SmValidateObjectCredentialResponse>(new QName("SmValidateObjectCredentialResponse"), SmValidateObjectCredentialResponse.class, null, value);
    }

    public SmVerificationPolicy createSmVerificationPolicy() {
        return new SmVerificationPolicy();
    }

    public SmvalidatePolicyRequest createSmvalidatePolicyRequest() {
        return new SmvalidatePolicyRequest();
    }

    @XmlElementDecl(name = "SmvalidatePolicyRequest")
    public JAXBElement<SmvalidatePolicyRequest> createSmvalidatePolicyRequest(SmvalidatePolicyRequest value) {
        return new JAXBElement<SmvalidatePolicyRequest>(new QName("SmvalidatePolicyRequest"), SmvalidatePolicyRequest.class, null, value);
    }

    public SmvalidatePolicyResponse createSmvalidatePolicyResponse() {
        return new SmvalidatePolicyResponse();
    }

    @XmlElementDecl(name = "SmvalidatePolicyResponse")
    public JAXBElement<SmvalidatePolicyResponse> createSmvalidatePolicyResponse(SmvalidatePolicyResponse value) {
        return new JAXBElement<SmvalidatePolicyResponse>(new QName("SmvalidatePolicyResponse"), SmvalidatePolicyResponse.class, null, value);
    }

    public SnapshotLocator createSnapshotLocator() {
        return new SnapshotLocator();
    }
}
