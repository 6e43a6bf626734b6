/*
 * Rewinds a media player to position zero when playback finishes, so the clip can be started again
 * from its beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import exocr.idcard.CaptureActivity;

public class PlaybackRewindListener implements MediaPlayer.OnCompletionListener {

	final CaptureActivity captureActivity;
	public PlaybackRewindListener(CaptureActivity activity) {
		super();
		captureActivity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
