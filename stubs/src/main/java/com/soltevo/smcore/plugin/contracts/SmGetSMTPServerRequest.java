package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetSMTPServerRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetSMTPServerRequest")
public class SmGetSMTPServerRequest extends SmRequest {

    protected String SMTPEmailFrom;
    protected String SMTPEmailTo;
    protected String SMTPServer;
    protected String emailSubject;
    protected boolean isSendEmail;
    protected boolean displayAll;

    public String getSMTPEmailFrom() {
        return SMTPEmailFrom;
    }

    public void setSMTPEmailFrom(String value) {
        this.SMTPEmailFrom = value;
    }

    public String getSMTPEmailTo() {
        return SMTPEmailTo;
    }

    public void setSMTPEmailTo(String value) {
        this.SMTPEmailTo = value;
    }

    public String getSMTPServer() {
        return SMTPServer;
    }

    public void setSMTPServer(String value) {
        this.SMTPServer = value;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String value) {
        this.emailSubject = value;
    }

    public boolean isIsSendEmail() {
        return isSendEmail;
    }

    public void setIsSendEmail(boolean value) {
        this.isSendEmail = value;
    }

    public boolean isDisplayAll() {
        return displayAll;
    }

    public void setDisplayAll(boolean value) {
        this.displayAll = value;
    }
}
