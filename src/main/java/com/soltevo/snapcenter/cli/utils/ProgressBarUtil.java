package com.soltevo.snapcenter.cli.utils;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;

public class ProgressBarUtil {

  private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(ProgressBarUtil.class);

  private ProgressBarUtil(){};

  /**
   * Creates a progressBar with the display message as "."
   * starts the same and and returns the instance of ProgressBar
   */
  public static ProgressBar createAndStartProgressBar() {
    // Null counts as blank, so both defaults of "." stay in place.
    return createAndStartProgressBar(null, null);
  }

  /**
   * Creates a progressBar with the given display message and starts it
   * @param displayMessage The text the message to display prior to the progress bar
   * @return Returns the instance of ProgressBar
   */
  public static ProgressBar createAndStartProgressBar(String displayMessage) {
    return createAndStartProgressBar(displayMessage, null);
  }

  /**
   * Creates a progressBar with the display character and message
   * starts the same and returns the instance of ProgressBar
   * @param displayMessage The text the message to display prior to the progress bar
   * @param displayCharacter The character printed for each step of the progress bar
   * @return Returns the instance of ProgressBar
   */
  public static ProgressBar createAndStartProgressBar(String displayMessage, String displayCharacter) {
    ProgressBar progressBar = new ProgressBar();
    // Both values are set before start(), so run() sees them from its first pass. Blank or null
    // arguments keep the defaults.
    progressBar.setDisplayCharacter(displayCharacter);
    progressBar.setDisplayMessage(displayMessage);
    progressBar.start();
    return progressBar;
  }

  /**
   * Terminates the existing progressBar
   * @param progressBar The instance of the progressBar
   */
  public static void stopProgressBar(ProgressBar progressBar) {
    // A null bar is accepted and ignored.
    if (progressBar == null) {
      return;
    }
    // Terminate, then join, so this returns only after the bar has cleared its line. The caller's
    // output then does not mix with the dots. This can wait up to one 500 ms sleep.
    progressBar.terminate();

    try {
      progressBar.join();
    }
    catch (InterruptedException e) {
      // If interrupted while joining, the method returns even though the bar thread may still be
      // running.
      CLIUtils.writeToLog(e.getLocalizedMessage(), logger, CLIUtils.LogLevel.DEBUG);
    }
  }

}
