package restart.sign.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	private CaptureActivity activity;

	@Before
	public void openCaptureScreen() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
	}

	private void drag(int x, int y, int dx, int dy) {
		activity.viewfinderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.viewfinderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		activity.viewfinderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		activity.viewfinderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	@Test
	public void dragNearCornerResizesFramingRectAndDragInMiddleDoesNot() {
		Rect before = new Rect(activity.cameraManager.getFramingRect());
		drag(before.centerX(), before.centerY(), 10, 10);
		assertEquals(before, activity.cameraManager.getFramingRect());

		drag(before.left, before.top, -10, -10);
		Rect after = activity.cameraManager.getFramingRect();
		assertEquals(before.width() + 20, after.width());
		assertEquals(before.height() + 20, after.height());
		assertEquals(before.centerX(), after.centerX());

		drag(after.right, after.bottom, -1000, -1000);
		assertEquals(50, activity.cameraManager.getFramingRect().width());
		assertEquals(20, activity.cameraManager.getFramingRect().height());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void viewfinderDrawsMaskAndFrameAroundFramingRect() {
		Rect frame = activity.cameraManager.getFramingRect();
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		activity.viewfinderView.draw(new Canvas(bitmap));
		int mask = activity.getResources().getColor(R.color.viewfinder_mask);
		assertEquals(mask, bitmap.getPixel(1, 1));
		assertEquals(mask, bitmap.getPixel(frame.left - 20, frame.centerY()));
		assertEquals(activity.getResources().getColor(R.color.viewfinder_frame), bitmap.getPixel(frame.centerX(), frame.top));
		assertEquals(activity.getResources().getColor(R.color.viewfinder_corners), bitmap.getPixel(frame.left - 5, frame.top - 5));
		assertEquals(0, bitmap.getPixel(frame.centerX(), frame.centerY()));
	}

	@Test
	public void bannerShowsAfterItLoads() {
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void backKeyShowsInterstitialAndLeaves() {
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuOpensHistoryAndSettings() {
		Menu menu = shadowOf(activity).getOptionsMenu();
		menu.performIdentifierAction(1, 0);
		assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		menu.performIdentifierAction(2, 0);
		assertEquals(PreferencesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
