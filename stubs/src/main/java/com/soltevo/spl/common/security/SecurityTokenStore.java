package com.soltevo.spl.common.security;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * Stand-in for the maker's security library: keeps the session token in a file of the user's own,
 * .sccli/token under the home folder, or under the folder named by the system property
 * sccli.token.dir. No file reads as a blank token.
 */
public final class SecurityTokenStore implements SecurityTokenStoreInterface {

    private final File tokenFile;

    private SecurityTokenStore(File tokenFile) {
        this.tokenFile = tokenFile;
    }

    public static SecurityTokenStoreInterface getInstance() {
        String folder = System.getProperty("sccli.token.dir", new File(System.getProperty("user.home"), ".sccli").getPath());
        return new SecurityTokenStore(new File(folder, "token"));
    }

    @Override
    public String readToken() throws IOException {
        if (!tokenFile.isFile()) {
            return "";
        }
        return new String(Files.readAllBytes(tokenFile.toPath()), StandardCharsets.UTF_8).trim();
    }

    @Override
    public void writeToken(String token) throws IOException {
        tokenFile.getParentFile().mkdirs();
        if (!tokenFile.exists()) {
            Files.createFile(tokenFile.toPath());
            try {
                Files.setPosixFilePermissions(tokenFile.toPath(), PosixFilePermissions.fromString("rw-------"));
            } catch (UnsupportedOperationException e) {
                // Not a POSIX file system: the file keeps the folder's permissions.
            }
        }
        Files.write(tokenFile.toPath(), (token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
    }
}
