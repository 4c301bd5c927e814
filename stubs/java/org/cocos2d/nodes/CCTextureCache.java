// Stand-in for cocos2d-android's texture cache: images decoded from the app's assets.
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CCTextureCache {
	private static final CCTextureCache sharedCache = new CCTextureCache();
	private final Map<String, Bitmap> textures = new HashMap<String, Bitmap>();

	public static CCTextureCache sharedTextureCache() {
		return sharedCache;
	}

	public Bitmap addImage(String file) {
		Bitmap texture = textures.get(file);
		if (texture == null) {
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
				texture = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + file, e);
			}
			textures.put(file, texture);
		}
		return texture;
	}

	/**
	 * This stub empties the whole cache, images in use or not, while cocos2d removes only unused
	 * textures.
	 */
	public void removeUnusedTextures() {
		textures.clear();
	}
}
