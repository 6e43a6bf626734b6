/*
 * Receives YiXin SDK callbacks after a share and turns a send-message response into a status code
 * that is broadcast to every registered SnsPostListener. A successful share also sends an
 * analytics event. Requests are only logged. The selected platform and the shared entity are read
 * from static state in SocializeConfig and UMYXHandler, so both must be set before the response
 * arrives.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners$SnsPostListener;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.yixin.controller.UMYXHandler;

import im.yixin.sdk.api.BaseReq;
import im.yixin.sdk.api.BaseResp;
import im.yixin.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.sdk.api.SendMessageToYX$Resp;

public class YiXinResponseHandler
  implements IYXAPICallbackEventHandler
{
  final UMYXHandler yixinHandler;

  public YiXinResponseHandler(UMYXHandler paramUMYXHandler)
  {
    this.yixinHandler = paramUMYXHandler;
  }

  public void onReq(BaseReq paramBaseReq)
  {
    Log.d("", "### 易信请求");
  }

  public void onResp(BaseResp paramBaseResp)
  {
    switch (paramBaseResp.getType())
    {
    // Only response type 1 is treated as a send-message result; every other type falls to default
    // and is ignored.
    case 1:
    {
      SendMessageToYX$Resp localResp = (SendMessageToYX$Resp)paramBaseResp;
      // Success maps to 200, and errCodes -1 to -4 pass through unchanged, so errCode -2 gives -2.
      // An unrecognised errCode leaves the value at 0.
      int statusCode = 0;
      SHARE_MEDIA selectedPlatform = SocializeConfig.getSelectedPlatfrom();
      switch (localResp.errCode)
      {
      case -4:
        statusCode = -4;
        Log.d(UMYXHandler.cj(), "### 易信发送被拒绝");
        break;
      case -3:
        statusCode = -3;
        break;
      case -2:
        statusCode = -2;
        Log.d(UMYXHandler.cj(), "### 易信分享取消");
        break;
      case -1:
        statusCode = -1;
        break;
      case 0:
        Log.d(UMYXHandler.cj(), "### 易信分享成功.");
        statusCode = 200;
        break;
      default:
        Log.d(UMYXHandler.cj(), "### 微信发送 -- 未知错误.");
        break;
      }
      Log.d(UMYXHandler.cj(), "### yixin done : " + statusCode);
      // Listeners are called for every outcome, including failures and unknown codes, with the
      // platform read before the switch.
      SocializeConfig.getSocializeConfig().fireAllListenersOnComplete(SocializeListeners$SnsPostListener.class, selectedPlatform, statusCode, UMYXHandler.mEntity);
      // Analytics go out only for status 200. The handler's d flag picks "yxtimeline" or
      // "yxsession" as the last argument.
      if (statusCode == 200)
        SocializeUtils.sendAnalytic(UMYXHandler.a(this.yixinHandler), UMYXHandler.mEntity.mDescriptor, UMYXHandler.b(this.yixinHandler), UMYXHandler.c(this.yixinHandler), UMYXHandler.d(this.yixinHandler) ? "yxtimeline" : "yxsession");
      break;
    }
    default:
      break;
    }
  }
}
