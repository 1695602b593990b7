/*
 * Marks the days of a Material date picker that fall on the alarm's active weekdays: it draws a
 * dot below the day number and extends the day's spoken description. The AlarmUiModel constructor
 * stores the model and its active-day list. initialize builds a DrawableSet of shared dots from
 * the picker's themed context. Both per-day callbacks go through isAlarmDay, which turns a year,
 * month and day into a Calendar weekday. A day can be asked about only after the model constructor
 * and initialize have both run, and the Parcelable side carries no state.
 */
package app.alarm.ui;

import android.content.Context;
import com.quanobex.moonworshipper.R;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.DayViewDecorator;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class DayIndicatorDrawable extends DayViewDecorator {
    public static final DayIndicatorCreator CREATOR = new DayIndicatorCreator(null);
    public static final int DAY_SLOTS = 8;
    private DrawableSet drawables;
    private AlarmUiModel alarmModel;
    /**
     * Filled once from getActiveDays(). isAlarmDay checks it with contains against boxed
     * Calendar.DAY_OF_WEEK values, which run from 1 (Sunday) to 7 (Saturday).
     */
    private List indicatorDays;

    public DayIndicatorDrawable() {
    }

    /**
     * Every day cell gets the same instances, so their bounds are set once here and never per
     * cell.
     */
    public static final class DrawableSet {
        private final Drawable blankDrawable;
        private final Drawable defaultDrawable;
        private final Drawable selectedDrawable;
        private final Drawable highlightedDrawable;
        private final int size;
        private final int insetBottom;

        public DrawableSet(Context context) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Resources res = context.getResources();
            // getDimensionPixelSize rounds and keeps any nonzero size at least one pixel, while
            // getDimensionPixelOffset below truncates.
            size = res.getDimensionPixelSize(com.quanobex.moonworshipper.R.dimen.day_indicator_size);
            insetBottom = res.getDimensionPixelOffset(com.quanobex.moonworshipper.R.dimen.day_indicator_inset_bottom);
            int blankSize = res.getDimensionPixelSize(com.quanobex.moonworshipper.R.dimen.day_indicator_blank_size);
            // Both colors are resolved from the context's theme, and a missing attribute makes
            // getColor fail with an error that names this class.
            int color_selected = com.google.android.material.color.MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, DrawableSet.class.getSimpleName());
            int color_highlighted = com.google.android.material.color.MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, DrawableSet.class.getSimpleName());
            blankDrawable = createBlank(blankSize);
            // Color 0 is transparent, so a non-alarm day still gets a dot with the same bounds
            // that draws nothing.
            defaultDrawable = createShape(0);
            selectedDrawable = createShape(color_selected);
            highlightedDrawable = createShape(color_highlighted);
        }

        /**
         * Builds an oval (shape 1) filled with color, with insetBottom empty pixels beneath it.
         * The bounds are size wide and size + insetBottom tall, so with size 6 and insetBottom 2
         * the oval fills the top 6 by 6 and two rows stay blank.
         */
        private final Drawable createShape(int color) {
            GradientDrawable background = new GradientDrawable();
            int cornerRadius = 6 << 1;
            background.setShape(1);
            background.setColor(color);
            background.setCornerRadius(size);
            InsetDrawable drawable = new InsetDrawable(background, 0, 0, 0, insetBottom);
            drawable.setBounds(0, 0, size, insetBottom + size);
            return drawable;
        }

        private final Drawable createBlank(int size) {
            Drawable drawable = new ColorDrawable(0);
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }

        public final Drawable getSelectedDrawable() {
            return selectedDrawable;
        }

        public final Drawable getDefaultDrawable() {
            return defaultDrawable;
        }

        public final Drawable getHighlightedDrawable() {
            return highlightedDrawable;
        }
    }

    public static final class DayIndicatorCreator implements Parcelable.Creator {
        private DayIndicatorCreator() {
        }

        public DayIndicatorCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DayIndicatorDrawable createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DayIndicatorDrawable(parcel);
        }

        @Override
        public DayIndicatorDrawable[] newArray(int size) {
            return new DayIndicatorDrawable[size];
        }
    }

    /**
     * The list reference is taken once here, and later checks read indicatorDays rather than
     * asking the model again.
     */
    public DayIndicatorDrawable(AlarmUiModel alarmModel) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
        this.alarmModel = alarmModel;
        indicatorDays = alarmModel.getActiveDays();
    }

    public DayIndicatorDrawable(Parcel parcel) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    /**
     * An alarm day gets the secondary-color dot when selected and the primary-color dot otherwise.
     * Any other day, and any day when valid is false, gets the transparent dot. Example: valid
     * true, an alarm day and selected false returns getSelectedDrawable(). drawables is set only
     * by initialize, so a call made before it makes checkNotNull throw.
     */
    private final Drawable pickDrawable(int year, int month, int day, boolean valid, boolean selected) {
        if (valid && isAlarmDay(year, month, day)) {
            if (selected) {
                DrawableSet drawableSet = drawables;
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawableSet);
                return drawableSet.getHighlightedDrawable();
            }
            DrawableSet drawableSet2 = drawables;
            kotlin.jvm.internal.Intrinsics.checkNotNull(drawableSet2);
            return drawableSet2.getSelectedDrawable();
        }
        DrawableSet drawableSet3 = drawables;
        kotlin.jvm.internal.Intrinsics.checkNotNull(drawableSet3);
        return drawableSet3.getDefaultDrawable();
    }

    /**
     * Sets the date (month zero-based, as Calendar.set takes it) at the alarm's hour and minute,
     * then checks whether its DAY_OF_WEEK is in indicatorDays. If alarmModel or indicatorDays is
     * null, the Kotlin intrinsic throws an uninitialized-property exception instead of returning
     * false.
     */
    private final boolean isAlarmDay(int year, int month, int day) {
        Object obj;
        Calendar calendar = Calendar.getInstance();
        AlarmUiModel alarmUiModel = alarmModel;
        AlarmUiModel alarmUiModel2 = null;
        if (alarmUiModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alarmModel");
            alarmUiModel = null;
        }
        int hour = alarmUiModel.getHour();
        AlarmUiModel alarmUiModel3 = alarmModel;
        if (alarmUiModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alarmModel");
        } else {
            alarmUiModel2 = alarmUiModel3;
        }
        calendar.set(year, month, day, hour, alarmUiModel2.getMinute(), 0);
        Object days = indicatorDays;
        if (days == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("indicatorDays");
            obj = null;
        } else {
            obj = days;
        }
        if (((List) obj).contains(calendar.get(Calendar.DAY_OF_WEEK))) {
            return true;
        }
        return false;
    }

    @Override
    public Drawable getCompoundDrawableBottom(Context context, int year, int month, int day, boolean applyIndicator, boolean selected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return pickDrawable(year, month, day, applyIndicator, selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * On an alarm day with the indicator applied, the incoming description becomes the only format
     * argument of bedtime_reminder_text. Otherwise it comes back unchanged.
     */
    @Override
    public CharSequence getContentDescription(Context context, int year, int month, int day, boolean applyIndicator, boolean selected, CharSequence contentDescription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (applyIndicator && isAlarmDay(year, month, day)) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            String template = context.getString(R.string.bedtime_reminder_text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            Object[] args = {contentDescription};
            contentDescription = String.format(template, Arrays.copyOf(args, args.length));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentDescription, "format(...)");
        }
        return contentDescription;
    }

    /**
     * Replaces any earlier DrawableSet, so sizes and colors follow the theme of the latest
     * context.
     */
    @Override
    public void initialize(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        drawables = new DrawableSet(context);
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so a restored copy has alarmModel,
     * indicatorDays and drawables unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
    }
}
