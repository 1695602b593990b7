/*
 * Binds h_2 to the Android main looper: a() creates an f_2 on that looper, and b() is true only
 * when called from the main looper's thread.
 */
package La;

import Ka.f_2;
import Ka.h_2;
import Ka.l_2;

import android.os.Looper;

public class d_2 implements h_2 {
    @Override // Ka.h_2
    public l_2 a(Ka.c_2 eventBus) {
        return new f_2(eventBus, Looper.getMainLooper(), 10);
    }

    @Override // Ka.h_2
    public boolean b() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
