/*
 * Wraps one O_2, built with 16973, 2 and the image/bmp MIME type, and forwards a, e, g and i to it
 * unchanged, throwing whatever it throws. b and h instead pass this object to q_2 helpers.
 */
package media.bmp;

import M1.d_2;
import M1.p_2;
import M1.w_2;
import M1.z_2;

import c2.L_2;
import c2.O_2;
import c2.q_2;
import c2.r_2;
import c2.s_2;
import c2.t_2;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.List;

public final class BmpExtractor implements r_2 {
    /**
     * This is the only state, so every forwarded call works on this one delegate and its state
     * carries across calls.
     */
    private final O_2 delegate = new O_2(16973, 2, "image/bmp");

    @Override
    public void a(long position, long timeUs) {
        this.delegate.a(position, timeUs);
    }

    @Override
    public r_2 b() {
        return q_2.b(this);
    }

    @Override
    public void e(t_2 output) {
        this.delegate.e(output);
    }

    @Override
    public boolean g(s_2 input) throws M1.a_2.a_3, d_2.a_2, p_2.a_2, M1.r_2, w_2.a_2, z_2.a_2, EOFException, InterruptedIOException {
        return this.delegate.g(input);
    }

    @Override
    public List h() {
        return q_2.a(this);
    }

    @Override
    public int i(s_2 input, L_2 positionHolder) throws M1.a_2.a_3, d_2.a_2, p_2.a_2, M1.r_2, w_2.a_2, z_2.a_2, EOFException, InterruptedIOException {
        return this.delegate.i(input, positionHolder);
    }

    /**
     * Does nothing and leaves the delegate as it is.
     */
    @Override
    public void release() {
    }
}
