package restart.sign.translator;

import android.graphics.Point;

import java.util.List;

/**
 * The text read from one frame, with the frame's size and the text-line and word boxes in its
 * pixels.
 */
public final class OcrResult {
	public final String text;
	public final Point frameSize;
	public final List primaryRects;
	public final List secondaryRects;

	public OcrResult(String text, Point frameSize, List primaryRects, List secondaryRects) {
		this.text = text;
		this.frameSize = frameSize;
		this.primaryRects = primaryRects;
		this.secondaryRects = secondaryRects;
	}
}
