package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled command of one family (C): its type (T) and its parameters.
 */
public abstract class SDKTypedCommand<C extends SDKTypedCommand<C, T>, T> extends SDKPoolObject implements SDKParsable {
    public T type;
    public Object[] params;

    @SuppressWarnings("unchecked")
    protected C set(T type, Object... params) {
        this.type = type;
        this.params = params;
        return (C) this;
    }

    @Override
    protected void clear() {
        type = null;
        params = null;
    }
}
