/*
 * Describes one sound card as a microphone device: its card id, whether it can play back and
 * capture, its name, and whether it is the current microphone. Identity rests on the card id
 * alone, so equality and hashing ignore every other field.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKMicroPhoneDevice implements SDKParsable{
    /**
     * Sole key for equals and hashCode, so two devices with the same id but different names or
     * flags are equal and collapse to one entry in a HashSet.
     */
    private int cardId;
    private boolean hasPlayback;
    private boolean hasCapture;
    private String deviceName;
    private boolean isCurrentMic;

    public static final int  SYSTEM_BUILD_IN_MIC_ID = 15;

    public SDKMicroPhoneDevice(){}

    /**
     * Leaves isCurrentMic at its default of false; callers set it separately through
     * setCurrentMic.
     */
    public SDKMicroPhoneDevice(final int inCardId, final boolean inHasPlayback, final boolean inHasCapture, final String inDeviceName){
        cardId = inCardId;
        hasPlayback = inHasPlayback;
        hasCapture = inHasCapture;
        deviceName = inDeviceName;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(final int inCardId) {
        cardId = inCardId;
    }

    public boolean isHasPlayback() {
        return hasPlayback;
    }

    public void setHasPlayback(final boolean inHasPlayback) {
        hasPlayback = inHasPlayback;
    }

    public boolean isHasCapture() {
        return hasCapture;
    }

    public void setHasCapture(final boolean inHasCapture) {
        hasCapture = inHasCapture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(final String inDeviceName) {
        deviceName = inDeviceName;
    }

    public boolean isCurrentMic() {
        return isCurrentMic;
    }

    public void setCurrentMic(final boolean inCurrentMic) {
        isCurrentMic = inCurrentMic;
    }

    @Override
    public String toString(){
        return "MicroPhoneDevice{" + "cardId=" + cardId + ", hasPlayback=" + hasPlayback + ", hasCapture=" + hasCapture + ", deviceName='" + deviceName + '\'' + ", isCurrentMic=" + isCurrentMic + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SDKMicroPhoneDevice that = (SDKMicroPhoneDevice) o;
        return cardId == that.cardId;
    }

    @Override
    public int hashCode() {
        // Returns the card id itself, which stays consistent with equals comparing only that
        // field.
        return cardId;

    }
}
