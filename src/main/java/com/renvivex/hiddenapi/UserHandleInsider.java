package com.renvivex.hiddenapi;

import android.os.UserHandle;

import com.renvivex.hiddenapi.utils.Insider;

/**
 * Hidden members of {@link UserHandle}, reached through {@link Insider}.
 */
public final class UserHandleInsider {
    public static final int USER_SYSTEM = Insider.getStaticField(UserHandle.class, "USER_SYSTEM", 0);

    public static int myUserId() {
        return Insider.callStaticMethod(UserHandle.class, "myUserId");
    }
}
