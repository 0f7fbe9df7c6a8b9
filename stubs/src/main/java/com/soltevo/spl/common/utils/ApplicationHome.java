package com.soltevo.spl.common.utils;

/**
 * Stand-in for the maker's utilities: the folder the application is installed in, from the system
 * property sccli.home that the launcher sets, else the working folder.
 */
public final class ApplicationHome {

    private ApplicationHome() {
    }

    public static String getPath() {
        return System.getProperty("sccli.home", System.getProperty("user.dir"));
    }
}
