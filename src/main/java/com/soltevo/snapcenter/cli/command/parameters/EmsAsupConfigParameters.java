/*
 * Holds two flag options, -EnableAsupOnFailure and -EnableSysLog, bound by JCommander. Each stays
 * false unless its flag appears on the command line, and both can be read or overwritten through
 * the getters and setters after parsing.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;

public class EmsAsupConfigParameters implements ParameterInterface {
  @Parameter( names = "-EnableAsupOnFailure", descriptionKey = "cli.emsAsupConfigParameters.enableAsupOnFailure.option.description" )
  private boolean enableAsupOnFailure;
  @Parameter( names = "-EnableSysLog", descriptionKey = "cli.emsAsupConfigParameters.enableSysLog.option.description" )
  private boolean enableSysLog;

  public boolean isEnableSysLog() {
    return enableSysLog;
  }

  public void setEnableSysLog( boolean enableSysLog ) {
    this.enableSysLog = enableSysLog;
  }

  public boolean isEnableAsupOnFailure() {
    return enableAsupOnFailure;
  }

  public void setEnableAsupOnFailure( boolean enableAsupOnFailure ) {
    this.enableAsupOnFailure = enableAsupOnFailure;
  }

}
