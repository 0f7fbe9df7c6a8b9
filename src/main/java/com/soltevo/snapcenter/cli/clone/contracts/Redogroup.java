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
 *       &lt;sequence>
 *         &lt;element ref="redolog-files"/>
 *         &lt;element ref="total-size"/>
 *         &lt;element name="number" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "redologFiles",
        "totalSize",
        "number"
})
@XmlRootElement(name = "redogroup")
public class Redogroup {

    // The schema sequence fixes the child order: redolog-files, then total-size, then number. The
    // first two are required but start null on a new instance.
    @XmlElement(name = "redolog-files", required = true)
    protected RedologFiles redologFiles;
    @XmlElement(name = "total-size", required = true)
    protected SizeType totalSize;
    // Because this is a primitive long, an absent number element leaves 0, and 0 is always written
    // on marshal, so 0 cannot be told apart from missing. The element name comes from the field
    // name.
    protected long number;

    /**
     * Gets the value of the redologFiles property.
     *
     * @return
     *     possible object is
     *     {@link RedologFiles }
     *
     */
    public RedologFiles getRedologFiles() {
        return redologFiles;
    }

    /**
     * Sets the value of the redologFiles property.
     *
     * @param value
     *     allowed object is
     *     {@link RedologFiles }
     *
     */
    public void setRedologFiles(RedologFiles value) {
        this.redologFiles = value;
    }

    /**
     * Gets the value of the totalSize property.
     *
     * @return
     *     possible object is
     *     {@link SizeType }
     *
     */
    public SizeType getTotalSize() {
        return totalSize;
    }

    /**
     * Sets the value of the totalSize property.
     *
     * @param value
     *     allowed object is
     *     {@link SizeType }
     *
     */
    public void setTotalSize(SizeType value) {
        this.totalSize = value;
    }

    /**
     * Gets the value of the number property.
     *
     */
    public long getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     */
    public void setNumber(long value) {
        this.number = value;
    }

}
