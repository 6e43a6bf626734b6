/*
 * Handles a full still picture. If the camera is set to JPEG, the bytes are written to a
 * timestamp-named file under DCIM. If an activity has been set, the picture is decoded and run
 * through native ID-card recognition, and any decoded result goes to the activity and its handler.
 * The activity serves one picture only and is then cleared, so setActivity must be called again
 * before each picture that should be recognized. Preview restarts at the end in every case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Message;

import exocr.exocrengine.EXIDCardResult;
import exocr.exocrengine.EXOCREngine;
import exocr.idcard.CameraManager;
import exocr.idcard.CaptureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PictureRecognitionCallback implements Camera.PictureCallback {
	
	// 日志Tag信息
	private static final String TAG = PreviewFrameCallback.class.getSimpleName();
	private CaptureActivity activity = null;
	
	/**
	 * 构造方法
	 */
	public PictureRecognitionCallback(){		
	}	
	
	private static String saveJpeg(byte[] data) {  	     
		String pictureFileName = null;  
	    Date date = new Date();
	    // Names have one-second precision, so two pictures saved within the same second share a
	    // name and the later one overwrites the earlier.
	    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
	    pictureFileName = fmt.format(date);
	    pictureFileName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + pictureFileName + ".jpg";

	    File file = new File(pictureFileName);  
	    FileOutputStream fos = null;
	    try {  
	        fos = new FileOutputStream(file);  
	        fos.write(data);  
	        fos.flush();  
	    } catch (FileNotFoundException e) {  
	        e.printStackTrace();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    } finally {
	        if (fos != null) {
	            try {
	                fos.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }  
	    return pictureFileName;
	}  
	
	
	public void setActivity(CaptureActivity act){
		activity = act;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (CameraManager.get().getCCM().getPictureFormat() == ImageFormat.JPEG) {
			saveJpeg(data);
		}
		if(activity != null){
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();			
			
			EXOCREngine engine = new EXOCREngine();
			// The engine fills its result buffer and returns the byte count; zero or less leaves
			// nothing to decode.
			int resultLen = EXOCREngine.nativeRecoIDCardBitmap(bitmap, engine.bResultBuf, engine.bResultBuf.length);
			if(resultLen > 0){
				EXIDCardResult result = EXIDCardResult.decode(engine.bResultBuf, resultLen);
				if(result != null){
					activity.SetRecoResult(result);
					result.SetViewType("Preview");
					Message msg = Message.obtain(activity.getHandler(), 2131296259,result);
					msg.sendToTarget();
				}
			}
			activity = null;
		}
		
		CameraManager.get().startPreview();
	}	
}
