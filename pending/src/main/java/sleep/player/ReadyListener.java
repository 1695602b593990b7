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

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * This is a one-shot listener that waits for its player to become ready, then detaches and starts
 * the crossfade. Every other callback only forwards to E_2.
 */
public final class ReadyListener implements D_2.d_2 {
    final CrossfadeController.Callback callback;
    final CrossfadeController controller;
    final ExoPlayer player;

    ReadyListener(ExoPlayer player, CrossfadeController controller, CrossfadeController.Callback callback) {
        this.player = player;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void A(int value) {
        E_2.o(this, value);
    }

    /**
     * Errors are only forwarded here. If the player fails before becoming ready, the crossfade
     * never starts and this listener stays attached.
     */
    @Override
    public void B(B_2 error) {
        E_2.p(this, error);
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

    @Override
    public void M(int state) {
        E_2.n(this, state);
        // Once the player is ready, stop listening and start the crossfade with its duration.
        if (state == 3) {
            // Detaching before starting means the crossfade starts once, even if the player later
            // returns to this state.
            this.player.r(this);
            // The duration is read once, at readiness. Any later change to it does not reach the
            // crossfade.
            CrossfadeController.startCrossfade(this.controller, this.player.getDuration(), this.callback);
        }
    }

    @Override
    public void N(u_2 item, int reason) {
        E_2.i(this, item, reason);
    }

    @Override
    public void P(L_2 data) {
        E_2.y(this, data);
    }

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
    public void j0(D_2 eventPlayer, D_2.c_2 events) {
        E_2.e(this, eventPlayer, events);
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
