package com.soltevo.common.logging;

/**
 * Stand-in for the maker's logging library: a key of a message bundle.
 */
public interface MessageKey {
    String getPropertyName();
}
