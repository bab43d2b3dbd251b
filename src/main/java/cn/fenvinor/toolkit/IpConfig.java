/*
 * Public-field holder for a DHCP flag and static address, gateway and DNS strings.
 */
package cn.fenvinor.toolkit;

/**
 * An Ethernet IP configuration.
 */
public class IpConfig {
    public boolean dhcp;
    public String ip;
    public String mask;
    public String gateway;
    public String dns1;
    public String dns2;
}
