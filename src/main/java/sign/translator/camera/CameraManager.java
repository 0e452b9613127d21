package sign.translator.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the camera onto the preview surface and keeps the framing rect, the centred part of the
 * screen whose text is read.
 */
public final class CameraManager {
	private static final int MIN_FRAME_WIDTH = 50;
	private static final int MIN_FRAME_HEIGHT = 20;

	private final Context context;
	private Camera camera;
	private Point screenResolution;
	private Point previewResolution;
	private Rect framingRect;

	public CameraManager(Context context) {
		this.context = context;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
		}
		camera.setPreviewDisplay(holder);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
		int screenPixels = metrics.widthPixels * metrics.heightPixels;
		// The preview size whose pixel count is nearest the screen's.
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = parameters.getPreviewSize();
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (Math.abs(size.width * size.height - screenPixels) < Math.abs(best.width * best.height - screenPixels)) {
				best = size;
			}
		}
		parameters.setPreviewSize(best.width, best.height);
		camera.setParameters(parameters);
		previewResolution = new Point(best.width, best.height);
		camera.startPreview();
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Hands the next preview frame to the callback. */
	public synchronized void requestOcrFrame(Camera.PreviewCallback callback) {
		if (camera != null) {
			camera.setOneShotPreviewCallback(callback);
		}
	}

	/** The framing rect in screen pixels, or null while no camera is open. */
	public synchronized Rect getFramingRect() {
		if (camera == null) {
			return null;
		}
		if (framingRect == null) {
			setFramingRect(screenResolution.x * 3 / 5, screenResolution.y * 2 / 5);
		}
		return framingRect;
	}

	/** The framing rect in the preview frame's pixels. */
	public synchronized Rect getFramingRectInPreview() {
		Rect rect = new Rect(getFramingRect());
		rect.left = rect.left * previewResolution.x / screenResolution.x;
		rect.right = rect.right * previewResolution.x / screenResolution.x;
		rect.top = rect.top * previewResolution.y / screenResolution.y;
		rect.bottom = rect.bottom * previewResolution.y / screenResolution.y;
		return rect;
	}

	/** Grows the framing rect about its centre, or shrinks it for negative deltas. */
	public synchronized void adjustFramingRect(int deltaWidth, int deltaHeight) {
		Rect rect = getFramingRect();
		setFramingRect(Math.min(Math.max(rect.width() + deltaWidth, MIN_FRAME_WIDTH), screenResolution.x),
				Math.min(Math.max(rect.height() + deltaHeight, MIN_FRAME_HEIGHT), screenResolution.y));
	}

	private void setFramingRect(int width, int height) {
		int left = (screenResolution.x - width) / 2;
		int top = (screenResolution.y - height) / 2;
		framingRect = new Rect(left, top, left + width, top + height);
	}
}
