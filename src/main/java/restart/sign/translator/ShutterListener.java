package restart.sign.translator;

import android.hardware.Camera;
import android.view.View;

/**
 * The shutter button asks the camera for one preview frame and hands it to an OcrTask.
 */
final class ShutterListener implements View.OnClickListener, Camera.PreviewCallback {
	final CaptureActivity activity;

	ShutterListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.cameraManager.requestOcrFrame(this);
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		new OcrTask(activity, camera.getParameters().getPreviewSize().width).execute(data);
	}
}
