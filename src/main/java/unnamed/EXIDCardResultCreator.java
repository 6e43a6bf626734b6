/*
 * Parcelable creator for EXIDCardResult. createFromParcel delegates to createResult, which passes
 * the parcel to an EXIDCardResult constructor. newArray delegates to newResultArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import exocr.exocrengine.EXIDCardResult;

public class EXIDCardResultCreator
        implements Parcelable.Creator
{
    public EXIDCardResult[] newResultArray(int size)
    {
        return new EXIDCardResult[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createResult(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        // Returns an EXIDCardResult[] rather than a plain Object[], so callers can cast the array
        // to the result type.
        return newResultArray(size);
    }

    public EXIDCardResult createResult(Parcel parcel)
    {
        return new EXIDCardResult(parcel, null);
    }
}
