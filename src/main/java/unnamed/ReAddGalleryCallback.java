/*
 * Turns a successful reply into one gallery entry. The minipic, title and real fields of the data
 * object become an ImageInfo, which is added to the list from ReAddActivity.a, and a new
 * GalleryAdapter over that list is set on the view from ReAddActivity.c. Expired or failed results
 * change nothing, and a null result only dismisses the object from ReAddActivity.b when it is
 * showing.
 */
package unnamed;

import com.tencent.weibo.sdk.android.api.adapter.GalleryAdapter;
import com.tencent.weibo.sdk.android.component.ReAddActivity;
import com.tencent.weibo.sdk.android.model.ImageInfo;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONObject;

public class ReAddGalleryCallback implements HttpCallback {
    final ReAddActivity reAddActivity;
    public ReAddGalleryCallback(ReAddActivity reAddActivity){
        this.reAddActivity = reAddActivity;
    }
    @Override
    public void onResult(Object object) {

        ModelResult modelResult = (ModelResult) object;
        if (modelResult != null) {

            if (modelResult.isExpires()) {
            } else {
                if (modelResult.isSuccess()) {

                    try {
                        // The payload must be a JSONObject holding a data object with all three
                        // keys. A missing key throws before the add, and the catch only logs it,
                        // so nothing is added.
                        JSONObject jsonObject = (JSONObject) modelResult.getObj();
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setImagePath(jsonData.getString("minipic"));
                        imageInfo.setImageName(jsonData.getString("title"));
                        imageInfo.setPlayPath(jsonData.getString("real"));
                        ReAddActivity.a(reAddActivity).add(imageInfo);
                        // The adapter is rebuilt over the whole list, so the gallery shows every
                        // entry collected so far and not only this one.
                        GalleryAdapter imageAdapter = new GalleryAdapter(reAddActivity.getApplicationContext(),
                                ReAddActivity.b(reAddActivity), ReAddActivity.a(reAddActivity));
                        ReAddActivity.c(reAddActivity).setAdapter(imageAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        } else {

            // isShowing is checked first, so dismiss is called only when the object is on screen.
            if (ReAddActivity.b(reAddActivity) != null && ReAddActivity.b(reAddActivity).isShowing())
                ReAddActivity.b(reAddActivity).dismiss();

        }

    }

}
