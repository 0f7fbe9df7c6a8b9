/*
 * Holds the options for pre- and post-scripts, which JCommander binds from the annotated fields: a
 * path and argument text for each script, plus one shared timeout. Paths and arguments are stored
 * as single strings and stay null when omitted.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters( resourceBundle = "snapcenter-cli" )
public class PrePostScriptParameters implements ParameterInterface {

  /**
   * Default of 60 assigned to scriptTimeout below, so that value holds when -ScriptTimeout is
   * omitted.
   */
  public static final int SCRIPT_DEFAULT_TIMEOUT = 60;

  @Parameter( names = "-PreScriptPath", descriptionKey = "cli.prePostScriptParameters.preScriptPath.option.description" )
  private String preScriptPath;
  /**
   * Arguments are one string with no splitter, so spaces and commas stay inside the value as
   * typed.
   */
  @Parameter( names = "-PreScriptArguments", descriptionKey = "cli.prePostScriptParameters.preScriptArguments.option.description" )
  private String preScriptArguments;
  @Parameter( names = "-PostScriptPath", descriptionKey = "cli.prePostScriptParameters.postScriptPath.option.description" )
  private String postScriptPath;
  @Parameter( names = "-PostScriptArguments", descriptionKey = "cli.prePostScriptParameters.postScriptArguments.option.description" )
  private String postScriptArguments;
  /**
   * JCommander rejects a -ScriptTimeout value that is not a valid int; no range check applies, so
   * 0 or a negative number is stored as given.
   */
  @Parameter( names = "-ScriptTimeout", descriptionKey = "cli.prePostScriptParameters.scriptTimeout.option.description" )
  private int scriptTimeout = SCRIPT_DEFAULT_TIMEOUT;

  public String getPreScriptPath() {
    return preScriptPath;
  }

  public void setPreScriptPath( String preScriptCommand ) {
    this.preScriptPath = preScriptCommand;
  }

  public String getPreScriptArguments() {
    return preScriptArguments;
  }

  public void setPreScriptArguments( String preScriptArguments ) {
    this.preScriptArguments = preScriptArguments;
  }

  public String getPostScriptPath() {
    return postScriptPath;
  }

  public void setPostScriptPath( String postScriptCommand ) {
    this.postScriptPath = postScriptCommand;
  }

  public String getPostScriptArguments() {
    return postScriptArguments;
  }

  public void setPostScriptArguments( String postScriptArguments ) {
    this.postScriptArguments = postScriptArguments;
  }

  public int getScriptTimeout() {
    return scriptTimeout;
  }

  public void setScriptTimeout( int scriptTimeout ) {
    this.scriptTimeout = scriptTimeout;
  }
}
