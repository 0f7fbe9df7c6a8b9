package standin.server;

/**
 * Stand-in server: job cancel, reports, logs, configuration settings and the SMTP server.
 */
class Reports {

    private final StandInServer server;

    Reports(StandInServer server) {
        this.server = server;
    }
}
