package android.huidu;

/**
 * Stand-in for the Fenvinor platform's Ethernet IP configuration (android.huidu, API 29 and later).
 */
public class IpConfig {
    public boolean dhcp;
    public String ip;
    public String mask;
    public String gateway;
    public String dns1;
    public String dns2;
}
