package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmHost: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmHost")
public class SmHost {

    protected String hostName;
    protected ArrayOfSmHost members;
    protected Boolean coloHost;
    protected String port;
    protected Boolean discoverPlugin;
    protected SmOsInfo osInfo;
    protected SmAuth auth;
    protected boolean clusterHost;
    protected ArrayOfSmString IPs;
    protected SmHostStatus hostStatus;
    protected ArrayOfSmPluginInfo hostPluginInfos;
    protected long preference;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public ArrayOfSmHost getMembers() {
        return members;
    }

    public void setMembers(ArrayOfSmHost value) {
        this.members = value;
    }

    public Boolean isColoHost() {
        return coloHost;
    }

    public void setColoHost(Boolean value) {
        this.coloHost = value;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String value) {
        this.port = value;
    }

    public Boolean isDiscoverPlugin() {
        return discoverPlugin;
    }

    public void setDiscoverPlugin(Boolean value) {
        this.discoverPlugin = value;
    }

    public SmOsInfo getOsInfo() {
        return osInfo;
    }

    public void setOsInfo(SmOsInfo value) {
        this.osInfo = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }

    public boolean isClusterHost() {
        return clusterHost;
    }

    public void setClusterHost(boolean value) {
        this.clusterHost = value;
    }

    public ArrayOfSmString getIPs() {
        return IPs;
    }

    public void setIPs(ArrayOfSmString value) {
        this.IPs = value;
    }

    public SmHostStatus getHostStatus() {
        return hostStatus;
    }

    public void setHostStatus(SmHostStatus value) {
        this.hostStatus = value;
    }

    public ArrayOfSmPluginInfo getHostPluginInfos() {
        return hostPluginInfos;
    }

    public void setHostPluginInfos(ArrayOfSmPluginInfo value) {
        this.hostPluginInfos = value;
    }

    public long getPreference() {
        return preference;
    }

    public void setPreference(long value) {
        this.preference = value;
    }
}
