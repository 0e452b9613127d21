/*
 * Drives the capture screen under Robolectric with camera permission granted and the surface
 * reported created, so the camera is open in each test. The helpers send drags to the viewfinder,
 * draw it to a bitmap, and read a sign by drawing words into a gray frame, pressing the shutter,
 * delivering the frame and waiting for the result.
 */
package restart.sign.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sign.translator.camera.CameraManager;
import sign.translator.util.HistoryDatabaseHelper;
import sign.translator.util.HistoryEntry;
import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	private CaptureActivity activity;

	@Before
	public void openCaptureScreen() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		// The test calls the surface callback itself; with permission already granted, this opens
		// the camera through openCamera.
		activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
	}

	private void drag(int x, int y, int dx, int dy) {
		// Each step is an action and a factor: down and the first move at the start point, then a
		// move and up shifted by the full delta.
		int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}};
		for (int[] step : steps) {
			activity.viewfinderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], x + dx * step[1], y + dy * step[1], 0));
		}
	}

	private Bitmap drawViewfinder() {
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		activity.viewfinderView.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void dragNearCornerResizesFramingRectAndDragInMiddleDoesNot() {
		Rect before = new Rect(activity.cameraManager.getFramingRect());
		drag(before.centerX(), before.centerY(), 10, 10);
		assertEquals(before, activity.cameraManager.getFramingRect());

		// Dragging the top-left corner 10 pixels outward must add 10 on each side, so 20 to each
		// size, with the centre kept fixed.
		drag(before.left, before.top, -10, -10);
		Rect after = activity.cameraManager.getFramingRect();
		assertEquals(before.width() + 20, after.width());
		assertEquals(before.height() + 20, after.height());
		assertEquals(before.centerX(), after.centerX());

		// A huge inward drag from the bottom-right corner is clamped to CameraManager's minimum of
		// 50 by 20.
		drag(after.right, after.bottom, -1000, -1000);
		assertEquals(50, activity.cameraManager.getFramingRect().width());
		assertEquals(20, activity.cameraManager.getFramingRect().height());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void viewfinderDrawsMaskAndFrameAroundFramingRect() {
		Rect frame = activity.cameraManager.getFramingRect();
		Bitmap bitmap = drawViewfinder();
		// The mask colour must show outside the rect, the frame colour on its top edge and the
		// corner colour 5 pixels beyond its top-left, while the inside stays fully transparent.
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
		// The test presses only once; the press that finishes comes from the ad's close listener.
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

	/** Shows the camera a sign with these words in the framing rect, presses the shutter and waits for the result. */
	private String read(String sign, boolean serverUp) throws Exception {
		// When serverUp is false, the server is stopped at once so the connection is refused and
		// the translation fails.
		HttpServer server = TranslationServer.start(0);
		System.setProperty("translate.url", "http://localhost:" + server.getAddress().getPort() + "/language/translate/v2");
		if (!serverUp) {
			server.stop(0);
		}
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(activity.cameraManager);
		Camera.Size size = camera.getParameters().getPreviewSize();
		Rect rect = activity.cameraManager.getFramingRectInPreview();
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D graphics = image.createGraphics();
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(java.awt.Color.BLACK);
		graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
		// The words are drawn at the framing rect's preview coordinates, so OcrTask's crop
		// contains them.
		graphics.drawString(sign, rect.left + 20, rect.centerY() + 12);
		// NV21 size is width×height luminance bytes plus half as many chroma bytes; the gray
		// raster fills only the luminance part, and the chroma stays zero.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		image.getRaster().getDataElements(0, 0, size.width, size.height, frame);

		activity.findViewById(R.id.shutter_button).performClick();
		// The shutter click only registers the one-shot callback; this call delivers the frame,
		// which starts OcrTask off the UI thread, so the test has to poll.
		shadowOf(camera).invokePreviewCallback(frame);
		Poll.until(() -> activity.resultView.length() > 0);
		server.stop(0);
		return activity.resultView.getText().toString();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void readsSignTranslatesItDrawsBoxesAndStoresIt() throws Exception {
		// With no stored settings, OcrTask falls back to "eng" and "es", so EXIT comes back as
		// SALIDA.
		assertEquals("SALIDA", read("EXIT", true));
		List<HistoryEntry> history = new HistoryDatabaseHelper(activity).getAllEntries();
		HistoryEntry entry = history.get(0);
		assertEquals("1 EXIT English SALIDA Spanish", history.size() + " " + entry.sourceWord + " "
				+ entry.sourceLanguage + " " + entry.targetWord + " " + entry.targetLanguage);

		int[] pixels = new int[320 * 470];
		drawViewfinder().getPixels(pixels, 0, 320, 0, 0, 320, 470);
		// The word boxes are drawn in blue.
		assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> (p & 0xff) > 200 && (p >> 16 & 0xff) < 50));
	}

	@Test
	public void blankFrameStoresNothing() throws Exception {
		// An empty sign gives no text, so OcrTask returns before translating and makes no entry.
		assertEquals("No text found", read("", true));
		assertTrue(new HistoryDatabaseHelper(activity).getAllEntries().isEmpty());
	}

	@Test
	public void translationFailureShowsErrorAndStoresNothing() throws Exception {
		assertTrue(read("EXIT", false).contains("ConnectException"));
		assertTrue(new HistoryDatabaseHelper(activity).getAllEntries().isEmpty());
	}
}
