package com.talrarex.sdk4.ethernet;

import android.os.RemoteException;
import android.text.TextUtils;

import com.zalmevik.hotel.HisenseManager;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.listener.IEthernetListener;

/**
 * Wrapper over the ethernet interface of XbhAidlApi, plus one call to HisenseManager. Apart from
 * getEthernetIPv6Address, every method catches only RemoteException, prints it and returns a
 * fallback. The fallback is false for booleans, "" for strings and an empty list for
 * getEthernetInfo. Callers cannot tell these fallbacks from genuine results of the same value.
 */
public class EthernetHelper {
    private static final String TAG = "XBH-SDK-" + EthernetHelper.class.getSimpleName();

    /**
     * register Ethernet listener.
     * @param iEthernetListener iEthernetListener.
     * @return  if sucess,return true,otherwise,return false.
     *<pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.registerEthernetListener(new IEthernetListener.Stub() {
     *              @Override
     *              public void onEthernetStatus(int state) {
     *
     *              }
     *          });
     * }</pre>
     */
    public boolean registerEthernetListener(IEthernetListener iEthernetListener) {
        boolean eth = false;
        try {
            // A failed remote call returns false, the same as a registration the service declined.
            eth = XbhAidlApi.getInstance().getEthernetInterface().registerEthernetListener(iEthernetListener);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return eth;
    }

    /**
     * unRegister Ethernet listener.
     * @param iEthernetListener iEthernetListener.
     * @return  if sucess,return true,otherwise,return false.
     * <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.unRegisterEthernetListener(new IEthernetListener.Stub() {
     *              @Override
     *              public void onEthernetStatus(int state) {
     *              }
     *          });
     * }</pre>
     */
    public boolean unRegisterEthernetListener(IEthernetListener iEthernetListener) {
        boolean eth = false;
        try {
            eth = XbhAidlApi.getInstance().getEthernetInterface().unRegisterEthernetListener(iEthernetListener);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return eth;
    }

    /**
     * Set Ethernet Enabled Status.
     * @param enable to open the Ethernet or not.
     * @return  if sucess,return true,otherwise,return false.
     *<pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setEthernetEnable(true);
     * }</pre>
     */
    public boolean setEthernetEnable(boolean enable) {
        boolean ethernetEnabled = false;
        try {
            // False comes back both on a RemoteException and when the service reports failure.
            ethernetEnabled = XbhAidlApi.getInstance().getEthernetInterface().setEthernetEnable(enable);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ethernetEnabled;
    }

    /**
     * Get Ethernet Enabled Status.
     * @return if is open, return true, otherwise is false.
     *<pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetEnable();
     * }</pre>
     */
    public boolean getEthernetEnable() {
        boolean getEthernetEnable = false;
        try {
            // A failed remote call returns false, so it reads as ethernet being disabled.
            getEthernetEnable = XbhAidlApi.getInstance().getEthernetInterface().getEthernetEnable();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return getEthernetEnable;
    }

    /**
     * Set Ethernet to DHCP Mode.
     * @return if sucess,return true,otherwise,return false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setEthernetDHCP();
     * }</pre>
     */
    public boolean setEthernetDHCP() {
        boolean ethernetDHCP = false;
        try {
            ethernetDHCP = XbhAidlApi.getInstance().getEthernetInterface().setEthernetDHCP();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ethernetDHCP;
    }

    /**
     * Set Ethernet to Static Mode, and set IP Address, Mask, Gateway and
     * DNS1. DNS2 is taken from the DEFAULT_DNS2 setting.
     * @param ipAddr    IP ADDR.
     * @param mask      Mask.
     * @param gateway   GateWay.
     * @param dns1      dns1.
     * @return if sucess,return true,otherwise,return false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setEthernetStatic( String ipAddr,
     *                                       String mask,
     *                                       String gateway,
     *                                       String dns1);
     * }</pre>
     */
    public boolean setEthernetStatic(String ipAddr,
                                     String mask,
                                     String gateway,
                                     String dns1) {
        boolean ethernetStatic = false;
        try {
            // DNS2 never comes from the caller. It is read from the DEFAULT_DNS2 provider entry,
            // and the literal is passed as the lookup's second argument. The lookup shares the try
            // block with the apply call, so a RemoteException while reading it skips the static
            // setup and returns false.
            String defaultDns2 = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString("DEFAULT_DNS2","114.114.114.114");
            ethernetStatic = XbhAidlApi.getInstance().getEthernetInterface().setEthernetStatic(ipAddr,mask,gateway,dns1, defaultDns2);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ethernetStatic;
    }

    /**
     * Get Ethernet Configuration Info.，Include IPAddr、Mask、Gateway、DNS1、DNS2.
     * @return  All of list List<String> type of the Ethernet info.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetInfo();
     * }</pre>
     */
    public List<String> getEthernetInfo() {
        // The list holds either no entries, when the remote call throws, or exactly five entries
        // in this fixed order: IP, mask, gateway, DNS1, DNS2. Position is the only thing that
        // tells the entries apart, so reordering or inserting entries changes their meaning for
        // every caller.
        List<String> datalist = new ArrayList<>();
        try {
            EthernetInfo ethernetInfo = XbhAidlApi.getInstance().getEthernetInterface().getEthernetInfo();
            datalist.add(ethernetInfo.getIpAddress());
            datalist.add(ethernetInfo.getNetMask());
            datalist.add(ethernetInfo.getGateway());
            datalist.add(ethernetInfo.getDns1());
            datalist.add(ethernetInfo.getDns2());
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return datalist;
    }

    /**
     * Get Ethernet mode .
     * @return  dhcp static
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetMode();
     * }</pre>
     */
    public String getEthernetMode() {
        // "" marks a failed remote call. The Javadoc names dhcp and static as the expected values.
        String mode = "";
        try {
            mode = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMode();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return mode;
    }

    /**
     * Get Ethernet MacAddr.
     * @return  MAC address
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetMacAddr();
     * }</pre>
     */
    public String getEthernetMacAddr() {
        String data = "";
        try {
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Get Ethernet IPAddress.
     * @return  IP
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetIPAddress();
     * }</pre>
     */
    public String getEthernetIPAddress() {
        String data = "";
        try {
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetIPAddress();
            if (TextUtils.isEmpty(data)){
                data = "0.0.0.0";
            }
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Get Ethernet IPv6 Address.
     * @return  IPv6
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetIPv6Address();
     * }</pre>
     */
    public String getEthernetIPv6Address() {
        // This reads from HisenseManager rather than the AIDL service and has no try/catch, so any
        // exception it throws reaches the caller.
        String IPaddress = HisenseManager.getInstance().getEthernetIPv6Address();
        // Null or empty results are replaced by the fixed placeholder string below. When no
        // exception occurs, this method never returns null or "".
        if (TextUtils.isEmpty(IPaddress)){
            IPaddress = "0000::0000::0000:0000:0000";
        }
        return IPaddress;
    }

    /**
     * Get Ethernet Mask.
     * @return  Mask
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetMask();
     * }</pre>
     */
    public String getEthernetMask() {
        String data = "";
        try {
            // "" is the failure fallback here, unlike getEthernetIPAddress, which substitutes an
            // all-zero address only for an empty remote result.
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMask();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Get Ethernet GateWay.
     * @return  GateWay
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetGateWay();
     * }</pre>
     */
    public String getEthernetGateWay() {
        String data = "";
        try {
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetGateWay();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Get Ethernet dns1.
     * @return  dns1
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetDNS1();
     * }</pre>
     */
    public String getEthernetDNS1() {
        String data = "";
        try {
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS1();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Get Ethernet DNS2.
     * @return DNS2
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetDNS2();
     * }</pre>
     */
    public String getEthernetDNS2() {
        String data = "";
        try {
            data = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS2();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Set Ops Network State.
     * @param isOpen 状态
     * @return if sucess, return true, otherwise is false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setOpsNetState(true);
     * }</pre>
     */
    public boolean setOpsNetState(boolean isOpen) {
        boolean result = false;
        try {
            // The boolean is the remote result, or false if the call throws.
            result = XbhAidlApi.getInstance().getEthernetInterface().setOpsNetState(isOpen);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Get Ops Network State.
     * @return if is open, return true, otherwise is false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getOpsNetState();
     * }</pre>
     */
    public boolean getOpsNetState() {
        boolean opsNetState = false;
        try {
            // False on failure reads the same as the OPS network being closed.
            opsNetState = XbhAidlApi.getInstance().getEthernetInterface().getOpsNetState();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return opsNetState;
    }

    /**
     * Set Ethernet dial up, name & password is PPPOE
     * dial up name & password.
     * @param name PPPOE dial up name
     * @param password PPPOE dial up password
     * @return if sucess,return true,otherwise,return false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setDialUp(String name,String password);
     * }</pre>
     */
    public boolean setDialUp(String name, String password) {
        boolean setUp = false;
        try {
            // Name and password are passed on unchanged, with no null or empty check here.
            setUp = XbhAidlApi.getInstance().getEthernetInterface().setDialUp(name,password);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return setUp;
    }

    /**
     * Get Ethernet dial up name.
     * @return Dial up user name
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getDialUpUserName();
     * }</pre>
     */
    public String getDialUpUserName() {
        String userName = "";
        try {
            userName = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserName();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return userName;
    }

    /**
     * Get Ethernet dial up Password.
     * @return Dial up password
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getDialUpUserPwd();
     * }</pre>
     */
    public String getDialUpUserPwd() {
        String password = "";
        try {
            // Returns the stored dial-up password as a plain string, or "" when the remote call
            // fails.
            password = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserPwd();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return password;
    }

    /**
     * Set Global proxy, this proxy based on the whole system.
     * @param host  ip or hostname: the hostname of the HTTP proxy
     * @param port  the port of the HTTP proxy
     * @param address  the hosts that don't need to be proxied, like 0.0.0.0.
     *                     Note that the host that be set here won't use the proxy.
     * @return if sucess,return true,otherwise,return false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setGlobalProxy(String host,int port,List<String> address)
     * }</pre>
     */
    public boolean setGlobalProxy(String host, int port, List<String> address) {
        boolean setProxy = false;
        try {
            // Host, port and the bypass list go to the service unchanged. No range check on port
            // and no null check on the list happen here.
            setProxy = XbhAidlApi.getInstance().getEthernetInterface().setGlobalProxy(host,port,address);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return setProxy;
    }

    /**
     * Close Global proxy.
     * @return  if sucess, return true, otherwise is false.
     *  <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.closeGlobalProxy();
     * }</pre>
     */
    public boolean closeGlobalProxy() {
        boolean closed = false;
        try {
            closed = XbhAidlApi.getInstance().getEthernetInterface().closeGlobalProxy();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return closed;
    }

    /**
     * Get the State of Ethernet Plug in or out.
     * @return True：the Ethernet has plug in.<br/>
     *         false：the Ethernet hasn't plug in.
     * <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getEthernetPlugState();
     * }</pre>
     */
    public boolean getEthernetPlugState() {
        boolean status = false;
        try {
            // A failed remote call returns false, so it reads as the cable being unplugged.
            status = XbhAidlApi.getInstance().getEthernetInterface().getEthernetPlugState();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return status;
    }
    /**
     * Open or close the network sharing function.
     * @param isOpen True to open the function, false to close the function.
     * @return true: sucess, false: fail.
     * <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.setNetworkSharingEnable(true);
     * }</pre>
     */
    public boolean setNetworkSharingEnable(boolean isOpen){
        boolean status = false;
        try {
            // False covers both a failed remote call and a refused change.
            status = XbhAidlApi.getInstance().getEthernetInterface().setNetworkSharingEnable(isOpen);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Get whether the network sharing function is turned on.
     * @return true: open, false: close.
     * <pre class="prettyprint">{@code
     *     EthernetHelper ethernetHelper = new EthernetHelper();
     *     ethernetHelper.getNetworkSharingEnable();
     * }</pre>
     */
    public boolean getNetworkSharingEnable(){
        boolean status = false;
        try {
            // False on failure reads the same as sharing being turned off.
            status = XbhAidlApi.getInstance().getEthernetInterface().getNetworkSharingEnable();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return status;
    }
}
