package com.soltevo.spl.common.restclient.context;

import com.soltevo.smcore.plugin.contracts.SmRequestBase;
import com.soltevo.smcore.plugin.contracts.SmResponseBase;

/**
 * Stand-in for the maker's REST library: a call to the management server with a contract request
 * and response.
 */
public class SMSRestInvocationContext<T extends SmRequestBase, V extends SmResponseBase> extends GenericRestInvocationContext<T, V> {
}
