package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}data-files-configuration"/&gt;
 *         &lt;element ref="{}secondary-configuration-datafiles"/&gt;
 *         &lt;element ref="{}secondary-configuration-archivelogs"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataFilesConfiguration",
	"secondaryConfigurationDatafiles", "secondaryConfigurationArchivelogs" })
@XmlRootElement(name = "storage-mapping")
public class StorageMapping {

    // propOrder fixes the output order: the data files configuration first, then the datafiles
    // secondary configuration, then the archive logs secondary configuration.
    @XmlElement(name = "data-files-configuration", required = true)
    protected DataFilesConfiguration dataFilesConfiguration;
    // The two secondary fields share the SecondaryConfiguration type and differ only by element
    // name. Swapping the names here would silently swap datafile and archive log locators, with no
    // error from JAXB.
    @XmlElement(name = "secondary-configuration-datafiles", required = true)
    protected SecondaryConfiguration secondaryConfigurationDatafiles;
    // required = true is schema metadata only. Setters accept null, and a null field is omitted on
    // marshal, so callers must check each getter for null.
    @XmlElement(name = "secondary-configuration-archivelogs", required = true)
    protected SecondaryConfiguration secondaryConfigurationArchivelogs;

    /**
     * Gets the value of the dataFilesConfiguration property.
     * 
     * @return possible object is {@link DataFilesConfiguration }
     * 
     */
    public DataFilesConfiguration getDataFilesConfiguration() {
	return dataFilesConfiguration;
    }

    /**
     * Sets the value of the dataFilesConfiguration property.
     * 
     * @param value allowed object is {@link DataFilesConfiguration }
     * 
     */
    public void setDataFilesConfiguration(DataFilesConfiguration value) {
	this.dataFilesConfiguration = value;
    }

    /**
     * Gets the value of the secondaryConfigurationDatafiles property.
     * 
     * @return possible object is {@link SecondaryConfiguration }
     * 
     */
    public SecondaryConfiguration getSecondaryConfigurationDatafiles() {
	return secondaryConfigurationDatafiles;
    }

    /**
     * Sets the value of the secondaryConfigurationDatafiles property.
     * 
     * @param value allowed object is {@link SecondaryConfiguration }
     * 
     */
    public void setSecondaryConfigurationDatafiles(SecondaryConfiguration value) {
	this.secondaryConfigurationDatafiles = value;
    }

    /**
     * Gets the value of the secondaryConfigurationArchivelogs property.
     * 
     * @return possible object is {@link SecondaryConfiguration }
     * 
     */
    public SecondaryConfiguration getSecondaryConfigurationArchivelogs() {
	return secondaryConfigurationArchivelogs;
    }

    /**
     * Sets the value of the secondaryConfigurationArchivelogs property.
     * 
     * @param value allowed object is {@link SecondaryConfiguration }
     * 
     */
    public void setSecondaryConfigurationArchivelogs(
	    SecondaryConfiguration value) {
	this.secondaryConfigurationArchivelogs = value;
    }

}
