/*
 * Robolectric tests cover the item screen WarSound: the item each category opens on and stepping
 * with Next and Previous. They also cover the sound and vibration started by a picture tap,
 * stopping it on Next, Previous or Back, and setting the current item as ringtone or alarm tone
 * once system settings may be written. A screen opened without a position must do nothing. Screens
 * are opened through MainActivityTest's grid tap, so the intent matches what the app sends.
 */
package com.fenverio.weapon.simulation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WarSoundTest {

	/**
	 * Name of the first item in each category, indexed by grid position 0 to 3.
	 */
	static final String[] FIRST = { "Al-Khalid tank", "Su-35 Fighter", "AK47", "RPG-7" };

	@Before
	public void registerSounds() {
		AudioPlay.stopAudio(); // AudioPlay is static: a sound from an earlier test would play on
		// The host's part: Robolectric plays nothing until it is told each sound's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	static WarSound open(Intent intent) {
		return Robolectric.buildActivity(WarSound.class, intent).setup().get();
	}

	static WarSound openCategory(int position) {
		return open(MainActivityTest.tapCategory(position));
	}

	static String name(WarSound screen) {
		return ((TextView) screen.findViewById(R.id.txt_nameOfWeapons)).getText().toString();
	}

	static int picture(WarSound screen) {
		// The item picture is the image view's background, not its source, and is identified by
		// the resource it was created from.
		return shadowOf(screen.findViewById(R.id.imageView).getBackground()).getCreatedFromResId();
	}

	static void press(WarSound screen, int id, int times) {
		for (int i = 0; i < times; i++) {
			screen.findViewById(id).performClick();
		}
	}

	/**
	 * The shadow records the last vibration pattern and whether the vibration was cancelled.
	 */
	static ShadowVibrator vibrator(Context context) {
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
	}

	@Test
	public void eachCategoryOpensOnItsFirstItem() {
		int[] pictures = { R.drawable.tnk1, R.drawable.fighter1, R.drawable.gun1, R.drawable.missile1 };
		for (int i = 0; i < 4; i++) {
			WarSound screen = openCategory(i);
			assertEquals(FIRST[i], name(screen));
			assertEquals(pictures[i], picture(screen));
		}
	}

	@Test
	public void nextAndPreviousStayWithinTheCategory() {
		String[] last = { "M1A2 Abrams", "F/A-18E Super Hornet", "M134 Minigun", "LAW 80" };
		// Item counts per category. Both ends are shown to clamp. For guns, 3 Next presses leave
		// the screen short of M134 Minigun, and 2 more (one past the end) still show it. Then 5
		// Previous presses (one past the start) still show AK47.
		int[] counts = { 4, 4, 5, 3 };
		for (int i = 0; i < 4; i++) {
			WarSound screen = openCategory(i);
			press(screen, R.id.btn_Next, counts[i] - 2);
			assertFalse(last[i].equals(name(screen)));
			press(screen, R.id.btn_Next, 2);
			assertEquals(last[i], name(screen));
			press(screen, R.id.btn_Previous, counts[i]);
			assertEquals(FIRST[i], name(screen));
		}
	}

	@Test
	public void tappingThePicturePlaysTheItemsSoundAndVibration() {
		WarSound screen = openCategory(2);
		// Two Next presses from AK47 make the third gun current, whose picture gun3 and sound
		// rifel3 are checked below.
		press(screen, R.id.btn_Next, 2);
		press(screen, R.id.imageView, 1);
		// Keeps the first player so the test can check that the second tap released it: END is the
		// state after release.
		MediaPlayer first = AudioPlay.mediaPlayer;
		press(screen, R.id.imageView, 1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(AudioPlay.IsAudioPlaying());
		assertEquals(R.raw.rifel3, shadowOf(AudioPlay.mediaPlayer).getSourceResId());
		// The pattern is compared element by element with the one passed to the vibrator for this
		// item.
		assertArrayEquals(new long[] { 0, 300, 2000, 200, 1200, 300, 1200, 200 },
				vibrator(screen).getPattern());
		assertEquals(R.drawable.gun3, picture(screen));
	}

	@Test
	public void nextOrBackStopsThePlayingSound() {
		WarSound screen = openCategory(0);
		press(screen, R.id.imageView, 1);
		assertTrue(vibrator(screen).isVibrating());
		press(screen, R.id.btn_Next, 1);
		assertFalse(AudioPlay.IsAudioPlaying());
		assertTrue(vibrator(screen).isCancelled());
		press(screen, R.id.imageView, 1);
		// A new instance, as after rotation, while this one's sound still plays.
		press(openCategory(0), R.id.btn_Previous, 1);
		// Previous on the other instance still stops the sound, because AudioPlay's player is
		// static and shared by every screen.
		assertFalse(AudioPlay.IsAudioPlaying());
		press(screen, R.id.imageView, 1);
		// onBackPressed is called directly, and Back too must leave no sound playing.
		screen.onBackPressed();
		assertFalse(AudioPlay.IsAudioPlaying());
	}

	@Test
	public void ringtoneAndAlarmToneTakeTheCurrentItem() throws Exception {
		WarSound screen = openCategory(3);
		press(screen, R.id.btn_Next, 1);
		// Until the user lets the app change system settings, the button opens that screen.
		AppOpsManager appOps = screen.getSystemService(AppOpsManager.class);
		// MODE_ERRORED denies WRITE_SETTINGS to this app, so the ringtone press must leave
		// RINGTONE unset and start the settings screen instead.
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(),
				AppOpsManager.MODE_ERRORED);
		press(screen, R.id.btn_RingTone, 1);
		assertNull(Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE));
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(),
				AppOpsManager.MODE_ALLOWED);
		// Once allowed, the ringtone takes the current item, the second one. Next then moves on,
		// and the alarm tone takes the third item.
		press(screen, R.id.btn_RingTone, 1);
		press(screen, R.id.btn_Next, 1);
		press(screen, R.id.btn_AlarmTone, 1);
		String ringtone = Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE);
		String alarm = Settings.System.getString(screen.getContentResolver(), Settings.System.ALARM_ALERT);
		// Tones are stored as android.resource URIs naming the raw resource. The package part is
		// the application id, which differs from the Java package.
		assertEquals("android.resource://com.fenverio.weapon.sound.free/raw/rocket9", ringtone);
		assertEquals("android.resource://com.fenverio.weapon.sound.free/raw/bazooka", alarm);
		// Reading one byte through the content resolver shows the URI resolves to a raw resource
		// that is not empty.
		try (InputStream sound = screen.getContentResolver().openInputStream(Uri.parse(alarm))) {
			assertNotNull(sound);
			assertTrue(sound.read() >= 0);
		}
	}

	@Test
	public void withoutPositionNothingShowsAndNothingResponds() {
		// An intent built directly carries no position extra, unlike the one sent by a grid tap.
		WarSound screen = open(new Intent(RuntimeEnvironment.getApplication(), WarSound.class));
		for (int id : new int[] { R.id.btn_Next, R.id.btn_Previous, R.id.btn_RingTone, R.id.btn_AlarmTone,
				R.id.imageView }) {
			press(screen, id, 1);
		}
		// With no item chosen, each press above is ignored: no name, no picture, no sound and no
		// ringtone.
		assertEquals("", name(screen));
		assertNull(screen.findViewById(R.id.imageView).getBackground());
		assertFalse(AudioPlay.IsAudioPlaying());
		assertNull(Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE));
	}
}
