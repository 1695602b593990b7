/*
 * Rebuilds a StringTripleParcel from a safe-parcel stream by reading field headers until the
 * object's end offset. Field ids 1, 2 and 3 fill the three strings; any other id is skipped,
 * absent fields stay null, and a repeated id keeps its last value.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String firstValue = null;
      String secondValue = null;
      String thirdValue = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            firstValue = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            secondValue = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            thirdValue = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws when the reads did not stop exactly at the end offset taken from the object header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringTripleParcel(firstValue, secondValue, thirdValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringTripleParcel[size];
   }
}
