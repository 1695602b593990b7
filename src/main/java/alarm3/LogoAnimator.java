/*
 * Runs entry, exit and tint animations over six ImageViews, any of which may be null. The
 * constructor makes the views transparent and, on each view's first layout, shifts it sideways by
 * a multiple of its own width. animateIn, animateInSlow and tintAndAnimate fade views to full
 * opacity while sliding them back to translation 0, and animateOut fades them while sliding them
 * further away. The private compute methods turn view widths into these offsets, and the layout
 * listeners reach them through static accessors. Each animation step skips a null view, so after
 * clearViews later animate calls do nothing.
 */
package alarm3;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LogoAnimator {
    /**
     * Each field may be null, either from the constructor or after clearViews. Every use either
     * checks it first or goes through a compute method that requires it to be set.
     */
    private ImageView imageA;
    private ImageView imageB;
    private ImageView imageC;
    private ImageView imageD;
    private ImageView imageE;
    private ImageView imageF;

    /**
     * These static accessors let the anonymous layout listeners in hideAndAlignViews read the
     * fields and call the private compute methods through an explicit instance. Each one forwards
     * to the field or method with the same letter.
     */
    public static final float getTranslationF(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationF();
    }

    public static final float getTranslationE(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationE();
    }

    public static final float getTranslationC(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationC();
    }

    public static final ImageView getImageF(LogoAnimator logoAnimator) {
        return logoAnimator.imageF;
    }

    public static final ImageView getImageE(LogoAnimator logoAnimator) {
        return logoAnimator.imageE;
    }

    public static final ImageView getImageC(LogoAnimator logoAnimator) {
        return logoAnimator.imageC;
    }

    public static final ImageView getImageD(LogoAnimator logoAnimator) {
        return logoAnimator.imageD;
    }

    public static final ImageView getImageB(LogoAnimator logoAnimator) {
        return logoAnimator.imageB;
    }

    public static final ImageView getImageA(LogoAnimator logoAnimator) {
        return logoAnimator.imageA;
    }

    /**
     * The translations for B and A are ints because their compute methods use integer arithmetic.
     * setTranslationX widens them to float.
     */
    public static final int getTranslationB(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationB();
    }

    public static final int getTranslationA(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationA();
    }

    public static final float getTranslationD(LogoAnimator logoAnimator) {
        return logoAnimator.computeTranslationD();
    }

    /**
     * Offset for F is half its width to the left, so a width of 120 px gives -60.0.
     * Intrinsics.checkNotNull throws a NullPointerException when the field is null, so callers
     * must make sure the view is still set.
     */
    private final float computeTranslationF() {
        View view = this.imageF;
        Intrinsics.checkNotNull(view);
        return (-0.5f) * view.getWidth();
    }

    /**
     * Offset for E is 0.8 of its width to the right, so a width of 120 gives 96.0. Like the other
     * compute methods, it throws through checkNotNull when imageE is null.
     */
    private final float computeTranslationE() {
        View view = this.imageE;
        Intrinsics.checkNotNull(view);
        return 0.8f * view.getWidth();
    }

    /**
     * Offset for C is exactly its width to the right, so a width of 120 gives 120.0.
     */
    private final float computeTranslationC() {
        View view = this.imageC;
        Intrinsics.checkNotNull(view);
        return 1.0f * view.getWidth();
    }

    /**
     * Offset for B is a third of its width to the left. Integer division truncates toward zero, so
     * a width of 100 gives -100 / 3 = -33, not -33.33. animateOut multiplies this value to size
     * the exit paths of B, E and F.
     */
    private final int computeTranslationB() {
        View view = this.imageB;
        Intrinsics.checkNotNull(view);
        return (view.getWidth() * (-1)) / 3;
    }

    /**
     * Offset for A is three times its width to the right, in int arithmetic, so a width of 80
     * gives 240. animateOut also uses this value for the exits of A and D.
     */
    private final int computeTranslationA() {
        View view = this.imageA;
        Intrinsics.checkNotNull(view);
        return view.getWidth() * 3;
    }

    /**
     * Offset of twice imageD's width to the left, so a width of 50 gives -100.0. Besides setting
     * D's start position, this value is applied to imageA by animateInSlow, so A's jump there
     * depends on D's width.
     */
    private final float computeTranslationD() {
        View view = this.imageD;
        Intrinsics.checkNotNull(view);
        return (-2.0f) * view.getWidth();
    }

    /**
     * Works in two passes: first every present view becomes fully transparent, then a one-shot
     * layout listener is attached to each. The offsets depend on the measured width, which is 0
     * before the first layout, so they cannot be applied directly here.
     */
    private final void hideAndAlignViews() {
        View view = this.imageA;
        if (view != null) {
            view.setAlpha(0.0f);
        }
        View view2 = this.imageB;
        if (view2 != null) {
            view2.setAlpha(0.0f);
        }
        View view3 = this.imageC;
        if (view3 != null) {
            view3.setAlpha(0.0f);
        }
        View view4 = this.imageD;
        if (view4 != null) {
            view4.setAlpha(0.0f);
        }
        View view5 = this.imageF;
        if (view5 != null) {
            view5.setAlpha(0.0f);
        }
        View view6 = this.imageE;
        if (view6 != null) {
            view6.setAlpha(0.0f);
        }

        // Move each view to its start offset once its width is known
        View view7 = this.imageA;
        if (view7 != null) {
            ViewTreeObserver viewTreeObserver = view7.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The field is read again inside the callback because clearViews may have
                        // nulled it after the listener was registered. In that case the callback
                        // does nothing on this pass.
                        View view = LogoAnimator.getImageA(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationA(LogoAnimator.this));
                            // Removing the listener inside the callback makes the offset apply
                            // only on the first layout pass. Later layouts then leave any animated
                            // translation untouched.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        View view8 = this.imageB;
        if (view8 != null) {
            ViewTreeObserver viewTreeObserver2 = view8.getViewTreeObserver();
            if (viewTreeObserver2 != null) {
                viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = LogoAnimator.getImageB(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationB(LogoAnimator.this));
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        View view9 = this.imageC;
        if (view9 != null) {
            ViewTreeObserver viewTreeObserver3 = view9.getViewTreeObserver();
            if (viewTreeObserver3 != null) {
                viewTreeObserver3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = LogoAnimator.getImageC(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationC(LogoAnimator.this));
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        View view10 = this.imageD;
        if (view10 != null) {
            ViewTreeObserver viewTreeObserver4 = view10.getViewTreeObserver();
            if (viewTreeObserver4 != null) {
                viewTreeObserver4.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = LogoAnimator.getImageD(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationD(LogoAnimator.this));
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        View view11 = this.imageF;
        if (view11 != null) {
            ViewTreeObserver viewTreeObserver5 = view11.getViewTreeObserver();
            if (viewTreeObserver5 != null) {
                viewTreeObserver5.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = LogoAnimator.getImageF(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationF(LogoAnimator.this));
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        View view12 = this.imageE;
        if (view12 != null) {
            ViewTreeObserver viewTreeObserver6 = view12.getViewTreeObserver();
            if (viewTreeObserver6 != null) {
                viewTreeObserver6.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = LogoAnimator.getImageE(LogoAnimator.this);
                        if (view != null) {
                            view.setTranslationX(LogoAnimator.getTranslationE(LogoAnimator.this));
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
    }

    // Bit 1 of mask selects the default speed factor of 1.0
    public static void animateInWithDefaults(LogoAnimator logoAnimator, float f, int mask, Object unused) {
        // With mask 1 and f 0.4, f is ignored and animateIn(1.0) is called. With mask 0 and f 0.4,
        // animateIn(0.4) is called. The last parameter is never read.
        logoAnimator.animateIn((mask & 1) != 0 ? 1.0f : f);
    }

    /**
     * Fades every present view to transparent while sliding it away, with no start delay and
     * accelerating motion. Durations range from 400 ms for B and D up to 800 ms for E. Most exit
     * distances are multiples of B's or A's offset, so they scale with those views' widths rather
     * than with the moving view's own width.
     */
    public final void animateOut() {
        View view = this.imageE;
        // viewPropertyAnimator2 holds the chain built for the current view. It is reset to null
        // before each view's block, so an interpolator is set only when that view's chain was
        // actually built and never lands on the previous view's animator.
        ViewPropertyAnimator viewPropertyAnimator = null;
        ViewPropertyAnimator viewPropertyAnimator2 = null;
        ViewPropertyAnimator animate;
        ViewPropertyAnimator translationX;

        if (view != null) {
            animate = view.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                translationX = viewPropertyAnimator.alpha(0.0f);
                if (translationX != null) {
                    viewPropertyAnimator2 = translationX;
                    // E's exit uses B's width: if imageB is 90 px wide, computeTranslationB gives
                    // -30 and E moves to 240. Without imageB only the fade is animated and E keeps
                    // its current translation, because computeTranslationB would throw on a null
                    // field.
                    viewPropertyAnimator2 = this.imageB != null ? viewPropertyAnimator2.translationX(computeTranslationB() * (-8)) : viewPropertyAnimator2;
                    if (viewPropertyAnimator2 != null) {
                        viewPropertyAnimator2 = viewPropertyAnimator2.setDuration(800L);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2 = viewPropertyAnimator2.setStartDelay(0L);
                        }
                    }
                }
            }
        }

        if (viewPropertyAnimator2 != null) {
            // ViewPropertyAnimator starts its animations on a later frame, so an interpolator set
            // right after the chain still applies to it.
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }

        View view2 = this.imageF;
        viewPropertyAnimator2 = null;
        if (view2 != null) {
            animate = view2.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                translationX = viewPropertyAnimator.alpha(0.0f);
                if (translationX != null) {
                    viewPropertyAnimator2 = translationX;
                    // F mirrors E using B's offset times 8. In the 90 px example F goes to -240,
                    // over 700 ms instead of 800 ms.
                    viewPropertyAnimator2 = this.imageB != null ? viewPropertyAnimator2.translationX(computeTranslationB() * 8) : viewPropertyAnimator2;
                    if (viewPropertyAnimator2 != null) {
                        viewPropertyAnimator2 = viewPropertyAnimator2.setDuration(700L);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2 = viewPropertyAnimator2.setStartDelay(0L);
                        }
                    }
                }
            }
        }

        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }

        View view3 = this.imageB;
        viewPropertyAnimator2 = null;
        if (view3 != null) {
            animate = view3.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                translationX = viewPropertyAnimator.alpha(0.0f);
                if (translationX != null) {
                    viewPropertyAnimator2 = translationX;
                    // B moves to four times its own offset negated, for example -30 * -4 = 120.
                    // That is to the right, the opposite side from where it started.
                    viewPropertyAnimator2 = viewPropertyAnimator2.translationX(computeTranslationB() * (-4));
                    if (viewPropertyAnimator2 != null) {
                        viewPropertyAnimator2 = viewPropertyAnimator2.setDuration(400L);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2 = viewPropertyAnimator2.setStartDelay(0L);
                        }
                    }
                }
            }
        }

        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }

        View view4 = this.imageC;
        viewPropertyAnimator2 = null;
        if (view4 != null) {
            animate = view4.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                translationX = viewPropertyAnimator.alpha(0.0f);
                if (translationX != null) {
                    viewPropertyAnimator2 = translationX;
                    // C goes to minus twice its width, so 120 px gives -240, on the opposite side
                    // from its +120 start offset.
                    viewPropertyAnimator2 = viewPropertyAnimator2.translationX(computeTranslationC() * (-2));
                    if (viewPropertyAnimator2 != null) {
                        viewPropertyAnimator2 = viewPropertyAnimator2.setDuration(600L);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2 = viewPropertyAnimator2.setStartDelay(0L);
                        }
                    }
                }
            }
        }

        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }

        View view5 = this.imageA;
        viewPropertyAnimator2 = null;
        if (view5 != null) {
            animate = view5.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                translationX = viewPropertyAnimator.alpha(0.0f);
                if (translationX != null) {
                    viewPropertyAnimator2 = translationX;
                    // A leaves to -3 times its offset, which is nine of its widths to the left: a
                    // width of 80 gives 240 * -3 = -720.
                    viewPropertyAnimator2 = viewPropertyAnimator2.translationX(computeTranslationA() * (-3));
                    if (viewPropertyAnimator2 != null) {
                        viewPropertyAnimator2 = viewPropertyAnimator2.setDuration(500L);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2 = viewPropertyAnimator2.setStartDelay(0L);
                        }
                    }
                }
            }
        }

        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }

        View view6 = this.imageD;
        viewPropertyAnimator2 = null;
        if (view6 != null) {
            animate = view6.animate();
            if (animate != null) {
                viewPropertyAnimator = animate;
                // When imageA exists, D slides to minus A's offset, so an A width of 80 gives
                // -240. Otherwise D's current translationX is passed, so D only fades. Unlike the
                // other blocks, this chain has no intermediate null checks.
                viewPropertyAnimator2 = viewPropertyAnimator.alpha(0.0f)
                        .translationX(this.imageA != null ? computeTranslationA() * (-1) : view6.getTranslationX())
                        .setDuration(400L)
                        .setStartDelay(0L);
            }
        }

        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.setInterpolator(new AccelerateInterpolator());
        }
    }

    /**
     * Fades every present view except C back in and slides it to translation 0, its layout
     * position, from wherever it currently sits. f scales every duration and delay: with f 0.5, E
     * and F take 1000 ms, B takes 600 ms after 50 ms, and A and D take 600 ms after 250 ms. The
     * long casts truncate, so f 0.3337 gives 667 ms for E.
     */
    public final void animateIn(float f) {
        View view = this.imageE;
        ViewPropertyAnimator viewPropertyAnimator = null;
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                ViewPropertyAnimator duration = animate
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration((long) (2000 * f));
                if (duration != null) {
                    viewPropertyAnimator = duration.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            // Tension 1.2 makes E swing slightly past 0 before settling. F uses the same tension,
            // while B below uses the stronger 1.5.
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        }

        View view2 = this.imageF;
        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        if (view2 != null) {
            ViewPropertyAnimator animate2 = view2.animate();
            if (animate2 != null) {
                ViewPropertyAnimator duration2 = animate2
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration((long) (2000 * f));
                if (duration2 != null) {
                    viewPropertyAnimator = duration2.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        }

        View view3 = this.imageB;
        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        if (view3 != null) {
            ViewPropertyAnimator animate3 = view3.animate();
            if (animate3 != null) {
                ViewPropertyAnimator duration3 = animate3
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration((long) (1200 * f));
                if (duration3 != null) {
                    // B starts 100*f ms after E and F, and A and D wait 500*f ms, which staggers
                    // the entry.
                    viewPropertyAnimator = duration3.setStartDelay((long) (100 * f));
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        }

        View view4 = this.imageA;
        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        if (view4 != null) {
            ViewPropertyAnimator animate4 = view4.animate();
            if (animate4 != null) {
                ViewPropertyAnimator duration4 = animate4
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration((long) (1200 * f));
                if (duration4 != null) {
                    viewPropertyAnimator = duration4.setStartDelay((long) (500 * f));
                }
            }
        }
        if (viewPropertyAnimator != null) {
            // A and D decelerate without overshoot, so they come to rest exactly at 0.
            viewPropertyAnimator.setInterpolator(new DecelerateInterpolator());
        }

        View view5 = this.imageD;
        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        if (view5 != null) {
            ViewPropertyAnimator animate5 = view5.animate();
            if (animate5 != null) {
                ViewPropertyAnimator duration5 = animate5
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration((long) (1200 * f));
                if (duration5 != null) {
                    viewPropertyAnimator = duration5.setStartDelay((long) (500 * f));
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Fixed-speed entry for C, A and B only; E, F and D are left unchanged. C slides in from its
     * start offset over 2400 ms. A first jumps to a new offset and then slides in over 2200 ms. B
     * follows after 500 ms over 1000 ms, and all three decelerate.
     */
    public final void animateInSlow() {
        View view = this.imageC;
        ViewPropertyAnimator viewPropertyAnimator = null;
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                ViewPropertyAnimator duration = animate
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(2400L);
                if (duration != null) {
                    viewPropertyAnimator = duration.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new DecelerateInterpolator());
        }

        View view2 = this.imageA;
        // Both fields must be set, because computeTranslationD reads imageD's width and throws
        // through checkNotNull otherwise. A's jump then equals -2 times D's width, so a D of 50 px
        // puts A at -100, replacing the +3-width offset from layout.
        if (view2 != null && this.imageD != null) {
            view2.setTranslationX(computeTranslationD());
        }

        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        View view3 = this.imageA;
        if (view3 != null) {
            ViewPropertyAnimator animate2 = view3.animate();
            if (animate2 != null) {
                ViewPropertyAnimator duration2 = animate2
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(2200L);
                if (duration2 != null) {
                    viewPropertyAnimator = duration2.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new DecelerateInterpolator());
        }

        viewPropertyAnimator = null;  // Nullieren für nächste Verwendung
        View view4 = this.imageB;
        if (view4 != null) {
            ViewPropertyAnimator animate3 = view4.animate();
            if (animate3 != null) {
                ViewPropertyAnimator duration3 = animate3
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(1000L);
                if (duration3 != null) {
                    viewPropertyAnimator = duration3.setStartDelay(500L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Tints E, F and B with the same color resource, then runs an entry for those three only. E
     * and F use MULTIPLY, which multiplies the image's colors by the tint and keeps its shading. B
     * uses SRC_IN, which paints the tint wherever B's pixels are opaque. A, C and D are neither
     * tinted nor animated.
     */
    public final void tintAndAnimate() {
        ImageView view = this.imageE;
        if (view != null) {
            Intrinsics.checkNotNull(view);
            view.setColorFilter(ContextCompat.getColor(view.getContext(), 2131100789), PorterDuff.Mode.MULTIPLY);
        }

        ImageView view2 = this.imageF;
        if (view2 != null) {
            Intrinsics.checkNotNull(view2);
            view2.setColorFilter(ContextCompat.getColor(view2.getContext(), 2131100789), PorterDuff.Mode.MULTIPLY);
        }

        ImageView view3 = this.imageB;
        if (view3 != null) {
            Intrinsics.checkNotNull(view3);
            Context context = view3.getContext();
            int intValue = ContextCompat.getColor(context, 2131100789);
            PorterDuff.Mode SRC_IN = PorterDuff.Mode.SRC_IN;
            view3.setColorFilter(intValue, SRC_IN);
        }
        View view4 = this.imageE;
        ViewPropertyAnimator viewPropertyAnimator = null;
        if (view4 != null) {
            ViewPropertyAnimator animate = view4.animate();
            if (animate != null) {
                // E and F match animateIn at f 1.0: 2000 ms with overshoot tension 1.2, starting
                // from their current translation.
                ViewPropertyAnimator duration = animate
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(2000L);
                if (duration != null) {
                    viewPropertyAnimator = duration.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        }

        View view5 = this.imageF;
        viewPropertyAnimator = null;  // Nullieren
        if (view5 != null) {
            ViewPropertyAnimator animate2 = view5.animate();
            if (animate2 != null) {
                ViewPropertyAnimator duration2 = animate2
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(2000L);
                if (duration2 != null) {
                    viewPropertyAnimator = duration2.setStartDelay(0L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        }

        View view6 = this.imageB;
        viewPropertyAnimator = null;  // Nullieren
        if (view6 != null) {
            ViewPropertyAnimator animate3 = view6.animate();
            if (animate3 != null) {
                ViewPropertyAnimator duration3 = animate3
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(1000L);
                if (duration3 != null) {
                    // B waits 1000 ms here instead of the 100 ms in animateIn, so it starts
                    // halfway through the 2000 ms runs of E and F.
                    viewPropertyAnimator = duration3.setStartDelay(1000L);
                }
            }
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        }
    }

    /**
     * Drops all six view references. The animate methods check each field before use, so
     * afterwards they do nothing, and pending layout listeners find null and skip. The public
     * getTranslation accessors would still throw through checkNotNull if called.
     */
    public final void clearViews() {
        this.imageA = null;
        this.imageB = null;
        this.imageC = null;
        this.imageD = null;
        this.imageF = null;
        this.imageE = null;
    }

    /**
     * Any view may be null. The fields must be assigned before hideAndAlignViews runs, since it
     * reads them to hide the views and attach the listeners. A null view gets neither.
     */
    public LogoAnimator(ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, ImageView imageF) {
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.imageF = imageF;
        hideAndAlignViews();
    }

}
