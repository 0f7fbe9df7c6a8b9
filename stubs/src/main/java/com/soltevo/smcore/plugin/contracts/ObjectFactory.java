/*
 * Declares one global XML element for each request and response contract type. Each create method
 * wraps the caller's object in a JAXBElement named after the type's simple name, with no namespace
 * URI and a null scope. This lets a marshaller write that object as a root element. The name in
 * each @XmlElementDecl matches the QName local part, so when this registry is part of a
 * JAXBContext, an incoming root element with that name maps back to the same class. The methods
 * keep no state, check nothing and may be called in any order.
 */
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

    @XmlElementDecl(name = "SmAddStorageConnectionRequest")
    public JAXBElement<SmAddStorageConnectionRequest> createSmAddStorageConnectionRequest(SmAddStorageConnectionRequest value) {
        return new JAXBElement<SmAddStorageConnectionRequest>(new QName("SmAddStorageConnectionRequest"), SmAddStorageConnectionRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmAddStorageConnectionResponse")
    public JAXBElement<SmAddStorageConnectionResponse> createSmAddStorageConnectionResponse(SmAddStorageConnectionResponse value) {
        return new JAXBElement<SmAddStorageConnectionResponse>(new QName("SmAddStorageConnectionResponse"), SmAddStorageConnectionResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmAuthRequest")
    public JAXBElement<SmAuthRequest> createSmAuthRequest(SmAuthRequest value) {
        return new JAXBElement<SmAuthRequest>(new QName("SmAuthRequest"), SmAuthRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmAuthResponse")
    public JAXBElement<SmAuthResponse> createSmAuthResponse(SmAuthResponse value) {
        return new JAXBElement<SmAuthResponse>(new QName("SmAuthResponse"), SmAuthResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCancelJobRequest")
    public JAXBElement<SmCancelJobRequest> createSmCancelJobRequest(SmCancelJobRequest value) {
        return new JAXBElement<SmCancelJobRequest>(new QName("SmCancelJobRequest"), SmCancelJobRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCancelJobResponse")
    public JAXBElement<SmCancelJobResponse> createSmCancelJobResponse(SmCancelJobResponse value) {
        return new JAXBElement<SmCancelJobResponse>(new QName("SmCancelJobResponse"), SmCancelJobResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCatalogBackupRequest")
    public JAXBElement<SmCatalogBackupRequest> createSmCatalogBackupRequest(SmCatalogBackupRequest value) {
        return new JAXBElement<SmCatalogBackupRequest>(new QName("SmCatalogBackupRequest"), SmCatalogBackupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCatalogBackupResponse")
    public JAXBElement<SmCatalogBackupResponse> createSmCatalogBackupResponse(SmCatalogBackupResponse value) {
        return new JAXBElement<SmCatalogBackupResponse>(new QName("SmCatalogBackupResponse"), SmCatalogBackupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmConfigureDatabaseRequest")
    public JAXBElement<SmConfigureDatabaseRequest> createSmConfigureDatabaseRequest(SmConfigureDatabaseRequest value) {
        return new JAXBElement<SmConfigureDatabaseRequest>(new QName("SmConfigureDatabaseRequest"), SmConfigureDatabaseRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCopyPolicyRequest")
    public JAXBElement<SmCopyPolicyRequest> createSmCopyPolicyRequest(SmCopyPolicyRequest value) {
        return new JAXBElement<SmCopyPolicyRequest>(new QName("SmCopyPolicyRequest"), SmCopyPolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCopyPolicyResponse")
    public JAXBElement<SmCopyPolicyResponse> createSmCopyPolicyResponse(SmCopyPolicyResponse value) {
        return new JAXBElement<SmCopyPolicyResponse>(new QName("SmCopyPolicyResponse"), SmCopyPolicyResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateBackupReportRequest")
    public JAXBElement<SmCreateBackupReportRequest> createSmCreateBackupReportRequest(SmCreateBackupReportRequest value) {
        return new JAXBElement<SmCreateBackupReportRequest>(new QName("SmCreateBackupReportRequest"), SmCreateBackupReportRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateBackupReportResponse")
    public JAXBElement<SmCreateBackupReportResponse> createSmCreateBackupReportResponse(SmCreateBackupReportResponse value) {
        return new JAXBElement<SmCreateBackupReportResponse>(new QName("SmCreateBackupReportResponse"), SmCreateBackupReportResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateBackupRequest")
    public JAXBElement<SmCreateBackupRequest> createSmCreateBackupRequest(SmCreateBackupRequest value) {
        return new JAXBElement<SmCreateBackupRequest>(new QName("SmCreateBackupRequest"), SmCreateBackupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateBackupResponse")
    public JAXBElement<SmCreateBackupResponse> createSmCreateBackupResponse(SmCreateBackupResponse value) {
        return new JAXBElement<SmCreateBackupResponse>(new QName("SmCreateBackupResponse"), SmCreateBackupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateCloneRequest")
    public JAXBElement<SmCreateCloneRequest> createSmCreateCloneRequest(SmCreateCloneRequest value) {
        return new JAXBElement<SmCreateCloneRequest>(new QName("SmCreateCloneRequest"), SmCreateCloneRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateCloneResponse")
    public JAXBElement<SmCreateCloneResponse> createSmCreateCloneResponse(SmCreateCloneResponse value) {
        return new JAXBElement<SmCreateCloneResponse>(new QName("SmCreateCloneResponse"), SmCreateCloneResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateJobSummaryReportRequest")
    public JAXBElement<SmCreateJobSummaryReportRequest> createSmCreateJobSummaryReportRequest(SmCreateJobSummaryReportRequest value) {
        return new JAXBElement<SmCreateJobSummaryReportRequest>(new QName("SmCreateJobSummaryReportRequest"), SmCreateJobSummaryReportRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateJobSummaryReportResponse")
    public JAXBElement<SmCreateJobSummaryReportResponse> createSmCreateJobSummaryReportResponse(SmCreateJobSummaryReportResponse value) {
        return new JAXBElement<SmCreateJobSummaryReportResponse>(new QName("SmCreateJobSummaryReportResponse"), SmCreateJobSummaryReportResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreatePolicyRequest")
    public JAXBElement<SmCreatePolicyRequest> createSmCreatePolicyRequest(SmCreatePolicyRequest value) {
        return new JAXBElement<SmCreatePolicyRequest>(new QName("SmCreatePolicyRequest"), SmCreatePolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreatePolicyResponse")
    public JAXBElement<SmCreatePolicyResponse> createSmCreatePolicyResponse(SmCreatePolicyResponse value) {
        return new JAXBElement<SmCreatePolicyResponse>(new QName("SmCreatePolicyResponse"), SmCreatePolicyResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateProtectionGroupRequest")
    public JAXBElement<SmCreateProtectionGroupRequest> createSmCreateProtectionGroupRequest(SmCreateProtectionGroupRequest value) {
        return new JAXBElement<SmCreateProtectionGroupRequest>(new QName("SmCreateProtectionGroupRequest"), SmCreateProtectionGroupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateProtectionGroupResponse")
    public JAXBElement<SmCreateProtectionGroupResponse> createSmCreateProtectionGroupResponse(SmCreateProtectionGroupResponse value) {
        return new JAXBElement<SmCreateProtectionGroupResponse>(new QName("SmCreateProtectionGroupResponse"), SmCreateProtectionGroupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateRunAsAccountRequest")
    public JAXBElement<SmCreateRunAsAccountRequest> createSmCreateRunAsAccountRequest(SmCreateRunAsAccountRequest value) {
        return new JAXBElement<SmCreateRunAsAccountRequest>(new QName("SmCreateRunAsAccountRequest"), SmCreateRunAsAccountRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmCreateRunAsAccountResponse")
    public JAXBElement<SmCreateRunAsAccountResponse> createSmCreateRunAsAccountResponse(SmCreateRunAsAccountResponse value) {
        return new JAXBElement<SmCreateRunAsAccountResponse>(new QName("SmCreateRunAsAccountResponse"), SmCreateRunAsAccountResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteBackupsRequest")
    public JAXBElement<SmDeleteBackupsRequest> createSmDeleteBackupsRequest(SmDeleteBackupsRequest value) {
        return new JAXBElement<SmDeleteBackupsRequest>(new QName("SmDeleteBackupsRequest"), SmDeleteBackupsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteBackupsResponse")
    public JAXBElement<SmDeleteBackupsResponse> createSmDeleteBackupsResponse(SmDeleteBackupsResponse value) {
        return new JAXBElement<SmDeleteBackupsResponse>(new QName("SmDeleteBackupsResponse"), SmDeleteBackupsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteCloneRequest")
    public JAXBElement<SmDeleteCloneRequest> createSmDeleteCloneRequest(SmDeleteCloneRequest value) {
        return new JAXBElement<SmDeleteCloneRequest>(new QName("SmDeleteCloneRequest"), SmDeleteCloneRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteCloneResponse")
    public JAXBElement<SmDeleteCloneResponse> createSmDeleteCloneResponse(SmDeleteCloneResponse value) {
        return new JAXBElement<SmDeleteCloneResponse>(new QName("SmDeleteCloneResponse"), SmDeleteCloneResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDeletePolicyRequest")
    public JAXBElement<SmDeletePolicyRequest> createSmDeletePolicyRequest(SmDeletePolicyRequest value) {
        return new JAXBElement<SmDeletePolicyRequest>(new QName("SmDeletePolicyRequest"), SmDeletePolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDeletePolicyResponse")
    public JAXBElement<SmDeletePolicyResponse> createSmDeletePolicyResponse(SmDeletePolicyResponse value) {
        return new JAXBElement<SmDeletePolicyResponse>(new QName("SmDeletePolicyResponse"), SmDeletePolicyResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteProtectionGroupRequest")
    public JAXBElement<SmDeleteProtectionGroupRequest> createSmDeleteProtectionGroupRequest(SmDeleteProtectionGroupRequest value) {
        return new JAXBElement<SmDeleteProtectionGroupRequest>(new QName("SmDeleteProtectionGroupRequest"), SmDeleteProtectionGroupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteProtectionGroupResponse")
    public JAXBElement<SmDeleteProtectionGroupResponse> createSmDeleteProtectionGroupResponse(SmDeleteProtectionGroupResponse value) {
        return new JAXBElement<SmDeleteProtectionGroupResponse>(new QName("SmDeleteProtectionGroupResponse"), SmDeleteProtectionGroupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteRunAsAccountRequest")
    public JAXBElement<SmDeleteRunAsAccountRequest> createSmDeleteRunAsAccountRequest(SmDeleteRunAsAccountRequest value) {
        return new JAXBElement<SmDeleteRunAsAccountRequest>(new QName("SmDeleteRunAsAccountRequest"), SmDeleteRunAsAccountRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDeleteRunAsAccountResponse")
    public JAXBElement<SmDeleteRunAsAccountResponse> createSmDeleteRunAsAccountResponse(SmDeleteRunAsAccountResponse value) {
        return new JAXBElement<SmDeleteRunAsAccountResponse>(new QName("SmDeleteRunAsAccountResponse"), SmDeleteRunAsAccountResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmDiscoverResourcesRequest")
    public JAXBElement<SmDiscoverResourcesRequest> createSmDiscoverResourcesRequest(SmDiscoverResourcesRequest value) {
        return new JAXBElement<SmDiscoverResourcesRequest>(new QName("SmDiscoverResourcesRequest"), SmDiscoverResourcesRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmDiscoverResourcesResponse")
    public JAXBElement<SmDiscoverResourcesResponse> createSmDiscoverResourcesResponse(SmDiscoverResourcesResponse value) {
        return new JAXBElement<SmDiscoverResourcesResponse>(new QName("SmDiscoverResourcesResponse"), SmDiscoverResourcesResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetArchivedDetailsRequest")
    public JAXBElement<SmGetArchivedDetailsRequest> createSmGetArchivedDetailsRequest(SmGetArchivedDetailsRequest value) {
        return new JAXBElement<SmGetArchivedDetailsRequest>(new QName("SmGetArchivedDetailsRequest"), SmGetArchivedDetailsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetArchivedDetailsResponse")
    public JAXBElement<SmGetArchivedDetailsResponse> createSmGetArchivedDetailsResponse(SmGetArchivedDetailsResponse value) {
        return new JAXBElement<SmGetArchivedDetailsResponse>(new QName("SmGetArchivedDetailsResponse"), SmGetArchivedDetailsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetBackupDetailsRequest")
    public JAXBElement<SmGetBackupDetailsRequest> createSmGetBackupDetailsRequest(SmGetBackupDetailsRequest value) {
        return new JAXBElement<SmGetBackupDetailsRequest>(new QName("SmGetBackupDetailsRequest"), SmGetBackupDetailsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetBackupDetailsResponse")
    public JAXBElement<SmGetBackupDetailsResponse> createSmGetBackupDetailsResponse(SmGetBackupDetailsResponse value) {
        return new JAXBElement<SmGetBackupDetailsResponse>(new QName("SmGetBackupDetailsResponse"), SmGetBackupDetailsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetBackupRequest")
    public JAXBElement<SmGetBackupRequest> createSmGetBackupRequest(SmGetBackupRequest value) {
        return new JAXBElement<SmGetBackupRequest>(new QName("SmGetBackupRequest"), SmGetBackupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetBackupResponse")
    public JAXBElement<SmGetBackupResponse> createSmGetBackupResponse(SmGetBackupResponse value) {
        return new JAXBElement<SmGetBackupResponse>(new QName("SmGetBackupResponse"), SmGetBackupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetCloneRequest")
    public JAXBElement<SmGetCloneRequest> createSmGetCloneRequest(SmGetCloneRequest value) {
        return new JAXBElement<SmGetCloneRequest>(new QName("SmGetCloneRequest"), SmGetCloneRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetCloneResponse")
    public JAXBElement<SmGetCloneResponse> createSmGetCloneResponse(SmGetCloneResponse value) {
        return new JAXBElement<SmGetCloneResponse>(new QName("SmGetCloneResponse"), SmGetCloneResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetConfigSettingsRequest")
    public JAXBElement<SmGetConfigSettingsRequest> createSmGetConfigSettingsRequest(SmGetConfigSettingsRequest value) {
        return new JAXBElement<SmGetConfigSettingsRequest>(new QName("SmGetConfigSettingsRequest"), SmGetConfigSettingsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetConfigSettingsResponse")
    public JAXBElement<SmGetConfigSettingsResponse> createSmGetConfigSettingsResponse(SmGetConfigSettingsResponse value) {
        return new JAXBElement<SmGetConfigSettingsResponse>(new QName("SmGetConfigSettingsResponse"), SmGetConfigSettingsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetHostRequest")
    public JAXBElement<SmGetHostRequest> createSmGetHostRequest(SmGetHostRequest value) {
        return new JAXBElement<SmGetHostRequest>(new QName("SmGetHostRequest"), SmGetHostRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetHostResponse")
    public JAXBElement<SmGetHostResponse> createSmGetHostResponse(SmGetHostResponse value) {
        return new JAXBElement<SmGetHostResponse>(new QName("SmGetHostResponse"), SmGetHostResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetJobLogsRequest")
    public JAXBElement<SmGetJobLogsRequest> createSmGetJobLogsRequest(SmGetJobLogsRequest value) {
        return new JAXBElement<SmGetJobLogsRequest>(new QName("SmGetJobLogsRequest"), SmGetJobLogsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetJobStatusRequest")
    public JAXBElement<SmGetJobStatusRequest> createSmGetJobStatusRequest(SmGetJobStatusRequest value) {
        return new JAXBElement<SmGetJobStatusRequest>(new QName("SmGetJobStatusRequest"), SmGetJobStatusRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetJobStatusResponse")
    public JAXBElement<SmGetJobStatusResponse> createSmGetJobStatusResponse(SmGetJobStatusResponse value) {
        return new JAXBElement<SmGetJobStatusResponse>(new QName("SmGetJobStatusResponse"), SmGetJobStatusResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetPluginLogsRequest")
    public JAXBElement<SmGetPluginLogsRequest> createSmGetPluginLogsRequest(SmGetPluginLogsRequest value) {
        return new JAXBElement<SmGetPluginLogsRequest>(new QName("SmGetPluginLogsRequest"), SmGetPluginLogsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetPolicyRequest")
    public JAXBElement<SmGetPolicyRequest> createSmGetPolicyRequest(SmGetPolicyRequest value) {
        return new JAXBElement<SmGetPolicyRequest>(new QName("SmGetPolicyRequest"), SmGetPolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetPolicyResponse")
    public JAXBElement<SmGetPolicyResponse> createSmGetPolicyResponse(SmGetPolicyResponse value) {
        return new JAXBElement<SmGetPolicyResponse>(new QName("SmGetPolicyResponse"), SmGetPolicyResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetPolicySchedulerDetailsRequest")
    public JAXBElement<SmGetPolicySchedulerDetailsRequest> createSmGetPolicySchedulerDetailsRequest(SmGetPolicySchedulerDetailsRequest value) {
        return new JAXBElement<SmGetPolicySchedulerDetailsRequest>(new QName("SmGetPolicySchedulerDetailsRequest"), SmGetPolicySchedulerDetailsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetPolicySchedulerDetailsResponse")
    public JAXBElement<SmGetPolicySchedulerDetailsResponse> createSmGetPolicySchedulerDetailsResponse(SmGetPolicySchedulerDetailsResponse value) {
        return new JAXBElement<SmGetPolicySchedulerDetailsResponse>(new QName("SmGetPolicySchedulerDetailsResponse"), SmGetPolicySchedulerDetailsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetProtectionGroupsRequest")
    public JAXBElement<SmGetProtectionGroupsRequest> createSmGetProtectionGroupsRequest(SmGetProtectionGroupsRequest value) {
        return new JAXBElement<SmGetProtectionGroupsRequest>(new QName("SmGetProtectionGroupsRequest"), SmGetProtectionGroupsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetProtectionGroupsResponse")
    public JAXBElement<SmGetProtectionGroupsResponse> createSmGetProtectionGroupsResponse(SmGetProtectionGroupsResponse value) {
        return new JAXBElement<SmGetProtectionGroupsResponse>(new QName("SmGetProtectionGroupsResponse"), SmGetProtectionGroupsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetResourceDetailsRequest")
    public JAXBElement<SmGetResourceDetailsRequest> createSmGetResourceDetailsRequest(SmGetResourceDetailsRequest value) {
        return new JAXBElement<SmGetResourceDetailsRequest>(new QName("SmGetResourceDetailsRequest"), SmGetResourceDetailsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetResourceDetailsResponse")
    public JAXBElement<SmGetResourceDetailsResponse> createSmGetResourceDetailsResponse(SmGetResourceDetailsResponse value) {
        return new JAXBElement<SmGetResourceDetailsResponse>(new QName("SmGetResourceDetailsResponse"), SmGetResourceDetailsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetResourceHostListRequest")
    public JAXBElement<SmGetResourceHostListRequest> createSmGetResourceHostListRequest(SmGetResourceHostListRequest value) {
        return new JAXBElement<SmGetResourceHostListRequest>(new QName("SmGetResourceHostListRequest"), SmGetResourceHostListRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetResourceHostListResponse")
    public JAXBElement<SmGetResourceHostListResponse> createSmGetResourceHostListResponse(SmGetResourceHostListResponse value) {
        return new JAXBElement<SmGetResourceHostListResponse>(new QName("SmGetResourceHostListResponse"), SmGetResourceHostListResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetRolesByUserRequest")
    public JAXBElement<SmGetRolesByUserRequest> createSmGetRolesByUserRequest(SmGetRolesByUserRequest value) {
        return new JAXBElement<SmGetRolesByUserRequest>(new QName("SmGetRolesByUserRequest"), SmGetRolesByUserRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetRolesByUserResponse")
    public JAXBElement<SmGetRolesByUserResponse> createSmGetRolesByUserResponse(SmGetRolesByUserResponse value) {
        return new JAXBElement<SmGetRolesByUserResponse>(new QName("SmGetRolesByUserResponse"), SmGetRolesByUserResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetRunAsAccountRequest")
    public JAXBElement<SmGetRunAsAccountRequest> createSmGetRunAsAccountRequest(SmGetRunAsAccountRequest value) {
        return new JAXBElement<SmGetRunAsAccountRequest>(new QName("SmGetRunAsAccountRequest"), SmGetRunAsAccountRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetRunAsAccountResponse")
    public JAXBElement<SmGetRunAsAccountResponse> createSmGetRunAsAccountResponse(SmGetRunAsAccountResponse value) {
        return new JAXBElement<SmGetRunAsAccountResponse>(new QName("SmGetRunAsAccountResponse"), SmGetRunAsAccountResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetSMTPServerRequest")
    public JAXBElement<SmGetSMTPServerRequest> createSmGetSMTPServerRequest(SmGetSMTPServerRequest value) {
        return new JAXBElement<SmGetSMTPServerRequest>(new QName("SmGetSMTPServerRequest"), SmGetSMTPServerRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetSMTPServerResponse")
    public JAXBElement<SmGetSMTPServerResponse> createSmGetSMTPServerResponse(SmGetSMTPServerResponse value) {
        return new JAXBElement<SmGetSMTPServerResponse>(new QName("SmGetSMTPServerResponse"), SmGetSMTPServerResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmGetStorageConnectionRequest")
    public JAXBElement<SmGetStorageConnectionRequest> createSmGetStorageConnectionRequest(SmGetStorageConnectionRequest value) {
        return new JAXBElement<SmGetStorageConnectionRequest>(new QName("SmGetStorageConnectionRequest"), SmGetStorageConnectionRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmGetStorageConnectionResponse")
    public JAXBElement<SmGetStorageConnectionResponse> createSmGetStorageConnectionResponse(SmGetStorageConnectionResponse value) {
        return new JAXBElement<SmGetStorageConnectionResponse>(new QName("SmGetStorageConnectionResponse"), SmGetStorageConnectionResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmLoginRequest")
    public JAXBElement<SmLoginRequest> createSmLoginRequest(SmLoginRequest value) {
        return new JAXBElement<SmLoginRequest>(new QName("SmLoginRequest"), SmLoginRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmLoginResponse")
    public JAXBElement<SmLoginResponse> createSmLoginResponse(SmLoginResponse value) {
        return new JAXBElement<SmLoginResponse>(new QName("SmLoginResponse"), SmLoginResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyPolicyRequest")
    public JAXBElement<SmModifyPolicyRequest> createSmModifyPolicyRequest(SmModifyPolicyRequest value) {
        return new JAXBElement<SmModifyPolicyRequest>(new QName("SmModifyPolicyRequest"), SmModifyPolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyPolicyResponse")
    public JAXBElement<SmModifyPolicyResponse> createSmModifyPolicyResponse(SmModifyPolicyResponse value) {
        return new JAXBElement<SmModifyPolicyResponse>(new QName("SmModifyPolicyResponse"), SmModifyPolicyResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyProtectionGroupRequest")
    public JAXBElement<SmModifyProtectionGroupRequest> createSmModifyProtectionGroupRequest(SmModifyProtectionGroupRequest value) {
        return new JAXBElement<SmModifyProtectionGroupRequest>(new QName("SmModifyProtectionGroupRequest"), SmModifyProtectionGroupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyProtectionGroupResponse")
    public JAXBElement<SmModifyProtectionGroupResponse> createSmModifyProtectionGroupResponse(SmModifyProtectionGroupResponse value) {
        return new JAXBElement<SmModifyProtectionGroupResponse>(new QName("SmModifyProtectionGroupResponse"), SmModifyProtectionGroupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyRunAsAccountRequest")
    public JAXBElement<SmModifyRunAsAccountRequest> createSmModifyRunAsAccountRequest(SmModifyRunAsAccountRequest value) {
        return new JAXBElement<SmModifyRunAsAccountRequest>(new QName("SmModifyRunAsAccountRequest"), SmModifyRunAsAccountRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmModifyRunAsAccountResponse")
    public JAXBElement<SmModifyRunAsAccountResponse> createSmModifyRunAsAccountResponse(SmModifyRunAsAccountResponse value) {
        return new JAXBElement<SmModifyRunAsAccountResponse>(new QName("SmModifyRunAsAccountResponse"), SmModifyRunAsAccountResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmRecoveryRequest")
    public JAXBElement<SmRecoveryRequest> createSmRecoveryRequest(SmRecoveryRequest value) {
        return new JAXBElement<SmRecoveryRequest>(new QName("SmRecoveryRequest"), SmRecoveryRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmRecoveryResponse")
    public JAXBElement<SmRecoveryResponse> createSmRecoveryResponse(SmRecoveryResponse value) {
        return new JAXBElement<SmRecoveryResponse>(new QName("SmRecoveryResponse"), SmRecoveryResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmRegisterHostsRequest")
    public JAXBElement<SmRegisterHostsRequest> createSmRegisterHostsRequest(SmRegisterHostsRequest value) {
        return new JAXBElement<SmRegisterHostsRequest>(new QName("SmRegisterHostsRequest"), SmRegisterHostsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmRegisterHostsResponse")
    public JAXBElement<SmRegisterHostsResponse> createSmRegisterHostsResponse(SmRegisterHostsResponse value) {
        return new JAXBElement<SmRegisterHostsResponse>(new QName("SmRegisterHostsResponse"), SmRegisterHostsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmRemoveStorageConnectionRequest")
    public JAXBElement<SmRemoveStorageConnectionRequest> createSmRemoveStorageConnectionRequest(SmRemoveStorageConnectionRequest value) {
        return new JAXBElement<SmRemoveStorageConnectionRequest>(new QName("SmRemoveStorageConnectionRequest"), SmRemoveStorageConnectionRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmRemoveStorageConnectionResponse")
    public JAXBElement<SmRemoveStorageConnectionResponse> createSmRemoveStorageConnectionResponse(SmRemoveStorageConnectionResponse value) {
        return new JAXBElement<SmRemoveStorageConnectionResponse>(new QName("SmRemoveStorageConnectionResponse"), SmRemoveStorageConnectionResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmRequest")
    public JAXBElement<SmRequest> createSmRequest(SmRequest value) {
        return new JAXBElement<SmRequest>(new QName("SmRequest"), SmRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmResponse")
    public JAXBElement<SmResponse> createSmResponse(SmResponse value) {
        return new JAXBElement<SmResponse>(new QName("SmResponse"), SmResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmSetConfigSettingsRequest")
    public JAXBElement<SmSetConfigSettingsRequest> createSmSetConfigSettingsRequest(SmSetConfigSettingsRequest value) {
        return new JAXBElement<SmSetConfigSettingsRequest>(new QName("SmSetConfigSettingsRequest"), SmSetConfigSettingsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmSetResourcePreferredHostsRequest")
    public JAXBElement<SmSetResourcePreferredHostsRequest> createSmSetResourcePreferredHostsRequest(SmSetResourcePreferredHostsRequest value) {
        return new JAXBElement<SmSetResourcePreferredHostsRequest>(new QName("SmSetResourcePreferredHostsRequest"), SmSetResourcePreferredHostsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmUnRegisterHostsRequest")
    public JAXBElement<SmUnRegisterHostsRequest> createSmUnRegisterHostsRequest(SmUnRegisterHostsRequest value) {
        return new JAXBElement<SmUnRegisterHostsRequest>(new QName("SmUnRegisterHostsRequest"), SmUnRegisterHostsRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmUnRegisterHostsResponse")
    public JAXBElement<SmUnRegisterHostsResponse> createSmUnRegisterHostsResponse(SmUnRegisterHostsResponse value) {
        return new JAXBElement<SmUnRegisterHostsResponse>(new QName("SmUnRegisterHostsResponse"), SmUnRegisterHostsResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmUncatalogBackupRequest")
    public JAXBElement<SmUncatalogBackupRequest> createSmUncatalogBackupRequest(SmUncatalogBackupRequest value) {
        return new JAXBElement<SmUncatalogBackupRequest>(new QName("SmUncatalogBackupRequest"), SmUncatalogBackupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmUncatalogBackupResponse")
    public JAXBElement<SmUncatalogBackupResponse> createSmUncatalogBackupResponse(SmUncatalogBackupResponse value) {
        return new JAXBElement<SmUncatalogBackupResponse>(new QName("SmUncatalogBackupResponse"), SmUncatalogBackupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmUpdateBackupRequest")
    public JAXBElement<SmUpdateBackupRequest> createSmUpdateBackupRequest(SmUpdateBackupRequest value) {
        return new JAXBElement<SmUpdateBackupRequest>(new QName("SmUpdateBackupRequest"), SmUpdateBackupRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmUpdateBackupResponse")
    public JAXBElement<SmUpdateBackupResponse> createSmUpdateBackupResponse(SmUpdateBackupResponse value) {
        return new JAXBElement<SmUpdateBackupResponse>(new QName("SmUpdateBackupResponse"), SmUpdateBackupResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmValidateObjectCredentialRequest")
    public JAXBElement<SmValidateObjectCredentialRequest> createSmValidateObjectCredentialRequest(SmValidateObjectCredentialRequest value) {
        return new JAXBElement<SmValidateObjectCredentialRequest>(new QName("SmValidateObjectCredentialRequest"), SmValidateObjectCredentialRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmValidateObjectCredentialResponse")
    public JAXBElement<SmValidateObjectCredentialResponse> createSmValidateObjectCredentialResponse(SmValidateObjectCredentialResponse value) {
        return new JAXBElement<SmValidateObjectCredentialResponse>(new QName("SmValidateObjectCredentialResponse"), SmValidateObjectCredentialResponse.class, null, value);
    }

    @XmlElementDecl(name = "SmvalidatePolicyRequest")
    public JAXBElement<SmvalidatePolicyRequest> createSmvalidatePolicyRequest(SmvalidatePolicyRequest value) {
        return new JAXBElement<SmvalidatePolicyRequest>(new QName("SmvalidatePolicyRequest"), SmvalidatePolicyRequest.class, null, value);
    }

    @XmlElementDecl(name = "SmvalidatePolicyResponse")
    public JAXBElement<SmvalidatePolicyResponse> createSmvalidatePolicyResponse(SmvalidatePolicyResponse value) {
        return new JAXBElement<SmvalidatePolicyResponse>(new QName("SmvalidatePolicyResponse"), SmvalidatePolicyResponse.class, null, value);
    }
}
