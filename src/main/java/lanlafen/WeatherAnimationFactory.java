/*
 * Maps a WeatherCondition to its scene object, pulling the views each scene needs from the alarm
 * activity. Cloud scenes get the activity's cloud layers, and rain, snow, thunder and fog views
 * come from the activity's view binding. Stars come from findViewById. The static create does all
 * the work, and the private constructor leaves INSTANCE as the only instance.
 */
package lanlafen;

import android.widget.ImageView;
import com.quanobex.moonworshipper.R;

import databinding.ActivityWakeyAlarmBinding;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;
import com.sofakingforever.stars.AnimatedStarsView;

import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

import alarm3.LogoAnimator;

import weather.WeatherCondition;

public final class WeatherAnimationFactory {
        public static final WeatherAnimationFactory INSTANCE = new WeatherAnimationFactory();

        private WeatherAnimationFactory() {
        }

        /**
         * Builds a fresh scene on every call, so the caller owns the result. Views are captured
         * when create runs; views replaced later are not seen by the returned object.
         */
        public static final WeatherAnimation create(WakeyAlarmActivity activity, WeatherCondition animation) {
            WeatherAnimation result;
            // A null condition throws NullPointerException at this switch, before any branch runs.
            switch (animation) {
                case Clear:
                    result = new ClearAnimation();
                    break;
                case PartlyCloudy: {
                    LogoAnimator cluster = activity.getCloudLayers();
                    // Fails here with NullPointerException if the activity has no cloud layers
                    // yet, rather than building a scene whose weak reference holds null.
                    Objects.requireNonNull(cluster);

                    result = new PartlyCloudyAnimation(cluster);
                    break;
                }
                case Cloudy: {
                    LogoAnimator cluster = activity.getCloudLayers();
                    Objects.requireNonNull(cluster);

                    result = new CloudyAnimation(cluster);
                    break;
                }
                case Misty: {
                    // findViewById returns null when an id is absent. MistyAnimation then holds a
                    // null referent and skips that layer instead of failing.
                    AnimatedStarsView starsView1 = (AnimatedStarsView)activity.findViewById(R.id.stars);
                    AnimatedStarsView starsView2 = (AnimatedStarsView)activity.findViewById(R.id.stars_white);
                    // The cast assumes the activity's binding is ActivityWakeyAlarmBinding; any other
                    // binding type throws ClassCastException.
                    ActivityWakeyAlarmBinding binding = (ActivityWakeyAlarmBinding)activity.getViewBinding();
                    ImageView fogView = binding.viewFog;
                    result = new MistyAnimation(starsView1, starsView2, fogView);
                    break;
                }
                case Rainy: {
                    // The same cast assumption applies to the rain, thunder and snow branches.
                    ActivityWakeyAlarmBinding binding = (ActivityWakeyAlarmBinding)activity.getViewBinding();
                    AnimatedRainView rainView = binding.rainView;
                    result = new RainAnimation(rainView);
                    break;
                }
                case Thunderstorm: {
                    ActivityWakeyAlarmBinding binding = (ActivityWakeyAlarmBinding)activity.getViewBinding();
                    AnimatedThunderView thunderView = binding.thunderView;
                    LogoAnimator cluster = activity.getCloudLayers();
                    Objects.requireNonNull(cluster);

                    result = new ThunderstormAnimation(thunderView, cluster);
                    break;
                }
                case Snow: {
                    ActivityWakeyAlarmBinding binding = (ActivityWakeyAlarmBinding)activity.getViewBinding();
                    AnimatedSnowView snowView = binding.snowView;
                    result = new SnowAnimation(snowView);
                    break;
                }
                // Any condition not listed above throws NoWhenBranchMatchedException instead of
                // returning null.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return result;
        }
}
