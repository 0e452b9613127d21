/*
 * Crops the framing rect out of a preview frame's luminance bytes, runs Tesseract on it with the
 * stored language and character lists, and translates any text it finds. doInBackground fills the
 * two fields, and onPostExecute, which AsyncTask runs afterwards on the UI thread, reads them to
 * redraw the viewfinder, show the message, and store and beep for a translation.
 */
package restart.sign.translator;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.b.a.a_2;
import com.google.b.a.b;
import com.googlecode.tesseract.android.TessBaseAPI;

import sign.translator.language.LanguageCodeHelper;
import sign.translator.language.TranslationLanguages;
import sign.translator.util.HistoryDatabaseHelper;
import sign.translator.util.HistoryEntry;

/**
 * Off the UI thread, reads the framing rect of one preview frame (NV21, luminance first) and
 * translates the text; then shows the result, stores it in the history and beeps.
 */
final class OcrTask extends AsyncTask<byte[], Void, String> {
	final CaptureActivity activity;
	final int previewWidth;
	OcrResult ocrResult;
	/**
	 * Stays null when no text is read or the translation fails, so onPostExecute then stores
	 * nothing.
	 */
	HistoryEntry entry;

	OcrTask(CaptureActivity activity, int previewWidth) {
		this.activity = activity;
		this.previewWidth = previewWidth;
	}

	@Override
	protected final String doInBackground(byte[]... data) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		Rect rect = activity.cameraManager.getFramingRectInPreview();
		int width = rect.width();
		int height = rect.height();
		byte[] cut = new byte[width * height];
		// NV21 begins with one luminance byte per pixel in rows previewWidth long, so row y of the
		// rect starts at (rect.top + y) * previewWidth + rect.left; with previewWidth 640 and the
		// rect at left 100, top 50, row 0 starts at byte 32100.
		for (int y = 0; y < height; y++) {
			System.arraycopy(data[0], (rect.top + y) * previewWidth + rect.left, cut, y * width, width);
		}
		String ocrCode = prefs.getString("sourceLanguageCodeOcrPref", "eng");
		TessBaseAPI engine = new TessBaseAPI();
		engine.init(null, ocrCode);
		engine.setVariable(TessBaseAPI.VAR_CHAR_WHITELIST, prefs.getString(OcrSettings.WHITELIST, ""));
		engine.setVariable(TessBaseAPI.VAR_CHAR_BLACKLIST, prefs.getString(OcrSettings.BLACKLIST, ""));
		// One byte per pixel and width bytes per row, matching the packed crop.
		engine.setImage(cut, width, height, 1, width);
		String text = engine.getUTF8Text().trim();
		ocrResult = new OcrResult(text, new Point(width, height), engine.getTextlines().getBoxRects(),
				engine.getWords().getBoxRects());
		// The engine is ended only after its box lists have been read.
		engine.end();
		if (text.isEmpty()) {
			return "No text found";
		}
		String sourceLanguage = LanguageCodeHelper.getOcrLanguageName(activity, ocrCode);
		String targetCode = prefs.getString("targetLanguageCodeTranslationPref", "es");
		try {
			String translation = b.Vc.a(text, a_2.forCode(TranslationLanguages.getLanguageCode(sourceLanguage)),
					a_2.forCode(targetCode));
			entry = new HistoryEntry(text, sourceLanguage, translation,
					LanguageCodeHelper.getTranslationLanguageName(activity, targetCode));
			return translation;
		} catch (com.google.b.b e) {
			// The failure's message becomes the shown text, and entry stays null.
			return e.getMessage();
		}
	}

	@Override
	protected final void onPostExecute(String message) {
		activity.viewfinderView.setFrameData(ocrResult);
		activity.viewfinderView.refresh();
		activity.resultView.setText(message);
		if (entry != null) {
			new HistoryDatabaseHelper(activity.getApplicationContext()).insertEntry(entry);
			activity.beepManager.playBeep();
		}
	}
}
