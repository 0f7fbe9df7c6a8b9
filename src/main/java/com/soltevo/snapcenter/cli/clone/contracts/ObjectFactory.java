package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.soltevo.snapcenter.cli.clone.contracts package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new Redogroup object.
     */
    public Redogroup createRedogroup() {
        // @XmlRegistry lets a JAXBContext built from this package find the contract classes
        // through these methods. A new contract class needs a create method here to be known to
        // such a context. Every method returns a fresh instance with no schema defaults applied.
        return new Redogroup();
    }

    /**
     * Create a new RedologFiles object.
     */
    public RedologFiles createRedologFiles() {
        return new RedologFiles();
    }

    /**
     * Create a new RedologFile object.
     */
    public RedologFile createRedologFile() {
        return new RedologFile();
    }

    /**
     * Create a new SizeType object.
     */
    public SizeType createSizeType() {
        return new SizeType();
    }

    /**
     * Create a new DataFilesLocations object.
     */
    public DataFilesLocations createDataFilesLocations() {
        return new DataFilesLocations();
    }

    /**
     * Create a new DataFilesLocation object.
     */
    public DataFilesLocation createDataFilesLocation() {
        return new DataFilesLocation();
    }

    /**
     * Create a new ControlFiles object.
     */
    public ControlFiles createControlFiles() {
        return new ControlFiles();
    }

    /**
     * Create a new ControlFile object.
     */
    public ControlFile createControlFile() {
        return new ControlFile();
    }

    /**
     * Create a new StorageMapping object.
     */
    public StorageMapping createStorageMapping() {
        return new StorageMapping();
    }

    /**
     * Create a new DataFilesConfiguration object.
     */
    public DataFilesConfiguration createDataFilesConfiguration() {
        return new DataFilesConfiguration();
    }

    /**
     * Create a new SecondaryConfiguration object.
     */
    public SecondaryConfiguration createSecondaryConfiguration() {
        return new SecondaryConfiguration();
    }

    /**
     * Create a new SecondaryLocators object.
     */
    public SecondaryLocators createSecondaryLocators() {
        return new SecondaryLocators();
    }

    /**
     * Create a new SecondaryLocator object.
     */
    public SecondaryLocator createSecondaryLocator() {
        return new SecondaryLocator();
    }

    /**
     * Create a new StorageSnapshotLocator object.
     */
    public StorageSnapshotLocator createStorageSnapshotLocator() {
        return new StorageSnapshotLocator();
    }

    /**
     * Create a new Redologs object.
     */
    public Redologs createRedologs() {
        // A new Redologs, like every list-holding type here, holds a null list until its getter is
        // first called.
        return new Redologs();
    }

    /**
     * Create a new OracleCloneSpecification object.
     */
    public OracleCloneSpecification createOracleCloneSpecification() {
        // This is the top-level element. A new instance has all five required children null until
        // they are set.
        return new OracleCloneSpecification();
    }

    /**
     * Create a new StorageSpecification object.
     */
    public StorageSpecification createStorageSpecification() {
        return new StorageSpecification();
    }

    /**
     * Create a new DatabaseSpecification object.
     */
    public DatabaseSpecification createDatabaseSpecification() {
        // A new instance has enableArchivelogMode false, not the schema default of true, and its
        // six required children are null.
        return new DatabaseSpecification();
    }

    /**
     * Create a new ControlFilesConfiguration object.
     */
    public ControlFilesConfiguration createControlFilesConfiguration() {
        return new ControlFilesConfiguration();
    }

    /**
     * Create a new RedologsConfiguration object.
     */
    public RedologsConfiguration createRedologsConfiguration() {
        return new RedologsConfiguration();
    }

    /**
     * Create a new DatabaseAuthentication object.
     */
    public DatabaseAuthentication createDatabaseAuthentication() {
        return new DatabaseAuthentication();
    }

    /**
     * Create a new OracleOsAccount object.
     */
    public OracleOsAccount createOracleOsAccount() {
        return new OracleOsAccount();
    }

    /**
     * Create a new AsmAuthentication object.
     */
    public AsmAuthentication createAsmAuthentication() {
        return new AsmAuthentication();
    }

    /**
     * Create a new DatabaseParameters object.
     */
    public DatabaseParameters createDatabaseParameters() {
        return new DatabaseParameters();
    }

    /**
     * Create a new SqlStatements object.
     */
    public SqlStatements createSqlStatements() {
        return new SqlStatements();
    }

    /**
     * Create a new PdbsConfiguration object.
     */
    public PdbsConfiguration createPdbsConfiguration() {
        return new PdbsConfiguration();
    }

    /**
     * Create a new PdbConfigurationType object.
     */
    public PdbConfigurationType createPdbConfigurationType() {
        return new PdbConfigurationType();
    }

    /**
     * Create a new DatabaseParameter object.
     */
    public DatabaseParameter createDatabaseParameter() {
        return new DatabaseParameter();
    }

}
