/*
 * Fills a restore request from the options of a restore command, changing the request in place.
 * Only the SCO plugin code gets Oracle handling: a new Oracle restore configuration replaces the
 * request's configuration, the chosen pluggable databases and tablespaces become restore component
 * entries, and an optional cluster host is attached. After that, for every plugin code, pre/post
 * script settings are written onto whatever configuration the request then holds, and notification
 * settings onto the request itself. Because the Oracle step swaps in a new configuration object,
 * the script settings must be applied after it, or they would land on the discarded object.
 */
package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.smcore.plugin.contracts.ArrayOfSmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmHost;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmOracleRestoreChosenTablespace;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPath;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmPluginInfo;
import com.soltevo.smcore.plugin.contracts.SmBackupComponentInfo;
import com.soltevo.smcore.plugin.contracts.SmHost;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreChosenPluggableDatabase;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreChosenTablespace;
import com.soltevo.smcore.plugin.contracts.SmOracleRestoreConfiguration;
import com.soltevo.smcore.plugin.contracts.SmPath;
import com.soltevo.smcore.plugin.contracts.SmRecoveryRequest;
import com.soltevo.smcore.plugin.contracts.SmRestoreConfiguration;
import com.soltevo.snapcenter.cli.command.RestoreSmBackupCommand;
import com.soltevo.snapcenter.cli.command.parameters.SDURestoreParameters;
import com.soltevo.snapcenter.cli.command.parameters.SMORestoreParameters;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static methods and is never instantiated.
 */
public class CustomSMSRestoreObjectMapperHelper {

    private CustomSMSRestoreObjectMapperHelper() {
        // To prevent external instantiation of this class
    }

    /**
     * The script settings are written through getConfiguration() with no null check. So for plugin
     * codes other than SCO, the caller must already have given the request a configuration. For
     * SCO, the Oracle step supplies one.
     */
    public static void populateRecoveryRequest(RestoreSmBackupCommand restoreSmBackupCommand, SmRecoveryRequest smRecoveryRequest) {
        // The switch is on an enum, so a null plugin code throws NullPointerException before any
        // field is set.
        switch (restoreSmBackupCommand.getPluginCode()) {
            case SCO:
                // The configuration and the component list are built from the same SMO parameters
                // but stored in separate parts of the request, so their relative order does not
                // matter. Both must run before the shared script settings below.
                setSmOracleRestoreConfiguration(restoreSmBackupCommand.getSmoRestoreParameters(), restoreSmBackupCommand.getSduRestoreParameters(),
                    smRecoveryRequest);
                setSmOracleRestoreComponentInfos(restoreSmBackupCommand.getSmoRestoreParameters(), smRecoveryRequest);

                // A blank or whitespace-only host name leaves the request's host untouched. The
                // host is sent with an empty plugin-info list, not a null one.
                if (StringUtils.isNotBlank(restoreSmBackupCommand.getSmoRestoreParameters().getRestoreOnClusterHost())) {
                    SmHost smHost = new SmHost();
                    smHost.setHostName(restoreSmBackupCommand.getSmoRestoreParameters().getRestoreOnClusterHost());
                    smHost.setHostPluginInfos(new ArrayOfSmPluginInfo());
                    smRecoveryRequest.setHostEx(smHost);
                }
                break;
            default:
                break;
        }

        // For SCO this is the Oracle configuration created moments ago, not whatever the caller
        // had set before.
        SmRestoreConfiguration smRestoreConfiguration = smRecoveryRequest.getConfiguration();
        smRestoreConfiguration.setPreScriptPath(restoreSmBackupCommand.getPrePostScriptParameters().getPreScriptPath());
        smRestoreConfiguration.setPreScriptArguments(restoreSmBackupCommand.getPrePostScriptParameters().getPreScriptArguments());
        smRestoreConfiguration.setPostScriptPath(restoreSmBackupCommand.getPrePostScriptParameters().getPostScriptPath());
        smRestoreConfiguration.setPostScriptArguments(restoreSmBackupCommand.getPrePostScriptParameters().getPostScriptArguments());
        smRestoreConfiguration.setScriptTimeOut(restoreSmBackupCommand.getPrePostScriptParameters().getScriptTimeout());

        // Notification values are copied as given. No check ties the from, to and subject fields
        // to the email flag.
        smRecoveryRequest.setEnableEmail(restoreSmBackupCommand.getNotificationParameters().isEnableEmail());
        smRecoveryRequest.setEmailFrom(restoreSmBackupCommand.getNotificationParameters().getEmailFrom());
        smRecoveryRequest.setEmailTo(restoreSmBackupCommand.getNotificationParameters().getEmailTo());
        smRecoveryRequest.setEmailSubject(restoreSmBackupCommand.getNotificationParameters().getEmailSubject());
    }

    /**
     * Builds a fresh Oracle configuration and replaces the request's configuration with it, so
     * anything set there earlier is lost. Only the in-place flag comes from the SDU parameters;
     * every other field comes from the SMO parameters.
     */
    private static void setSmOracleRestoreConfiguration(SMORestoreParameters smoRestoreConfigurationParameters, SDURestoreParameters sduRestoreParameters,
        SmRecoveryRequest smRecoveryRequest) {
        SmOracleRestoreConfiguration smOracleRestoreConfiguration = new SmOracleRestoreConfiguration();

        smOracleRestoreConfiguration.setForceInPlaceRestore(sduRestoreParameters.isForceInplaceRestore());

        smOracleRestoreConfiguration.setChangeDatabaseState(smoRestoreConfigurationParameters.isOracleChangeState());
        smOracleRestoreConfiguration.setSkipRecovery(smoRestoreConfigurationParameters.isOracleSkipRecovery());
        smOracleRestoreConfiguration.setUntilScn(smoRestoreConfigurationParameters.getOracleUntilScn());

        // With no until-time, the field is left at the configuration's default rather than set to
        // null explicitly.
        if (smoRestoreConfigurationParameters.getOracleUntilTime() != null) {
            XMLGregorianCalendar untilTime = CLIUtils.getXMLGregorianCalendarFromDate(smoRestoreConfigurationParameters.getOracleUntilTime());
            smOracleRestoreConfiguration.setUntilTime(untilTime);
        }

        smOracleRestoreConfiguration.setControlFileRestore(smoRestoreConfigurationParameters.isOracleControlFileRestore());
        smOracleRestoreConfiguration.setRestoreRedologFile(smoRestoreConfigurationParameters.isOracleRedologFileRestore());
        smOracleRestoreConfiguration.setFullRestore(smoRestoreConfigurationParameters.isOracleFullRestore());

        // Alternate archive log paths are wrapped one by one in input order. With a null or empty
        // list, log paths stay unset instead of being set to an empty array.
        if (CLIUtils.isNotNullAndNotEmptyCollection(smoRestoreConfigurationParameters.getAlternateArchiveLogPaths())) {
            ArrayOfSmPath logPaths = new ArrayOfSmPath();
            for (String logPath : smoRestoreConfigurationParameters.getAlternateArchiveLogPaths()) {
                SmPath alternateArchiveLogsPath = new SmPath();
                alternateArchiveLogsPath.setPath(logPath);
                logPaths.getSmPath().add(alternateArchiveLogsPath);
            }
            smOracleRestoreConfiguration.setLogPaths(logPaths);
        }

        // The database is opened after recovery if any one of the three open options is set. For
        // example, only the tablespace option set still gives true.
        smOracleRestoreConfiguration.setOpenDatabaseAfterRecovery(smoRestoreConfigurationParameters.isOracleOpenDatabaseAfterRecovery() ||
            smoRestoreConfigurationParameters.isOracleOpenPluggableDatabaseAfterRecovery() ||
            smoRestoreConfigurationParameters.isOracleOpenTablespaceAfterRecovery());

        // The request always gets an empty cluster host list here, which replaces any list it
        // already had.
        ArrayOfSmHost arrayOfSmHost = new ArrayOfSmHost();
        smRecoveryRequest.setClusterHosts(arrayOfSmHost);
        smRecoveryRequest.setConfiguration(smOracleRestoreConfiguration);
    }

    /**
     * Chooses one of three shapes. With PDBs [P1] and tablespaces [T1, T2], one PDB entry P1 is
     * built with T1 and T2 nested inside it. With PDBs [P1, P2], two PDB entries are built and the
     * tablespaces are ignored. With no PDBs and tablespaces [T1], one tablespace entry is built.
     * With neither, an empty array is still set on the request.
     */
    private static void setSmOracleRestoreComponentInfos(SMORestoreParameters smoRestoreConfigurationParameters, SmRecoveryRequest smRecoveryRequest) {
        ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo = new ArrayOfSmBackupComponentInfo();
        List<String> oraclePdbs = smoRestoreConfigurationParameters.getOraclePluggableDatabases();
        List<String> oracleTablespaces = smoRestoreConfigurationParameters.getOracleTablespaces();

        if (CLIUtils.isNotNullAndNotEmptyCollection(oraclePdbs)) {
            // Tablespaces are tied to a PDB only when exactly one PDB is named. With several PDBs
            // there would be no way to tell which PDB a tablespace belongs to.
            if ((oraclePdbs.size() == 1) && CLIUtils.isNotNullAndNotEmptyCollection(oracleTablespaces)) {
                populateOraclePdbTablespaces(oraclePdbs, oracleTablespaces, arrayOfSmBackupComponentInfo);
            } else {
                populateOraclePdbs(oraclePdbs, arrayOfSmBackupComponentInfo);
            }
        } else if (CLIUtils.isNotNullAndNotEmptyCollection(oracleTablespaces)) {
            populateOracleTablespaces(oracleTablespaces, arrayOfSmBackupComponentInfo);
        }

        smRecoveryRequest.setRestoreComponentInfos(arrayOfSmBackupComponentInfo);
    }

    /**
     * Adds one component entry per tablespace name, in list order. Duplicate names are kept as
     * separate entries.
     */
    private static void populateOracleTablespaces(List<String> oracleTablespaces, ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo) {
        List<SmOracleRestoreChosenTablespace> smOracleRestoreChosenTablespaceList = createListOfSmOracleRestoreChosenTablespaceFromStringList(oracleTablespaces);

        for (SmOracleRestoreChosenTablespace smOracleRestoreChosenTablespace : smOracleRestoreChosenTablespaceList) {
            SmBackupComponentInfo smBackupComponentInfo = new SmBackupComponentInfo();
            smBackupComponentInfo.setComponentObject(smOracleRestoreChosenTablespace);
            arrayOfSmBackupComponentInfo.getSmBackupComponentInfo().add(smBackupComponentInfo);
        }
    }

    /**
     * Adds one component entry per PDB name, in list order. No tablespaces are attached to any of
     * them.
     */
    private static void populateOraclePdbs(List<String> oraclePdbs, ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo) {
        List<SmOracleRestoreChosenPluggableDatabase> smOracleRestoreChosenPluggableDatabasesList = createListOfSmOracleRestoreChosenPluggableDatabaseFromStringList(
            oraclePdbs);

        for (SmOracleRestoreChosenPluggableDatabase smOracleRestoreChosenPluggableDatabase : smOracleRestoreChosenPluggableDatabasesList) {
            SmBackupComponentInfo smBackupComponentInfo = new SmBackupComponentInfo();
            smBackupComponentInfo.setComponentObject(smOracleRestoreChosenPluggableDatabase);
            arrayOfSmBackupComponentInfo.getSmBackupComponentInfo().add(smBackupComponentInfo);
        }
    }

    /**
     * Expects exactly one PDB: only the first name is read, and any further names would be
     * silently dropped. The tablespaces become children of that PDB, and a single component entry
     * is added for it.
     */
    private static void populateOraclePdbTablespaces(List<String> oraclePdbs, List<String> oracleTablespaces,
        ArrayOfSmBackupComponentInfo arrayOfSmBackupComponentInfo) {
        SmOracleRestoreChosenPluggableDatabase smOracleRestoreChosenPluggableDatabase = new SmOracleRestoreChosenPluggableDatabase();
        smOracleRestoreChosenPluggableDatabase.setName(oraclePdbs.get(0));
        List<SmOracleRestoreChosenTablespace> SmOracleRestoreChosenPdbTablespaces = createListOfSmOracleRestoreChosenTablespaceFromStringList(
            oracleTablespaces);

        ArrayOfSmOracleRestoreChosenTablespace arrayOfSmOracleRestoreChosenTablespace = new ArrayOfSmOracleRestoreChosenTablespace();
        arrayOfSmOracleRestoreChosenTablespace.getSmOracleRestoreChosenTablespace().addAll(SmOracleRestoreChosenPdbTablespaces);
        smOracleRestoreChosenPluggableDatabase.setSmOracleRestoreChosenTablespaces(arrayOfSmOracleRestoreChosenTablespace);

        SmBackupComponentInfo smBackupComponentInfo = new SmBackupComponentInfo();
        smBackupComponentInfo.setComponentObject(smOracleRestoreChosenPluggableDatabase);
        arrayOfSmBackupComponentInfo.getSmBackupComponentInfo().add(smBackupComponentInfo);
    }

    /**
     * Maps each name to a PDB object carrying only that name. Order and duplicates are preserved,
     * and an empty input gives an empty list.
     */
    private static List<SmOracleRestoreChosenPluggableDatabase> createListOfSmOracleRestoreChosenPluggableDatabaseFromStringList(List<String> oraclePdbs) {
        List<SmOracleRestoreChosenPluggableDatabase> smOracleRestoreChosenPluggableDatabaseList = new ArrayList<>();

        for (String pdb : oraclePdbs) {
            SmOracleRestoreChosenPluggableDatabase smOracleRestoreChosenPluggableDatabase = new SmOracleRestoreChosenPluggableDatabase();
            smOracleRestoreChosenPluggableDatabase.setName(pdb);
            smOracleRestoreChosenPluggableDatabaseList.add(smOracleRestoreChosenPluggableDatabase);
        }

        return smOracleRestoreChosenPluggableDatabaseList;
    }

    /**
     * Maps each name to a tablespace object carrying only that name. Order and duplicates are
     * preserved, and an empty input gives an empty list.
     */
    private static List<SmOracleRestoreChosenTablespace> createListOfSmOracleRestoreChosenTablespaceFromStringList(List<String> oracleTablespaces) {
        List<SmOracleRestoreChosenTablespace> smOracleRestoreChosenTablespaceList = new ArrayList<>();

        for (String tablespace : oracleTablespaces) {
            SmOracleRestoreChosenTablespace smOracleRestoreChosenTablespace = new SmOracleRestoreChosenTablespace();
            smOracleRestoreChosenTablespace.setName(tablespace);
            smOracleRestoreChosenTablespaceList.add(smOracleRestoreChosenTablespace);
        }

        return smOracleRestoreChosenTablespaceList;
    }

}
