package cn.fenvinor.android;

import android.content.Context;

/**
 * Stand-in for the Fenvinor platform service that getSystemService("fenvinor") returns before
 * API 29: the same calls as android.huidu.HuiduSupport, with its own IpConfig.
 */
public class HuiduSupport extends android.huidu.HuiduSupport {
    private IpConfig ethIpConfig = new IpConfig();

    public HuiduSupport(Context context) {
        super(context);
    }

    public boolean setEthIpConfig(IpConfig config) {
        ethIpConfig = config;
        return true;
    }

    @Override
    public IpConfig getEthIpConfig() {
        return ethIpConfig;
    }
}
