/*
 * Plays a short beep sound when the user's preference allows it. updateBeepSetting reads the
 * "preferences_play_beep" flag and turns it off unless the ringer is in normal mode. It also
 * builds a single MediaPlayer for R.raw.beep the first time beeping is enabled. playBeep starts
 * that player only when the flag is on and a player exists. The constructor calls
 * updateBeepSetting once; later calls pick up changed settings.
 */
package restart.sign.translator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import java.io.IOException;

public final class BeepManager {

	private static final String TAG = BeepManager.class.getSimpleName();

	private final Activity activity;
	/**
	 * Stays null until beeping is first enabled, and also stays null when preparing the sound
	 * fails.
	 */
	private MediaPlayer player;
	private boolean beepEnabled;

	public BeepManager(Activity activity) {
		this.activity = activity;
		this.player = null;
		updateBeepSetting();
	}

	/**
	 * Returns a prepared player at 0.1 volume on both channels, or null when setting the data
	 * source or preparing throws IOException.
	 */
	private static MediaPlayer createPlayer(Context context) {
		MediaPlayer player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(new BeepCompletionListener());
		AssetFileDescriptor assetFileDescriptor = context.getResources()
				.openRawResourceFd(R.raw.beep);
		try {
			player.setDataSource(assetFileDescriptor.getFileDescriptor(),
					assetFileDescriptor.getStartOffset(),
					assetFileDescriptor.getLength());
			assetFileDescriptor.close();
			player.setVolume(0.1f, 0.1f);
			// Preparing here lets playBeep call start() directly without any further setup.
			player.prepare();
		} catch (IOException ioe) {
			player = null;
		}
		return player;
	}

	public final void updateBeepSetting() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(activity);
		boolean playBeepSetting = sharedPreferences.getBoolean(
				"preferences_play_beep", false);
		if (playBeepSetting) {
			AudioManager audioService = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			// Silent or vibrate mode overrides the stored preference, so no beep plays while the
			// phone is muted even when the preference is on.
			if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
				playBeepSetting = false;
			}
		}
		this.beepEnabled = playBeepSetting;

		// The player is created once and kept even if beeping is later disabled. A null player
		// left by a failed creation is retried on the next call that finds beeping enabled.
		if (this.beepEnabled && this.player == null) {
			// The hardware volume keys then adjust the music stream, the same stream the player
			// uses.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			this.player = createPlayer(activity);
		}
	}

	public final void playBeep() {
		if (this.beepEnabled && this.player != null) {
			player.start();
		}
	}
}
