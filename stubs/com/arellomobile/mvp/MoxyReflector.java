// Moxy 1.x's generated MoxyReflector under its real name, handing on to the tree's generated
// reflector com.a.a.a_2 (its obfuscated copy): a = view state of a presenter class, b = presenter
// binders of a view class, c = strategy singleton. Looked up by name, so this runtime compiles
// while the reflector's screens are still out of the build (then it finds nothing).
package com.arellomobile.mvp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class MoxyReflector {
    private static final Method[] lookups = new Method[3];

    static {
        try {
            Class<?> reflector = Class.forName("com.a.a.a_2");
            lookups[0] = reflector.getMethod("a", Class.class);
            lookups[1] = reflector.getMethod("b", Class.class);
            lookups[2] = reflector.getMethod("c", Class.class);
        } catch (ReflectiveOperationException e) {
            // no reflector in the build: no generated view states or binders to find
        }
    }

    private MoxyReflector() {
    }

    private static Object call(int which, Class<?> type) {
        if (lookups[which] == null) {
            return null;
        }
        try {
            return lookups[which].invoke(null, type);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getViewState(Class<?> presenterClass) {
        return call(0, presenterClass);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return (List<Object>) call(1, delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return call(2, strategyClass);
    }
}
