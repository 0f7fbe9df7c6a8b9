package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StorageLocationType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="StorageLocationType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="MountPoint"/&gt;
 *     &lt;enumeration value="Asm_DiskGroup"/&gt;
 *     &lt;enumeration value="None"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleenum&gt;
 * </pre>
 * 
 */
@XmlType(name = "StorageLocationType")
@XmlEnum
public enum StorageLocationType {

    /**
     * The XML text differs from the constant names, for example MOUNT_POINT is written as
     * MountPoint. Conversion must therefore go through value() and fromValue(), not name() and
     * valueOf().
     */
    @XmlEnumValue("MountPoint")
    MOUNT_POINT("MountPoint"), @XmlEnumValue("Asm_DiskGroup")
    ASM_DISK_GROUP("Asm_DiskGroup"), @XmlEnumValue("None")
    NONE("None");

    private final String value;

    StorageLocationType(String v) {
	value = v;
    }

    public String value() {
	return value;
    }

    /**
     * Matching is exact and case-sensitive. Unknown text, including null, throws
     * IllegalArgumentException carrying the input.
     */
    public static StorageLocationType fromValue(String v) {
	for (StorageLocationType c : StorageLocationType.values()) {
	    if (c.value.equals(v)) {
		return c;
	    }
	}
	throw new IllegalArgumentException(v);
    }

}
