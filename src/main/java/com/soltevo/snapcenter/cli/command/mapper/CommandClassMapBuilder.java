/*
 * Builds Orika class maps that turn parsed CLI command objects into the request contracts sent to
 * the server, and a lookup from each command's simple class name to its request class. A caller
 * looks up the request type with createCommandToRequestTypeMap, then calls the matching
 * build...ClassMapper method, which declares source-to-destination property paths on a supplied
 * MapperFactory and returns the ClassMapBuilder unregistered, so the caller must register it
 * before mapping. Plain values are copied through dotted paths, [0] index paths and {} element
 * paths. Anything needing logic goes into an anonymous CustomMapper, often through the
 * CustomSMS*ObjectMapperHelper classes. Every method is static and the private constructor blocks
 * instantiation.
 */
package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSDStorageSystemId;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackup;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupPolicyVerificationSettings;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHostResourceMapping;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmKeyValue;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPolicy;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmString;
import com.soltevo.smcore.plugin.contracts.ConfigSettingsType;
import com.soltevo.smcore.plugin.contracts.SDStorageSystemId;
import com.soltevo.smcore.plugin.contracts.SmAddStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmBackup;
import com.soltevo.smcore.plugin.contracts.SmBackupInfo;
import com.soltevo.smcore.plugin.contracts.SmBackupPolicyVerificationSettings;
import com.soltevo.smcore.plugin.contracts.SmBackupVerificationType;
import com.soltevo.smcore.plugin.contracts.SmCancelJobRequest;
import com.soltevo.smcore.plugin.contracts.SmCatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCloneConfiguration;
import com.soltevo.smcore.plugin.contracts.SmCloneConfigurationApplication;
import com.soltevo.smcore.plugin.contracts.SmConfigurationType;
import com.soltevo.smcore.plugin.contracts.SmCopyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateJobSummaryReportRequest;
import com.soltevo.smcore.plugin.contracts.SmCreatePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmCreateRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteBackupsRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmDeletePolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmDeleteRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesRequest;
import com.soltevo.smcore.plugin.contracts.SmGetArchivedDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupDetailsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmGetCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmGetConfigSettingsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetHostRequest;
import com.soltevo.smcore.plugin.contracts.SmGetPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmGetProtectionGroupsRequest;
import com.soltevo.smcore.plugin.contracts.SmGetRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmGetSMTPServerRequest;
import com.soltevo.smcore.plugin.contracts.SmGetStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmKeyValue;
import com.soltevo.smcore.plugin.contracts.SmKeyValueCollection;
import com.soltevo.smcore.plugin.contracts.SmLoginRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyPolicyRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyProtectionGroupRequest;
import com.soltevo.smcore.plugin.contracts.SmModifyRunAsAccountRequest;
import com.soltevo.smcore.plugin.contracts.SmPluginCode;
import com.soltevo.smcore.plugin.contracts.SmRecoveryRequest;
import com.soltevo.smcore.plugin.contracts.SmRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmRemoveStorageConnectionRequest;
import com.soltevo.smcore.plugin.contracts.SmSchedulerType;
import com.soltevo.smcore.plugin.contracts.SmSetConfigSettingsRequest;
import com.soltevo.smcore.plugin.contracts.SmString;
import com.soltevo.smcore.plugin.contracts.SmUnRegisterHostsRequest;
import com.soltevo.smcore.plugin.contracts.SmUncatalogBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmUpdateBackupRequest;
import com.soltevo.smcore.plugin.contracts.SmVerificationPolicy;
import com.soltevo.snapcenter.cli.command.AddSmHostCommand;
import com.soltevo.snapcenter.cli.command.AddSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.AddSmResourceGroupCommand;
import com.soltevo.snapcenter.cli.command.AddSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.AddSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.CancelSmJobCommand;
import com.soltevo.snapcenter.cli.command.CatalogSmBackupWithOracleRMANCommand;
import com.soltevo.snapcenter.cli.command.CopySmPolicyCommand;
import com.soltevo.snapcenter.cli.command.CreateSmOracleCloneSpecificationCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupDetailsCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupReportCommand;
import com.soltevo.snapcenter.cli.command.GetSmCloneCommand;
import com.soltevo.snapcenter.cli.command.GetSmConfigSettingsCommand;
import com.soltevo.snapcenter.cli.command.GetSmHostCommand;
import com.soltevo.snapcenter.cli.command.GetSmJobSummaryReportCommand;
import com.soltevo.snapcenter.cli.command.GetSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.GetSmResourceGroupCommand;
import com.soltevo.snapcenter.cli.command.GetSmResourcesCommand;
import com.soltevo.snapcenter.cli.command.GetSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.GetSmSMTPServerCommand;
import com.soltevo.snapcenter.cli.command.GetSmSecondaryDetailsCommand;
import com.soltevo.snapcenter.cli.command.GetSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.ModifySmPolicyCommand;
import com.soltevo.snapcenter.cli.command.ModifySmResourceGroupCommand;
import com.soltevo.snapcenter.cli.command.MountSmBackupCommand;
import com.soltevo.snapcenter.cli.command.NewSmBackupCommand;
import com.soltevo.snapcenter.cli.command.NewSmCloneCommand;
import com.soltevo.snapcenter.cli.command.OpenSmConnectionCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmBackupCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmCloneCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmDataSetCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmHostCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmProtectResourceCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.RemoveSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.RenameSmBackupCommand;
import com.soltevo.snapcenter.cli.command.RestoreSmBackupCommand;
import com.soltevo.snapcenter.cli.command.SetSmConfigSettingsCommand;
import com.soltevo.snapcenter.cli.command.SetSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.SetSmSMTPServerCommand;
import com.soltevo.snapcenter.cli.command.SetSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.UncatalogSmBackupWithOracleRMANCommand;
import com.soltevo.snapcenter.cli.command.UnmountSmBackupCommand;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.HashMap;
import java.util.Map;

import ma.glasnost.orika.CustomMapper;
import ma.glasnost.orika.MapperFactory;
import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.metadata.ClassMapBuilder;

public class CommandClassMapBuilder {

    /**
     * Context key written with the value "true" on discovery requests whose plugin code is SCU;
     * see buildGetSmResourcesCommandClassMapper.
     */
    private static final String SMSNAPDRIVERESOURCE = "SmSnapDriveResource";
    /**
     * Context key written with the value "true" on discovery requests whose plugin code is SCO.
     */
    private static final String ORACLEDATABASE = "Oracle Database";
    /**
     * Appended to a new policy's name to name its companion verification policy, so policy "Daily"
     * yields "Daily_Verification".
     */
    private static final String VERIFICATION_POLICY_NAME_SUFFIX = "_Verification";
    
    /**
     * Deferred verification count stored on the one verification setting that an on-demand backup
     * adds when verification is enabled.
     */
    private static final int DEFERRED_VERIFICATION_BACKUP_COUNT = 1;

    /**
     * Private so the class serves only as a holder of static builders.
     */
    private CommandClassMapBuilder() {
    }

	/**
	 * Shared by the static methods and by the anonymous CustomMapper bodies, which log their
	 * mapping steps at debug level through CLIUtils.writeToLog.
	 */
	private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CommandClassMapBuilder.class);

	/**
	 * Returns a new HashMap on each call, keyed by getSimpleName(), so lookups must use the
	 * unqualified command class name, and renaming a command class changes its key. Several
	 * commands share one request type, so the map cannot be inverted to find a command from a
	 * request class. Because put overwrites, a repeated key would silently replace the earlier
	 * entry.
	 */
	public static Map<String, Class<?>> createCommandToRequestTypeMap() {
		Map<String, Class<?>> commandToRequestType = new HashMap<>();
		// Each key here should have a matching build...ClassMapper method below that maps the same
		// command class to the same request class.
		commandToRequestType.put(OpenSmConnectionCommand.class.getSimpleName(), SmLoginRequest.class);
		commandToRequestType.put(AddSmHostCommand.class.getSimpleName(), SmRegisterHostsRequest.class);
		commandToRequestType.put(RemoveSmHostCommand.class.getSimpleName(), SmUnRegisterHostsRequest.class);
		commandToRequestType.put(GetSmHostCommand.class.getSimpleName(), SmGetHostRequest.class);
		commandToRequestType.put(GetSmResourcesCommand.class.getSimpleName(), SmDiscoverResourcesRequest.class);
		commandToRequestType.put(AddSmResourceGroupCommand.class.getSimpleName(),
				SmCreateProtectionGroupRequest.class);
		commandToRequestType.put(GetSmResourceGroupCommand.class.getSimpleName(),
				SmGetProtectionGroupsRequest.class);
		commandToRequestType.put(ModifySmResourceGroupCommand.class.getSimpleName(),
				SmModifyProtectionGroupRequest.class);
		commandToRequestType.put(AddSmPolicyCommand.class.getSimpleName(), SmCreatePolicyRequest.class);
		commandToRequestType.put(GetSmPolicyCommand.class.getSimpleName(), SmGetPolicyRequest.class);
		commandToRequestType.put(ModifySmPolicyCommand.class.getSimpleName(), SmModifyPolicyRequest.class);
		// The on-demand backup request is the one whose custom step may append verification
		// settings to the protection group.
		commandToRequestType.put(NewSmBackupCommand.class.getSimpleName(), SmCreateBackupRequest.class);
		
		commandToRequestType.put(GetSmBackupCommand.class.getSimpleName(), SmGetBackupRequest.class);
		commandToRequestType.put(GetSmSecondaryDetailsCommand.class.getSimpleName(), SmGetArchivedDetailsRequest.class);
		commandToRequestType.put(GetSmBackupDetailsCommand.class.getSimpleName(), SmGetBackupDetailsRequest.class);
		// Backups to delete are selected by name or by id in the class map below, never both.
		commandToRequestType.put(RemoveSmBackupCommand.class.getSimpleName(), SmDeleteBackupsRequest.class);
		commandToRequestType.put(GetSmJobSummaryReportCommand.class.getSimpleName(),
				SmCreateJobSummaryReportRequest.class);
		commandToRequestType.put(GetSmBackupReportCommand.class.getSimpleName(), SmCreateBackupReportRequest.class);
		// The data set removal and protect-resource removal commands build the same delete
		// request; their class maps differ only in the source property name.
		commandToRequestType.put(RemoveSmDataSetCommand.class.getSimpleName(), SmDeleteProtectionGroupRequest.class);
		commandToRequestType.put(RemoveSmProtectResourceCommand.class.getSimpleName(),
				SmDeleteProtectionGroupRequest.class);
		commandToRequestType.put(RemoveSmPolicyCommand.class.getSimpleName(), SmDeletePolicyRequest.class);
		commandToRequestType.put(CopySmPolicyCommand.class.getSimpleName(), SmCopyPolicyRequest.class);
		commandToRequestType.put(RenameSmBackupCommand.class.getSimpleName(), SmUpdateBackupRequest.class);
		// Set and Add storage connection commands share one request type, and their class maps
		// below declare identical paths.
		commandToRequestType.put(SetSmStorageConnectionCommand.class.getSimpleName(),
				SmAddStorageConnectionRequest.class);
		commandToRequestType.put(AddSmStorageConnectionCommand.class.getSimpleName(),
				SmAddStorageConnectionRequest.class);
		commandToRequestType.put(GetSmStorageConnectionCommand.class.getSimpleName(),
				SmGetStorageConnectionRequest.class);
		commandToRequestType.put(RemoveSmStorageConnectionCommand.class.getSimpleName(),
				SmRemoveStorageConnectionRequest.class);
		commandToRequestType.put(AddSmRunAsCommand.class.getSimpleName(), SmCreateRunAsAccountRequest.class);
		commandToRequestType.put(GetSmRunAsCommand.class.getSimpleName(), SmGetRunAsAccountRequest.class);
		// Restore maps to a recovery request whose body is filled mostly by the restore helper.
		commandToRequestType.put(RestoreSmBackupCommand.class.getSimpleName(), SmRecoveryRequest.class);
		
		//Clone Related
		commandToRequestType.put(CreateSmOracleCloneSpecificationCommand.class.getSimpleName(), SmGetBackupDetailsRequest.class);
		// Clone creation and backup mounting both send SmCreateCloneRequest, with different class
		// maps choosing which fields are filled.
		commandToRequestType.put(NewSmCloneCommand.class.getSimpleName(), SmCreateCloneRequest.class);
		commandToRequestType.put(GetSmCloneCommand.class.getSimpleName(), SmGetCloneRequest.class);
		commandToRequestType.put(RemoveSmCloneCommand.class.getSimpleName(), SmDeleteCloneRequest.class);
		// Mounting a backup is sent as a clone creation, and unmounting below is sent as a clone
		// deletion.
		commandToRequestType.put(MountSmBackupCommand.class.getSimpleName(), SmCreateCloneRequest.class);
		commandToRequestType.put(UnmountSmBackupCommand.class.getSimpleName(), SmDeleteCloneRequest.class);

		//Set And Get Configuration Related
		commandToRequestType.put(SetSmRunAsCommand.class.getSimpleName(), SmModifyRunAsAccountRequest.class);		
		// Key/value settings for this request are assembled in its CustomMapper from a list of
		// maps.
		commandToRequestType.put(SetSmConfigSettingsCommand.class.getSimpleName(), SmSetConfigSettingsRequest.class);
		commandToRequestType.put(GetSmConfigSettingsCommand.class.getSimpleName(), SmGetConfigSettingsRequest.class);
		commandToRequestType.put(CancelSmJobCommand.class.getSimpleName(), SmCancelJobRequest.class);
		commandToRequestType.put(RemoveSmRunAsCommand.class.getSimpleName(), SmDeleteRunAsAccountRequest.class);
		// Catalog and uncatalog commands each have their own request type; their class maps build
		// the backup lists by hand.
		commandToRequestType.put(CatalogSmBackupWithOracleRMANCommand.class.getSimpleName(), SmCatalogBackupRequest.class);
		commandToRequestType.put(UncatalogSmBackupWithOracleRMANCommand.class.getSimpleName(), SmUncatalogBackupRequest.class);
		commandToRequestType.put(GetSmSMTPServerCommand.class.getSimpleName(), SmGetSMTPServerRequest.class);
		// The SMTP set command is keyed to the same request class as the get command; its class
		// map copies the SMTP values in a CustomMapper.
		commandToRequestType.put(SetSmSMTPServerCommand.class.getSimpleName(), SmGetSMTPServerRequest.class);


		return commandToRequestType;
	}

	/**
	 * Copies login details into the user object nested inside userOperationContext; Orika creates
	 * the intermediate userOperationContext and user objects on the destination as it maps these
	 * paths.
	 */
	public static ClassMapBuilder<?, ?> buildOpenSmConnectionCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(OpenSmConnectionCommand.class, SmLoginRequest.class)
				.field("userName", "userOperationContext.user.name")
				.field("password", "userOperationContext.user.passphrase")
				.field("roleName", "userOperationContext.user.roleName")
				.field("tokenNeverExpires", "userOperationContext.user.tokenNeverExpires");

	}
	
	/**
	 * Maps host registration values into hostEx by path; the custom step then derives the cluster
	 * flag and the IP address list.
	 */
	public static ClassMapBuilder<?, ?> buildAddSmHostCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(AddSmHostCommand.class, SmRegisterHostsRequest.class)
				.field("hostName", "hostEx.hostName")
				.field("", "hostEx.members")
				.field("coloHost", "hostEx.coloHost")
				.field("port", "hostEx.port")
				.field("discoverPlugins", "hostEx.discoverPlugin")
				.field("osType", "hostEx.osInfo.operatingSystemType")
				.field("runAsName", "hostEx.auth.runAsName")
				.customize(new CustomMapper<AddSmHostCommand, SmRegisterHostsRequest>() {
                    @Override
                    public void mapAtoB(AddSmHostCommand addSmHostCommand, SmRegisterHostsRequest smRegisterHostsRequest,
                            MappingContext context) {
                        // Inverts the opt-out flag, so clusterHost is true unless the user asked
                        // not to add cluster nodes. getHostEx() is used without a null check, so
                        // this step depends on the field mappings above having created hostEx.
                        smRegisterHostsRequest.getHostEx().setClusterHost(!addSmHostCommand.isDoNotAddClusterNodes());
                        // Created even when no addresses are given, so setIPs always receives a
                        // non-null list that may be empty. getHostIpAddresses() must itself be
                        // non-null, since isEmpty is called on it.
                        ArrayOfSmString hostIpAddresses = new ArrayOfSmString();
                        if (!addSmHostCommand.getHostIpAddresses().isEmpty()) {
                        
                            // Wraps each address in its own SmString in input order; repeated
                            // addresses are kept as given.
                            for (String ip : addSmHostCommand.getHostIpAddresses()) {
                                SmString hostIp = new SmString();
                                hostIp.setValue(ip);
                                hostIpAddresses.getSmString().add(hostIp);
                            }
                        }

                        // Assigned after the loop, which replaces any IP list already present on
                        // hostEx.
                        smRegisterHostsRequest.getHostEx().setIPs(hostIpAddresses);
                    }
                });
	}

	/**
	 * The element path hostNames{} to smHost{hostName} puts each name in the list into the
	 * hostName of one SmHost, so ["h1","h2"] yields two hosts named h1 and h2. force is copied
	 * as-is.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmHostCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmHostCommand.class, SmUnRegisterHostsRequest.class)
				.field("hostNames", "hostInfo.hosts.smHost")
				.field("hostNames{}", "hostInfo.hosts.smHost{hostName}")
				.field("force", "force");
	}
	
	/**
	 * Uses the same host-name element mapping as the removal map, plus two display flags copied
	 * straight across.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmHostCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmHostCommand.class, SmGetHostRequest.class)
				.field("includeHostPluginInfo", "includeHostPluginInfo")
				.field("displayAll", "displayAll")
				.field("hostNames", "hostInfo.hosts.smHost")
				.field("hostNames{}", "hostInfo.hosts.smHost{hostName}");
	}
	
	/**
	 * The discovery request carries its resource info as a list; the [0] paths put the plugin code
	 * and the resources into its first element.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmResourcesCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmResourcesCommand.class, SmDiscoverResourcesRequest.class)
				.field("hostName", "hostEx.hostName")
				.field("pluginCode", "resourceInfo.smDiscoverResourceInfo[0].pluginCode")
				.field("resources", "resourceInfo.smDiscoverResourceInfo[0].resources.smObject")
				.field("useKnownResources", "useKnownResources")
				.customize(new CustomMapper<GetSmResourcesCommand, SmDiscoverResourcesRequest>() {
					@Override
					public void mapAtoB(GetSmResourcesCommand getSmResourcesCommand,
							SmDiscoverResourcesRequest smDiscoverResourcesRequest, MappingContext context) {
                        // getPluginCode() must be non-null because equals is called on it. SCO
                        // sets the ORACLEDATABASE context key and SCU sets SMSNAPDRIVERESOURCE,
                        // both to "true". Any other plugin code leaves the request's context as
                        // the field mapping left it.
                        if (getSmResourcesCommand.getPluginCode().equals(PluginCode.SCO)) {
							smDiscoverResourcesRequest.setContext(CustomSMSObjectMapperHelper.setContextVariable(ORACLEDATABASE, Boolean.toString(true)));
                        } else if (getSmResourcesCommand.getPluginCode().equals(PluginCode.SCU)) {
							smDiscoverResourcesRequest.setContext(CustomSMSObjectMapperHelper.setContextVariable(SMSNAPDRIVERESOURCE, Boolean.toString(true)));
                        }
					}
				});
	}
	
	
	/**
	 * Builds the create-protection-group request: flat settings through field paths, then
	 * host-resource mappings, policies, optional verification settings and, only for SCO, a clone
	 * configuration in the custom step.
	 */
	public static ClassMapBuilder<?, ?> buildAddSmResourceGroupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(AddSmResourceGroupCommand.class, SmCreateProtectionGroupRequest.class)
				.field("resourceGroupName", "protectionGroup.name")
				.field("pluginCode", "pluginCode")
				.field("tag", "protectionGroup.tag")
				.field("description", "protectionGroup.description")
				.field("backupResourceGroupParameters.smProtectionGroupType", "protectionGroup.protectionGroupType")
				.field("backupResourceGroupParameters.customSnapshot", "protectionGroup.isCustomSnapshot")
				.field("backupResourceGroupParameters.customSnapshotFormat", "protectionGroup.customSnapshotFormat")
				.field("backupResourceGroupParameters.customText", "protectionGroup.customText")
				.field("", "protectionGroup.auth")
				.field("backupResourceGroupParameters.schedulerRunAsName", "protectionGroup.auth.runAsName")
				.field("backupResourceGroupParameters.notificationParameters.enableEmail", "protectionGroup.enableEmail")
				.field("backupResourceGroupParameters.notificationParameters.emailNotificationPreference", "protectionGroup.emailNotificationPreference")
				.field("backupResourceGroupParameters.notificationParameters.emailFrom", "protectionGroup.emailFrom")
				.field("backupResourceGroupParameters.notificationParameters.emailTo", "protectionGroup.emailTo")
				.field("backupResourceGroupParameters.notificationParameters.emailSubject", "protectionGroup.emailSubject")
				.customize(new CustomMapper<AddSmResourceGroupCommand, SmCreateProtectionGroupRequest>() {
					@Override
					public void mapAtoB(AddSmResourceGroupCommand addSmResourceGroupCommand,
							SmCreateProtectionGroupRequest smCreateProtectionGroupRequest, MappingContext context) {
						CLIUtils.writeToLog("running mapping function for buildAddSmResourceGroupCommandClassMapper", logger, CLIUtils.LogLevel.DEBUG);
						
						CLIUtils.writeToLog("Setting HostResoueceMapping in SmCreateProtectionGroupRequest", logger, CLIUtils.LogLevel.DEBUG);
						// Converts the command's resources into host-resource mappings through the
						// helper and attaches them to the group, together with the internal flag.
						ArrayOfSmHostResourceMapping arrayOfSmHostResourceMapping = new ArrayOfSmHostResourceMapping();
						arrayOfSmHostResourceMapping.getSmHostResourceMapping().addAll(
								CustomSMSObjectMapperHelper.createListOfSmHostResourceMappingsFromResources(addSmResourceGroupCommand.getResources()));
						smCreateProtectionGroupRequest.getProtectionGroup().setIsInternal(
								addSmResourceGroupCommand.getIsInternal());
						smCreateProtectionGroupRequest.getProtectionGroup().setHostResourceMaping(
								arrayOfSmHostResourceMapping);
						
						// A null or empty policy list still yields a non-null, empty policies
						// array on the group.
						ArrayOfSmPolicy arrayOfSmPolicy = new ArrayOfSmPolicy();
						if (CLIUtils.isNotNullAndNotEmptyCollection(addSmResourceGroupCommand.getResourceGroupPolicyList()))
							arrayOfSmPolicy.getSmPolicy().addAll(addSmResourceGroupCommand.getResourceGroupPolicyList());
						smCreateProtectionGroupRequest.getProtectionGroup().setPolicies(
								arrayOfSmPolicy);
						// Verification settings are attached only when verification is enabled;
						// otherwise the group's verification settings stay unset, since no field
						// path fills them.
						if (addSmResourceGroupCommand.isVerificationEnabledForPolicy()) {
							ArrayOfSmBackupPolicyVerificationSettings arrayOfSmBackupPolicyVerificationSettings = new ArrayOfSmBackupPolicyVerificationSettings();
							arrayOfSmBackupPolicyVerificationSettings.getSmBackupPolicyVerificationSettings().addAll(
									addSmResourceGroupCommand.getSmBackupPolicyVerificationSettings());
							smCreateProtectionGroupRequest.getProtectionGroup().setVerificationSettings(
									arrayOfSmBackupPolicyVerificationSettings);
						}

						CLIUtils.writeToLog("Setting SCO specific parameters in SmCreateProtectionGroupRequest", logger, CLIUtils.LogLevel.DEBUG);
						// Only the SCO plugin code gets a clone configuration; getPluginCode()
						// must be non-null here, as equals is called on it.
						if (addSmResourceGroupCommand.getPluginCode().equals(PluginCode.SCO)) {
							SmCloneConfiguration smCloneConfiguration = new SmCloneConfiguration();
							// Flattens the SMO data set parameters into key/value data that
							// becomes the configuration's data collection.
							SmKeyValueCollection smKeyValueCollection = CustomSMSObjectMapperHelper.createSmKeyValueCollectionFromSmoBackupDatasetParameters(addSmResourceGroupCommand.getSmoBackupDataSetParameters());
							smCloneConfiguration.setDataCollection(smKeyValueCollection);
							// Tagged as a protection-group configuration and named after the
							// resource group, which ties it to the group in this request.
							smCloneConfiguration.setConfigurationType(SmConfigurationType.PROTECTION_GROUP);
							smCloneConfiguration.setName(addSmResourceGroupCommand.getResourceGroupName());
							// Secondary locators are read from the backup resource group
							// parameters, which must be non-null here, and converted into archived
							// locators.
							smCloneConfiguration.setArchivedLocators(
									CustomSMSObjectMapperHelper.createArrayOfSmArchivedLocatorFromSecondaryLocators(
											addSmResourceGroupCommand.getBackupResourceGroupParameters().getSecondaryLocators()));
							
							smCreateProtectionGroupRequest.getProtectionGroup().setConfiguration(smCloneConfiguration);
						}
					}
				});
	}

	/**
	 * Mirrors the add map for modification. customSnapshot is copied in the custom step instead of
	 * by a field path, and skipPolicyModification is mapped directly.
	 */
	public static ClassMapBuilder<?, ?> buildModifySmResourceGroupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(ModifySmResourceGroupCommand.class, SmModifyProtectionGroupRequest.class)
				.field("resourceGroupName", "protectionGroup.name")
				.field("pluginCode", "pluginCode")
				.field("tag", "protectionGroup.tag")
				.field("description", "protectionGroup.description")
				.field("backupResourceGroupParameters.smProtectionGroupType", "protectionGroup.protectionGroupType")
				.field("backupResourceGroupParameters.customSnapshotFormat", "protectionGroup.customSnapshotFormat")
				.field("backupResourceGroupParameters.customText", "protectionGroup.customText")
				.field("", "protectionGroup.auth")
				.field("backupResourceGroupParameters.schedulerRunAsName", "protectionGroup.auth.runAsName")
				.field("backupResourceGroupParameters.notificationParameters.enableEmail", "protectionGroup.enableEmail")
				.field("backupResourceGroupParameters.notificationParameters.emailNotificationPreference", "protectionGroup.emailNotificationPreference")
				.field("backupResourceGroupParameters.notificationParameters.emailFrom", "protectionGroup.emailFrom")
				.field("backupResourceGroupParameters.notificationParameters.emailTo", "protectionGroup.emailTo")
				.field("backupResourceGroupParameters.notificationParameters.emailSubject", "protectionGroup.emailSubject")
				.field("skipPolicyModification", "skipPolicyModification")
				.customize(new CustomMapper<ModifySmResourceGroupCommand, SmModifyProtectionGroupRequest>() {
					@Override
					public void mapAtoB(ModifySmResourceGroupCommand modifySmBackupDataSetCommand,
							SmModifyProtectionGroupRequest smModifyProtectionGroupRequest, MappingContext context) {

						// The context key is written only when skipping is requested, so its value
						// is always "true". When the flag is false, no context is written here.
						if (modifySmBackupDataSetCommand.isSkipResourceModification()) {
							smModifyProtectionGroupRequest.setContext(CustomSMSObjectMapperHelper.setContextVariable("SkipResourceModification", Boolean.toString(modifySmBackupDataSetCommand.isSkipResourceModification())));
						}
						// getBackupResourceGroupParameters() is dereferenced directly, so it must
						// be non-null for a modify request.
						smModifyProtectionGroupRequest.getProtectionGroup().setIsCustomSnapshot(modifySmBackupDataSetCommand.getBackupResourceGroupParameters().isCustomSnapshot());
						// Host-resource mappings are rebuilt from the command's resources and
						// replace the group's list.
						ArrayOfSmHostResourceMapping arrayOfSmHostResourceMapping = new ArrayOfSmHostResourceMapping();
						arrayOfSmHostResourceMapping.getSmHostResourceMapping().addAll(
								CustomSMSObjectMapperHelper.createListOfSmHostResourceMappingsFromResources(modifySmBackupDataSetCommand.getResources()));
						smModifyProtectionGroupRequest.getProtectionGroup().setHostResourceMaping(
								arrayOfSmHostResourceMapping);
						
						// As in the add map, a null or empty policy list still produces an empty,
						// non-null policies array.
						ArrayOfSmPolicy arrayOfSmPolicy = new ArrayOfSmPolicy();
						if (CLIUtils.isNotNullAndNotEmptyCollection(modifySmBackupDataSetCommand.getResourceGroupPolicyList()))
							arrayOfSmPolicy.getSmPolicy().addAll(modifySmBackupDataSetCommand.getResourceGroupPolicyList());
						smModifyProtectionGroupRequest.getProtectionGroup().setPolicies(
								arrayOfSmPolicy);
						// Verification settings are attached only when enabled, copied from the
						// command's own list.
						if (modifySmBackupDataSetCommand.isVerificationEnabledForPolicy()) {
							ArrayOfSmBackupPolicyVerificationSettings arrayOfSmBackupPolicyVerificationSettings = new ArrayOfSmBackupPolicyVerificationSettings();
							arrayOfSmBackupPolicyVerificationSettings.getSmBackupPolicyVerificationSettings().addAll(
									modifySmBackupDataSetCommand.getSmBackupPolicyVerificationSettings());
							smModifyProtectionGroupRequest.getProtectionGroup().setVerificationSettings(
									arrayOfSmBackupPolicyVerificationSettings);
						}
						// As in the add map, only SCO builds a clone configuration, named after
						// the resource group being modified, with archived locators from the
						// secondary locators.
						if (modifySmBackupDataSetCommand.getPluginCode().equals(PluginCode.SCO)) {
							SmCloneConfiguration smCloneConfiguration = new SmCloneConfiguration();
							
							SmKeyValueCollection smKeyValueCollection = CustomSMSObjectMapperHelper.createSmKeyValueCollectionFromSmoBackupDatasetParameters(modifySmBackupDataSetCommand.getSmoBackupDataSetParameters());
							smCloneConfiguration.setDataCollection(smKeyValueCollection);
							smCloneConfiguration.setConfigurationType(SmConfigurationType.PROTECTION_GROUP);
							smCloneConfiguration.setName(modifySmBackupDataSetCommand.getResourceGroupName());
							smCloneConfiguration.setArchivedLocators(
									CustomSMSObjectMapperHelper.createArrayOfSmArchivedLocatorFromSecondaryLocators(
											modifySmBackupDataSetCommand.getBackupResourceGroupParameters().getSecondaryLocators()));
							
							smModifyProtectionGroupRequest.getProtectionGroup().setConfiguration(smCloneConfiguration);
						}
					}
				});
	}
	
	/**
	 * The data set name goes into the nested protection group's name; the two listing flags map to
	 * the request's get-all switches.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmResourceGroupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmResourceGroupCommand.class, SmGetProtectionGroupsRequest.class)
				.field("datasetName", "protectionGroup.name")
				.field("displayAll", "displayAll")
				.field("listPolicies", "isGetAllPolicies")
				.field("listResources", "isGetAllHostResourceMapping");
	}
	
	/**
	 * Only the plugin type is copied by path. The custom step builds both the policy and its
	 * companion verification policy.
	 */
	public static ClassMapBuilder<?, ?> buildAddSmPolicyCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(AddSmPolicyCommand.class, SmCreatePolicyRequest.class)
				.field("pluginPolicyType", "pluginCode")
				.customize(new CustomMapper<AddSmPolicyCommand, SmCreatePolicyRequest>() {
					@Override
					public void mapAtoB(AddSmPolicyCommand addSmPolicyCommand,
							SmCreatePolicyRequest smCreatePolicyRequest, MappingContext context) {
						// The policy body is assembled entirely by the helper from the command's
						// options.
						smCreatePolicyRequest.setPolicy(CustomSMSPolicyObjectMapperHelper.createSmPolicy(addSmPolicyCommand));
						SmVerificationPolicy smVerificationPolicy = new SmVerificationPolicy(); 
						// Named from the policy name plus the suffix constant. Through string
						// concatenation, a null policy name would give "null_Verification".
						smVerificationPolicy.setName(addSmPolicyCommand.getPolicyName() + VERIFICATION_POLICY_NAME_SUFFIX);
						// getVerificationPrePostScriptParameters() must be non-null; its script
						// options fill the verification policy through the helper.
						CustomSMSPolicyObjectMapperHelper.fillSmVerificationPolicy(smVerificationPolicy, addSmPolicyCommand.getVerificationPrePostScriptParameters().getVerificationScriptOptions());
						// A verification policy is attached to every create request, whether or
						// not any script options were given.
						smCreatePolicyRequest.setVerificationPolicy(smVerificationPolicy);
					}
				});
	}

	/**
	 * A plain field copy: the policy name and schedule flag go into the nested policy, and the
	 * data set name and attached-only filter go into top-level fields.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmPolicyCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmPolicyCommand.class, SmGetPolicyRequest.class)
				.field("policyName", "policy.name")
				.field("allowMultipleSchedules", "policy.allowMultipleSchedules")
				.field("datasetName", "protectionGroupName")
				.field("getAttachedPoliciesOnly", "getAttachedPoliciesOnly");
	}
	
	/**
	 * Like the add map, but the policy comes from the modify helper, modifySchedulerType is
	 * copied, and the verification policy gets no name here.
	 */
	public static ClassMapBuilder<?, ?> buildModifySmPolicyCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(ModifySmPolicyCommand.class, SmModifyPolicyRequest.class)
				.field("pluginPolicyType", "pluginCode")
				.field("modifySchedulerType", "modifySchedulerType")
				.customize(new CustomMapper<ModifySmPolicyCommand, SmModifyPolicyRequest>() {
					@Override
					public void mapAtoB(ModifySmPolicyCommand modifySmPolicyCommand,
							SmModifyPolicyRequest smModifyPolicyRequest, MappingContext context) {
						smModifyPolicyRequest.setPolicy(CustomSMSPolicyObjectMapperHelper.modifySmPolicy(modifySmPolicyCommand));
						SmVerificationPolicy smVerificationPolicy = new SmVerificationPolicy(); 
						// getVerificationPrePostScriptParameters() must be non-null, as in the add
						// map.
						CustomSMSPolicyObjectMapperHelper.fillSmVerificationPolicy(smVerificationPolicy, modifySmPolicyCommand.getVerificationPrePostScriptParameters().getVerificationScriptOptions());
						smModifyPolicyRequest.setVerificationPolicy(smVerificationPolicy);
					}
				});
	}
	
	/**
	 * Copies the policy and group names, then always attaches a visible job and, when verification
	 * is enabled, one verify-after-backup setting. The source property is spelled
	 * protectoinGroupName and must match the command's accessor exactly as written.
	 */
	public static ClassMapBuilder<?, ?> buildNewSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(NewSmBackupCommand.class, SmCreateBackupRequest.class)
				.field("policyName", "policy.name")
				.field("protectoinGroupName", "protectionGroup.name")
				.customize(new CustomMapper<NewSmBackupCommand, SmCreateBackupRequest>() {
					@Override
					public void mapAtoB(NewSmBackupCommand newSmBackupCommand,
							SmCreateBackupRequest smCreateBackupRequest, MappingContext context) {
						// Every backup request gets a new job marked visible, whatever the other
						// options.
						SmJob smJob = new SmJob();
						smJob.setIsVisible(true);
						smCreateBackupRequest.setJob(smJob);
						if (newSmBackupCommand.isEnableVerification()) {
							// getProtectionGroup() is dereferenced directly, so the group-name
							// mapping above must have created protectionGroup. The settings array
							// is created only when absent, so a new setting is appended to any
							// existing ones rather than replacing them.
							if (smCreateBackupRequest.getProtectionGroup().getVerificationSettings() == null) {
								ArrayOfSmBackupPolicyVerificationSettings arrayOfSmBackupPolicyVerificationSettings = new ArrayOfSmBackupPolicyVerificationSettings();
								smCreateBackupRequest.getProtectionGroup().setVerificationSettings(
										arrayOfSmBackupPolicyVerificationSettings);
							}
							// Each request gets one setting: verify after backup, no schedule,
							// tied to the command's policy name, with a deferred count of 1.
							SmBackupPolicyVerificationSettings verificationSettings = new SmBackupPolicyVerificationSettings();
							verificationSettings.setDeferedVerificationBackupCnt(DEFERRED_VERIFICATION_BACKUP_COUNT);
							verificationSettings.setEnumVerificationType(SmBackupVerificationType.VERIFY_AFTER_BACKUP);
							verificationSettings.setBackupPolicyName(newSmBackupCommand.getPolicyName());
							verificationSettings.setScheduleType(SmSchedulerType.NONE);
							// verifyOnSecondary is written only when true; when false, the setting
							// keeps its default.
							if (newSmBackupCommand.isVerifyOnSecondary()) {
								verificationSettings.setVerifyOnSecondaryStorage(newSmBackupCommand.isVerifyOnSecondary());
							}
							smCreateBackupRequest.getProtectionGroup().getVerificationSettings().getSmBackupPolicyVerificationSettings().add(verificationSettings);
							
						}
					}
				});
	}

	/**
	 * Selects backups by name or id and by application object, and fills a filter of secondary
	 * flag, backup type, job id and plugin code.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmBackupCommand.class, SmGetBackupRequest.class)
				.field("", "backup")
				.field("backupName", "backup.backupName")
				.field("backupId", "backup.backupId")
				.field("appObjectName", "appObject.name")
				.field("appObjectId", "appObject.id")
				.field("secondary", "backupFilter.isSecondary")
				.field("backupType", "backupFilter.backupType")
				.field("jobId", "backupFilter.jobId")
				.field("pluginCode", "backupFilter.pluginCode");
	}
	
	/**
	 * Id and type both go into the first application object entry through [0], so they describe
	 * the same object.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmSecondaryDetailsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmSecondaryDetailsCommand.class, SmGetArchivedDetailsRequest.class)
				.field("backupId", "backup.backupId")
				.field("pluginCode", "pluginCode")
				.field("appObjectId", "appObjects.smObject[0].id")
				.field("appObjectType", "appObjects.smObject[0].type");
	}
	
	/**
	 * A plain copy of the clone and backup identifiers, the application object name and the plugin
	 * code.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmCloneCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmCloneCommand.class, SmGetCloneRequest.class)
				.field("cloneName", "clone.cloneName")
				.field("cloneId", "clone.cloneID")
				.field("appObjectName", "appObject.name")
				.field("backupName", "backup.backupName")
				.field("backupId", "backup.backupId")
				.field("pluginCode", "pluginCode");
	}
	
	/**
	 * Mounting is expressed as clone creation. The backup name goes into the first backup info's
	 * primary backup, and mountPath goes into fileSystemMountPrefix.
	 */
	public static ClassMapBuilder<?, ?> buildMountSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(MountSmBackupCommand.class, SmCreateCloneRequest.class)
				.field("backupName", "backups.smBackupInfo[0].primaryBackup.backupName")
				.field("appPluginCode", "pluginCode")
				.field("fileSystemMount", "fileSystemMount")
				.field("mountPath", "fileSystemMountPrefix")
				.field("hostName", "hostEx.hostName")
				.field("", "hostEx.hostPluginInfos")
				.customize(new CustomMapper<MountSmBackupCommand, SmCreateCloneRequest>() {
					@Override
					public void mapAtoB(MountSmBackupCommand mountSmBackupCommand,
							SmCreateCloneRequest smCreateCloneRequest, MappingContext context) {
						SmCloneConfiguration smCloneConfiguration = new SmCloneConfiguration();
						
						// The helper receives the request as filled so far by the field mappings,
						// as well as the command, when it builds the application configuration.
						SmCloneConfigurationApplication smCloneConfigurationApplication = 
								CustomSMSObjectMapperHelper.buildApplicationConfiguration(mountSmBackupCommand, smCreateCloneRequest);
						ArrayOfSmHostResourceMapping arrayOfSmHostResourceMapping = new ArrayOfSmHostResourceMapping();
						// Resources for the mount come from the application object id, through the
						// helper's Oracle database variant.
						arrayOfSmHostResourceMapping.getSmHostResourceMapping().addAll(
								CustomSMSObjectMapperHelper.createListOfSmHostResourceMappingsForOracleDatabaseFromAppObjectId(mountSmBackupCommand.getAppObjectId()));
						smCloneConfigurationApplication.setResources(arrayOfSmHostResourceMapping);
						smCloneConfiguration.setCloneConfigurationApplication(smCloneConfigurationApplication);
												
						// Secondary locators become archived locators on the same clone
						// configuration before it is attached to the request.
						smCloneConfiguration.setArchivedLocators(
								CustomSMSObjectMapperHelper.createArrayOfSmArchivedLocatorFromSecondaryLocators(
										mountSmBackupCommand.getSecondaryLocators()));
						smCreateCloneRequest.setCloneConfiguration(smCloneConfiguration);
					}
				});
	}
	
	/**
	 * Details are requested by backup name or id and by the id in the first application object
	 * entry.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmBackupDetailsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmBackupDetailsCommand.class, SmGetBackupDetailsRequest.class)
				.field("backupName", "backup.backupName")
				.field("backupId", "backup.backupId")
				.field("appObjectId", "appObjects.smObject[0].id");
	}
	
	/**
	 * Uses the same request type and paths as the backup details map, so both commands send
	 * requests of the same shape.
	 */
	public static ClassMapBuilder<?, ?> buildCreateSmOracleCloneSpecificationCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(CreateSmOracleCloneSpecificationCommand.class, SmGetBackupDetailsRequest.class)
				.field("backupName", "backup.backupName")
				.field("backupId", "backup.backupId")
				.field("appObjectId", "appObjects.smObject[0].id");
	}
	
	/**
	 * Script and notification values go to the policy and protection-group paths; the rest of the
	 * clone request is built by CustomCloneCommandToRequestMapper.
	 */
	public static ClassMapBuilder<?, ?> buildNewSmCloneCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(NewSmCloneCommand.class, SmCreateCloneRequest.class)
				.field("backupName", "backups.smBackupInfo[0].primaryBackup.backupName")
				.field("appPluginCode", "pluginCode")
				.field("", "policy")
				.field("prePostScriptParameters.preScriptPath", "policy.preScriptPath")
				.field("prePostScriptParameters.preScriptArguments", "policy.preScriptArguments")
				.field("prePostScriptParameters.postScriptPath", "policy.postScriptPath")
				.field("prePostScriptParameters.postScriptArguments", "policy.postScriptArguments")
				.field("prePostScriptParameters.scriptTimeout", "policy.scriptTimeOut")
				
				.field("notificationParameters.enableEmail", "protectionGroup.enableEmail")
				.field("notificationParameters.emailNotificationPreference", "protectionGroup.emailNotificationPreference")
				.field("notificationParameters.emailFrom", "protectionGroup.emailFrom")
				.field("notificationParameters.emailTo", "protectionGroup.emailTo")
				.field("notificationParameters.emailSubject", "protectionGroup.emailSubject")
				.customize(new CustomCloneCommandToRequestMapper());
	}
	
	/**
	 * Copies three cleanup flags, then builds the backup list in the custom step.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmBackupCommand.class, SmDeleteBackupsRequest.class)
				.field("deleteSecondaryMetadata", "deleteSecondaryMetadata")
				.field("cleanupSecondaryBackups", "cleanupSecondaryBackups")
				.field("cleanupBackups", "cleanupBackups")
				.customize(new CustomMapper<RemoveSmBackupCommand, SmDeleteBackupsRequest>() {
					@Override
					public void mapAtoB(RemoveSmBackupCommand removeSmBackupCommand,
							SmDeleteBackupsRequest smDeleteBackupsRequest, MappingContext context) {
						ArrayOfSmBackup arrayOfSmBackup = new ArrayOfSmBackup();
						// Names take precedence over ids. For example, names [b1,b2] with ids [7]
						// give two SmBackup entries that carry only names. With no names, ids [7]
						// give one entry that carries only id 7. With neither, the list stays
						// empty.
						if (CLIUtils.isNotNullAndNotEmptyCollection(removeSmBackupCommand.getBackupNames())) {
							for (String backupName : removeSmBackupCommand.getBackupNames()) {
								SmBackup smBackup = new SmBackup();
								smBackup.setBackupName(backupName);
								arrayOfSmBackup.getSmBackup().add(smBackup);
							}
						} else if (CLIUtils.isNotNullAndNotEmptyCollection(removeSmBackupCommand.getBackupIds())){
							for (String backupId: removeSmBackupCommand.getBackupIds()) {
								SmBackup smBackup = new SmBackup();
								smBackup.setBackupId(backupId);
								arrayOfSmBackup.getSmBackup().add(smBackup);
							}
						}
						// Set even when empty, so this step always leaves a non-null backups
						// array.
						smDeleteBackupsRequest.setBackups(arrayOfSmBackup);
					}
				});
	}
	
	/**
	 * Only the plugin code is copied by path; the custom step builds a one-element backup list.
	 */
	public static ClassMapBuilder<?, ?> buildCatalogSmBackupWithOracleRMANCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(CatalogSmBackupWithOracleRMANCommand.class, SmCatalogBackupRequest.class)
				.field("pluginCode", "pluginCode")
				.customize(new CustomMapper<CatalogSmBackupWithOracleRMANCommand, SmCatalogBackupRequest>() {
					@Override
					public void mapAtoB(CatalogSmBackupWithOracleRMANCommand catalogSmBackupCommand,
							SmCatalogBackupRequest smCatalogBackupsRequest, MappingContext context) {
						ArrayOfSmBackupInfo arrayOfSmBackupInfo = new ArrayOfSmBackupInfo();
						
						SmBackupInfo smBackupInfo = new SmBackupInfo();
						SmBackup smBackup = new SmBackup();
						// Name and id are both copied onto the same primary backup, and either may
						// be null.
						smBackup.setBackupName(catalogSmBackupCommand.getBackupName());
						smBackup.setBackupId(catalogSmBackupCommand.getBackupId());
						smBackupInfo.setPrimaryBackup(smBackup);
						arrayOfSmBackupInfo.getSmBackupInfo().add(smBackupInfo);
						// The catalog request therefore always names exactly one backup.
						smCatalogBackupsRequest.setBackups(arrayOfSmBackupInfo);
					}
				});
	}
	
	/**
	 * Follows the same precedence as backup removal: names when present, otherwise ids.
	 */
	public static ClassMapBuilder<?, ?> buildUncatalogSmBackupWithOracleRMANCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(UncatalogSmBackupWithOracleRMANCommand.class, SmUncatalogBackupRequest.class)
				.field("pluginCode", "pluginCode")
				.customize(new CustomMapper<UncatalogSmBackupWithOracleRMANCommand, SmUncatalogBackupRequest>() {
					@Override
					public void mapAtoB(UncatalogSmBackupWithOracleRMANCommand uncatalogSmBackupCommand,
							SmUncatalogBackupRequest smUncatalogBackupRequest, MappingContext context) {
						ArrayOfSmBackupInfo arrayOfSmBackupInfo = new ArrayOfSmBackupInfo();
						if (CLIUtils.isNotNullAndNotEmptyCollection(uncatalogSmBackupCommand.getBackupNames())) {
							for (String backupName : uncatalogSmBackupCommand.getBackupNames()) {
								// Each name is wrapped as the primary backup of its own
								// SmBackupInfo, in input order.
								SmBackupInfo backupInfo = new SmBackupInfo();
								SmBackup smBackup = new SmBackup();
								smBackup.setBackupName(backupName);
								backupInfo.setPrimaryBackup(smBackup);
								arrayOfSmBackupInfo.getSmBackupInfo().add(backupInfo);								
							}
						} else if (CLIUtils.isNotNullAndNotEmptyCollection(uncatalogSmBackupCommand.getBackupIds())){
							for (String backupId: uncatalogSmBackupCommand.getBackupIds()) {
								// Each id is wrapped the same way as a name, carrying only the id.
								SmBackupInfo backupInfo = new SmBackupInfo();
								SmBackup smBackup = new SmBackup();
								smBackup.setBackupId(backupId);
								backupInfo.setPrimaryBackup(smBackup);
								arrayOfSmBackupInfo.getSmBackupInfo().add(backupInfo);
							}
						}
						// Set even when both lists are null or empty, which gives an empty list.
						smUncatalogBackupRequest.setBackups(arrayOfSmBackupInfo);
					}
				});
	}
	
	/**
	 * Date and job id are copied into the report request unchanged.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmJobSummaryReportCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmJobSummaryReportCommand.class, SmCreateJobSummaryReportRequest.class)
				.field("date", "date")
				.field("jobId", "jobId");
	}
	
	/**
	 * Filter fields map one to one, except that fromDate and toDate go to fromDateTime and
	 * toDateTime.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmBackupReportCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmBackupReportCommand.class, SmCreateBackupReportRequest.class)
				.field("backupId", "backupId")
				.field("jobId", "jobId")
				.field("fromDate", "fromDateTime")
				.field("toDate", "toDateTime")
				.field("backupName", "backupName")
				.field("policyName", "policyName")
				.field("resourceName", "resourceName")
				.field("datasetName", "datasetName")
				.field("status", "status");
	}
	
	/**
	 * Through the element path, each data set name becomes the name of one SmProtectionGroup;
	 * force is copied as-is.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmDataSetCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmDataSetCommand.class, SmDeleteProtectionGroupRequest.class)
				.field("datasets", "protectionGroups.smProtectionGroup")
				.field("datasets{}", "protectionGroups.smProtectionGroup{name}")
				.field("force", "force");
	}
	
	/**
	 * Same destination shape as the data set removal map, sourced from protectionGroups instead.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmProtectResourceCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmProtectResourceCommand.class, SmDeleteProtectionGroupRequest.class)
				.field("protectionGroups", "protectionGroups.smProtectionGroup")
				.field("protectionGroups{}", "protectionGroups.smProtectionGroup{name}")
				.field("force", "force");
	}
	
	/**
	 * Through the element path, each policy name becomes the name of one SmPolicy.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmPolicyCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmPolicyCommand.class, SmDeletePolicyRequest.class)
				.field("policies", "policies.smPolicy")
				.field("policies{}", "policies.smPolicy{name}");
	}
	
	/**
	 * The old backup name and the new name are copied; the command's pluginType feeds the
	 * request's pluginCode.
	 */
	public static ClassMapBuilder<?, ?> buildRenameSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RenameSmBackupCommand.class, SmUpdateBackupRequest.class)
				.field("backupName", "backup.backupName")
				.field("newBackupName", "newBackupName")
				.field("pluginType", "pluginCode");
	}
	
	/**
	 * The source policy is identified by name and schedule flag, and newPolicyName names the copy.
	 */
	public static ClassMapBuilder<?, ?> buildCopySmPolicyCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(CopySmPolicyCommand.class, SmCopyPolicyRequest.class)
				.field("policyName", "policy.name")
				.field("allowMultipleSchedules", "policy.allowMultipleSchedules")
				.field("newPolicyName", "newPolicyName");
	}
	
	/**
	 * Through the element path, each clone name becomes the cloneName of one SmClone; the plugin
	 * code is copied across.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmCloneCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmCloneCommand.class, SmDeleteCloneRequest.class)
				.field("appPluginCode", "pluginCode")
				.field("cloneNames", "clones.smClone")
				.field("cloneNames{}", "clones.smClone{cloneName}");
	}

	/**
	 * Unmount addresses the clone through the backup name of the first clone entry, at index [0].
	 */
	public static ClassMapBuilder<?, ?> buildUnmountSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(UnmountSmBackupCommand.class, SmDeleteCloneRequest.class)
				.field("appPluginCode", "pluginCode")
				.field("backupName", "clones.smClone[0].backupName")
				.field("fileSystemMount", "fileSystemMount");
	}

	/**
	 * storageVM becomes the connection name. Credentials, transport, preferred IP and timeout go
	 * into storageConnection, while mode and the two flags from emsAsupConfigParameters are
	 * top-level request fields.
	 */
	public static ClassMapBuilder<?, ?> buildSetSmStorageConnectionCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(SetSmStorageConnectionCommand.class, SmAddStorageConnectionRequest.class)
				.field("storageVM", "storageConnection.name")
				.field("port", "storageConnection.port")
				.field("protocol", "storageConnection.transportType")
				.field("smOperationMode", "mode")
				.field("svmUserName", "storageConnection.userName")
				.field("svmPassword", "storageConnection.passphrase")
				.field("preferredIpAddress", "storageConnection.preferredIpAddress")
				.field("timeout", "storageConnection.timeout")
				.field("emsAsupConfigParameters.enableAsupOnFailure", "enableAsupOnFailure")
				.field("emsAsupConfigParameters.enableSysLog", "enableSysLog");
	}
	
	/**
	 * Declares the same paths as the set map, so both commands produce identically shaped
	 * requests.
	 */
	public static ClassMapBuilder<?, ?> buildAddSmStorageConnectionCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(AddSmStorageConnectionCommand.class, SmAddStorageConnectionRequest.class)
				.field("storageVM", "storageConnection.name")
				.field("port", "storageConnection.port")
				.field("protocol", "storageConnection.transportType")
				.field("smOperationMode", "mode")
				.field("svmUserName", "storageConnection.userName")
				.field("svmPassword", "storageConnection.passphrase")
				.field("preferredIpAddress", "storageConnection.preferredIpAddress")
				.field("timeout", "storageConnection.timeout")
				.field("emsAsupConfigParameters.enableAsupOnFailure", "enableAsupOnFailure")
				.field("emsAsupConfigParameters.enableSysLog", "enableSysLog");
	}
	
	/**
	 * Removes a single storage system: storageVM goes into the name of the first entry of the
	 * storage connections list.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmStorageConnectionCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmStorageConnectionCommand.class, SmRemoveStorageConnectionRequest.class)
				.field("storageVM", "storageConnections.SDStorageSystemId[0].name");
	}
	
	
	/**
	 * displayAll is copied by path; the storage list is built in the custom step.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmStorageConnectionCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmStorageConnectionCommand.class, SmGetStorageConnectionRequest.class)
				.field("displayAll", "displayAll")
				.customize(new CustomMapper<GetSmStorageConnectionCommand, SmGetStorageConnectionRequest>() {
					@Override
					public void mapAtoB(GetSmStorageConnectionCommand getSmStorageConnectionCommand,
							SmGetStorageConnectionRequest smGetStorageConnectionRequest, MappingContext context) {
						ArrayOfSDStorageSystemId storageConnection = new ArrayOfSDStorageSystemId();
						// A null storageVM leaves the list empty, so the request still carries a
						// non-null, empty list; a non-null name yields exactly one entry.
						if (getSmStorageConnectionCommand.getStorageVM() != null) {
							SDStorageSystemId sdStorageSystemId = new SDStorageSystemId();
							sdStorageSystemId.setName(getSmStorageConnectionCommand.getStorageVM());
							storageConnection.getSDStorageSystemId().add(sdStorageSystemId);
						}
						smGetStorageConnectionRequest.setStorageConnection(storageConnection);
					}
				});
	}
	
	/**
	 * Run-as details go into auth. The destination password path is spelled passpharse and must
	 * match the contract's property as written.
	 */
	public static ClassMapBuilder<?, ?> buildAddSmRunAsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(AddSmRunAsCommand.class, SmCreateRunAsAccountRequest.class)
				.field("runAsName", "auth.runAsName")
				.field("authMode", "auth.authMode")
				.field("runAsUserName", "auth.userName")
				.field("runAsPassword", "auth.passpharse");
	}
	
	/**
	 * Same paths as the add map, sent as a modification request.
	 */
	public static ClassMapBuilder<?, ?> buildSetSmRunAsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(SetSmRunAsCommand.class, SmModifyRunAsAccountRequest.class)
				.field("runAsName", "auth.runAsName")
				.field("authMode", "auth.authMode")
				.field("runAsUserName", "auth.userName")
				.field("runAsPassword", "auth.passpharse");
	}
	
	/**
	 * Looks up a run-as account by run-as name and authentication mode.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmRunAsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmRunAsCommand.class, SmGetRunAsAccountRequest.class)
				.field("", "auth")
				.field("runAsName", "auth.runAsName")
				.field("authMode", "auth.authMode");
	}
	
	/**
	 * Removal identifies the account by run-as name only.
	 */
	public static ClassMapBuilder<?, ?> buildRemoveSmRunAsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RemoveSmRunAsCommand.class, SmDeleteRunAsAccountRequest.class)
				.field("", "auth")
				.field("runAsName", "auth.runAsName"); 
	}
	
	/**
	 * Backup and application object identity is mapped by path; the rest of the recovery request
	 * is filled by the restore helper.
	 */
	public static ClassMapBuilder<?, ?> buildRestoreSmBackupCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(RestoreSmBackupCommand.class, SmRecoveryRequest.class)
				.field("pluginCode", "pluginCode")
				.field("appObjectId", "appObject.id")
				.field("backupId", "backupInfo.primaryBackup.backupId")
				.field("backupName", "backupInfo.primaryBackup.backupName")
				.field("", "backupInfo.coBackups")
				.field("notificationParameters.emailNotificationPreference", "emailNotificationPreference")
				.customize(new CustomMapper<RestoreSmBackupCommand, SmRecoveryRequest>() {
					@Override
					public void mapAtoB(RestoreSmBackupCommand restoreSmBackupCommand, SmRecoveryRequest smRecoveryRequest, MappingContext context) {
						// The helper runs first and archived locators are set afterwards, so any
						// locators the helper sets are replaced by those from the command's
						// secondary locators.
						CustomSMSRestoreObjectMapperHelper.populateRecoveryRequest(restoreSmBackupCommand, smRecoveryRequest);
						smRecoveryRequest.setArchivedLocators(CustomSMSObjectMapperHelper.createArrayOfSmArchivedLocatorFromSecondaryLocators(restoreSmBackupCommand.getSecondaryLocators()));
					}
				});
	}
	
	/**
	 * Logs at debug level on each call, maps the settings type and host name by path, and builds
	 * the key/value settings in the custom step.
	 */
	public static ClassMapBuilder<?, ?> buildSetSmConfigSettingsCommandClassMapper(MapperFactory mapperFactory){
		logger.debug("Entering the buildSetSmConfigSettingsCommandClassMapper method");
		return mapperFactory.classMap(SetSmConfigSettingsCommand.class, SmSetConfigSettingsRequest.class)
				.field("configSettingsType", "configSettings.configSettingsType")
				.field("hostname", "configSettings.hostName")
				.customize(new CustomMapper<SetSmConfigSettingsCommand, SmSetConfigSettingsRequest>() {
					// Created once per CustomMapper instance, not per mapAtoB call; each call
					// replaces its data with a newly built array.
					SmKeyValueCollection smKeyValueCollection = new SmKeyValueCollection();
					@Override
					public void mapAtoB(SetSmConfigSettingsCommand setSmConfigSettingsCommand,
							SmSetConfigSettingsRequest smSetConfigSettingsRequest, MappingContext context) {
						ArrayOfSmKeyValue arrayOfSmKeyValue = new ArrayOfSmKeyValue();
						// Each map in the list contributes one pair from its "KEY" and "VALUE"
						// entries, and a missing entry gives a null key or value. For example,
						// [{KEY=a, VALUE=1}] yields one SmKeyValue a=1. The list itself must be
						// non-null.
						for (Map<String, String> config : setSmConfigSettingsCommand.getConfigSettingsList()) {
							String key = config.get("KEY");
							String value = config.get("VALUE");
							SmKeyValue smKeyValue = new SmKeyValue();
							smKeyValue.setKey(key);
							smKeyValue.setValue(value);
							arrayOfSmKeyValue.getSmKeyValue().add(smKeyValue);
						}
						smKeyValueCollection.setData(arrayOfSmKeyValue);
						// getConfigSettings() must already exist, which the configSettings field
						// paths above are there to create.
						smSetConfigSettingsRequest.getConfigSettings().setConfigSettings(smKeyValueCollection);
						// The plugin code is set only for PLUGIN-type settings with a code given.
						// The enum is converted through its name(), so each PluginCode constant
						// name must be a value SmPluginCode.fromValue accepts.
						if (setSmConfigSettingsCommand.getConfigSettingsType() == ConfigSettingsType.PLUGIN 
								&& setSmConfigSettingsCommand.getPluginCode() != null) {
							smSetConfigSettingsRequest.setPluginCode(
									SmPluginCode.fromValue(setSmConfigSettingsCommand.getPluginCode().name()));
						}
					}
				});
	}
	
	/**
	 * A plain copy of key, settings type, plugin code and host name.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmConfigSettingsCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(GetSmConfigSettingsCommand.class, SmGetConfigSettingsRequest.class)
				.field("key", "key")
				.field("configSettingsType", "configSettingsType")
				.field("pluginCode", "pluginCode")
				.field("hostName","hostName");
	}
	
	/**
	 * The job id becomes the id of the nested job object.
	 */
	public static ClassMapBuilder<?, ?> buildCancelSmJobCommandClassMapper(MapperFactory mapperFactory) {
		return mapperFactory.classMap(CancelSmJobCommand.class, SmCancelJobRequest.class)
				.field("jobId", "job.id");
	}
	
	/**
	 * Declares no fields; unless the caller adds default field matching, the request is created
	 * without copied values.
	 */
	public static ClassMapBuilder<?, ?> buildGetSmSMTPServerCommandClassMapper(MapperFactory mapperFactory){
		return mapperFactory.classMap(GetSmSMTPServerCommand.class, SmGetSMTPServerRequest.class);
	}
	
	/**
	 * No paths are declared; every value is copied by hand in the custom step, under the request's
	 * SMTP-prefixed setter names.
	 */
	public static ClassMapBuilder<?, ?> buildSetSmSMTPServerCommandClassMapper(MapperFactory mapperFactory){
		return mapperFactory.classMap(SetSmSMTPServerCommand.class, SmGetSMTPServerRequest.class)
				.customize(new CustomMapper<SetSmSMTPServerCommand, SmGetSMTPServerRequest> () {
					@Override
					public void mapAtoB(SetSmSMTPServerCommand setSmSMTPServerCommand,
							SmGetSMTPServerRequest smGetSMTPServerRequest, MappingContext context) {
						smGetSMTPServerRequest.setSMTPEmailFrom(setSmSMTPServerCommand.getEmailFrom());
						smGetSMTPServerRequest.setSMTPEmailTo(setSmSMTPServerCommand.getEmailTo());
						smGetSMTPServerRequest.setSMTPServer(setSmSMTPServerCommand.getSmtpServer());
						smGetSMTPServerRequest.setEmailSubject(setSmSMTPServerCommand.getEmailSubject());
						// The send-email flag is copied exactly as the command holds it.
						smGetSMTPServerRequest.setIsSendEmail(setSmSMTPServerCommand.getIsSendEmail());
						// displayAll is always set to true, whatever the command holds.
						smGetSMTPServerRequest.setDisplayAll(true);
					}					
				});
	}
}
