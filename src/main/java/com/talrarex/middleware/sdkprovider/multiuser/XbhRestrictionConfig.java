/*
 * Holds one restriction key with the user types it applies to, and looks up the key's description
 * from XbhRestrictions once, when the object is built. isRestricted checks whether a user type is
 * among the stored scopes. Equality and hashing depend only on the key, so two configs with
 * different scopes compare equal.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

/**
 * 封装的系统权限参数
 */
public class XbhRestrictionConfig {
    private final String description;
    private final String restriction;
    @Nullable
    private final String[] scopes;

    public XbhRestrictionConfig(@NonNull String restriction, @Nullable String... scopes) {
        // An unknown key leaves description null. Calling with no scopes stores an empty array,
        // while passing a null array stores null.
        this.description = XbhRestrictions.getRestrictionDesc(restriction);
        this.restriction = restriction;
        this.scopes = scopes;
    }

    @NonNull
    public String getRestriction() {
        return restriction;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public String[] getScopes() {
        return scopes;
    }

    /**
     * 是否被限制
     */
    public boolean isRestricted(String userType) {
        // Null or empty scopes restrict no user type. TextUtils.equals treats two nulls as equal,
        // so a null scope matches a null userType: with scopes {"guest", null} and userType null,
        // the result is true.
        if (scopes != null && scopes.length > 0) {
            for (String scope : scopes) {
                if (TextUtils.equals(scope, userType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XbhRestrictionConfig)) return false;
        XbhRestrictionConfig that = (XbhRestrictionConfig) o;
        return Objects.equals(restriction, that.restriction);
    }

    @Override
    public int hashCode() {
        // Equal configs share their restriction, and so its description; scopes may differ.
        return Objects.hash(description, getRestriction());
    }

    @Override
    public String toString() {
        return "XbhRestrictionConfig{" +
                "description='" + description + '\'' +
                ", restriction='" + restriction + '\'' +
                ", scopes=" + Arrays.toString(scopes) +
                '}';
    }
}
