package com.soltevo.snapcenter.cli.utils;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;

import org.apache.commons.lang3.StringUtils;

public class ProgressBar extends Thread {

  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(ProgressBar.class);
  private String displayCharacter = ".";
  private String displayMessage = ".";
  /**
   * Volatile so that terminate() called from another thread is seen by the loops in run().
   */
  private volatile boolean running = true;

  public void terminate() {
    running = false;
  }

  /**
   * The ProgressBar is displayed based on the selected display character after every 500 milliseconds
   * The whole operation is terminated on calling terminate()
   * The display message prints the message prior to the prgress bar. The default is "."
   */
  @Override
  public void run() {

    // if it is run from IDE or from script piping criteria the below will be triggered. The ProgressBar feature will not be enabled
    if ( System.console() == null ) {
      // Without a console nothing is printed at all, not even the closing new line.
      return;
    }

    int consoleWidth = CLIUtils.getConsoleWidth();
    while (running) {
      System.out.print(displayMessage);

      // Only the width left after the message is filled, so the line does not wrap. Example: width
      // 80 with message "." gives up to 79 steps, about 40 seconds per line. Running is checked on
      // every step, so terminate() takes effect within one 500 ms sleep.
      for ( int progressBarWidth = 0; progressBarWidth < consoleWidth - displayMessage.length() && running; progressBarWidth++) {
        System.out.print(displayCharacter);
        try {
          Thread.sleep(500);
        }
        catch (InterruptedException e) {
          CLIUtils.writeToLog(e.getLocalizedMessage(), logger, CLIUtils.LogLevel.DEBUG);
          // An interrupt ends the bar the same way terminate() does.
          running = false;
        }
      }

      // Return, overwrite the full width with spaces, then return again. This blanks the line so
      // the next pass redraws from the first column.
      System.out.print("\r");
      for (int i = 0; i < consoleWidth; i++) {
        System.out.print(" ");
      }
      System.out.print("\r");
    }
    // Leaves the cursor on a fresh line for whatever prints next.
    System.out.print(CLIUtils.NEW_LINE);
  }

  /**
   * @param displayCharacter The default value is ".". The same can changed. Blank value will keep the displayCharacter intact
   */
  public void setDisplayCharacter(String displayCharacter) {
    if (StringUtils.isBlank(displayCharacter)) {
      return;
    }
    this.displayCharacter = displayCharacter;
  }

  /**
   * @return The value of displayCharacter
   */
  public String getDisplayCharacter() {
    return this.displayCharacter;
  }

  /**
   * @param message The value of displayMessage. The default is "."
   * Blank value will keep the displayMessage intact.
   * The displayMessage prints the message prior to the prgress bar.
   */
  public void setDisplayMessage(String message) {
    if (StringUtils.isBlank(message)) {
      return;
    }
    this.displayMessage = message;
  }

  /**
   * @return The value of displayMessage
   */
  public String getDisplayMessage() {
    return this.displayMessage;
  }


}
