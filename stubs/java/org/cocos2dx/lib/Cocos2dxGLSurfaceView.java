// Stand-in for cocos2d-x's GL view: no renderer or GL thread is rebuilt.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView sInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		sInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return sInstance;
	}

	/** With no GL thread, the event runs at once. */
	@Override
	public void queueEvent(Runnable event) {
		event.run();
	}
}
