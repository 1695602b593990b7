/*
 * Shown after a purchase, this screen hides the header and moon at creation, grows the moon in
 * when window focus changes, and then slowly pulses it between full and 90% scale. The continue
 * button only finishes the activity. The pulse starts through the base activity's handler after a
 * delay.
 */
package com.quanobex.moonworshipper.ui.purchase;

import base.BaseActivity;
import app.binding.ButtonFooterBinding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import app.utils.DensityUtils;

import com.quanobex.moonworshipper.R;

public class PurchaseSuccessfulActivity extends BaseActivity {

    /**
     * Filled in by PurchaseSuccessfulActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.moon)
    View mMoon;

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, PurchaseSuccessfulActivity.class);
        return i;
    }

    @OnClick(R.id.continueButton)
    public void onContinue() {
        finish();
    }

    @Override
    public ButtonFooterBinding inflateBinding(LayoutInflater inflater) {
        return ButtonFooterBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero alpha and 0.8 scale are the starting point that the entrance animation grows the
        // moon from.
        findViewById(R.id.activity_header_view).setAlpha(0f);
        mMoon.setAlpha(0f);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether gained or lost, so each change replays the entrance
        // and schedules another pulse animator.
        mMoon.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(250)
            .setDuration(150)
            .setInterpolator(new AccelerateInterpolator(1f))
            .start();

        // 500 ms falls after the entrance ends at 250 + 150 = 400 ms, so the pulse starts from
        // full scale.
        getHandler().postDelayed(this::startAnimation, 500);
    }

    private void startAnimation() {
        animateMoon();
    }

    private void animateMoon() {
        if (isFinishing()) return;

        DensityUtils.dpToPx(16, this);

        // Over 18000 ms the four linear segments take 4500 ms each: 1 to 0.9 by 4.5 s, back to 1
        // at 9 s, and again by 18 s.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.9f, 1f, 0.9f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(18000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A null mMoon, as after unbind, cancels the animator instead of touching the
                // view.
                if (mMoon != null) {
                    mMoon.setScaleX((Float) animation.getAnimatedValue());
                    mMoon.setScaleY((Float) animation.getAnimatedValue());
                } else {
                    animation.cancel();
                }
            }
        });

        // 100 repeats means 101 plays, about 30 minutes at 18 s each.
        valueAnimator.setRepeatCount(100);
        valueAnimator.start();
    }
}
