/*
 * Orika custom mapper that fills the clone configuration of an SmCreateCloneRequest from a
 * NewSmCloneCommand. When the command's plugin code is SCO, it builds the Oracle parts through
 * SmoCloneCliUtil.
 */
package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.smcore.plugin.contracts.SmCloneConfiguration;
import com.soltevo.smcore.plugin.contracts.SmCreateCloneRequest;
import com.soltevo.smcore.plugin.contracts.SmOracleCloneConfiguration;
import com.soltevo.snapcenter.cli.command.NewSmCloneCommand;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.utils.SmoCloneCliUtil;

import ma.glasnost.orika.CustomMapper;
import ma.glasnost.orika.MappingContext;

/**
 * The class is package-private, so only code in the mapper package can register it.
 */
class CustomCloneCommandToRequestMapper extends CustomMapper<NewSmCloneCommand, SmCreateCloneRequest> {
    @Override
    public void mapAtoB(NewSmCloneCommand newSmCloneCommand, SmCreateCloneRequest smCreateCloneRequest,
            MappingContext context) {
        // A configuration is created on every call, so the request always gets one; for codes
        // other than SCO it stays empty.
        SmCloneConfiguration smCloneConfiguration = new SmCloneConfiguration();

        // equals is called on the plugin code itself, so a null code throws NullPointerException.
        if (newSmCloneCommand.getAppPluginCode().equals(PluginCode.SCO)) {
            SmOracleCloneConfiguration smOracleCloneConfiguration = SmoCloneCliUtil
                    .createSmOracleCloneConfiguration(newSmCloneCommand);

            smCloneConfiguration.setCloneConfigurationApplication(smOracleCloneConfiguration);
            // The suffix reuses the name of the Oracle clone configuration built just above.
            smCloneConfiguration.setSuffix(smOracleCloneConfiguration.getName());
            // The datafile locators here and the archive-log locators below both come from the
            // same Oracle clone specification.
            smCloneConfiguration
                    .setArchivedLocators(SmoCloneCliUtil
                            .createSecondaryLocatorsForDatafilesFromOracleCloneSpecification(
                                    newSmCloneCommand.getSmoCloneParameters().getOracleCloneSpecification()));
            smCloneConfiguration.setLogArchivedLocators(SmoCloneCliUtil
                    .createSecondaryLocatorsForArchivelogsFromOracleCloneSpecification(newSmCloneCommand
                            .getSmoCloneParameters().getOracleCloneSpecification()));
        }
        // This is set outside the SCO branch, which replaces any configuration already on the
        // request.
        smCreateCloneRequest.setCloneConfiguration(smCloneConfiguration);
    }

}
