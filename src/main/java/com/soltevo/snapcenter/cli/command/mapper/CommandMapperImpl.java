package com.soltevo.snapcenter.cli.command.mapper;

import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.MapperFactory;
import ma.glasnost.orika.impl.DefaultMapperFactory;
import ma.glasnost.orika.metadata.ClassMapBuilder;

/*******************************************************************************
* CommandMapperImpl is CommandMapper implementation, which maps command object 
* to plugin request object using orika mapper.
******************************************************************************/

public class CommandMapperImpl implements CommandMapperInterface {
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CommandMapperImpl.class);
    /**
     * Both static fields are shared by every instance. The first constructor call creates them.
     */
    private static MapperFactory mapperFactory;
    private static Map<String, Class<?>> commandToRequestType;

    public CommandMapperImpl() {
        // Only the first instance builds the factory and type map. Later instances reuse them.
        if (mapperFactory == null) {
            registerCommandMappers();
        }
    }

    /**
     * Maps a command object to plugin request object using orika mapper.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T map(CommandInterface cmdObj) {
        // CommandClassMapBuilder.buildXXCommandClassMapper() creates
        // ClassMapBuilder for specific command.
        ClassMapBuilder<?, ?> commandClassMapBuilder = getCommandClassMapBuilder(cmdObj, mapperFactory);

        // registerClassMap specific command mapper.
        mapperFactory.registerClassMap(commandClassMapBuilder);

        // The facade is fetched after the class map for this command has been registered.
        MapperFacade mapper = mapperFactory.getMapperFacade();
        // This is null when the command's simple class name has no entry in the type map.
        Class<?> commandMappedType = getMappedType(cmdObj);
        T smRequest = (T) mapper.map(cmdObj, commandMappedType);
        return smRequest;
    }

    /**
    * Constructs method name based on command object type and get it executed
    * to get ClassMapBuilder
    */
    private ClassMapBuilder<?, ?> getCommandClassMapBuilder(CommandInterface cmdObj,
    		                                         MapperFactory mapperFactory) {
        ClassMapBuilder<?, ?> commandClassMapBuilder = null;

        try {
            // The builder method is found by naming convention. For example,
            // UnmountSmBackupCommand resolves to
            // buildUnmountSmBackupCommandClassMapper(MapperFactory). Renaming a command class
            // breaks this lookup.
            Method method = CommandClassMapBuilder.class.getMethod("build" + cmdObj.getClass().getSimpleName()
                    + "ClassMapper", MapperFactory.class);
            // The method is static, so it is invoked with a null target.
            commandClassMapBuilder = (ClassMapBuilder<?, ?>) method.invoke(null, mapperFactory);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            // Lookup and invocation failures are logged at debug level and rethrown with their cause.
            CLIUtils.writeToLog(e.getLocalizedMessage(), logger, CLIUtils.LogLevel.DEBUG);
            throw new IllegalStateException("Unable to build class map for command "
                    + cmdObj.getClass().getSimpleName(), e);
        }

        return commandClassMapBuilder;
    }

    /**
    * Returns mapped type based on command object type
    */
    private static Class<?> getMappedType(CommandInterface cmdObj) {
        // The map is keyed by simple class name, not the fully qualified one.
        Class<?> commandMappedType = commandToRequestType.get(cmdObj.getClass().getSimpleName());
        return commandMappedType;
    }

    private static MapperFactory registerCommandMappers() {
        mapperFactory = new DefaultMapperFactory.Builder().build();
        commandToRequestType = CommandClassMapBuilder.createCommandToRequestTypeMap();

        return mapperFactory;
    }

}
