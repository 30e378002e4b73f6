/*
 * Splits reflective access to a static method into three steps: loading a class by name, looking
 * up a public method, and invoking it with no receiver. Each step passes its failure to the caller
 * as a checked exception.
 */
package cn.selnedor.get.common.hw;

import java.lang.reflect.Method;

/**
 * Reflection steps for reaching a ROM's static UDID method, which is absent on most devices.
 */
class _UdidUtils {

    static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    static Method method(Class<?> cls, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        return cls.getMethod(name, parameterTypes);
    }

    /**
     * Calls a static method.
     */
    static Object invoke(Method method, Object[] args) throws Exception {
        return method.invoke(null, args);
    }
}
