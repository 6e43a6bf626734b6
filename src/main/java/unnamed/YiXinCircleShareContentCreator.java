/*
 * Parcelable creator that rebuilds YiXinCircleShareContent from a Parcel. The framework-facing
 * createFromParcel and newArray forward to the public createYiXinCircleShareContent and
 * createYiXinCircleArray helpers, which can also be called directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.yixin.media.YiXinCircleShareContent;

public class YiXinCircleShareContentCreator
  implements Parcelable.Creator<YiXinCircleShareContent>
{
  public YiXinCircleShareContent[] createYiXinCircleArray(int paramInt)
  {
    // Returns an array of the given length whose elements are all null until filled.
    return new YiXinCircleShareContent[paramInt];
  }

  @Override
  public YiXinCircleShareContent createFromParcel(Parcel paramParcel)
  {
    return createYiXinCircleShareContent(paramParcel);
  }

  @Override
  public YiXinCircleShareContent[] newArray(int paramInt)
  {
    return createYiXinCircleArray(paramInt);
  }

  public YiXinCircleShareContent createYiXinCircleShareContent(Parcel paramParcel)
  {
    return new YiXinCircleShareContent(paramParcel);
  }
}
