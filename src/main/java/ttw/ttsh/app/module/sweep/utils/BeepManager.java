/*
 * Plays a short beep from a raw resource and vibrates for 200 ms, as the prompt after a scan
 * completes. The constructor calls updateState, which reads the ringer mode and, only when it is
 * normal, builds and prepares one MediaPlayer that is reused for every beep. playBeepAndVibrate
 * starts that player if there is one and vibrates. onCompletion rewinds the player so the next
 * call replays from the start. A player error either finishes the activity or drops the player and
 * rebuilds it through updateState, and close releases it.
 */
package ttw.ttsh.app.module.sweep.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import ttw.ttsh.app.R;

public class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

	private static final String TAG = BeepManager.class.getSimpleName();

	private final Activity activity;
	/**
	 * Null until built, when building failed, after close, and after a non-fatal error until
	 * rebuilt; playBeepAndVibrate and close check for null first.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Set from the ringer mode only when updateState runs, so a later ringer change is not seen
	 * until the next updateState call.
	 */
	private boolean shouldBeep;
	private boolean vibrate;

	public BeepManager(Activity activity) {
		this.activity = activity;
		this.mediaPlayer = null;
		updateState();
	}

	/**
	 * 构建播放器
	 */
	private MediaPlayer buildMediaPlayer(Context activity) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Listeners are set before prepare so completion and error callbacks reach this instance.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		try {
			// 得到扫描完成提示
			AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
			} finally {
				// The descriptor is closed whether or not setDataSource throws.
				file.close();
			}
			// 设置声音的大小
			mediaPlayer.setVolume(0.10f, 0.10f);
			// prepare blocks until the player is ready, so start can be called at once later.
			mediaPlayer.prepare();
			return mediaPlayer;
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			// The half-built player is released and null returned, which leaves mediaPlayer null
			// so playBeepAndVibrate only vibrates.
			mediaPlayer.release();
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	private static boolean isRingerNormal(SharedPreferences sharedPreferences, Context activity) {
		AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// 手机是否是正常音频模式
		// 获取当前的铃声模式
		return audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	private synchronized void updateState() {
		// 取设置项
		shouldBeep = isRingerNormal(PreferenceManager.getDefaultSharedPreferences(activity), activity);
		// Vibration is switched on whatever the ringer mode.
		vibrate = true;
		// A player is built only once; a later call keeps the existing one.
		if (shouldBeep && mediaPlayer == null) {
			// Volume keys on this activity then adjust the music stream the beep plays on.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = buildMediaPlayer(activity);
		}
	}

	public synchronized void playBeepAndVibrate() {
		if (shouldBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	@Override
	public synchronized void close() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Rewinds after each play so the next start begins at the start of the clip.
		mp.seekTo(0);
	}

	@Override
	public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
		// A dead media server ends the whole activity; any other error releases the failed player
		// and tries to build a new one.
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			activity.finish();
		} else {
			mp.release();
			mediaPlayer = null;
			updateState();
		}
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}

}
