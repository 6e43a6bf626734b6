/*
 * Parcelable creator for WeiXinShareContent. createFromParcel and newArray simply forward to
 * createWeiXinShareContent and createWeiXinArray, so code can call either form directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.weixin.media.WeiXinShareContent;

public final class WeiXinShareContentCreator
  implements Parcelable.Creator<WeiXinShareContent>
{
  public WeiXinShareContent[] createWeiXinArray(int paramInt)
  {
    // The array length equals the requested size and every element starts null.
    return new WeiXinShareContent[paramInt];
  }

  @Override
  public WeiXinShareContent createFromParcel(Parcel paramParcel)
  {
    return createWeiXinShareContent(paramParcel);
  }

  @Override
  public WeiXinShareContent[] newArray(int paramInt)
  {
    return createWeiXinArray(paramInt);
  }

  public WeiXinShareContent createWeiXinShareContent(Parcel paramParcel)
  {
    return new WeiXinShareContent(paramParcel);
  }
}
