/*
 * Plays a system sound effect through the capture activity's audio service each time the camera
 * reports that its shutter has fired.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;

import exocr.idcard.CaptureActivity;

public class ShutterSoundCallback implements Camera.ShutterCallback {

	final CaptureActivity captureActivity;
	public ShutterSoundCallback(CaptureActivity activity) {
		super();
		captureActivity = activity;
	}

	@Override
	public void onShutter() {
        AudioManager mgr = (AudioManager)captureActivity.getSystemService(Context.AUDIO_SERVICE);
        mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}
	
}
