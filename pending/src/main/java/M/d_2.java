/*
 * Builds the Filled.Logout vector image once, caches it in static field a, and returns that cached
 * image on every call after the first.
 */
package M;

import Q0.i_2;

import kotlin.jvm.internal.Intrinsics;

import j0.W1_2;
import j0.X1_2;
import j0.Y1_2;
import j0.t0_2;

import n0.f_2;
import n0.o_2;

public abstract class d_2 {
    private static n0.d_2 a;

    public static final n0.d_2 a(L.a_2.a_3 icons) {
        // Early return when the image already exists; nothing below runs then.
        n0.d_2 cached = a;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // The builder is named Filled.Logout and sized by i_2.o(24.0f) for both width and height.
        n0.d_2.a_2 builder = new n0.d_2.a_2("Filled.Logout", i_2.o(24.0f), i_2.o(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.b();
        W1_2 fill = new W1_2(t0_2.b.a(), null);
        int strokeCap = X1_2.a.a();
        int strokeJoin = Y1_2.a.a();
        // Two groups of path calls, each ending in a(), describe the shape before path.d() hands
        // it to the builder.
        f_2 path = new f_2();
        path.i(17.0f, 7.0f);
        path.h(-1.41f, 1.41f);
        path.g(18.17f, 11.0f);
        path.e(8.0f);
        path.m(2.0f);
        path.f(10.17f);
        path.h(-2.58f, 2.58f);
        path.g(17.0f, 17.0f);
        path.h(5.0f, -5.0f);
        path.a();
        path.i(4.0f, 5.0f);
        path.f(8.0f);
        path.l(3.0f);
        path.e(4.0f);
        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.m(14.0f);
        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.f(8.0f);
        path.m(-2.0f);
        path.e(4.0f);
        path.l(5.0f);
        path.a();
        n0.d_2 icon = n0.d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Cached before returning so later calls reuse it.
        a = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
