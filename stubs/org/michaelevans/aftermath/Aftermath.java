// Stand-in for the Aftermath library (org.michaelevans.aftermath), which the registry does not serve:
// it hands activity results to the delegate generated for the target class (`Target$$Aftermath`).
package org.michaelevans.aftermath;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Aftermath {
    private static final String SUFFIX = "$$Aftermath";
    private static final IAftermathDelegate<Object> NO_OP = new IAftermathDelegate<Object>() {
        @Override
        public void onActivityResult(Object target, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        }
    };
    private static final Map<Class<?>, IAftermathDelegate<Object>> DELEGATES = new LinkedHashMap<>();

    private Aftermath() {
    }

    public static void onActivityResult(Object target, int requestCode, int resultCode, Intent data) {
        findDelegate(target.getClass()).onActivityResult(target, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        findDelegate(target.getClass()).onRequestPermissionsResult(target, requestCode, permissions, grantResults);
    }

    /** The generated delegate of the class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    private static synchronized IAftermathDelegate<Object> findDelegate(Class<?> type) {
        IAftermathDelegate<Object> delegate = DELEGATES.get(type);
        if (delegate != null) {
            return delegate;
        }
        String name = type.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            delegate = NO_OP;
        } else {
            try {
                Class<?> generated = Class.forName(name + SUFFIX, true, type.getClassLoader());
                delegate = (IAftermathDelegate<Object>) generated.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                delegate = findDelegate(type.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the Aftermath delegate for " + name, e);
            }
        }
        DELEGATES.put(type, delegate);
        return delegate;
    }
}
