/*
 * Callbacks for input-source, status and signal events relayed by HotelSourceManager.
 */
package com.zalmevik.hotel;

public interface IInputSourceStatusListener {

    void sourceChange(int source);

    void statusChange(int source, int status);

    void detectSourceInput(int source, boolean isConnect);
}
