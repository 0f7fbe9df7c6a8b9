/*
 * Prints the resources in a discover-resources response to the console in the requested output
 * format. The only public method casts the response and returns silently when it holds no resource
 * results. Otherwise it picks a path from the formatter type and the plugin code given at
 * construction. SCU gets its own text listing, JSON and XML go through the shared formatter, and
 * other types get a localized table of Oracle databases or file-system resources. The table and
 * text paths walk each resource's operation results and use each result's target as the row
 * source, with byte sizes shortened by calculateSize.
 */
package com.soltevo.snapcenter.cli.command.output.formatter;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.ArrayOfSmResourceResult;
import com.soltevo.smcore.plugin.contracts.SmDiscoverResourcesResponse;
import com.soltevo.smcore.plugin.contracts.SmObjectOperationResult;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmResourceResult;
import com.soltevo.smcore.plugin.contracts.SmSnapDriveResource;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.Formatter;
import com.soltevo.snapcenter.cli.formatter.FormatterFactory;
import com.soltevo.snapcenter.cli.formatter.FormatterType;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;
import com.soltevo.snapcenter.cli.utils.OracleDatabaseDetailsUtils;

import java.math.BigInteger;
import java.text.DecimalFormat;

public class GetSmResourcesCommandOutputFormatter implements
		CommandOutputFormatter {

	/**
	 * Set once by the constructor and read on every call to choose between the Oracle and
	 * file-system layouts.
	 */
	private PluginCode pluginCode;

	private static ExtendedGenericLogger logger = LoggerFactory
			.getExtendedClassAwareLogger(GetSmResourcesCommandOutputFormatter.class);

	/**
	 * Binary unit thresholds in bytes. The last factor is a double, so the product leaves int
	 * arithmetic at 1,073,741,824, which still fits in an int.
	 */
	private static final double TB = 1024 * 1024 * 1024 * 1024.0;
	private static final double GB = 1024 * 1024 * 1024.0;
	private static final double MB = 1024 * 1024.0;
	private static final double KB = 1024.0;

	public GetSmResourcesCommandOutputFormatter(PluginCode pluginCode) {
		this.pluginCode = pluginCode;
	}

	@Override
	public <T> void formatAndPrintCommandResponseObject(T smResponse,
			FormatterType formatterType) throws CLIException {
		// The argument must be a SmDiscoverResourcesResponse; any other type throws
		// ClassCastException here.
		SmDiscoverResourcesResponse smDiscoverResourcesResponse = (SmDiscoverResourcesResponse) smResponse;
		ArrayOfSmResourceResult arrayOfSmResourceResult = smDiscoverResourcesResponse
				.getResources();
		// No resource results means no output at all, in any format, not even table headers.
		if (arrayOfSmResourceResult == null
				|| CLIUtils.isNullOrEmptyCollection(arrayOfSmResourceResult
						.getSmResourceResult())) {
			return;
		}

		switch (formatterType) {
		case TEXT:
			// The break must stay inside this if, or text requests for other plugins would print
			// nothing instead of reaching the formatter below.
			if (pluginCode.equals(PluginCode.SCU)) {
				printFileSystemResourcesInTextFormat(arrayOfSmResourceResult);
				break;
			}
			// Text output for other plugins falls through to the JSON/XML formatter
		case JSON:
		case XML:
			// The whole response is serialized, not only its resource list.
			Formatter formatter = FormatterFactory.getFormatter(formatterType);
			formatter.writeFormattedObject(smDiscoverResourcesResponse);
			break;
		default:
			// For table, list and any other the default case would be table
			if (pluginCode.equals(PluginCode.SCO)) {
				printOracleResources(arrayOfSmResourceResult);
			} else if (pluginCode.equals(PluginCode.SCU)) {
				printFileSystemResources(arrayOfSmResourceResult);
			}
			// Plugins other than SCO and SCU get no table output.
			break;
		}
	}

	/**
	 * Builds a five-column table with one row per operation result whose target is non-null, and
	 * prints it once after every resource result has been walked. Each target is cast to
	 * SmOracleDb.
	 */
	private void printOracleResources(
			ArrayOfSmResourceResult arrayOfSmResourceResult) {
		String headerResourceName = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_NAME_HEADER);
		String headerResourceVersion = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_VERSION_HEADER);
		String headerResourceId = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_ID_HEADER);
		String headerResourceType = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_TYPE_HEADER);
		String headerResourceOverallStatus = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_OVERALL_STATUS_HEADER);

		String[] resourcesTableHeaders = new String[] { headerResourceName,
				headerResourceVersion, headerResourceId, headerResourceType,
				headerResourceOverallStatus };

		TextTableInterface resourcesTable = new TextTable(resourcesTableHeaders);
		for (SmResourceResult smResourceResult : arrayOfSmResourceResult
				.getSmResourceResult()) {
			ArrayOfSmObjectOperationResult arrayOfSmObjectOperationResult = smResourceResult
					.getOperationResults();
			// A resource result without operation results adds no rows but does not stop the table
			// from being printed.
			if (arrayOfSmObjectOperationResult == null
					|| CLIUtils
							.isNullOrEmptyCollection(arrayOfSmObjectOperationResult
									.getSmObjectOperationResult())) {
				continue;
			}

			for (SmObjectOperationResult smObjectOperationResult : arrayOfSmObjectOperationResult
					.getSmObjectOperationResult()) {
				// A target of any other runtime type throws ClassCastException here.
				SmOracleDb smOracleDb = (SmOracleDb) smObjectOperationResult
						.getTarget();

				if (smOracleDb != null) {
					String columnResourceName = CLIUtils.getStringValue(smOracleDb.getName());
					String columnResourceVersion = CLIUtils.getStringValue(smOracleDb.getDbVersion());
					String columnResourceId = CLIUtils.getStringValue(smOracleDb.getId());
					String columnResourceType = OracleDatabaseDetailsUtils
							.getOracleDatabaseTypeForDisplay(smOracleDb);
					String columnResourceOverallStatus = String
							.valueOf(smOracleDb.getLastBackupStatus());
					// Values follow the order of resourcesTableHeaders; changing one order
					// requires changing the other.
					resourcesTable.addRow(columnResourceName,
							columnResourceVersion, columnResourceId,
							columnResourceType, columnResourceOverallStatus);
				}
			}
		}
		// Called even when no rows were added.
		resourcesTable.displayFormattedTable();
	}

	/**
	 * Same walk as printOracleResources, but builds a four-column table from SmSnapDriveResource
	 * targets with a host-qualified ID and a shortened size.
	 */
	private void printFileSystemResources(
			ArrayOfSmResourceResult arrayOfSmResourceResult) {
		String headerResourceName = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_NAME_HEADER);
		String headerResourceId = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_ID_HEADER);
		String headerResourceType = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_TYPE_HEADER);
		String headerResourceSize = MessageBundle
				.localizeMessage(CLIMsgKey.CLI_GETSMRESOURCES_TABLE_RESOURCE_SIZE_HEADER);

		String[] resourcesTableHeaders = new String[] { headerResourceName,
				headerResourceId, headerResourceType, headerResourceSize };

		TextTableInterface resourcesTable = new TextTable(resourcesTableHeaders);
		for (SmResourceResult smResourceResult : arrayOfSmResourceResult
				.getSmResourceResult()) {
			ArrayOfSmObjectOperationResult arrayOfSmObjectOperationResult = smResourceResult
					.getOperationResults();
			if (arrayOfSmObjectOperationResult == null
					|| CLIUtils
							.isNullOrEmptyCollection(arrayOfSmObjectOperationResult
									.getSmObjectOperationResult())) {
				continue;
			}

			for (SmObjectOperationResult smObjectOperationResult : arrayOfSmObjectOperationResult
					.getSmObjectOperationResult()) {
				// Targets are expected to be SmSnapDriveResource at run time; another type throws
				// ClassCastException.
				SmSnapDriveResource smSnapDriveResource = (SmSnapDriveResource) (Object) smObjectOperationResult
						.getTarget();
					if (smSnapDriveResource != null) {
						String columnResourceName = CLIUtils.getStringValue(smSnapDriveResource.getName());
						String columnResourceType = CLIUtils.getStringValue(smSnapDriveResource.getObjectType());
						String host = CLIUtils.getStringValue(smSnapDriveResource.getHost());
						// The ID is the host, a backslash, then the name; host "srv1" and name
						// "/data" give "srv1\/data".
						String columnResourceId = host + "\\" + columnResourceName;
						String columnResourceSize = calculateSize(smSnapDriveResource.getObjectSize());
						// Column order is name, ID, type, size, matching the headers above rather
						// than the order the values are computed in.
						resourcesTable.addRow(columnResourceName,
								columnResourceId,columnResourceType,
								columnResourceSize);
					}
				}
		}
		resourcesTable.displayFormattedTable();
	}

	/**
	 * Prints four localized lines per target (name, ID, type, size), each entry followed by a
	 * blank line.
	 */
	private void printFileSystemResourcesInTextFormat(
			ArrayOfSmResourceResult arrayOfSmResourceResult) {

		StringBuilder commandOutput = new StringBuilder();

		for (SmResourceResult smResourceResult : arrayOfSmResourceResult
				.getSmResourceResult()) {
			ArrayOfSmObjectOperationResult arrayOfSmObjectOperationResult = smResourceResult
					.getOperationResults();
			if (arrayOfSmObjectOperationResult == null
					|| CLIUtils
							.isNullOrEmptyCollection(arrayOfSmObjectOperationResult
									.getSmObjectOperationResult())) {
				continue;
			}

			for (SmObjectOperationResult smObjectOperationResult : arrayOfSmObjectOperationResult
					.getSmObjectOperationResult()) {
				SmSnapDriveResource smSnapDriveResource = (SmSnapDriveResource) (Object) smObjectOperationResult
						.getTarget();
					if (smSnapDriveResource != null) {
						String resourceName = CLIUtils.getStringValue(smSnapDriveResource.getName());
						String resourceType = CLIUtils.getStringValue(smSnapDriveResource.getObjectType());
						String host = CLIUtils.getStringValue(smSnapDriveResource.getHost());
						String resourceId = host + "\\" + resourceName;
						String resourceSize = calculateSize(smSnapDriveResource.getObjectSize());

							// Each message key takes its value as the single format argument.
							commandOutput
							.append(MessageBundle
									.localizeMessage(
											CLIMsgKey.CLI_GETSMRESOURCES_TEXTVIEW_RESOURCE_NAME,
											new Object[] { resourceName }));
					commandOutput.append(CLIUtils.NEW_LINE);
					commandOutput
							.append(MessageBundle
									.localizeMessage(
											CLIMsgKey.CLI_GETSMRESOURCES_TEXTVIEW_RESOURCE_ID,
											new Object[] { resourceId }));
					commandOutput.append(CLIUtils.NEW_LINE);
					commandOutput
							.append(MessageBundle
									.localizeMessage(
											CLIMsgKey.CLI_GETSMRESOURCES_TEXTVIEW_RESOURCE_TYPE,
											new Object[] { resourceType }));
					commandOutput.append(CLIUtils.NEW_LINE);
					commandOutput
							.append(MessageBundle
									.localizeMessage(
											CLIMsgKey.CLI_GETSMRESOURCES_TEXTVIEW_RESOURCE_SIZE,
											new Object[] { resourceSize }));
					commandOutput.append(CLIUtils.NEW_LINE);
					// The second line break leaves a blank line between entries.
					commandOutput.append(CLIUtils.NEW_LINE);

				}
			}
			// Output is flushed once for each resource result that has operation results, after
			// all of its targets. Clearing the builder keeps earlier entries from being written
			// again.
			CLIUtils.writeToConsole(commandOutput.toString());
			commandOutput.setLength(0);
		}
	}

	/**
	 * Converts a byte count into a short string with one decimal and a unit suffix (T, G, M, K or
	 * B), testing the thresholds from largest to smallest.
	 */
	private String calculateSize(BigInteger filesystemSize) {

		// Converted to double for the division, so counts beyond 2^53 lose precision in the low
		// bytes.
		double size = filesystemSize.doubleValue();
		String returnValue = "";
		// "0.#" shows at most one decimal and drops a trailing zero, so 2.0 prints as "2".
		DecimalFormat floatFormat = new DecimalFormat("0.#");
		if (size >= TB) {
			// Rounds to one decimal before formatting: 1.5 TB gives 15 after scaling, then 1.5,
			// which prints as "1.5T".
			size = Math.round(size / TB * 10) / 10.0;
			returnValue = floatFormat.format(size) + "T";
		} else if (size >= GB) {
			// For example, 1,610,612,736 bytes / GB = 1.5, so the result is "1.5G".
			size = Math.round(size / GB * 10) / 10.0;
			returnValue = floatFormat.format(size) + "G";
		} else if (size >= MB) {
			size = Math.round(size / MB * 10.0) / 10.0;
			returnValue = floatFormat.format(size) + "M";
		} else if (size >= KB) {
			// Rounding can reach the next unit's threshold without switching units. For example,
			// 1,048,575 bytes gives 1023.999, which rounds to 10240 and then 1024.0, printed as
			// "1024K".
			size = Math.round(size / KB * 10.0) / 10.0;
			returnValue = floatFormat.format(size) + "K";
		} else if (size < KB) {
			// Multiplying and dividing by 10 cancels, so the byte count is rounded to a whole
			// number: 512.0 prints as "512B".
			size = Math.round(size * 10.0 / 10.0);
			returnValue = floatFormat.format(size) + "B";
		}
		return returnValue;
	}
}
