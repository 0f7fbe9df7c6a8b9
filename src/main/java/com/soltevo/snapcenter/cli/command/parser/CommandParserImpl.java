/*
 * Maps localized command names to command classes and turns a raw argument array into a populated
 * command object. registerAllCommands fills the case-insensitive map that every other method
 * reads, so it must run before any of them. parseCommand takes the first argument as the command
 * name, creates a new instance of the registered class and lets JCommander bind the remaining
 * arguments to that instance's annotated fields. Parse errors are turned into CLIException
 * carrying a usage hint. printUsage and getCommandDescription use the same map to print help text,
 * open a man page on a separate thread, or read a command's JCommander description.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.MissingCommandException;
import com.beust.jcommander.ParameterException;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.AddSmHostCommand;
import com.soltevo.snapcenter.cli.command.AddSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.AddSmProtectResourceCommand;
import com.soltevo.snapcenter.cli.command.AddSmResourceGroupCommand;
import com.soltevo.snapcenter.cli.command.AddSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.AddSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.CancelSmJobCommand;
import com.soltevo.snapcenter.cli.command.CatalogSmBackupWithOracleRMANCommand;
import com.soltevo.snapcenter.cli.command.CloseSmConnectionCommand;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.command.ConfigureSmOracleDatabaseCommand;
import com.soltevo.snapcenter.cli.command.CopySmPolicyCommand;
import com.soltevo.snapcenter.cli.command.CreateSmOracleCloneSpecificationCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupDetailsCommand;
import com.soltevo.snapcenter.cli.command.GetSmBackupReportCommand;
import com.soltevo.snapcenter.cli.command.GetSmCloneCommand;
import com.soltevo.snapcenter.cli.command.GetSmConfigSettingsCommand;
import com.soltevo.snapcenter.cli.command.GetSmHostCommand;
import com.soltevo.snapcenter.cli.command.GetSmJobSummaryReportCommand;
import com.soltevo.snapcenter.cli.command.GetSmLogsCommand;
import com.soltevo.snapcenter.cli.command.GetSmOracleDatabaseConfigurationCommand;
import com.soltevo.snapcenter.cli.command.GetSmPolicyCommand;
import com.soltevo.snapcenter.cli.command.GetSmResourceGroupCommand;
import com.soltevo.snapcenter.cli.command.GetSmResourcesCommand;
import com.soltevo.snapcenter.cli.command.GetSmRunAsCommand;
import com.soltevo.snapcenter.cli.command.GetSmSMTPServerCommand;
import com.soltevo.snapcenter.cli.command.GetSmSecondaryDetailsCommand;
import com.soltevo.snapcenter.cli.command.GetSmStorageConnectionCommand;
import com.soltevo.snapcenter.cli.command.HelpCommand;
import com.soltevo.snapcenter.cli.command.ModifySmPolicyCommand;
import com.soltevo.snapcenter.cli.command.ModifySmProtectResourceCommand;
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
import com.soltevo.snapcenter.cli.command.storage.preferences.AddSvmPreferredDataPathCommand;
import com.soltevo.snapcenter.cli.command.storage.preferences.GetPreferredStorageExportIpsCommand;
import com.soltevo.snapcenter.cli.command.storage.preferences.GetSvmPreferredDataPathCommand;
import com.soltevo.snapcenter.cli.command.storage.preferences.RemoveSvmPreferredDataPathCommand;
import com.soltevo.snapcenter.cli.command.storage.preferences.SetPreferredStorageExportIpsCommand;
import com.soltevo.snapcenter.cli.command.storage.preferences.SetSvmPreferredDataPathCommand;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.startup.CLILauncher;
import com.soltevo.snapcenter.cli.startup.ManPageInvocator;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Parser for parsing all the available sub-commands of the CLI.
 */
public class CommandParserImpl implements CommandParserInterface {
	
	/**
	 * Log entries from this parser are attributed to CLILauncher rather than to this class. The
	 * only use here is recording an interrupted wait for the man page thread.
	 */
	private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CLILauncher.class);
	
	/**
	 * Case insensitive collection of command names and their corresponding classes.
	 */
	private Map<String, Class<?>> commandNameToClassMap;
	
	/**
	 * Each command name is resolved from the message bundle once, when the class is loaded. The
	 * map keys and every comparison with user input use these resolved strings, so the text a user
	 * must type comes from the bundle, not from this source.
	 */
	private static final String ADDSMHOST_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMHOST_COMMAND_NAME);
	private static final String ADDSMRUNAS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRUNAS_COMMAND_NAME);
	private static final String ADDSMRESOURCEGROUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMRESOURCEGROUP_COMMAND_NAME);
	private static final String ADDSMPOLICY_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPOLICY_COMMAND_NAME);
	private static final String ADDSMSTORAGECONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMSTORAGECONNECTION_COMMAND_NAME);
	private static final String CATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME);
	private static final String CLOSESMCONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CLOSESMCONNECTION_COMMAND_NAME);
	private static final String CREATESMORACLECLONESPECIFICATION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CREATESMORACLECLONESPECIFICATION_COMMAND_NAME);
	private static final String GETSMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUP_COMMAND_NAME);
	private static final String GETSMSECONDARYDETAILS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSECONDARYDETAILS_COMMAND_NAME);
	private static final String GETSMBACKUPDETAILS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPDETAILS_COMMAND_NAME);
	private static final String GETSMCLONE_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCLONE_COMMAND_NAME);
	/**
	 * This name has no class of its own; registerAllCommands binds it to
	 * GetSmResourceGroupCommand.
	 */
	private static final String GETSMDATASET_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMDATASET_COMMAND_NAME);
	private static final String GETSMORACLEDATABASECONFIGURATION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMORACLEDATABASECONFIGURATION_COMMAND_NAME);
	private static final String GETSMLOGS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMLOGS_COMMAND_NAME);
	private static final String CONFIGURESMORACLEDATABASE_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_CONFIGURESMORACLEDATABASE_COMMAND_NAME);
	private static final String MODIFYSMRESOURCEGROUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_MODIFYSMRESOURCEGROUP_COMMAND_NAME);
	private static final String GETSMHOST_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMHOST_COMMAND_NAME);
	private static final String GETSMJOBSUMMARYREPORT_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMJOBSUMMARYREPORT_COMMAND_NAME);
	private static final String GETSMBACKUPREPORT_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMBACKUPREPORT_COMMAND_NAME);
	private static final String GETSMPOLICY_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMPOLICY_COMMAND_NAME);
	private static final String GETSMRESOURCES_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_COMMAND_NAME);
	private static final String GETSMRUNAS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMRUNAS_COMMAND_NAME);
	private static final String GETSMSTORAGECONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSTORAGECONNECTION_COMMAND_NAME);
	private static final String MODIFYSMPOLICY_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_MODIFYSMPOLICY_COMMAND_NAME);
	private static final String MOUNTSMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_MOUNTSMBACKUP_COMMAND_NAME);
	private static final String NEWSMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMBACKUP_COMMAND_NAME);
	private static final String NEWSMCLONE_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_COMMAND_NAME);
	private static final String OPENSMCONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_OPENSMCONNECTION_COMMAND_NAME);
	private static final String REMOVESMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMBACKUP_COMMAND_NAME);
	private static final String REMOVESMCLONE_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMCLONE_COMMAND_NAME);
	private static final String REMOVESMDATASET_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMDATASET_COMMAND_NAME);
	private static final String REMOVESMHOST_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMHOST_COMMAND_NAME);
	private static final String REMOVESMPROTECTRESOURCE_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMPROTECTRESOURCE_COMMAND_NAME);
	private static final String REMOVESMPOLICY_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMPOLICY_COMMAND_NAME);
	private static final String COPYSMPOLICY_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_COPYSMPOLICY_COMMAND_NAME);
	private static final String RENAMESMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_RENAMESMBACKUP_COMMAND_NAME);
	private static final String REMOVESMRUNAS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMRUNAS_COMMAND_NAME);
	private static final String REMOVESMSTORAGECONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESMSTORAGECONNECTION_COMMAND_NAME);
	private static final String RESTORESMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_RESTORESMBACKUP_COMMAND_NAME);
	private static final String SETSMRUNAS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMRUNAS_COMMAND_NAME);
	private static final String SETSMSTORAGECONNECTION_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMSTORAGECONNECTION_COMMAND_NAME);
	private static final String UNMOUNTSMBACKUP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_UNMOUNTSMBACKUP_COMMAND_NAME);
	/**
	 * Besides being registered, the help name is compared directly in parseInvokedCommand and
	 * printUsage to choose the general usage text instead of per-command help.
	 */
	private static final String HELP_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_HELP_COMMAND_NAME);
	
	/**
	 * These names belong to the commands whose classes come from the storage.preferences package;
	 * they are registered in the same map as the others.
	 */
	private static final String ADDSVMPREFERREDDATAPATH_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSVMPREFERREDDATAPATH_COMMAND_NAME);
	private static final String GETSVMPREFERREDDATAPATH_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSVMPREFERREDDATAPATH_COMMAND_NAME);
	private static final String SETSVMPREFERREDDATAPATH_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_COMMAND_NAME);
	private static final String REMOVESVMPREFERREDDATAPATH_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESVMPREFERREDDATAPATH_COMMAND_NAME);
	private static final String SETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME);
	private static final String GETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME);
	private static final String UNCATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_UNCATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME);
	private static final String SETCONFIGSETTINGS_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMCONFIGSETTINGS_COMMAND_NAME);
	private static final String GETCONFIGSETIINGS_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMCONFIGSETTINGS_COMMAND_NAME);
	private static final String ADDSMPROTECTRESOURCE_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSMPROTECTRESOURCE_COMMAND_NAME);
	/**
	 * At registration this name is bound to ModifySmProtectResourceCommand, not to a class of its
	 * own.
	 */
	private static final String SETSMPROTECTRESOURCE_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMPROTECTRESOURCE_COMMAND_NAME);
	private static final String CANCELSMJOB_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_CANCELSMJOB_COMMAND_NAME);
	private static final String GETSMSMTPSERVER_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSMSMTPSERVER_COMMAND_NAME);
	private static final String SETSMSMTPSERVER_COMMAND_NAME=MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSMSMTPSERVER_COMMAND_NAME);
	

	/* (non-Javadoc)
	 * @see com.soltevo.snapcenter.cli.command.parser.CommandParserInterface#registerAllCommands()
	 */
	@Override
	public void registerAllCommands() {
		// A new TreeMap ordered by String.CASE_INSENSITIVE_ORDER replaces any earlier map, so
		// calling this again starts from an empty registry. Lookups ignore case, each key keeps
		// the spelling of its first put, and iteration follows case-insensitive alphabetical
		// order. If two bundle names were equal ignoring case, the later put would replace the
		// class but keep the earlier key's spelling.
		commandNameToClassMap = new TreeMap<String, Class<?>>( String.CASE_INSENSITIVE_ORDER );
		
		//Cmdlets defined in CLI should be registered below.
		commandNameToClassMap.put(ADDSMHOST_COMMAND_NAME,AddSmHostCommand.class);
		// Each registered class must implement CommandInterface and have an accessible no-argument
		// constructor, because createCommandObjectFromCommandName instantiates it reflectively and
		// casts the result.
		commandNameToClassMap.put( ADDSMRUNAS_COMMAND_NAME, AddSmRunAsCommand.class);
		commandNameToClassMap.put(ADDSMRESOURCEGROUP_COMMAND_NAME, AddSmResourceGroupCommand.class);
		commandNameToClassMap.put(ADDSMPOLICY_COMMAND_NAME,AddSmPolicyCommand.class);
		commandNameToClassMap.put(ADDSMSTORAGECONNECTION_COMMAND_NAME,AddSmStorageConnectionCommand.class);
		commandNameToClassMap.put(CATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME,CatalogSmBackupWithOracleRMANCommand.class);
		commandNameToClassMap.put(CLOSESMCONNECTION_COMMAND_NAME,CloseSmConnectionCommand.class);
		commandNameToClassMap.put(CONFIGURESMORACLEDATABASE_COMMAND_NAME,ConfigureSmOracleDatabaseCommand.class);
		commandNameToClassMap.put(CREATESMORACLECLONESPECIFICATION_COMMAND_NAME,CreateSmOracleCloneSpecificationCommand.class);
		commandNameToClassMap.put(GETSMBACKUP_COMMAND_NAME,GetSmBackupCommand.class);
		commandNameToClassMap.put(GETSMSECONDARYDETAILS_COMMAND_NAME,GetSmSecondaryDetailsCommand.class);
		commandNameToClassMap.put(GETSMBACKUPDETAILS_COMMAND_NAME,GetSmBackupDetailsCommand.class);
		commandNameToClassMap.put(GETSMCLONE_COMMAND_NAME,GetSmCloneCommand.class);
		// A user who types the data set listing name gets GetSmResourceGroupCommand, with that
		// class's options and behavior.
		commandNameToClassMap.put(GETSMDATASET_COMMAND_NAME,GetSmResourceGroupCommand.class);
		commandNameToClassMap.put(GETSMLOGS_COMMAND_NAME,GetSmLogsCommand.class);
		commandNameToClassMap.put(GETSMORACLEDATABASECONFIGURATION_COMMAND_NAME,GetSmOracleDatabaseConfigurationCommand.class);
		commandNameToClassMap.put(MODIFYSMRESOURCEGROUP_COMMAND_NAME,ModifySmResourceGroupCommand.class);
		commandNameToClassMap.put(GETSMHOST_COMMAND_NAME,GetSmHostCommand.class);
		commandNameToClassMap.put(GETSMJOBSUMMARYREPORT_COMMAND_NAME,GetSmJobSummaryReportCommand.class);
		commandNameToClassMap.put(GETSMBACKUPREPORT_COMMAND_NAME,GetSmBackupReportCommand.class);
		commandNameToClassMap.put(GETSMPOLICY_COMMAND_NAME,GetSmPolicyCommand.class);
		commandNameToClassMap.put(GETSMRESOURCES_COMMAND_NAME,GetSmResourcesCommand.class);
		commandNameToClassMap.put(GETSMRUNAS_COMMAND_NAME,GetSmRunAsCommand.class);
		commandNameToClassMap.put(GETSMSTORAGECONNECTION_COMMAND_NAME,GetSmStorageConnectionCommand.class);
		commandNameToClassMap.put(MODIFYSMPOLICY_COMMAND_NAME,ModifySmPolicyCommand.class);
		commandNameToClassMap.put(MOUNTSMBACKUP_COMMAND_NAME,MountSmBackupCommand.class);
		commandNameToClassMap.put(NEWSMBACKUP_COMMAND_NAME,NewSmBackupCommand.class);
		commandNameToClassMap.put(NEWSMCLONE_COMMAND_NAME,NewSmCloneCommand.class);
		commandNameToClassMap.put(OPENSMCONNECTION_COMMAND_NAME,OpenSmConnectionCommand.class);
		commandNameToClassMap.put(REMOVESMBACKUP_COMMAND_NAME,RemoveSmBackupCommand.class);
		commandNameToClassMap.put(REMOVESMCLONE_COMMAND_NAME,RemoveSmCloneCommand.class);
		commandNameToClassMap.put(REMOVESMDATASET_COMMAND_NAME,RemoveSmDataSetCommand.class);
		commandNameToClassMap.put(REMOVESMHOST_COMMAND_NAME,RemoveSmHostCommand.class);
		commandNameToClassMap.put(REMOVESMPROTECTRESOURCE_COMMAND_NAME,RemoveSmProtectResourceCommand.class);
		commandNameToClassMap.put(REMOVESMPOLICY_COMMAND_NAME,RemoveSmPolicyCommand.class);
		commandNameToClassMap.put(COPYSMPOLICY_COMMAND_NAME,CopySmPolicyCommand.class);
		commandNameToClassMap.put(RENAMESMBACKUP_COMMAND_NAME,RenameSmBackupCommand.class);
		commandNameToClassMap.put(REMOVESMRUNAS_COMMAND_NAME,RemoveSmRunAsCommand.class);
		commandNameToClassMap.put(REMOVESMSTORAGECONNECTION_COMMAND_NAME,RemoveSmStorageConnectionCommand.class);
		commandNameToClassMap.put(RESTORESMBACKUP_COMMAND_NAME,RestoreSmBackupCommand.class);
		commandNameToClassMap.put(SETSMRUNAS_COMMAND_NAME,SetSmRunAsCommand.class);
		commandNameToClassMap.put(SETSMSTORAGECONNECTION_COMMAND_NAME,SetSmStorageConnectionCommand.class);
		commandNameToClassMap.put(UNMOUNTSMBACKUP_COMMAND_NAME,UnmountSmBackupCommand.class);
		// Help is registered like the other commands so that isRegisteredCommand accepts it and
		// JCommander can parse its options. Its usage text, however, is chosen separately by name.
		commandNameToClassMap.put(HELP_COMMAND_NAME,HelpCommand.class);
		
		commandNameToClassMap.put(ADDSVMPREFERREDDATAPATH_COMMAND_NAME,AddSvmPreferredDataPathCommand.class);
		commandNameToClassMap.put(GETSVMPREFERREDDATAPATH_COMMAND_NAME,GetSvmPreferredDataPathCommand.class);
		commandNameToClassMap.put(SETSVMPREFERREDDATAPATH_COMMAND_NAME,SetSvmPreferredDataPathCommand.class);
		commandNameToClassMap.put(REMOVESVMPREFERREDDATAPATH_COMMAND_NAME,RemoveSvmPreferredDataPathCommand.class);
		commandNameToClassMap.put(SETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME,SetPreferredStorageExportIpsCommand.class);
		
		commandNameToClassMap.put(SETCONFIGSETTINGS_COMMAND_NAME,SetSmConfigSettingsCommand.class);
		commandNameToClassMap.put(GETCONFIGSETIINGS_COMMAND_NAME,GetSmConfigSettingsCommand.class);
		
		commandNameToClassMap.put(ADDSMPROTECTRESOURCE_COMMAND_NAME,AddSmProtectResourceCommand.class);
		// The protect-resource set name resolves to the modify class, so both spellings of the
		// operation share one implementation.
		commandNameToClassMap.put(SETSMPROTECTRESOURCE_COMMAND_NAME,ModifySmProtectResourceCommand.class);	
		commandNameToClassMap.put(CANCELSMJOB_COMMAND_NAME,CancelSmJobCommand.class);
		commandNameToClassMap.put(GETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME,GetPreferredStorageExportIpsCommand.class);
		commandNameToClassMap.put(UNCATALOGSMBACKUPWITHORACLERMAN_COMMAND_NAME, UncatalogSmBackupWithOracleRMANCommand.class);
		commandNameToClassMap.put(GETSMSMTPSERVER_COMMAND_NAME, GetSmSMTPServerCommand.class);
		commandNameToClassMap.put(SETSMSMTPSERVER_COMMAND_NAME, SetSmSMTPServerCommand.class);
		
	}

	/* (non-Javadoc)
	 * @see com.soltevo.snapcenter.cli.command.parser.CommandParserInterface#getAllRegisteredCommands()
	 */
	@Override
	public List<String> getAllRegisteredCommands() {
		// The keys are copied into a new list, so a caller can change the list without touching
		// the registry. The order is the map's case-insensitive alphabetical order, and the
		// spelling is the registered one. The map must already have been filled by
		// registerAllCommands.
		List<String> commands = new ArrayList<>();
		commands.addAll(commandNameToClassMap.keySet());
		return commands;
	}

	/* (non-Javadoc)
	 * @see com.soltevo.snapcenter.cli.command.parser.CommandParserInterface#parseCommand(java.lang.String[])
	 */
	@Override
	public CommandInterface parseCommand(String[] args) throws CLIException {
		// All parsing work and error conversion happen in parseInvokedCommand.
		return parseInvokedCommand(args);
	}

	/**
	 * This method parses the command invoked along with its options and returns the corresponding command object.
	 * @param args Arguments of the invoked command.
	 * @return Command object of the invoked command.
	 * @throws CLIException Thrown when an error occurs.
	 */
	private CommandInterface parseInvokedCommand(String[] args) throws CLIException {
	
		// This stays null until a command is created and is returned only after JCommander parses
		// without error.
		CommandInterface commandObj = null;
		String commandName = null ;
		try {
			// The array must hold at least one element, because only index 0 is read as the
			// command. trim lets input with surrounding spaces still match a registered name. Case
			// is left as typed because the map comparison ignores it.
			commandName = args[0].trim(); //first element will be the command.
			// Unknown names are rejected before instantiation so that map.get never runs for a
			// name missing from the registry.
			if(!isRegisteredCommand(commandName)) {
				/*
				 * Unregistered command; reported to the caller as a CLIException below.
				 */
				throw new MissingCommandException( MessageBundle.localizeMessage(CLIMsgKey.CLI_INVALID_COMMAND, new Object[] {commandName, CLILauncher.CLI_EXECUTABLE_NAME }));
			}
			// A new instance is created on every call, so option values bound by an earlier parse
			// never carry into this one.
			commandObj = createCommandObjectFromCommandName(commandName);
			// JCommander is built around this single command object and binds the parsed options
			// onto its annotated fields. Option names are matched without regard to case, and the
			// command name itself is dropped from the arguments passed to parse. With only the
			// command name given, parse receives an empty array and only checks such as required
			// options still apply.
			JCommander jc = new JCommander(commandObj);
			//setting cases sensitive to false
			jc.setCaseSensitiveOptions(false);
			//execute command arguments
			jc.parse(Arrays.copyOfRange(args, 1, args.length));
			
		} catch (MissingCommandException e) {
			// MissingCommandException is a JCommander ParameterException subtype, so this handler
			// must come before the general one. Its localized message is passed on unchanged and
			// the original exception is kept as the cause, so an unknown name produces only the
			// invalid-command text, with no usage hint appended.
			throw new CLIException(e.getLocalizedMessage(),e);
		} catch(ParameterException e) {
			// Option errors raised by jc.parse, such as an unknown or missing required option,
			// land here. The message is JCommander's own text, then a newline, then a usage hint.
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(e.getLocalizedMessage()).append(CLIUtils.NEW_LINE);
			String parsedCommand = commandName;
			// The general CLI usage is shown when there is no name, the name is not registered, or
			// the name is help. Any other registered command gets a hint pointing to its own help.
			if(parsedCommand == null || ! isRegisteredCommand(parsedCommand) || parsedCommand.equalsIgnoreCase(HELP_COMMAND_NAME)) {
				stringBuilder.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_USAGE, new Object[] { CLILauncher.CLI_EXECUTABLE_NAME} ));
			} else {
				// The hint uses the registered spelling. For example, input typed entirely in
				// lower case still shows the command name exactly as it is defined in the bundle.
				stringBuilder.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_HELP_USAGE, new Object[] {CLILauncher.CLI_EXECUTABLE_NAME, getCaseSensitiveRegisteredCommadName(parsedCommand)}));
			}
			// The new CLIException carries only the combined text. The ParameterException is not
			// attached as its cause.
			CLIException cliException = new CLIException(stringBuilder.toString());
			throw cliException;
		}
		// Reaching this point means the name was registered and every argument bound successfully.
		// Every failure above leaves the method as a CLIException instead.
		return commandObj;
	}
	
	/**
	 * This method returns the given command name in a case sensitive format that is defined under registration of this command.
	 * @param parsedCommand Command name as given by the user.
	 * @return Registered command name, or an empty string when the command is not registered.
	 */
	public String getCaseSensitiveRegisteredCommadName(String parsedCommand) {
		// This is a linear scan over the keys. Because the map already ignores case, at most one
		// key can match, and the stored spelling of that key is returned.
		Set<String> keyset =commandNameToClassMap.keySet();
		for(String caseSensitiveCommandName : keyset) {
			if(caseSensitiveCommandName.equalsIgnoreCase(parsedCommand)) {
				return caseSensitiveCommandName;
			}
		}
		// The empty string is returned when no key matches. The callers in this class pass only
		// names they have already confirmed as registered.
		return "";
	}
	

	/**
	 * This method creates the command object based on the command name.
	 * @param commandName Name of the command.
	 * @return Object of the command.
	 * @throws CLIException Thrown when an error occurs.
	 */
	private CommandInterface createCommandObjectFromCommandName(String commandName) throws CLIException {
		CommandInterface commandObj = null;
		try {
			// The map lookup ignores case, and newInstance needs an accessible no-argument
			// constructor. If the name is not registered, get returns null and the call fails with
			// NullPointerException rather than CLIException. For that reason parseInvokedCommand
			// checks isRegisteredCommand first, and getCommandDescription relies on its caller to
			// pass a registered name.
			commandObj = (CommandInterface) commandNameToClassMap.get(commandName).newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			//This is not an expected case. Hence, throwing generic message to report an internal error.
			throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_INTERNAL_UNEXPECTED_ERROR), e);
		}
		// Each call returns a new, unparsed instance. Its fields hold only the defaults its class
		// defines until JCommander binds options to it.
		return commandObj;
	}
	
	/* (non-Javadoc)
	 * @see com.soltevo.snapcenter.cli.command.parser.CommandParserInterface#printUsage(java.lang.String)
	 */
	@Override
	public void printUsage(String commandName) throws CLIException{
		StringBuilder usageMessage = new StringBuilder();
		
		// The name must be non-null. Help is tested before the registry check, so it prints its
		// own usage text to the console instead of opening a man page, even though it is also
		// registered.
		if (commandName.equalsIgnoreCase(HELP_COMMAND_NAME)) {
			
			CLIUtils.writeToConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_HELP_COMMAND_USAGE, new Object[] { CLILauncher.CLI_EXECUTABLE_NAME}));
			
		} else if(!isRegisteredCommand(commandName)) {
			/*
			 * Usage cannot be printed for un-registered command.
			 */
			String exceptionMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_INVALID_COMMAND, new Object[] { commandName, CLILauncher.CLI_EXECUTABLE_NAME });
			// An unknown name gets the same invalid-command text that parsing produces, but here
			// it is raised directly as a CLIException.
			throw new CLIException(exceptionMessage);
		} else {
			// The man page is requested under the registered spelling, so any casing of the input
			// opens the same page.
			showManPage(getCaseSensitiveRegisteredCommadName(commandName));
		}
	}
	
	/**
	 * This method checks whether the given command is registered already or not.
	 * @param commandName Name of the command.
	 * @return true when the command is registered and false when not registered.
	 */
	private boolean isRegisteredCommand(String commandName) {
		// containsKey uses the map's case-insensitive comparator, so the match ignores case. The
		// method needs registerAllCommands to have run first.
		if(commandNameToClassMap.containsKey(commandName)) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.soltevo.snapcenter.cli.command.parser.CommandParserInterface#getCommandDescription(java.lang.String)
	 */
	@Override
	public String getCommandDescription(String commandName) throws CLIException {
		// A JCommander with no main object is created just for this lookup. A new command object
		// is registered under the given name so that its description can be read from the class's
		// annotations. The name must be registered, because object creation dereferences the map
		// entry.
		JCommander jCommander = new JCommander();
		jCommander.addCommand(commandName, createCommandObjectFromCommandName(commandName));
		// The same name is used both to add the command and to read it back, so the lookup always
		// finds the entry just added.
		return jCommander.getCommandDescription(commandName);
	}
	
	/**
	 * This method invokes the man page for the command that is passed as an input.
	 * @param commandName Name of the command for which usage is printed.
	 */
	private void showManPage( String commandName ) throws CLIException
	{
		// The invocator runs on its own thread and reports any error through getFailure rather
		// than by throwing across threads.
		ManPageInvocator manPageInvocator = new ManPageInvocator(commandName);
		Thread manThread = new Thread( manPageInvocator );
		manThread.start();
		try {
			// join blocks until the man page thread finishes, so this method is synchronous for
			// its caller. The failure is read only after the wait ends.
			manThread.join();
		} catch(InterruptedException e) {
			// An interruption is only logged at debug level. The method then goes on to the
			// failure check, which may find nothing if the thread has not finished yet.
			logger.debug("Man Page Invocation Interruption Error: " + e.getLocalizedMessage(), e );
		}
		// A failure recorded by the invocator is rethrown here, so it reaches the caller of
		// printUsage as the exception from this call.
		if (manPageInvocator.getFailure() != null) {
			throw manPageInvocator.getFailure();
		}
	}
}
