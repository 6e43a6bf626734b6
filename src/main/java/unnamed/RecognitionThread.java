/*
 * Recognizes a bitmap for an IDPhoto on a separate thread and calls the engine's nativeDone. Only
 * after that does it send empty message 0 to the photo's handler.
 */
package unnamed;

import android.graphics.Bitmap;

import exocr.exocrengine.EXOCREngine;
import exocr.idcard.IDPhoto;

public class RecognitionThread extends Thread {

	private final Bitmap bitmap;
	final IDPhoto photo;
	
	public RecognitionThread( IDPhoto photo, Bitmap b)
	{
		this.photo = photo;
		this.bitmap = b;
	}
	@Override
	public void run() {
		IDPhoto.recognizeBitmap(photo, bitmap);
		EXOCREngine.nativeDone();
		IDPhoto.handlerOf(photo).sendEmptyMessage(0);
	}
}
