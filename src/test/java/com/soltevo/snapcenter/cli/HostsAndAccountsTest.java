/*
 * Tests host registration, run-as credential accounts and storage connections, each through add,
 * list, change and remove commands. Listings come back as tables that may wrap, so table()
 * collapses all whitespace before the substring checks. This class's assertFails overload takes a
 * Result that has already run and requires exit code 1 and a message in the output.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hosts, run-as accounts and storage connections against the stand-in server.
 */
public class HostsAndAccountsTest extends StandInServerTestSupport {

    @BeforeClass
    public static void open() {
        openConnection();
    }

    /**
     * The output with every run of white space, line breaks of wrapped tables included, as one space.
     */
    private static String table(String... args) {
        // \s+ covers spaces, tabs and line breaks, so a cell split across lines reads as words
        // joined by single spaces.
        return sccli(args).output.replaceAll("\\s+", " ");
    }

    /**
     * The output is passed as the assertion message, so a failed check prints what the command
     * said.
     */
    private static void assertFails(Result result, String message) {
        assertEquals(result.output, 1, result.exitCode);
        assertTrue(result.output, result.output.contains(message));
    }

    @Test
    public void hostsAreAddedListedAndRemoved() {
        Result added = sccli("Add-SmHost", "-HostName", "dbhost1.example.com");
        // Without -Port the command reports the default port it chose.
        assertTrue(added.output, added.output.contains("Using the default port 8145."));
        assertEquals(0, sccli("Add-SmHost", "-HostName", "web1.example.com", "-OSType", "WINDOWS", "-Port", "8160").exitCode);

        String all = table("Get-SmHost");
        // The first host was added without -OSType, so it is expected to list as LINUX with the
        // default port.
        assertTrue(all, all.contains("| dbhost1.example.com | Up | LINUX | 8145 |"));
        assertTrue(all, all.contains("| web1.example.com | Up | WINDOWS | 8160 |"));
        String plugins = table("Get-SmHost", "-HostNames", "dbhost1.example.com", "-ListPluginInfo");
        // -ListPluginInfo adds the plug-in columns for the named host.
        assertTrue(plugins, plugins.contains("| dbhost1.example.com | Oracle Database | SCO"));

        Result removed = sccli("Remove-SmHost", "-HostNames", "web1.example.com");
        assertTrue(removed.output, removed.output.contains("Remove-SmHost completed successfully."));
        String left = table("Get-SmHost");
        assertTrue(left, left.contains("dbhost1.example.com") && !left.contains("web1.example.com"));
    }

    @Test
    public void runAsAccountsAreAddedFilteredChangedAndRemoved() {
        sccli("Add-SmRunAs", "-Name", "root1", "-AuthMode", "LINUX", "-Username", "root", "-Password", "secret1");
        sccli("Add-SmRunAs", "-Name", "sys1", "-AuthMode", "ORACLE_DATABASE", "-Username", "sys", "-Password", "secret2");

        // Lookup by name ignores case: SYS1 finds sys1.
        String byName = table("Get-SmRunAs", "-Name", "SYS1");
        assertTrue(byName, byName.contains("| sys1 | ORACLE_DATABASE | sys ") && !byName.contains("root1"));
        String byMode = table("Get-SmRunAs", "-AuthMode", "LINUX");
        assertTrue(byMode, byMode.contains("| root1 | LINUX | root ") && !byMode.contains("sys1"));

        // Set replaces the user name, which the full listing below checks.
        assertEquals(0, sccli("Set-SmRunAs", "-Name", "root1", "-AuthMode", "LINUX", "-Username", "oracle", "-Password", "secret3").exitCode);
        assertEquals(0, sccli("Remove-SmRunAs", "-Name", "sys1").exitCode);
        String all = table("Get-SmRunAs");
        assertTrue(all, all.contains("| root1 | LINUX | oracle ") && !all.contains("sys1"));
        // No password appears in the listing. All three passwords used here start with 'secret',
        // so one check covers them all.
        assertFalse(all, all.contains("secret"));
    }

    @Test
    public void runAsErrors() {
        assertFails(sccli("Add-SmRunAs", "-Name", "", "-AuthMode", "LINUX", "-Username", "u", "-Password", "p"), "The run-as name cannot be empty.");
        sccli("Add-SmRunAs", "-Name", "twice", "-AuthMode", "LINUX", "-Username", "u", "-Password", "p");
        // Adding 'twice' a second time fails. Set and remove of an unknown account fail with the
        // same 'does not exist' wording.
        assertFails(sccli("Add-SmRunAs", "-Name", "twice", "-AuthMode", "LINUX", "-Username", "u", "-Password", "p"), "The run-as account 'twice' already exists.");
        assertFails(sccli("Set-SmRunAs", "-Name", "nobody", "-AuthMode", "LINUX", "-Username", "u", "-Password", "p"), "The run-as account 'nobody' does not exist.");
        assertFails(sccli("Remove-SmRunAs", "-Name", "nobody"), "The run-as account 'nobody' does not exist.");
    }

    @Test
    public void storageConnectionsAreAddedEditedAndRemoved() {
        Result added = sccli("Add-SmStorageConnection", "-SVM", "svm1", "-Protocol", "HTTPS", "-Username", "vsadmin", "-Password", "pw1");
        // HTTPS without -Port uses port 443.
        assertTrue(added.output, added.output.contains("Using the default port 443."));
        sccli("Add-SmStorageConnection", "-SVM", "svm2", "-Protocol", "HTTP", "-Port", "8080", "-Username", "admin", "-Password", "pw2",
                "-PreferredIpAddress", "10.1.1.1", "-Timeout", "90", "-EnableSysLog");
        String all = table("Get-SmStorageConnection");
        // The fifth column is 60 when -Timeout is not given and 90 when it is. The preferred
        // address cell is empty, and only -EnableSysLog turns the last column true.
        assertTrue(all, all.contains("| svm1 | HTTPS | 443 | vsadmin | 60 | | false | false |"));
        assertTrue(all, all.contains("| svm2 | HTTP | 8080 | admin | 90 | 10.1.1.1 | false | true |"));

        assertEquals(0, sccli("Set-SmStorageConnection", "-SVM", "svm1", "-Protocol", "HTTP", "-Port", "81", "-Username", "root", "-Password", "pw3").exitCode);
        // SVM lookup also ignores case.
        String one = table("Get-SmStorageConnection", "-SVM", "SVM1");
        // Set replaced the protocol, port and user, while the timeout stays 60.
        assertTrue(one, one.contains("| svm1 | HTTP | 81 | root | 60 |") && !one.contains("svm2"));

        assertEquals(0, sccli("Remove-SmStorageConnection", "-SVM", "svm2").exitCode);
        assertFalse(table("Get-SmStorageConnection").contains("svm2"));
    }
}
