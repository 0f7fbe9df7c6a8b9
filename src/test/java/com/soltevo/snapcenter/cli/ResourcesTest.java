package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Get-SmResources, Configure-SmOracleDatabase and Get-SmOracleDatabaseConfiguration against the
 * stand-in server, with the databases its shipped settings give each host.
 */
public class ResourcesTest extends StandInServerTestSupport {

    /**
     * The escaped backslash is a single character, so the id reads dbhost1.example.com\PROD.
     */
    private static final String PROD = "dbhost1.example.com\\PROD";
    private static final String SALES = "dbhost1.example.com\\SALES";
    private static final String FIN = "racnode1.example.com\\FIN";

    @BeforeClass
    public static void hostsAndAccounts() {
        openConnection();
        for (String host : new String[] { "dbhost1.example.com", "dbhost2.example.com", "racnode1.example.com", "racnode2.example.com" }) {
            sccli("Add-SmHost", "-HostName", host, "-Port", "8145");
        }
        // dbhost2 is left undiscovered here, which the discovery test relies on to show that its
        // known resources start out empty.
        sccli("Get-SmResources", "-HostName", "dbhost1.example.com");
        sccli("Get-SmResources", "-HostName", "racnode1.example.com");
        sccli("Add-SmRunAs", "-Name", "sysdba", "-AuthMode", "ORACLE_DATABASE", "-Username", "sys", "-Password", "p");
        sccli("Add-SmRunAs", "-Name", "asmadm", "-AuthMode", "ORACLE_ASM", "-Username", "asmsnmp", "-Password", "p");
        sccli("Add-SmRunAs", "-Name", "rcat", "-AuthMode", "ORACLE_RMAN_CATALOG", "-Username", "rman", "-Password", "p");
    }

    @Test
    public void resourcesAreDiscoveredPerRegisteredHost() {
        String first = output("Get-SmResources", "-HostName", "dbhost1.example.com");
        assertTrue(first, first.contains("| PROD | 19.3.0.0.0 | dbhost1.example.com\\PROD | Oracle Single Instance | Not protected |"));
        assertTrue(first, first.contains("| SALES | 19.3.0.0.0 | dbhost1.example.com\\SALES | Oracle Single Instance (Multitenant) | Not protected |"));

        // -UseKnownResources lists only what an earlier discovery found, so HR is missing before
        // dbhost2 is discovered.
        assertTrue(!output("Get-SmResources", "-HostName", "dbhost2.example.com", "-UseKnownResources").contains("HR"));
        String second = output("Get-SmResources", "-HostName", "dbhost2.example.com");
        assertTrue(second, second.contains("| HR | 12.2.0.1.0 | dbhost2.example.com\\HR | Oracle Single Instance |"));
        assertTrue(second, second.contains("| HRDG | 12.2.0.1.0 | dbhost2.example.com\\HRDG | Oracle Single Instance Physical Standby |"));
        // After discovery, the known resources of dbhost2 include its standby, and none of
        // dbhost1's databases appear.
        assertTrue(second, !second.contains("PROD") && output("Get-SmResources", "-HostName", "dbhost2.example.com", "-UseKnownResources").contains("HRDG"));

        // Discovery is refused for a host that was never added.
        assertFails("The host 'other.example.com' is not registered.", "Get-SmResources", "-HostName", "other.example.com");
    }

    @Test
    public void resourcesAreListedByResourceTypeOrPluginCode() {
        // Filtering on ORACLE_DATABASE lists both single-instance and multitenant databases.
        String listed = output("Get-SmResources", "-HostName", "dbhost1.example.com", "-ResourceType", "ORACLE_DATABASE");
        assertTrue(listed, listed.contains("| PROD |") && listed.contains("| SALES |"));
        // The two filters cannot be combined.
        assertFails("Specify only one of -PluginCode and -ResourceType.",
                "Get-SmResources", "-HostName", "dbhost1.example.com", "-PluginCode", "SCO", "-ResourceType", "ORACLE_DATABASE");
    }

    @Test
    public void configurationIsStoredAndShown() {
        // Attaches all three account kinds and both ports in one call.
        Result configured = sccli("Configure-SmOracleDatabase", "-AppObjectId", PROD, "-DatabaseRunAsName", "sysdba", "-DatabasePort", "1600",
                "-ASMRunAsName", "asmadm", "-ASMPort", "1700", "-OracleRmanCatalogRunAsName", "rcat", "-OracleRmanCatalogTnsName", "RCATDB");
        // Passing the output as the assertion message shows what the command printed if the exit
        // code is not 0.
        assertEquals(configured.output, 0, configured.exitCode);
        String shown = output("Get-SmOracleDatabaseConfiguration", "-AppObjectId", PROD);
        assertTrue(shown, shown.contains("Credentials for Oracle Database : PROD Database RunAs: sysdba Database Port: 1600 ASM Instance RunAs: asmadm ASM Port: 1700"
                + " Oracle RMAN catalog RunAs: rcat Oracle RMAN catalog TNS name: RCATDB"));

        // NONE detaches the ASM account, and the ASM port stays at 1700.
        assertEquals(0, sccli("Configure-SmOracleDatabase", "-AppObjectId", PROD, "-ASMRunAsName", "NONE").exitCode);
        assertTrue(output("Get-SmOracleDatabaseConfiguration", "-AppObjectId", PROD).contains("ASM Instance RunAs: NONE ASM Port: 1700"));
    }

    @Test
    public void racPreferredNodesAreStoredAndShown() {
        // The node name is matched regardless of case and is shown in lower case.
        assertEquals(0, sccli("Configure-SmOracleDatabase", "-AppObjectId", FIN, "-OracleRACPreferredNodes", "RACNODE2.example.com").exitCode);
        String shown = output("Get-SmOracleDatabaseConfiguration", "-AppObjectId", FIN);
        assertTrue(shown, shown.contains("| Available RAC Nodes | Preferred RAC Nodes | ===") && shown.contains("| racnode1.example.com | racnode2.example.com |"));

        // A preferred node must be one of the RAC database's own nodes.
        assertFails("dbhost1.example.com is not a node of the RAC database " + FIN + ".",
                "Configure-SmOracleDatabase", "-AppObjectId", FIN, "-OracleRACPreferredNodes", "dbhost1.example.com");
        // SALES is a single instance, so preferred nodes cannot be set for it.
        assertFails("Preferred nodes can be set only for an Oracle RAC database",
                "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-OracleRACPreferredNodes", "dbhost1.example.com");
    }

    @Test
    public void configureChecksNamesAndWhatIsAttached() {
        // Each of the following calls fails before SALES is changed, so the later attach starts
        // from a database with no accounts.
        assertFails("The run-as account nobody does not exist.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabaseRunAsName", "nobody");
        // The account's authentication mode must match the slot it is attached to.
        assertFails("The run-as account asmadm is not an ORACLE_DATABASE account.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabaseRunAsName", "asmadm");
        assertFails("Nothing to configure.", "Configure-SmOracleDatabase", "-AppObjectId", SALES);
        assertFails("No Oracle database was found for the app object id dbhost1.example.com\\NONE.", "Configure-SmOracleDatabase", "-AppObjectId", "dbhost1.example.com\\NONE", "-DatabasePort", "1522");
        // A port can only be changed once a run-as account of the same kind is attached.
        assertFails("The database port cannot be updated because no database run-as account is attached.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabasePort", "1522");
        assertFails("No ASM run-as account is attached, so there is nothing to remove.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-ASMRunAsName", "NONE");
        // Giving an RMAN catalog account without a TNS name fails with the missing name shown as
        // null.
        assertFails("The RMAN catalog TNS name null is not valid.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-OracleRmanCatalogRunAsName", "rcat");

        // An account attached and then deleted fails the server's validation of the attached accounts.
        sccli("Add-SmRunAs", "-Name", "tmpdba", "-AuthMode", "ORACLE_DATABASE", "-Username", "sys", "-Password", "p");
        // Account names are matched regardless of case, so TMPDBA below is the account just
        // attached.
        assertEquals(0, sccli("Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabaseRunAsName", "tmpdba").exitCode);
        assertFails("The run-as account TMPDBA is already attached for database authentication.", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabaseRunAsName", "TMPDBA");
        sccli("Remove-SmRunAs", "-Name", "tmpdba");
        // Once the attached account is removed, even a port-only change fails the server's check
        // of the accounts.
        assertFails("There is no run-as account with the id", "Configure-SmOracleDatabase", "-AppObjectId", SALES, "-DatabasePort", "1650");
    }
}
