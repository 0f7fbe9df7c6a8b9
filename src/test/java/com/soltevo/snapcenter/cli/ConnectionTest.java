/*
 * Checks session handling: opening a connection and using it for a later command, closing it, and
 * the logon errors for a wrong password and for a user holding several roles. Each test opens its
 * session itself instead of relying on class setup.
 */
package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Open-SmConnection and Close-SmConnection against the stand-in server.
 */
public class ConnectionTest extends StandInServerTestSupport {

    @Test
    public void openSendsTheTokenAndCloseForgetsIt() {
        Result opened = openConnection();
        assertEquals(0, opened.exitCode);
        assertTrue(opened.output, opened.output.contains("Connection to the server opened."));
        // The next command reaches the server with the token: it gets an answer, not a refusal.
        Result next = sccli("Get-SmJobSummaryReport", "-JobId", "1");
        // Job id 1 need not exist. Only the absence of a complaint about the token matters here.
        assertTrue(next.output, !next.output.contains("token"));

        assertTrue(sccli("Close-SmConnection").output.contains("Connection to the server closed."));
        Result closed = sccli("Get-SmJobSummaryReport", "-JobId", "1");
        // Once the connection is closed, the same command exits with 1 and tells the user to open
        // a connection.
        assertEquals(1, closed.exitCode);
        assertTrue(closed.output, closed.output.contains("Run Open-SmConnection"));
    }

    @Test
    public void wrongPasswordPrintsTheServerMessage() {
        Result result = sccli("Open-SmConnection", "-UserName", "admin", "-Password", "wrong");
        assertTrue(result.output, result.output.contains("ERROR: The user name or password is not correct."));
    }

    @Test
    public void userWithSeveralRolesMustNameOne() {
        // Without -RoleName the logon exits with 1 and the message names the missing option.
        // Naming AppAdmin lets it through.
        Result withoutRole = sccli("Open-SmConnection", "-UserName", "operator", "-Password", "operator123");
        assertEquals(1, withoutRole.exitCode);
        assertTrue(withoutRole.output, withoutRole.output.contains("-RoleName"));
        Result withRole = sccli("Open-SmConnection", "-UserName", "operator", "-Password", "operator123", "-RoleName", "AppAdmin");
        assertTrue(withRole.output, withRole.output.contains("Connection to the server opened."));
    }
}
