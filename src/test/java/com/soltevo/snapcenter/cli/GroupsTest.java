/*
 * Covers resource groups and single protected resources. Setup adds two hosts with discovered
 * resources and three backup policies named after their schedule types. Tests build groups from
 * the resource and schedule strings held in the constants, read them back through Get-SmDataSet
 * and Get-SmPolicy tables, then change or remove them. Protecting a single database creates a
 * group with a generated internal name, which the tests address directly.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Resource groups and protected resources against the stand-in server.
 */
public class GroupsTest extends StandInServerTestSupport {

    /**
     * Resources use the brace syntax the commands take: type, host and a bracketed list of
     * database names.
     */
    private static final String PROD = "{type=Oracle Database,host=dbhost1.example.com,names=[PROD]}";
    private static final String HR = "{type=Oracle Database,host=dbhost2.example.com,names=[HR]}";
    /**
     * The hourly schedule repeats every two and a half hours from its start time. policyname must
     * match a policy attached to the group.
     */
    private static final String HOURLY = "{policyname=hourly,scheduletype=hourly,starttime=2030-01-01 01:00:00,repeat_every_hour=02:30}";
    /**
     * Weekly schedules list their days separated by semicolons inside brackets. The failing case
     * in mistakesAreReported leaves the list out.
     */
    private static final String WEEKLY = "{policyname=weekly,scheduletype=weekly,starttime=2030-01-01 02:00:00,daysoftheweek=[Monday;Friday]}";

    @BeforeClass
    public static void hostsAndPolicies() {
        openConnection();
        for (String host : new String[] { "dbhost1.example.com", "dbhost2.example.com" }) {
            sccli("Add-SmHost", "-HostName", host);
            sccli("Get-SmResources", "-HostName", host);
        }
        for (String schedule : new String[] { "Hourly", "Weekly", "Daily" }) {
            // Policy names are the lower-cased schedule types: hourly, weekly and daily.
            sccli("Add-SmPolicy", "-PolicyName", schedule.toLowerCase(), "-PolicyType", "Backup", "-ScheduleType", schedule, "-OracleBackupType", "ONLINE",
                    "-OracleBackupScope", "DATA", "-RetentionSettings", "{scheduletype=" + schedule + ",backupscope=DATA,retentioncount=5}");
        }
    }

    @Test
    public void resourceGroupsAreAddedShownModifiedAndRemoved() {
        // -Resources and -Schedules may each be repeated. Each schedule's type matches one of the
        // attached policies.
        output("Add-SmResourceGroup", "-ResourceGroupName", "rg1", "-Description", "prod and hr", "-Resources", PROD, "-Resources", HR,
                "-Policies", "hourly,weekly", "-Schedules", HOURLY, "-Schedules", WEEKLY);
        output("Add-SmResourceGroup", "-ResourceGroupName", "rg2", "-Resources", HR, "-Policies", "daily");
        String all = output("Get-SmDataSet");
        // The third column is empty for both groups, and rg2 has no description.
        assertTrue(all, all.contains("| rg1 | BACKUP | | prod and hr |") && all.contains("| rg2 | BACKUP | | |"));
        String rg1 = output("Get-SmDataSet", "-ResourceGroupName", "rg1");
        // Policies are joined with ', ', and each resource shows its name, type and host.
        assertTrue(rg1, rg1.contains("| rg1 | hourly, weekly | [PROD, Oracle Database, dbhost1.example.com], [HR, Oracle Database, dbhost2.example.com] |"));
        // Only policies attached to rg1 are listed for it. The schedule column reads the type,
        // then NONE.
        assertTrue(output("Get-SmPolicy", "-ResourceGroupName", "rg1").contains("| weekly | BACKUP | WEEKLY,NONE |"));

        // Modify replaces the policy list with weekly alone, but both resources remain.
        output("Modify-SmResourceGroup", "-ResourceGroupName", "rg1", "-Description", "hr weekly", "-Policies", "weekly", "-Schedules", WEEKLY);
        assertTrue(output("Get-SmDataSet").contains("| rg1 | BACKUP | | hr weekly |"));
        rg1 = output("Get-SmDataSet", "-ResourceGroupName", "rg1");
        assertTrue(rg1, rg1.contains("| rg1 | weekly | [PROD, Oracle Database, dbhost1.example.com], [HR"));

        output("Remove-SmDataSet", "-ResourceGroupNames", "rg2");
        assertTrue(!output("Get-SmDataSet").contains("rg2"));
    }

    @Test
    public void aProtectedResourceHasAnInternalGroup() {
        output("Add-SmProtectResource", "-Resource", "{type=Oracle Database,host=dbhost1.example.com,names=[SALES]}", "-Policies", "daily", "-Description", "sales");
        // The internal group name is SC_IRG_, then the host with dots turned into underscores,
        // then an underscore and the database name.
        assertTrue(output("Get-SmDataSet").contains("| SC_IRG_dbhost1_example_com_SALES | BACKUP | | sales |"));
        // Protecting the same database again fails with an error naming it.
        assertFails("SALES", "Add-SmProtectResource", "-Resource", "{type=Oracle Database,host=dbhost1.example.com,names=[SALES]}", "-Policies", "daily");

        // Set-SmProtectResource replaces the policies of the internal group.
        output("Set-SmProtectResource", "-Resource", "{type=Oracle Database,host=dbhost1.example.com,names=[SALES]}", "-Policies", "weekly", "-Schedules", WEEKLY);
        assertTrue(output("Get-SmDataSet", "-ResourceGroupName", "SC_IRG_dbhost1_example_com_SALES").contains("| SC_IRG_dbhost1_example_com_SALES | weekly |"));

        output("Remove-SmProtectResource", "-Resources", "{type=Oracle Database,host=dbhost1.example.com,names=[SALES]}");
        // Removing protection also removes the internal group, so no SC_IRG row remains.
        assertTrue(!sccli("Get-SmDataSet").output.contains("SC_IRG"));
        // Changing a resource that is no longer protected fails with an error naming the database.
        assertFails("SALES", "Set-SmProtectResource", "-Resource", "{type=Oracle Database,host=dbhost1.example.com,names=[SALES]}", "-Policies", "daily");
    }

    @Test
    public void mistakesAreReported() {
        // The weekly schedule has no days-of-the-week list.
        assertFails("A weekly schedule requires days of the week.", "Add-SmResourceGroup", "-ResourceGroupName", "bad", "-Resources", PROD,
                "-Policies", "weekly", "-Schedules", "{policyname=weekly,scheduletype=weekly,starttime=2030-01-01 02:00:00}");
        // A schedule for a policy that is not attached to the group is refused with an error
        // naming that policy.
        assertFails("daily", "Add-SmResourceGroup", "-ResourceGroupName", "bad", "-Resources", PROD, "-Policies", "weekly", "-Schedules",
                "{policyname=daily,scheduletype=daily,starttime=2030-01-01 02:00:00}");
        assertFails("nosuch", "Add-SmResourceGroup", "-ResourceGroupName", "bad", "-Resources", PROD, "-Policies", "nosuch");
        // Two policies with different schedule types need a schedule each, but only the hourly one
        // is given.
        assertFails("Schedules must be given for every schedule type", "Add-SmResourceGroup", "-ResourceGroupName", "bad", "-Resources", PROD,
                "-Policies", "hourly,weekly", "-Schedules", HOURLY);

        // This first valid add makes the duplicate name below fail.
        output("Add-SmResourceGroup", "-ResourceGroupName", "twice", "-Resources", PROD, "-Policies", "daily");
        assertFails("The resource group 'twice' already exists.", "Add-SmResourceGroup", "-ResourceGroupName", "twice", "-Resources", PROD, "-Policies", "daily");
        assertFails("The resource group 'none' does not exist.", "Modify-SmResourceGroup", "-ResourceGroupName", "none", "-Description", "x");
        // Removing an unknown group fails with an error naming it.
        assertFails("none", "Remove-SmDataSet", "-ResourceGroupNames", "none");
    }
}
