/*
 * Immutable holder of three optional strings that writes itself as a safe-parcel object, with
 * StringTripleCreator as its reader.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleParcel extends AbstractSafeParcelable {
   /**
    * The creator must read ids 1 to 3 as the strings written below; changing an id on one side
    * alone swaps or drops values.
    */
   public static final Parcelable.Creator<StringTripleParcel> CREATOR = new StringTripleCreator();
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;

   public StringTripleParcel(String firstValue, String secondValue, String thirdValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      // With the false flag a null string writes no field at all, which the creator reads back as
      // null.
      SafeParcelWriter.writeString(parcel, 1, this.firstValue, false);
      SafeParcelWriter.writeString(parcel, 2, this.secondValue, false);
      SafeParcelWriter.writeString(parcel, 3, this.thirdValue, false);
      // Closes the object using the offset returned by beginObjectHeader.
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
