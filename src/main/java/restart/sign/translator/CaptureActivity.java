package restart.sign.translator;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import sign.translator.camera.CameraManager;

public class CaptureActivity extends Activity {
	CameraManager cameraManager;
	ViewfinderView viewfinderView;
	InterstitialAd interstitialAd;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		cameraManager = new CameraManager(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);
		adView = (AdView) findViewById(R.id.ad_view);
	}
}
