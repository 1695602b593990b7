package sleep.player;

import H1.B_2;
import H1.C_2;
import H1.D_2;
import H1.E_2;
import H1.H_2;
import H1.L_2;
import H1.P_2;
import H1.u_2;
import H1.w_2;
import H1.x_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import reporting.ErrorReporter;

/**
 * Every callback forwards to E_2 first. Only two add behaviour: a state change notifies the
 * caller, and B also sends the error to ErrorReporter.
 */
public final class PlayerStateListener implements D_2.d_2 {
    final Function0 onAnyPlayerStateChanged;

    PlayerStateListener(Function0 onAnyPlayerStateChanged) {
        this.onAnyPlayerStateChanged = onAnyPlayerStateChanged;
    }

    @Override
    public void A(int value) {
        E_2.o(this, value);
    }

    @Override
    public void B(B_2 error) {
        // A null error is rejected before anything is forwarded or reported.
        Intrinsics.checkNotNullParameter(error, "error");
        E_2.p(this, error);
        ErrorReporter.report(error);
    }

    @Override
    public void C(boolean flag) {
        E_2.h(this, flag);
    }

    @Override
    public void D(int value) {
        E_2.s(this, value);
    }

    @Override
    public void H(boolean flag) {
        E_2.f(this, flag);
    }

    @Override
    public void K(float value) {
        E_2.A(this, value);
    }

    /**
     * The caller is notified on every state change, whatever the new state is. The notification
     * comes after the forwarding call and receives no state value.
     */
    @Override
    public void M(int state) {
        E_2.n(this, state);
        this.onAnyPlayerStateChanged.c();
    }

    @Override
    public void N(u_2 item, int reason) {
        E_2.i(this, item, reason);
    }

    @Override
    public void P(L_2 data) {
        E_2.y(this, data);
    }

    /**
     * This error is only forwarded, never reported. Only B sends errors to ErrorReporter.
     */
    @Override
    public void T(B_2 error) {
        E_2.q(this, error);
    }

    @Override
    public void V(int value, boolean flag) {
        E_2.d(this, value, flag);
    }

    @Override
    public void W(boolean flag, int value) {
        E_2.r(this, flag, value);
    }

    @Override
    public void X(w_2 data) {
        E_2.j(this, data);
    }

    @Override
    public void Z(D_2.b_2 commands) {
        E_2.a(this, commands);
    }

    @Override
    public void a(P_2 data) {
        E_2.z(this, data);
    }

    @Override
    public void a0() {
        E_2.u(this);
    }

    @Override
    public void b(boolean flag) {
        E_2.v(this, flag);
    }

    @Override
    public void b0(boolean flag, int reason) {
        E_2.l(this, flag, reason);
    }

    @Override
    public void f0(int first, int second) {
        E_2.w(this, first, second);
    }

    @Override
    public void g0(D_2.e_2 oldPosition, D_2.e_2 newPosition, int reason) {
        E_2.t(this, oldPosition, newPosition, reason);
    }

    @Override
    public void h0(H_2 timeline, int reason) {
        E_2.x(this, timeline, reason);
    }

    @Override
    public void j0(D_2 player, D_2.c_2 events) {
        E_2.e(this, player, events);
    }

    @Override
    public void k(x_2 data) {
        E_2.k(this, data);
    }

    @Override
    public void l0(boolean flag) {
        E_2.g(this, flag);
    }

    @Override
    public void n(C_2 data) {
        E_2.m(this, data);
    }

    @Override
    public void s(List list) {
        E_2.c(this, list);
    }

    @Override
    public void y(J1.b_2 data) {
        E_2.b(this, data);
    }
}
