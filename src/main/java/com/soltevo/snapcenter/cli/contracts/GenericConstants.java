/*
 * Holds two display labels, each returned unchanged by value(), e.g. RESOURCEGROUP gives "Resource
 * Group".
 */
package com.soltevo.snapcenter.cli.contracts;

public enum GenericConstants {
    DATASET("Dataset"),
    RESOURCEGROUP("Resource Group");
    
    private String value;
    
    private GenericConstants(String value) {
        this.value = value;
    }
    
    public String value() {
        return value;
    }
}
