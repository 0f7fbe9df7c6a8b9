package com.soltevo.spl.common.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for the maker's utilities: the fully qualified name of this machine.
 */
public final class HostInfoUtil {

    private HostInfoUtil() {
    }

    public static String getCanonicalHostName() {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }
}
