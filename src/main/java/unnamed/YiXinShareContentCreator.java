/*
 * Parcelable creator for YiXinShareContent. The framework methods delegate to
 * createYiXinShareContent and createYiXinArray, so behaviour lives in those helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.yixin.media.YiXinShareContent;

public class YiXinShareContentCreator
  implements Parcelable.Creator<YiXinShareContent>
{
  public YiXinShareContent[] createYiXinArray(int paramInt)
  {
    // The new array holds only nulls; the caller populates it.
    return new YiXinShareContent[paramInt];
  }

  @Override
  public YiXinShareContent createFromParcel(Parcel paramParcel)
  {
    return createYiXinShareContent(paramParcel);
  }

  @Override
  public YiXinShareContent[] newArray(int paramInt)
  {
    return createYiXinArray(paramInt);
  }

  public YiXinShareContent createYiXinShareContent(Parcel paramParcel)
  {
    return new YiXinShareContent(paramParcel);
  }
}
