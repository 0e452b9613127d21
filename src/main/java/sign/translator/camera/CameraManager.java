package sign.translator.camera;

import android.content.Context;
import android.graphics.Rect;

public final class CameraManager {
	private final Context context;

	public CameraManager(Context context) {
		this.context = context;
	}

	public synchronized Rect getFramingRect() {
		return null;
	}

	public synchronized Rect getFramingRectInPreview() {
		return null;
	}

	public synchronized void adjustFramingRect(int deltaWidth, int deltaHeight) {
	}
}
