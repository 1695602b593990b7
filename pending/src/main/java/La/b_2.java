/*
 * Checks at run time what Android support exists: a() and b() touch AndroidComponentsImpl, and c()
 * looks up Looper.getMainLooper by reflection.
 */
package La;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class b_2 {
    public static boolean a() {
        try {
            // lets the compiler accept the ClassNotFoundException handler below
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int probe = AndroidComponentsImpl.d;
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static a_2 b() {
        try {
            int probe = AndroidComponentsImpl.d;
            // Any Throwable during loading or construction makes b() return null instead of
            // propagating.
            return (a_2) AndroidComponentsImpl.class.getConstructor(null).newInstance(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean c() {
        try {
            // A null receiver works here because getMainLooper is static; the result is true only
            // when the class and method exist and the call returns non-null.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", null).invoke(null, null) != null) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }
}
