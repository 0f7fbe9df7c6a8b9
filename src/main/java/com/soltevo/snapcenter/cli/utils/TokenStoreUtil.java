package com.soltevo.snapcenter.cli.utils;

import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.spl.common.security.SecurityTokenStore;
import com.soltevo.spl.common.security.SecurityTokenStoreInterface;

import java.io.IOException;

public class TokenStoreUtil {
  private TokenStoreUtil() {}

  /**
   * Reads the token from the TokenStore
   * 
   * @return the token
   */
  public static String readToken() throws CLIException {
    String token = null;
    try {
      SecurityTokenStoreInterface securityTokenStore = SecurityTokenStore.getInstance();
      token = securityTokenStore.readToken();
    }
    catch (IOException e) {
      // Only the message of the IOException is carried into the CLIException; the original
      // exception is not attached.
      throw new CLIException(e.getLocalizedMessage());
    }
    return token;
  }

  /**
   * Writes the token to the TokenStore
   * 
   * @param token - string the string that we want to write
   */
  public static void writeToken(String token) throws CLIException {
    try {
      SecurityTokenStoreInterface securityTokenStore = SecurityTokenStore.getInstance();
      securityTokenStore.writeToken(token);
    }
    catch (IOException e) {
      // Write failures are converted the same way as read failures, keeping only the message.
      throw new CLIException(e.getLocalizedMessage());
    }
  }
}
