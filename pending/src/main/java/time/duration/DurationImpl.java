/*
 * A mutable duration holding a signed quantity, a unit and a leftover delta in milliseconds. The
 * sign of the quantity alone decides past or future, and a zero quantity counts as future.
 */
package time.duration;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeUnit;

import java.util.Objects;

public class DurationImpl implements Duration {
   /**
    * Remainder in milliseconds that the quantity does not cover. It affects rounding, equality and
    * hashing, but not the past or future test.
    */
   private long delta;
   private long value;
   private TimeUnit unit;

   @Override
   public TimeUnit getUnit() {
      return this.unit;
   }

   @Override
   public boolean isInFuture() {
      return !this.isInPast();
   }

   @Override
   public long getQuantity() {
      return this.value;
   }

   /**
    * Returns the absolute quantity, plus one when the remainder is more than the given percent of
    * one unit. Example: quantity -3, a unit of 60000 ms and delta -45000 give 75 percent, so a
    * threshold of 50 returns 4 and a threshold of 80 returns 3.
    */
   @Override
   public long getQuantityRounded(int maxDeltaPercentToRound) {
      long result = Math.abs(this.getQuantity());
      // Round up when the remaining delta exceeds the given share of one unit
      if (this.getDelta() != 0L) {
         double deltaPercent = (Math.abs((double)this.getDelta() / (double)this.getUnit().getMillisPerUnit() * (double)100.0));
         if (deltaPercent > (double)maxDeltaPercentToRound) {
            ++result;
         }
      }

      return result;
   }

   @Override
   public boolean isInPast() {
      return this.getQuantity() < 0L;
   }

   /**
    * Equal only for the same concrete class with identical delta, value and unit. These are the
    * same three fields that hashCode mixes, so the two methods stay consistent.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (this.getClass() != obj.getClass()) {
         return false;
      } else {
         DurationImpl other = (DurationImpl)obj;
         if (this.delta != other.delta) {
            return false;
         } else if (this.value != other.value) {
            return false;
         } else {
            return Objects.equals(this.unit, other.unit);
         }
      }
   }

   public long getDelta() {
      return this.delta;
   }

   public void setDelta(long delta) {
      this.delta = delta;
   }

   public void setValue(long value) {
      this.value = value;
   }

   @Override
   public int hashCode() {
      int result = 1;
      result = 31 * result + Long.hashCode(this.delta);
      result = 31 * result + Long.hashCode(this.value);
      result = 31 * result + Objects.hashCode(this.unit);
      return result;
   }

   public void setUnit(TimeUnit unit) {
      this.unit = unit;
   }

   @Override
   public String toString() {
      return "DurationImpl [" + this.value + " " + this.unit + ", " + "delta=" + this.delta + "]";
   }
}
