package com.renvivex.sdk.util.pool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * An object kept in a pool of its class: obtain takes one back out, recycle clears it and puts it
 * in again.
 */
public abstract class SDKPoolObject {
    private static final Map<Class<?>, LinkedList<SDKPoolObject>> POOLS = new HashMap<>();

    /**
     * A recycled object of the class, or null when the pool is empty.
     */
    protected static <T extends SDKPoolObject> T poll(Class<T> clazz) {
        synchronized (POOLS) {
            LinkedList<SDKPoolObject> pool = POOLS.get(clazz);
            return pool == null ? null : clazz.cast(pool.poll());
        }
    }

    public void recycle() {
        clear();
        synchronized (POOLS) {
            LinkedList<SDKPoolObject> pool = POOLS.get(getClass());
            if (pool == null) {
                pool = new LinkedList<>();
                POOLS.put(getClass(), pool);
            }
            pool.add(this);
        }
    }

    protected abstract void clear();
}
