/*
 * Shows the camera preview, and opens the camera only when both the preview surface exists and
 * camera permission is granted, because onResume and surfaceCreated can come in either order;
 * onPause releases the camera again. The shutter, viewfinder touches, banner and back key are
 * handled by small listener classes that reach back into these package-visible fields. The back
 * key leaves only on its second press, after an interstitial has been loaded.
 */
package restart.sign.translator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import sign.translator.camera.CameraManager;

/**
 * The main screen: the camera preview with the viewfinder over it, the result of the last read and
 * the shutter button.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	CameraManager cameraManager;
	ViewfinderView viewfinderView;
	InterstitialAd interstitialAd;
	AdView adView;
	/**
	 * Shows OcrTask's translation, "No text found", a translation error, or an IOException from
	 * opening the camera.
	 */
	TextView resultView;
	BeepManager beepManager;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; openCamera does nothing while it is
	 * null.
	 */
	private SurfaceHolder surfaceHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		cameraManager = new CameraManager(getApplication());
		viewfinderView = findViewById(R.id.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);
		viewfinderView.setOnTouchListener(new ViewfinderTouchListener(this));
		resultView = findViewById(R.id.result_view);
		findViewById(R.id.shutter_button).setOnClickListener(new ShutterListener(this));
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
		beepManager = new BeepManager(this);
		adView = findViewById(R.id.ad_view);
		adView.setAdListener(new BannerAdListener(this));
		adView.loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		beepManager.updateBeepSetting();
		if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// The request does not wait for an answer, so openCamera below does nothing until the
			// permission is granted and a later resume or surface creation tries again.
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
		}
		openCamera();
	}

	@Override
	protected void onPause() {
		// Releasing the camera here lets openCamera reopen it on the next resume.
		cameraManager.closeDriver();
		super.onPause();
	}

	private void openCamera() {
		if (surfaceHolder != null
				&& checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			try {
				cameraManager.openDriver(surfaceHolder);
				viewfinderView.refresh();
			} catch (IOException e) {
				// A failure shows in the result view instead of ending the activity.
				resultView.setText(e.toString());
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, Menu.NONE, "History").setIntent(new Intent(this, HistoryActivity.class));
		menu.add(Menu.NONE, 2, Menu.NONE, "Settings").setIntent(new Intent(this, PreferencesActivity.class));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		// The first back press loads the interstitial; AdCloseListener shows it and presses back
		// again, which leaves.
		if (interstitialAd == null) {
			// Once this field is set, every later back press takes the else branch and leaves.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdListener(new AdCloseListener(this));
			interstitialAd.loadAd();
		} else {
			super.onBackPressed();
		}
	}
}
