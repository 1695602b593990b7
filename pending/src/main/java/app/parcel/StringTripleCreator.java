package app.parcel;

import safeparcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what StringTripleParcel writes. Fields can arrive in any order, and a field that is absent
 * stays null.
 */
public final class StringTripleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      String firstValue = null;
      String secondValue = null;
      String thirdValue = null;

      // Stops at the object end taken from the header. Unknown ids are skipped, so extra fields
      // still parse.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.fieldId(header)) {
         case 1:
            firstValue = ParcelReader.readString(parcel, header);
            break;
         case 2:
            secondValue = ParcelReader.readString(parcel, header);
            break;
         case 3:
            thirdValue = ParcelReader.readString(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the recorded end.
      ParcelReader.ensureAtEnd(parcel, end);
      return new StringTripleParcel(firstValue, secondValue, thirdValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringTripleParcel[size];
   }
}
