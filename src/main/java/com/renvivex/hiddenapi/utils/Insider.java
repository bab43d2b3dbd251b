/*
 * Static jOOR helpers read a static field or call an instance or static method by name, casting
 * each result to the caller's type.
 */
package com.renvivex.hiddenapi.utils;

import org.joor.Reflect;
import org.joor.ReflectException;

public final class Insider {

    /**
     * A missing or inaccessible field prints the ReflectException and yields defaultValue, while
     * the two call helpers let that exception propagate.
     */
    public static <T> T getStaticField(Class clazz, String name, T defaultValue) {
        try {
            return Reflect.on(clazz).field(name).get();
        } catch (ReflectException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static <T> T callMethod(Object target, String name, Object... args) {
        return Reflect.on(target).call(name, args).get();
    }

    public static <T> T callStaticMethod(Class clazz, String name, Object... args) {
        return Reflect.on(clazz).call(name, args).get();
    }


}
