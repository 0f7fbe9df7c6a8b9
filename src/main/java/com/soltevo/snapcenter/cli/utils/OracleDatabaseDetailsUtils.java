/*
 * Turns an Oracle database's role, RAC flag and container flag into the label shown to users. The
 * flag-based overload picks one of eight labels for the PRIMARY and PHYSICAL_STANDBY roles and
 * returns "Unknown" for any other role. The SmOracleDb overload derives the flags from the
 * database object and delegates to the flag-based one.
 */
package com.soltevo.snapcenter.cli.utils;

import com.soltevo.smcore.plugin.contracts.SmOracleDataBaseRole;
import com.soltevo.smcore.plugin.contracts.SmOracleDb;
import com.soltevo.smcore.plugin.contracts.SmOracleDbType;

import org.apache.commons.lang3.StringUtils;

public class OracleDatabaseDetailsUtils {
    // Constants used to denote the Oracle Database type in the UI.
    public static final String ORACLE_SINGLEINSTANCE = "Oracle Single Instance";
    public static final String ORACLE_SINGLEINSTANCE_MULTITENANT = "Oracle Single Instance (Multitenant)";
    public static final String ORACLE_SINGLEINSTANCE_PHYSICALSTANDBY = "Oracle Single Instance Physical Standby";
    public static final String ORACLE_SINGLEINSTANCE_PHYSICALSTANDBY_MULTITENANT = "Oracle Single Instance Physical Standby (Multitenant)";
    public static final String ORACLE_RAC = "Oracle RAC";
    public static final String ORACLE_RAC_MULTITENANT = "Oracle RAC (Multitenant)";
    public static final String ORACLE_RAC_PHYSICALSTANDBY = "Oracle RAC Physical Standby";
    public static final String ORACLE_RAC_PHYSICALSTANDBY_MULTITENANT = "Oracle RAC Physical Standby (Multitenant)";
    public static final String UNKNOWN = "Unknown";


    private OracleDatabaseDetailsUtils() {
        // putting private constructor to hide the implicit public one.
    }
    
    /*
     * This method will give Oracle Data Base type in UI 
     * 
     */
    public static String getOracleDatabaseTypeForDisplay(boolean isRAC, boolean isCDB, SmOracleDataBaseRole smOracleDataBaseRole) {
	String databaseType = UNKNOWN;
	// The role is dereferenced, so a null role throws NullPointerException. For example, isRAC
	// true and isCDB false with PHYSICAL_STANDBY gives "Oracle RAC Physical Standby".
	if (smOracleDataBaseRole.equals(SmOracleDataBaseRole.PRIMARY)) {
	    if (isRAC) 
		databaseType = (isCDB ? ORACLE_RAC_MULTITENANT : ORACLE_RAC);
	    else
		databaseType = (isCDB ? ORACLE_SINGLEINSTANCE_MULTITENANT : ORACLE_SINGLEINSTANCE);	    
	}
	else if (smOracleDataBaseRole.equals(SmOracleDataBaseRole.PHYSICAL_STANDBY)) {
	    if (isRAC)
		databaseType = (isCDB ? ORACLE_RAC_PHYSICALSTANDBY_MULTITENANT : ORACLE_RAC_PHYSICALSTANDBY);
	    else
		databaseType = (isCDB ? ORACLE_SINGLEINSTANCE_PHYSICALSTANDBY_MULTITENANT :	ORACLE_SINGLEINSTANCE_PHYSICALSTANDBY);
	}
	return databaseType;	
    }

    public static String getOracleDatabaseTypeForDisplay(SmOracleDb smOracleDb) {
        // A database counts as RAC whenever its RAC name is non-blank, and as multitenant only
        // when its type is CDB; a null type throws NullPointerException.
        boolean isRAC = !StringUtils.isBlank(smOracleDb.getRacName());
        boolean isCDB = smOracleDb.getDbType().equals(SmOracleDbType.CDB);
        return getOracleDatabaseTypeForDisplay(isRAC, isCDB, smOracleDb.getDatabaseRole());
    }    
}
