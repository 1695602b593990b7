/*
 * Creates the Filled.Login vector image only on first use, then serves the instance held in static
 * field a.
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

public abstract class c_2 {
    private static n0.d_2 a;

    public static final n0.d_2 a(L.a_2.a_3 icons) {
        // Any earlier build leaves a non-null image here, which is returned directly.
        n0.d_2 cached = a;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // Width and height both come from i_2.o(24.0f); the fill, cap and join values set up below
        // are read again on each build that runs.
        n0.d_2.a_2 builder = new n0.d_2.a_2("Filled.Login", i_2.o(24.0f), i_2.o(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.b();
        W1_2 fill = new W1_2(t0_2.b.a(), null);
        int strokeCap = X1_2.a.a();
        int strokeJoin = Y1_2.a.a();
        // The shape is given as two groups of path calls, each ending with a(), and path.d()
        // passes the result on to the builder below.
        f_2 path = new f_2();
        path.i(11.0f, 7.0f);
        path.g(9.6f, 8.4f);
        path.h(2.6f, 2.6f);
        path.e(2.0f);
        path.m(2.0f);
        path.f(10.2f);
        path.h(-2.6f, 2.6f);
        path.g(11.0f, 17.0f);
        path.h(5.0f, -5.0f);
        path.g(11.0f, 7.0f);
        path.a();
        path.i(20.0f, 19.0f);
        path.f(-8.0f);
        path.m(2.0f);
        path.f(8.0f);
        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.l(5.0f);
        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.f(-8.0f);
        path.m(2.0f);
        path.f(8.0f);
        path.l(19.0f);
        path.a();
        n0.d_2 icon = n0.d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing the image before returning makes every later call take the early return.
        a = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
