/*
 * Rewinds the player once playback completes, so the next start() in BeepManager.playBeep plays
 * the beep from the beginning.
 */
package restart.sign.translator;

import android.media.MediaPlayer;

final class BeepCompletionListener implements
		MediaPlayer.OnCompletionListener {
	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}
}
