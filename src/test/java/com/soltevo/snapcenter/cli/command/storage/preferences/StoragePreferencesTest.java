/*
 * Exercises the SVM data path and storage export IP commands on the preferences file at the path
 * the command class defines. The class saves the bytes of any existing file before its tests and
 * writes them back afterwards. Each test deletes the file before and after it runs, so every test
 * starts with no preferences. When no file existed at first, the last delete leaves none. Commands
 * run through the inherited sccli. Failures are checked by assertError for the "ERROR: " prefix
 * that sccli adds to exception messages.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltevo.snapcenter.cli.StandInServerTestSupport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The storage preference commands on the real preferences file, which each test removes first and
 * after; the file that was there before the tests is put back after them. They need no server.
 */
public class StoragePreferencesTest extends StandInServerTestSupport {

    private static final File PREFERENCES = new File(AbstractStoragePreferencesCommand.STORAGE_PREFERENCE_PROPERTIES_FILE_PATH);
    /**
     * The export IP list is stored under this key in the same file, so the data path commands must
     * refuse it as an SVM name and hide it from listings.
     */
    private static final String RESERVED = AbstractStoragePreferencesCommand.PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY;
    private static byte[] usersPreferences;

    @BeforeClass
    public static void keepUsersPreferences() throws IOException {
        // Null records that there was no file to put back.
        usersPreferences = PREFERENCES.exists() ? Files.readAllBytes(PREFERENCES.toPath()) : null;
    }

    @AfterClass
    public static void restoreUsersPreferences() throws IOException {
        if (usersPreferences != null) {
            Files.write(PREFERENCES.toPath(), usersPreferences);
        }
    }

    @Before
    @After
    public void removePreferences() {
        // Runs both before and after each test; delete just returns false when there is no file.
        PREFERENCES.delete();
    }

    private static String preferences() throws Exception {
        // Decoded with the platform default charset, which is enough for these ASCII entries.
        return new String(Files.readAllBytes(PREFERENCES.toPath()));
    }

    @Test
    public void addWritesTheDataPathOfAnSvm() throws Exception {
        Result result = sccli("Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.1");
        assertEquals(result.output, 0, result.exitCode);
        assertTrue(result.output, result.output.contains("The preferred data path for the SVM svm1 was added."));
        assertTrue(preferences(), preferences().contains("svm1=10.0.0.1"));
    }

    @Test
    public void getListsOneOrEverySvmButNotTheExportIps() {
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.1");
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm2", "-DataPath", "10.0.0.2");
        sccli("Set-PreferredStorageExportIps", "-IpAddresses", "192.168.0.1");
        String all = sccli("Get-SvmPreferredDataPath").output;
        // Each SVM is listed as a row with two spaces on each side of the bar, and the export IP
        // entry is not listed.
        assertTrue(all, all.contains("svm1  |  10.0.0.1") && all.contains("svm2  |  10.0.0.2") && !all.contains(RESERVED));
        String one = sccli("Get-SvmPreferredDataPath", "-SVM", "svm2").output;
        assertTrue(one, one.contains("svm2  |  10.0.0.2") && !one.contains("svm1"));
    }

    @Test
    public void setReplacesTheDataPathOfAnSvm() throws Exception {
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.1");
        Result result = sccli("Set-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.9");
        assertEquals(result.output, 0, result.exitCode);
        // Set prints the path being replaced, while the file ends up holding the new one.
        assertTrue(result.output, result.output.contains("SVM svm1 is configured with data path 10.0.0.1."));
        assertTrue(preferences(), preferences().contains("svm1=10.0.0.9"));
    }

    @Test
    public void removeDeletesTheDataPathOfAnSvm() throws Exception {
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.1");
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm2", "-DataPath", "10.0.0.2");
        Result result = sccli("Remove-SvmPreferredDataPath", "-SVM", "svm1");
        assertEquals(result.output, 0, result.exitCode);
        assertTrue(result.output, result.output.contains("The preferred data path for the SVM svm1 was removed."));
        // Only the named SVM is removed; the other entry stays.
        assertFalse(preferences(), preferences().contains("svm1"));
        assertTrue(preferences(), preferences().contains("svm2=10.0.0.2"));
    }

    @Test
    public void setExportIpsReplacesTheWholeList() throws Exception {
        sccli("Set-PreferredStorageExportIps", "-IpAddresses", "10.1.1.1,10.1.1.2");
        Result result = sccli("Set-PreferredStorageExportIps", "-IpAddresses", "10.2.2.2");
        assertEquals(result.output, 0, result.exitCode);
        assertTrue(result.output, result.output.contains("already set and will be replaced"));
        // The trailing newline shows the whole value is the single new address, and no part of the
        // old list is left.
        assertTrue(preferences(), preferences().contains(RESERVED + "=10.2.2.2\n") && !preferences().contains("10.1.1"));
    }

    @Test
    public void getExportIpsShowsOneAddressARow() {
        Result none = sccli("Get-PreferredStorageExportIps");
        assertEquals(none.output, 0, none.exitCode);
        // With no file, the command still exits with 0 and shows no addresses.
        assertFalse(none.output, none.output.contains("10."));
        sccli("Set-PreferredStorageExportIps", "-IpAddresses", "10.1.1.1,10.1.1.2");
        String shown = sccli("Get-PreferredStorageExportIps").output;
        assertTrue(shown, shown.contains("|  10.1.1.1  ") && shown.contains("|  10.1.1.2  "));
    }

    @Test
    public void blankValuesAndTheReservedKeyAreRefused() {
        // A name of only spaces counts as empty, like an empty string.
        assertError("The SVM name cannot be empty.", "Add-SvmPreferredDataPath", "-SVM", " ", "-DataPath", "/data");
        assertError("The data path cannot be empty.", "Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "");
        assertError("The data path cannot be empty.", "Set-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", " ");
        assertError("The SVM name cannot be empty.", "Remove-SvmPreferredDataPath", "-SVM", "");
        String reserved = RESERVED + " is a reserved name";
        // Setting export IPs first lets the end of the test show that refusing the reserved name
        // left them in place.
        sccli("Set-PreferredStorageExportIps", "-IpAddresses", "10.1.1.1");
        assertError(reserved, "Add-SvmPreferredDataPath", "-SVM", RESERVED, "-DataPath", "/data");
        assertError(reserved, "Set-SvmPreferredDataPath", "-SVM", RESERVED, "-DataPath", "/data");
        assertError(reserved, "Remove-SvmPreferredDataPath", "-SVM", RESERVED);
        assertTrue(sccli("Get-PreferredStorageExportIps").output.contains("10.1.1.1"));
    }

    @Test
    public void addNeedsANewSvmAndSetOrRemoveAKnownOne() throws Exception {
        sccli("Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.1");
        // Add refuses a known SVM, and Set and Remove refuse an unknown one; each message names
        // the command to use instead.
        assertError("A preferred data path for the SVM svm1 already exists. Use Set-SvmPreferredDataPath to change it.",
                "Add-SvmPreferredDataPath", "-SVM", "svm1", "-DataPath", "10.0.0.2");
        assertError("No data path entry exists for SVM svm2. Use Add-SvmPreferredDataPath to add one.",
                "Set-SvmPreferredDataPath", "-SVM", "svm2", "-DataPath", "10.0.0.2");
        assertError("No preferred data path exists for the SVM svm2.", "Remove-SvmPreferredDataPath", "-SVM", "svm2");
        // None of the refused calls changed the file.
        assertTrue(preferences(), preferences().contains("svm1=10.0.0.1") && !preferences().contains("svm2"));
    }

    /**
     * Unlike assertFails, this does not collapse white space, and it needs the message right after
     * the "ERROR: " prefix.
     */
    private static void assertError(String message, String... args) {
        Result result = sccli(args);
        assertEquals(result.output, 1, result.exitCode);
        assertTrue(result.output, result.output.contains("ERROR: " + message));
    }
}
