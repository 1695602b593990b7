/*
 * Holds one shared instance, created when the class loads only if b_2.c() is true; a() reports
 * whether it exists and b() returns it, possibly null.
 */
package La;

import Ka.g_2;
import Ka.h_2;

public abstract class a_2 {
    private static final a_2 c = b_2.c() ? b_2.b() : null;
    public final g_2 a;
    public final h_2 b;

    public a_2(g_2 logger, h_2 mainThreadSupport) {
        this.a = logger;
        this.b = mainThreadSupport;
    }

    public static boolean a() {
        return c != null;
    }

    public static a_2 b() {
        return c;
    }
}
