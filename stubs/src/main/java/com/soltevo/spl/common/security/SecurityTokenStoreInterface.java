package com.soltevo.spl.common.security;

import java.io.IOException;

/**
 * Stand-in for the maker's security library: where the session token is kept between commands.
 */
public interface SecurityTokenStoreInterface {

    String readToken() throws IOException;

    void writeToken(String token) throws IOException;
}
