/*
 * Request carrying an SDKToolBarState, HIDE or SHOW, as its only field; the constructor also
 * accepts null.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKToolBarState;

public class CmdSetToolBarState implements SDKParsable {
    public SDKToolBarState state;

    public CmdSetToolBarState(SDKToolBarState state) {
        this.state = state;
    }
}
