/*
 * Hands one preview frame to a handler. requestPreviewFrame stores the target handler and message
 * id. The next frame is then sent with the camera resolution in arg1 and arg2 and the raw bytes as
 * obj.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
	
	// 日志Tag信息
	private static final String TAG = PreviewFrameCallback.class.getSimpleName();
	
	// 摄像都配置参数对象
	private final CameraConfigManager cameraConfig;
	
	// 是否请求一帧图片
	private final boolean oneShot;
	
	// 处理图片的handler
	private Handler handler;
	
	// 发送给handler的消息ID
	private int messageId;
	
	public PreviewFrameCallback(CameraConfigManager config, boolean bOneShot){
		this.cameraConfig = config;
		oneShot = bOneShot;
	}
	
	public void requestPreviewFrame(Handler hler, int messageID){
		this.handler = hler;
		this.messageId = messageID;
	}
	 /**                                   
     * 原始预览数据回调接口                      
     */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// 获取预览图片的size
		Point cameraResolution = cameraConfig.getCameraResolution();
		// When oneShot is false, the camera's preview callback is removed, so no further frames
		// arrive.
		if(!oneShot){
			// 设置Callback为空
			camera.setPreviewCallback(null);
		}
		if(handler != null){
			Message message = handler.obtainMessage(messageId, cameraResolution.x, cameraResolution.y, data);
			message.sendToTarget();
			// Cleared so each request gives at most one message; later frames only log until
			// requestPreviewFrame is called again.
			handler = null;
		}else{
			Log.d(TAG, "Got preview callback, but no handler for it");
		}
	}	
}
