/*
 * Carries one network's five address strings across a Parcel. The setters fill an instance.
 * writeToParcel packs the fields into one string array in the order ip, gateway, netmask, dns1,
 * dns2. CREATOR reads that array back by the same positions.
 */
package android.app.smdt;

import android.os.Parcel;
import android.os.Parcelable;

/** One network's addresses, as the smdtserver service gives and takes them. */
public class NetworkInfoData implements Parcelable {
    /**
     * Each field stays null until its setter runs, and toString then prints the word null for it.
     */
    private String ip;
    private String gateway;
    private String netmask;
    private String dns1;
    private String dns2;

    public NetworkInfoData() {
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    @Override
    public String toString() {
        return "ip=" + ip + ", gateway=" + gateway + ", netmask=" + netmask + ", dns1=" + dns1 + ", dns2=" + dns2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order is the wire format, so this line and createFromParcel must change
        // together.
        dest.writeStringArray(new String[] {ip, gateway, netmask, dns1, dns2});
    }

    public static final Creator<NetworkInfoData> CREATOR = new Creator<NetworkInfoData>() {
        @Override
        public NetworkInfoData createFromParcel(Parcel in) {
            // At least five entries are expected; a shorter array throws
            // ArrayIndexOutOfBoundsException at the first missing index.
            String[] values = in.createStringArray();
            NetworkInfoData info = new NetworkInfoData();
            info.ip = values[0];
            info.gateway = values[1];
            info.netmask = values[2];
            info.dns1 = values[3];
            info.dns2 = values[4];
            return info;
        }

        @Override
        public NetworkInfoData[] newArray(int size) {
            return new NetworkInfoData[size];
        }
    };
}
