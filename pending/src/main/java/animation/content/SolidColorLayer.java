/*
 * Layer that paints a solid color taken from a color animation, with an optional color filter
 * supplied at runtime. The constructor passes itself to the color animation and registers that
 * animation on the host with j. d() swaps the filter animation in and out of the same host. h()
 * sets the color and any filter on the inherited field i before calling super.h, and draws nothing
 * when the layer is hidden.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;

import t3.x_2;

public class SolidColorLayer extends a_2 {
    private final String name;
    private final w3.a_2 colorAnimation;
    private final B3.b_2 animationHost;
    private final boolean hidden;
    private w3.a_2 colorFilterAnimation;

    public SolidColorLayer(LottieDrawable lottieDrawable, B3.b_2 layerModel, A3.s_2 layer) {
        super(lottieDrawable, layerModel, layer.b().e(), layer.e().e(), layer.g(), layer.i(), layer.j(), layer.f(), layer.d());
        this.animationHost = layerModel;

        name = layer.h();
        hidden = layer.k();

        colorAnimation = layer.c().a();
        colorAnimation.a(this);
        layerModel.j(this.colorAnimation);
    }

    @Override
    public void d(final Object property, final G3.c_2 callback) {
        super.d(property, callback);

        // Properties are compared by identity with the x_2 constants. A property matching neither
        // reaches only super.d.
        if (property == x_2.b) {
            colorAnimation.o(callback);
        } else if (property == x_2.K) {
            // The old filter animation is removed from the host before a new one is added, so at
            // most one stays registered. A null callback leaves none.
            if (colorFilterAnimation != null) {
                animationHost.I(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new w3.q_2(callback);
                colorFilterAnimation.a(this);
                animationHost.j(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The cast assumes colorAnimation is a w3.b_2; any other type throws ClassCastException
        // here. Color and filter are set before super.h so that call sees them.
        int color = ((w3.b_2) colorAnimation).q();
        this.i.setColor(color);

        if (colorFilterAnimation != null) {
            i.setColorFilter((ColorFilter) colorFilterAnimation.h());
        }

        super.h(canvas, parentMatrix, parentAlpha);
    }
}
