/*
 * Immutable value holding a weather condition string with minimum, maximum and current
 * temperatures; equals, hashCode and toString cover all four fields.
 */
package app.alarm.helpers;

public final class WeatherForecastModel {
    private final String condition;
    private final float currentTemp;
    private final float maxTemp;
    private final float minTemp;

    public WeatherForecastModel(String condition, float minTemp, float maxTemp, float currentTemp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.currentTemp = currentTemp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherForecastModel)) {
            return false;
        }
        WeatherForecastModel weatherForecastModel = (WeatherForecastModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.condition, weatherForecastModel.condition)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN temperatures count as equal while 0.0f
        // and -0.0f do not.
        if (Float.compare(this.minTemp, weatherForecastModel.minTemp) != 0) {
            return false;
        }
        if (Float.compare(this.maxTemp, weatherForecastModel.maxTemp) != 0) {
            return false;
        }
        if (Float.compare(this.currentTemp, weatherForecastModel.currentTemp) != 0) {
            return false;
        }
        return true;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final float getCurrentTemp() {
        return this.currentTemp;
    }

    public final float getMaxTemp() {
        return this.maxTemp;
    }

    public final float getMinTemp() {
        return this.minTemp;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; floatToIntBits treats NaN and
        // signed zero the same way Float.compare does, keeping hashCode consistent with equals.
        return (((((this.condition.hashCode() * 31) + Float.floatToIntBits(this.minTemp)) * 31) + Float.floatToIntBits(this.maxTemp)) * 31) + Float.floatToIntBits(this.currentTemp);
    }

    @Override
    public String toString() {
        // Prints every field, for example WeatherForecastModel(condition=Clear, minTemp=3.0,
        // maxTemp=9.5, currentTemp=6.0).
        return "WeatherForecastModel(condition=" + this.condition + ", minTemp=" + this.minTemp + ", maxTemp=" + this.maxTemp + ", currentTemp=" + this.currentTemp + ")";
    }
}
