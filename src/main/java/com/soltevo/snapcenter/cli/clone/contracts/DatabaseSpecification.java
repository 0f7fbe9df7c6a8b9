package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides all database spoecific configuration to clone a source database
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="control-files-configuration"/>
 *         &lt;element ref="redologs-configuration"/>
 *         &lt;element name="database-authentication" type="DatabaseAuthentication"/>
 *         &lt;element name="oracle-version" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="oracle-home" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="oracle-os-account" type="OracleOsAccount"/>
 *         &lt;element name="asm-authentication" type="AsmAuthentication" minOccurs="0"/>
 *         &lt;element name="enable-archivelog-mode" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element ref="database-parameters" minOccurs="0"/>
 *         &lt;element ref="sql-statements" minOccurs="0"/>
 *         &lt;element ref="pdbs-configuration" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "controlFilesConfiguration",
        "redologsConfiguration",
        "databaseAuthentication",
        "oracleVersion",
        "oracleHome",
        "oracleOsAccount",
        "asmAuthentication",
        "enableArchivelogMode",
        "databaseParameters",
        "sqlStatements",
        "pdbsConfiguration"
})
@XmlRootElement(name = "database-specification")
public class DatabaseSpecification {

    // propOrder fixes the marshal order of all eleven children, and the schema sequence requires
    // the same order on input when validation is enabled. The first six children are required, but
    // they start null on a new instance and are not checked here.
    @XmlElement(name = "control-files-configuration", required = true)
    protected ControlFilesConfiguration controlFilesConfiguration;
    @XmlElement(name = "redologs-configuration", required = true)
    protected RedologsConfiguration redologsConfiguration;
    @XmlElement(name = "database-authentication", required = true)
    protected DatabaseAuthentication databaseAuthentication;
    @XmlElement(name = "oracle-version", required = true)
    protected String oracleVersion;
    @XmlElement(name = "oracle-home", required = true)
    protected String oracleHome;
    @XmlElement(name = "oracle-os-account", required = true)
    protected OracleOsAccount oracleOsAccount;
    // Optional, so null means no asm-authentication element. It is then omitted on marshal.
    @XmlElement(name = "asm-authentication")
    protected AsmAuthentication asmAuthentication;
    // defaultValue applies only when the element is present but empty. When enable-archivelog-mode
    // is absent, this primitive keeps Java's false, and new DatabaseSpecification() also starts at
    // false. A document without the element therefore gives false, not true. Being primitive, the
    // value is always written on marshal.
    @XmlElement(name = "enable-archivelog-mode", defaultValue = "true")
    protected boolean enableArchivelogMode;
    // Optional, like sqlStatements and pdbsConfiguration below. All three stay null when their
    // element is missing, so callers must check for null before reading their lists.
    @XmlElement(name = "database-parameters")
    protected DatabaseParameters databaseParameters;
    @XmlElement(name = "sql-statements")
    protected SqlStatements sqlStatements;
    @XmlElement(name = "pdbs-configuration")
    protected PdbsConfiguration pdbsConfiguration;

    /**
     * Gets the value of the controlFilesConfiguration property.
     *
     * @return
     *     possible object is
     *     {@link ControlFilesConfiguration }
     *
     */
    public ControlFilesConfiguration getControlFilesConfiguration() {
        return controlFilesConfiguration;
    }

    /**
     * Sets the value of the controlFilesConfiguration property.
     *
     * @param value
     *     allowed object is
     *     {@link ControlFilesConfiguration }
     *
     */
    public void setControlFilesConfiguration(ControlFilesConfiguration value) {
        this.controlFilesConfiguration = value;
    }

    /**
     * Gets the value of the redologsConfiguration property.
     *
     * @return
     *     possible object is
     *     {@link RedologsConfiguration }
     *
     */
    public RedologsConfiguration getRedologsConfiguration() {
        return redologsConfiguration;
    }

    /**
     * Sets the value of the redologsConfiguration property.
     *
     * @param value
     *     allowed object is
     *     {@link RedologsConfiguration }
     *
     */
    public void setRedologsConfiguration(RedologsConfiguration value) {
        this.redologsConfiguration = value;
    }

    /**
     * Gets the value of the databaseAuthentication property.
     *
     * @return
     *     possible object is
     *     {@link DatabaseAuthentication }
     *
     */
    public DatabaseAuthentication getDatabaseAuthentication() {
        return databaseAuthentication;
    }

    /**
     * Sets the value of the databaseAuthentication property.
     *
     * @param value
     *     allowed object is
     *     {@link DatabaseAuthentication }
     *
     */
    public void setDatabaseAuthentication(DatabaseAuthentication value) {
        this.databaseAuthentication = value;
    }

    /**
     * Gets the value of the oracleVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOracleVersion() {
        return oracleVersion;
    }

    /**
     * Sets the value of the oracleVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOracleVersion(String value) {
        this.oracleVersion = value;
    }

    /**
     * Gets the value of the oracleHome property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOracleHome() {
        return oracleHome;
    }

    /**
     * Sets the value of the oracleHome property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOracleHome(String value) {
        this.oracleHome = value;
    }

    /**
     * Gets the value of the oracleOsAccount property.
     *
     * @return
     *     possible object is
     *     {@link OracleOsAccount }
     *
     */
    public OracleOsAccount getOracleOsAccount() {
        return oracleOsAccount;
    }

    /**
     * Sets the value of the oracleOsAccount property.
     *
     * @param value
     *     allowed object is
     *     {@link OracleOsAccount }
     *
     */
    public void setOracleOsAccount(OracleOsAccount value) {
        this.oracleOsAccount = value;
    }

    /**
     * Gets the value of the asmAuthentication property.
     *
     * @return
     *     possible object is
     *     {@link AsmAuthentication }
     *
     */
    public AsmAuthentication getAsmAuthentication() {
        return asmAuthentication;
    }

    /**
     * Sets the value of the asmAuthentication property.
     *
     * @param value
     *     allowed object is
     *     {@link AsmAuthentication }
     *
     */
    public void setAsmAuthentication(AsmAuthentication value) {
        this.asmAuthentication = value;
    }

    /**
     * Gets the value of the enableArchivelogMode property.
     *
     */
    public boolean isEnableArchivelogMode() {
        // Returns false when the element was absent, not the schema default of true; see the
        // field.
        return enableArchivelogMode;
    }

    /**
     * Sets the value of the enableArchivelogMode property.
     *
     */
    public void setEnableArchivelogMode(boolean value) {
        this.enableArchivelogMode = value;
    }

    /**
     * Gets the value of the databaseParameters property.
     *
     * @return
     *     possible object is
     *     {@link DatabaseParameters }
     *
     */
    public DatabaseParameters getDatabaseParameters() {
        return databaseParameters;
    }

    /**
     * Sets the value of the databaseParameters property.
     *
     * @param value
     *     allowed object is
     *     {@link DatabaseParameters }
     *
     */
    public void setDatabaseParameters(DatabaseParameters value) {
        this.databaseParameters = value;
    }

    /**
     * Gets the value of the sqlStatements property.
     *
     * @return
     *     possible object is
     *     {@link SqlStatements }
     *
     */
    public SqlStatements getSqlStatements() {
        return sqlStatements;
    }

    /**
     * Sets the value of the sqlStatements property.
     *
     * @param value
     *     allowed object is
     *     {@link SqlStatements }
     *
     */
    public void setSqlStatements(SqlStatements value) {
        this.sqlStatements = value;
    }

    /**
     * Gets the value of the pdbsConfiguration property.
     *
     * @return
     *     possible object is
     *     {@link PdbsConfiguration }
     *
     */
    public PdbsConfiguration getPdbsConfiguration() {
        return pdbsConfiguration;
    }

    /**
     * Sets the value of the pdbsConfiguration property.
     *
     * @param value
     *     allowed object is
     *     {@link PdbsConfiguration }
     *
     */
    public void setPdbsConfiguration(PdbsConfiguration value) {
        this.pdbsConfiguration = value;
    }

}
