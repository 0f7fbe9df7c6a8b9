/*
 * Declares one JCommander switch that asks for an in-place restore to be forced.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters(resourceBundle = "snapcenter-cli")
public class SDURestoreParameters implements ParameterInterface
{
    //Inplace Restore
    @Parameter(names = "-ForceInplaceRestore", descriptionKey = "cli.restoresmbackup.command.forceInplaceRestore.option.description")
    private boolean forceInplaceRestore;
	
    public boolean isForceInplaceRestore() 
    {
        return forceInplaceRestore;
    }

    public void setForceInplaceRestore(boolean forceInplaceRestore) 
    {
        this.forceInplaceRestore = forceInplaceRestore;
    }
}
