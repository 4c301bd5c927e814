/*
 * Reads a whole asset into memory in 4 KB chunks and decodes it as UTF-8. A failing open or read
 * becomes an IllegalStateException that names the asset.
 */
package org.qualevio.tancheshe;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {
	/** The named asset's text, read as UTF-8. */
	public static String readFromAssets(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which stops the loop.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read asset " + name, e);
		}
	}
}
