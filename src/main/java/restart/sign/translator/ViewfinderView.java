/*
 * Custom view that draws the camera viewfinder overlay. onDraw gets the framing rect from the
 * CameraManager and darkens everything outside it. It then draws the current OcrResult's primary
 * and secondary boxes mapped from preview to screen coordinates, followed by a border and four
 * corner marks. setCameraManager must be called before the first draw. setFrameData and
 * clearFrameData only swap the data and refresh only invalidates, so callers change the data and
 * then refresh.
 */
package restart.sign.translator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import sign.translator.camera.CameraManager;

public final class ViewfinderView extends View {
	/**
	 * Anti-aliasing is on for every shape drawn with this paint.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final int frameColor;
	private final int cornerColor;
	private CameraManager cameraManager;
	/**
	 * Overwritten on each draw with the framing rect in preview coordinates.
	 */
	private Rect previewSize;
	private OcrResult frameData;
	/**
	 * These are raw lists; each element is cast to Rect while drawing, so any other element type
	 * throws ClassCastException.
	 */
	private List redRects, blueRects;
	private Rect rect ;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		frameColor = resources.getColor(R.color.viewfinder_frame);
		cornerColor = resources.getColor(R.color.viewfinder_corners);
		previewSize = new Rect();
		rect = new Rect();
	}

	public final void setFrameData(OcrResult frameData) {
		this.frameData = frameData;
	}
	
	
	public final void refresh() {
		invalidate();
	}
	public final void clearFrameData() {
		frameData = null;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		Rect frame = cameraManager.getFramingRect();
		// Until the framing rect exists nothing is drawn, not even the mask.
		if (frame == null) {
			return;
		}
		
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(maskColor);
		// The mask is drawn as four bands. The +1 on the right and bottom leaves the frame's last
		// column and row unmasked, because drawRect excludes its right and bottom edges.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);


           if (frameData != null) {
        	   Point previewFrameSize = frameData.frameSize;
        	   previewSize = cameraManager.getFramingRectInPreview();
        	   // Boxes are drawn only when the result's frame size equals the current preview
        	   // framing rect, so results computed for an earlier rect, e.g. before a resize, are
        	   // skipped.
        	   if (previewFrameSize.x == previewSize.width() &&
        			   previewFrameSize.y == previewSize.height()) {
        		   // E.g. a frame width of 600 over a preview width of 300 gives scaleX 2.0, so
        		   // preview x 10 lands at 20 plus frame.left.
        		   float scaleX = frame.width() / (float) previewSize.width();
        		   float scaleY = frame.height() / (float) previewSize.height();
        		   
        		   redRects = frameData.primaryRects; 
        		   paint.setAlpha(160);
        		   paint.setColor(Color.RED);
        		   // Stroke style makes the boxes outlines rather than filled areas that would
        		   // hide the text.
        		   paint.setStyle(Paint.Style.STROKE);
        		   paint.setStrokeWidth(1);
        		   for(int i=0;i<redRects.size() ;i++){
        			   rect=(Rect) redRects.get(i);
        			   canvas.drawRect(scale(rect.left,frame.left,scaleX), 
        					   		   scale(rect.top,frame.top,scaleY),
        					   		   scale(rect.right,frame.left,scaleX), 
        					   		   scale(rect.bottom,frame.top,scaleY),
                					   paint );
        		   }
        		   
        		   
        		   blueRects = frameData.secondaryRects; 
        		   paint.setAlpha(255);
        		   paint.setColor(0xff00ccff);
        		   paint.setStyle(Paint.Style.STROKE);
        		   paint.setStrokeWidth(1);
        		   for(int i=0;i<blueRects.size() ;i++){
        			   rect=(Rect) blueRects.get(i);
        			   canvas.drawRect(scale(rect.left,frame.left,scaleX), 
        					   		   scale(rect.top,frame.top,scaleY),
        					   		   scale(rect.right,frame.left,scaleX), 
        					   		   scale(rect.bottom,frame.top,scaleY),
                					   paint );
        		   }

        		 
        	   }
           }
		
		paint.setAlpha(0);
		// The shared paint is still in STROKE mode from the box loops, so switching back to FILL
		// makes the borders and corners solid.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		
		// Top border
		canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2,
				paint);
		
		// Left border
		canvas.drawRect(frame.left, frame.top+2, frame.left+2, frame.bottom-1,
				paint);
		
		// Right border
		canvas.drawRect(frame.right-1, frame.top, frame.right + 1, frame.bottom-1,
				paint);
		
		// Bottom border
		canvas.drawRect(frame.left, frame.bottom-1, frame.right + 1, frame.bottom+1,
				paint);



		// Draw the four corners
		paint.setColor(cornerColor);
		
		// Top left corner
		canvas.drawRect(frame.left-15, frame.top-15, frame.left + 15, frame.top,
				paint);		
		// Each corner gets two 15 px rectangles forming an L that wraps the corner from outside.
		// These marks sit inside the ±60 px zones where ViewfinderTouchListener starts corner
		// drags.
		canvas.drawRect(frame.left-15, frame.top, frame.left, frame.top + 15,
				paint);
		
		// Top right corner
		canvas.drawRect(frame.right- 15, frame.top - 15, frame.right+15, frame.top,
				paint);		
		canvas.drawRect(frame.right, frame.top - 15, frame.right+15, frame.top + 15,
				paint);
		
		// Bottom left corner
		canvas.drawRect(frame.left - 15, frame.bottom, frame.left + 15, frame.bottom+15,
				paint);		
		canvas.drawRect(frame.left - 15, frame.bottom - 15, frame.left, frame.bottom,
				paint);
		
		// Bottom right corner
		canvas.drawRect(frame.right- 15, frame.bottom, frame.right + 15, frame.bottom+15,
				paint);		
		canvas.drawRect(frame.right, frame.bottom - 15, frame.right + 15, frame.bottom+15,
				paint);
		
	}
	
	
	// Maps a preview coordinate onto the screen framing rect
	private static float scale(int x, int offset, float scale) {
		// Example: x 10, scale 2.0 and offset 100 give 120.
		return x * scale + offset;
	}

	/**
	 * onDraw dereferences this without a null check, so it must be set before the view is first
	 * drawn.
	 */
	public final void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}
}
