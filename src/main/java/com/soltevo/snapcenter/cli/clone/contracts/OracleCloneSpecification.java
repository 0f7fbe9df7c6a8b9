package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="backupname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="appobjectid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clone-database-sid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="storage-specification"/>
 *         &lt;element ref="database-specification"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "oracle-clone-specification")
public class OracleCloneSpecification {

    // The empty propOrder maps to xs:all, so on input the five children may come in any order,
    // each at most once. All five are required, but without schema validation a missing one just
    // leaves its field null. backupname and appobjectid take their element names from the field
    // names.
    @XmlElement(required = true)
    protected String backupname;
    @XmlElement(required = true)
    protected String appobjectid;
    // Bound to the clone-database-sid element. The field is not checked for null or empty here.
    @XmlElement(name = "clone-database-sid", required = true)
    protected String cloneDatabaseSid;
    // Both nested specifications are required. If either is missing, a caller that walks this tree
    // without a null check will fail at the first access.
    @XmlElement(name = "storage-specification", required = true)
    protected StorageSpecification storageSpecification;
    @XmlElement(name = "database-specification", required = true)
    protected DatabaseSpecification databaseSpecification;

    /**
     * Gets the value of the backupname property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBackupname() {
        return backupname;
    }

    /**
     * Sets the value of the backupname property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBackupname(String value) {
        this.backupname = value;
    }

    /**
     * Gets the value of the appobjectid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAppobjectid() {
        return appobjectid;
    }

    /**
     * Sets the value of the appobjectid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAppobjectid(String value) {
        this.appobjectid = value;
    }

    /**
     * Gets the value of the cloneDatabaseSid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCloneDatabaseSid() {
        return cloneDatabaseSid;
    }

    /**
     * Sets the value of the cloneDatabaseSid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCloneDatabaseSid(String value) {
        this.cloneDatabaseSid = value;
    }

    /**
     * Gets the value of the storageSpecification property.
     *
     * @return
     *     possible object is
     *     {@link StorageSpecification }
     *
     */
    public StorageSpecification getStorageSpecification() {
        return storageSpecification;
    }

    /**
     * Sets the value of the storageSpecification property.
     *
     * @param value
     *     allowed object is
     *     {@link StorageSpecification }
     *
     */
    public void setStorageSpecification(StorageSpecification value) {
        this.storageSpecification = value;
    }

    /**
     * Gets the value of the databaseSpecification property.
     *
     * @return
     *     possible object is
     *     {@link DatabaseSpecification }
     *
     */
    public DatabaseSpecification getDatabaseSpecification() {
        return databaseSpecification;
    }

    /**
     * Sets the value of the databaseSpecification property.
     *
     * @param value
     *     allowed object is
     *     {@link DatabaseSpecification }
     *
     */
    public void setDatabaseSpecification(DatabaseSpecification value) {
        this.databaseSpecification = value;
    }

}
