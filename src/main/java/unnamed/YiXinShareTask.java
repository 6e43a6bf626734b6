/*
 * Builds a YiXin message on a background thread and hands it to the handler's doShare, yielding
 * whether the share went ahead. AsyncTask runs onPreExecute on the UI thread first, where handler
 * calls e, f and g run. Then doInBackground builds and trims the message, and onPostExecute passes
 * the result to sendReport and, when e holds, calls j.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.socialize.media.UMediaObject$MediaType;
import com.umeng.socialize.yixin.controller.UMYXHandler;

import im.yixin.sdk.api.YXMessage;

public class YiXinShareTask extends AsyncTask<Void, Void, Boolean>
{
  /**
   * Stays null when no message could be built, and in that case doShare is never called.
   */
  private YXMessage message;
  private UMediaObject$MediaType mediaType;
  final UMYXHandler yixinHandler;

  public YiXinShareTask(UMYXHandler paramUMYXHandler, UMediaObject$MediaType paramMediaType)
  {
    this.yixinHandler = paramUMYXHandler;
    this.message = null;
    this.mediaType = paramMediaType;
  }

  private void prepare()
  {
  }

  /**
   * If the d flag is set and the title is empty, the description is copied into the title. Then
   * the title and description are cut by byte length once they reach the h or i limits.
   */
  private void truncateMessage(YXMessage paramYXMessage)
  {
    if ((UMYXHandler.d(this.yixinHandler)) && (TextUtils.isEmpty(paramYXMessage.title)))
      paramYXMessage.title = paramYXMessage.description;
    if ((!TextUtils.isEmpty(paramYXMessage.title)) && (paramYXMessage.title.getBytes().length >= UMYXHandler.h(this.yixinHandler)))
    {
      byte[] titleBytes = paramYXMessage.title.getBytes();
      // The cut counts bytes rather than characters and is capped at 512. For example, a 700-byte
      // title that reaches the h limit keeps its first 512 bytes.
      paramYXMessage.title = new String(titleBytes, 0, Math.min(titleBytes.length, 512));
    }
    if ((!TextUtils.isEmpty(paramYXMessage.description)) && (paramYXMessage.description.getBytes().length >= UMYXHandler.i(this.yixinHandler)))
    {
      byte[] descriptionBytes = paramYXMessage.description.getBytes();
      paramYXMessage.description = new String(descriptionBytes, 0, 1024);
    }
  }

  protected Boolean doInBackground(Void[] paramArrayOfVoid)
  {
    prepare();
    // Web pages are built from UMYXHandler.c. Other media types go through UMYXHandler.a, and the
    // result is kept only if it is a YXMessage.
    if (this.mediaType == UMediaObject$MediaType.WEBPAGE)
    {
      this.message = this.yixinHandler.getShareWebPage(UMYXHandler.c(this.yixinHandler));
    }
    else
    {
      Object localObject = UMYXHandler.a(this.yixinHandler, this.mediaType);
      if ((localObject != null) && ((localObject instanceof YXMessage)))
        this.message = ((YXMessage)localObject);
    }
    boolean shared = false;
    if (this.message != null)
    {
      truncateMessage(this.message);
      // Before sharing, the thumbnail bytes are replaced with whatever UMYXHandler.a returns for
      // them.
      this.message.thumbData = UMYXHandler.a(this.yixinHandler, this.message.thumbData);
      shared = this.yixinHandler.doShare(this.message, this.mediaType);
    }
    // False both when no message was built and when doShare reports failure.
    return Boolean.valueOf(shared);
  }

  protected void onPostExecute(Boolean paramBoolean)
  {
    onShareComplete(paramBoolean);
  }

  protected void onPreExecute()
  {
    if (UMYXHandler.e(this.yixinHandler))
      UMYXHandler.f(this.yixinHandler);
    super.onPreExecute();
    UMYXHandler.g(this.yixinHandler);
  }

  /**
   * Runs on the UI thread via onPostExecute. The closing j call is guarded by the same e check as
   * the f call in onPreExecute.
   */
  protected void onShareComplete(Boolean paramBoolean)
  {
    this.yixinHandler.sendReport(paramBoolean);
    if (UMYXHandler.e(this.yixinHandler))
      UMYXHandler.j(this.yixinHandler);
  }
}
