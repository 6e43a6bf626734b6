/*
 * Turns two message codes into short toasts: code 1 warns that the image is over 32KB and is being
 * compressed, shown only when UMWXHandler.r(handler) is true, and code 2 warns that the title is
 * over 512 bytes; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.umeng.socialize.weixin.controller.UMWXHandler;

public class WeixinShareHandler extends Handler {

	  final UMWXHandler handler;
	
	  public WeixinShareHandler(UMWXHandler handler){
		  this.handler = handler;
	  }
	
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && UMWXHandler.r(handler)) {
				Toast.makeText(UMWXHandler.s(handler), "图片大小超过32KB，正在对图片进行压缩...", Toast.LENGTH_SHORT).show();
			} else if(msg.what == 2){
				Toast.makeText(UMWXHandler.t(handler), "标题长度超过512 Bytes...", Toast.LENGTH_SHORT).show();
			}
		}
}
