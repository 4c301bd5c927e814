// Stand-in for cocos2d-android's sound engine: it opens the raw sounds but plays nothing aloud.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class SoundEngine {
	private static final SoundEngine sharedEngine = new SoundEngine();
	/** What a run can look at: the raw ids loaded, and the last sound (looped or not) and effect played. */
	public final Set<Integer> loaded = new HashSet<Integer>();
	public int lastSound;
	public boolean lastSoundLooped;
	public int lastEffect;
	private float soundVolume = 1;

	public static SoundEngine sharedEngine() {
		return sharedEngine;
	}

	public void preloadSound(Context context, int id) {
		try (InputStream in = context.getResources().openRawResource(id)) {
			loaded.add(id);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read sound " + id, e);
		}
	}

	public void preloadEffect(Context context, int id) {
		preloadSound(context, id);
	}

	public void playSound(Context context, int id, boolean loop) {
		if (!loaded.contains(id))
			preloadSound(context, id);
		lastSound = id;
		lastSoundLooped = loop;
	}

	public void playEffect(Context context, int id) {
		if (!loaded.contains(id))
			preloadEffect(context, id);
		lastEffect = id;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	/** Nothing is heard, so the effects' volume is not kept. */
	public void setEffectsVolume(float volume) {
	}

	public float getSoundsVolume() {
		return soundVolume;
	}

	public void realesAllSounds() {
		loaded.clear();
	}
}
