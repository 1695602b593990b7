/*
 * Lazily builds the Filled.Edit vector image, sized from i_2.o(24.0f) in both directions, and
 * caches it in static field a for every later call.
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

public abstract class b_2 {
    private static n0.d_2 a;

    public static final n0.d_2 a(L.a_2.a_3 icons) {
        // A non-null cached value skips the whole build.
        n0.d_2 cached = a;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        n0.d_2.a_2 builder = new n0.d_2.a_2("Filled.Edit", i_2.o(24.0f), i_2.o(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.b();
        W1_2 fill = new W1_2(t0_2.b.a(), null);
        int strokeCap = X1_2.a.a();
        int strokeJoin = Y1_2.a.a();
        // Two groups of path calls follow, each closed by a(); path.d() then hands the collected
        // result to the builder.
        f_2 path = new f_2();
        path.i(3.0f, 17.25f);
        path.l(21.0f);
        path.f(3.75f);
        path.g(17.81f, 9.94f);
        path.h(-3.75f, -3.75f);
        path.g(3.0f, 17.25f);
        path.a();
        path.i(20.71f, 7.04f);
        path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
        path.h(-2.34f, -2.34f);
        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.h(-1.83f, 1.83f);
        path.h(3.75f, 3.75f);
        path.h(1.83f, -1.83f);
        path.a();
        n0.d_2 icon = n0.d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Written before the return, so the next call finds it cached.
        a = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
