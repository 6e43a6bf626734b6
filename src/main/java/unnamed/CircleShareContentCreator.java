/*
 * Rebuilds CircleShareContent objects from a Parcel for Android's Parcelable machinery. The
 * framework calls createFromParcel and newArray, which only delegate to the public helpers, so
 * those helpers hold the real logic.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.weixin.media.CircleShareContent;

public final class CircleShareContentCreator
  implements Parcelable.Creator<CircleShareContent>
{
  public CircleShareContent[] createArray(int paramInt)
  {
    // Every slot starts as null; the caller fills the array.
    return new CircleShareContent[paramInt];
  }

  @Override
  public CircleShareContent createFromParcel(Parcel paramParcel)
  {
    return createCircleShareContent(paramParcel);
  }

  @Override
  public CircleShareContent[] newArray(int paramInt)
  {
    return createArray(paramInt);
  }

  public CircleShareContent createCircleShareContent(Parcel paramParcel)
  {
    return new CircleShareContent(paramParcel);
  }
}
