package cn.fenvinor.android;

/**
 * Stand-in for the Fenvinor platform's Ethernet IP configuration before API 29: the same fields as
 * android.huidu.IpConfig.
 */
public class IpConfig extends android.huidu.IpConfig {
}
