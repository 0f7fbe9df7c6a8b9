/*
 * Static checks and normalisations for command-line options before a request is built: secondary
 * locator pairs, application object ids, script timeouts and paths, and email notification
 * settings. Most checks throw IllegalArgumentException with a localized message rather than the
 * declared CLIException, and they stop at the first problem found. The two script methods first
 * replace a missing or non-positive timeout with the default. Only then, for PluginCode.SCO alone,
 * do they test paths with the shared isInsideSmoScriptPath check. The notification method only
 * adjusts fields and has no throw statement.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.parameters.NotificationParameters;
import com.soltevo.snapcenter.cli.command.parameters.PrePostScriptParameters;
import com.soltevo.snapcenter.cli.command.parameters.VerificationPrePostScriptParameters;
import com.soltevo.snapcenter.cli.contracts.EmailNotificationPreference;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

public class SmsCommandArgumentsValidationUtil {

	public static final String PRIMARY = "PRIMARY";
	public static final String SECONDARY = "SECONDARY";
	private static final String PRE_POST_SCRIPT_PATH_FOR_SMO = "/var/opt/snapcenter/spl/scripts/";

	private SmsCommandArgumentsValidationUtil() {
	}

	/**
	 * Applies two tests: a literal string prefix match, and a Path comparison by whole name
	 * elements after normalize() removes "." and ".." segments. For example
	 * "/var/opt/snapcenter/spl/scripts/a/../b.sh" passes both, while
	 * "/var/opt/snapcenter/spl/scripts/../x.sh" passes the string test but normalizes to
	 * "/var/opt/snapcenter/spl/x.sh" and fails the second.
	 */
	private static boolean isInsideSmoScriptPath(String path) {
		return path.startsWith(PRE_POST_SCRIPT_PATH_FOR_SMO)
				&& Paths.get(path).normalize().startsWith(Paths.get(PRE_POST_SCRIPT_PATH_FOR_SMO));
	}

	private static ExtendedGenericLogger logger = LoggerFactory
			.getExtendedClassAwareLogger(SmsCommandArgumentsValidationUtil.class);

	/**
	 * Each map is one locator pair and must have exactly two keys, which the case-insensitive
	 * TreeSet accepts only if they are PRIMARY and SECONDARY in any letter case. Every value must
	 * split on ':' into exactly two non-blank parts, as in "svm1:vol1"; "svm1" or "a:b:c" fail.
	 * The trimmed primary "svm:volume" must not repeat across the list, compared
	 * case-insensitively, so "SVM1:vol1" and "svm1:VOL1" count as the same primary. An empty list
	 * passes.
	 */
	public static void validateSecondaryLocators(List<Map<String, String>> secondaryLocators) throws CLIException {
		Set<String> locatorsKeys = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
		locatorsKeys.add(PRIMARY);
		locatorsKeys.add(SECONDARY);
		Set<String> primaryLocators = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
		for (Map<String, String> sl : secondaryLocators) {
			Set<String> keySet = sl.keySet();
			if (keySet.size() != 2 || !locatorsKeys.containsAll(keySet)) {
				throw new IllegalArgumentException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_SECONDARY_LOCATOR_INVALID_FORMAT));
			}
			Collection<String> values = sl.values();
			for (String v : values) {
				if (v.split(":") == null || v.split(":").length != 2 || StringUtils.isBlank(v.split(":")[0])
						|| StringUtils.isBlank(v.split(":")[1])) {
					throw new IllegalArgumentException(
							MessageBundle.localizeMessage(CLIMsgKey.CLI_OPTION_SECONDARY_LOCATOR_INVALID_FORMAT));
				}
			}
			// Trimming both parts makes "svm1 : vol1" and "svm1:vol1" produce the same key, so
			// they are caught as duplicates.
			String primarySVM = sl.get(PRIMARY).split(":")[0].trim();
			String primaryVol = sl.get(PRIMARY).split(":")[1].trim();
			String primaryLocator = String.format("%s:%s", primarySVM, primaryVol);
			if (primaryLocators.contains(primaryLocator)) {
				throw new IllegalArgumentException(MessageBundle.localizeMessage(
						CLIMsgKey.CLI_OPTION_SECONDARY_LOCATOR_MULIPLE_PRIMARY_TO_SECONDARY_LOCATOR_ERROR,
						primaryLocator));
			} else {
				primaryLocators.add(primaryLocator);
			}
		}
	}

	/**
	 * StringUtils.split treats the backslash as a separator character, merges adjacent separators
	 * and drops empty tokens, so one or two backslashes between two parts both give two tokens and
	 * pass, while "host\db\x" gives three and fails. A null id makes split return null and fails.
	 * The isBlank checks reject whitespace-only parts such as " \db".
	 */
	public static boolean isValidAppObjectId(String appObjId) {
		String[] appObjIdSplit = StringUtils.split(appObjId, "\\");
		if ((appObjIdSplit == null) || (appObjIdSplit.length != 2) || StringUtils.isBlank(appObjIdSplit[0])
				|| StringUtils.isBlank(appObjIdSplit[1])) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Mutates the parameters in place: a timeout of zero or below becomes SCRIPT_DEFAULT_TIMEOUT,
	 * so -5 and 0 both end up as the default while 30 is kept. Path checks run only for
	 * PluginCode.SCO; every other plugin code returns after the timeout step.
	 */
	public static void processAndValidatePrePostScriptParameters(PrePostScriptParameters prePostScriptParams,
			PluginCode pluginCode) throws CLIException {
		// A non-positive timeout is replaced with the default value
		if (prePostScriptParams.getScriptTimeout() <= 0) {
			prePostScriptParams.setScriptTimeout(PrePostScriptParameters.SCRIPT_DEFAULT_TIMEOUT);
		}

		// if SMO Plugin ensure script path param is within /var/opt/snapcenter/spl/scripts
		if (pluginCode.equals(PluginCode.SCO)) {
			// The pre path is checked before the post path, so only the first bad path is
			// reported, and a null path is allowed. The prefix ends in a slash, so
			// "/var/opt/snapcenter/spl/scriptsX" fails, and so does a path whose ".." parts lead out
			// of the directory.
			if (prePostScriptParams.getPreScriptPath() != null
					&& !isInsideSmoScriptPath(prePostScriptParams.getPreScriptPath())) {
				throw new IllegalArgumentException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_SMO_PRE_SCRIPT_PATH_SHOULD_BE_INSIDE_PATH,
								prePostScriptParams.getPreScriptPath()));
			} else if (prePostScriptParams.getPostScriptPath() != null
					&& !isInsideSmoScriptPath(prePostScriptParams.getPostScriptPath())) {
				throw new IllegalArgumentException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_SMO_POST_SCRIPT_PATH_SHOULD_BE_INSIDE_PATH,
								prePostScriptParams.getPostScriptPath()));
			}
		}
	}

	/**
	 * Lookups use all-lowercase keys ("scripttimeout", "prescriptpath", "prescriptarguments", and
	 * so on) because each literal is lowercased first. Empty and missing values are treated alike
	 * here, unlike the null-only path test in processAndValidatePrePostScriptParameters.
	 */
	public static void processAndValidateVerificationPrePostScriptParameters(
			VerificationPrePostScriptParameters verificationPrePostScriptParameters, PluginCode pluginCode)
			throws CLIException {
		// If the timeout is set and parses to a positive integer keep it, otherwise
		// assign the default value
		Map<String, String> verificatoinPrePostScriptMap = verificationPrePostScriptParameters
				.getVerificationScriptOptions();
		// An empty or absent timeout, or one parsing to zero or below, gets the default; "0" or
		// "-1" is replaced and "45" is kept. A non-numeric value such as "abc" makes
		// Integer.parseInt throw NumberFormatException, which this method does not catch.
		if (StringUtils.isEmpty(verificatoinPrePostScriptMap.get("scriptTimeout".toLowerCase()))
				|| (Integer.parseInt(
						verificatoinPrePostScriptMap.get("scriptTimeout".toLowerCase()))) <= 0) {
			CLIUtils.writeToLog(
					MessageBundle.localizeMessage(
							CLIMsgKey.CLI_PRE_POST_SCRIPT_PARAMETERS_FORCE_SET_VERIFICATION_SCRIPT_TIMEOUT,
							PrePostScriptParameters.SCRIPT_DEFAULT_TIMEOUT),
					logger, CLIUtils.LogLevel.INFO);
			// The default is written back as a decimal string because the map holds only strings.
			verificatoinPrePostScriptMap.put("scriptTimeout".toLowerCase(),
					Integer.toString(PrePostScriptParameters.SCRIPT_DEFAULT_TIMEOUT));
		}

		// if SMO Plugin ensure script path param is within /var/opt/snapcenter/spl/scripts
		if (pluginCode.equals(PluginCode.SCO)) {
			// The four checks form one else-if chain tested in order: pre path outside the
			// directory, pre arguments without a pre path, post path outside the directory, post
			// arguments without a post path. A false test falls through to the next, and the first
			// true one throws, so a bad pre path hides any post-side error.
			if (StringUtils
					.isNotEmpty(verificatoinPrePostScriptMap
							.get("preScriptPath".toLowerCase()))
					&& !isInsideSmoScriptPath(verificatoinPrePostScriptMap
							.get("preScriptPath".toLowerCase()))) {
				throw new IllegalArgumentException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_SMO_PRE_SCRIPT_PATH_SHOULD_BE_INSIDE_PATH,
								verificatoinPrePostScriptMap
										.get("preScriptPath".toLowerCase())));
			} else if (StringUtils.isEmpty(
					verificatoinPrePostScriptMap.get("preScriptPath".toLowerCase()))
					&& StringUtils.isNotEmpty(
							verificatoinPrePostScriptMap.get("preScriptArguments".toLowerCase()))) {
				// cannot provide verification script arguments without script path
				throw new IllegalArgumentException(MessageBundle.localizeMessage(
						CLIMsgKey.CLI_PRE_POST_SCRIPT_PARAMETERS_PROVIDED_VERIFICATION_SCRIPT_ARGUMENTS_BUT_NOT_PATH,
						"preScriptPath"));
			} else if (StringUtils
							.isNotEmpty(verificatoinPrePostScriptMap.get("postScriptPath".toLowerCase()))
					&& !isInsideSmoScriptPath(verificatoinPrePostScriptMap.get("postScriptPath".toLowerCase()))) {
				throw new IllegalArgumentException(
						MessageBundle.localizeMessage(CLIMsgKey.CLI_SMO_POST_SCRIPT_PATH_SHOULD_BE_INSIDE_PATH,
								verificatoinPrePostScriptMap.get("postScriptPath".toLowerCase())));
			} else if (StringUtils.isEmpty(verificatoinPrePostScriptMap.get("postScriptPath".toLowerCase()))
					&& StringUtils.isNotEmpty(verificatoinPrePostScriptMap
							.get("postScriptArguments".toLowerCase()))) {
				// cannot provide verification script arguments without script path
				throw new IllegalArgumentException(MessageBundle.localizeMessage(
						CLIMsgKey.CLI_PRE_POST_SCRIPT_PARAMETERS_PROVIDED_VERIFICATION_SCRIPT_ARGUMENTS_BUT_NOT_PATH,
						"postScriptPath"));
			}
		}

	}

	/**
	 * Keeps the enable flag and the preference consistent: enabled with no preference becomes
	 * ALWAYS, and a preference other than NEVER turns email on even when the flag was off. Enabled
	 * with NEVER, and disabled with no preference, are both left unchanged.
	 */
	public static void validateAndSetNotificationParameters(NotificationParameters notificationParameters)
			throws CLIException {
		// If email is enabled but not specify when to send notification,
		// then set to ALWAYS
		if (notificationParameters.isEnableEmail() && notificationParameters.getEmailNotificationPreference() == null) {
			notificationParameters.setEmailNotificationPreference(EmailNotificationPreference.ALWAYS);
		}
		// If emailNotificationPreference is set, make sure EnableEmail is also set
		else if (notificationParameters.getEmailNotificationPreference() != null
				&& !notificationParameters.getEmailNotificationPreference().equals(EmailNotificationPreference.NEVER)) {
			notificationParameters.setEnableEmail(true);
		}
	}

}
