/*
 * Resizes the camera framing rectangle as the user drags near its corners or edges. Each MOVE
 * compares the current and previous touch points with CameraManager's framing rect. It tries the
 * four corner zones (±60 px) first, then the four edge bands (±50 px), and passes a doubled,
 * signed drag distance to adjustFramingRect. DOWN and UP reset the stored point, so the first MOVE
 * of a gesture only records a position. Every resize clears the viewfinder's OCR overlay.
 */
package restart.sign.translator;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class ViewfinderTouchListener implements
		View.OnTouchListener {
	/**
	 * -1 means the current gesture has no previous point yet.
	 */
	int lastX;
	int lastY;
	final CaptureActivity activity;
	ViewfinderTouchListener(CaptureActivity activity) {
		this.activity=activity;
		
		lastX = -1;
		lastY = -1;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Any other action, such as a cancel, returns false and leaves the stored point unchanged.
        switch (event.getAction ()) {
            case MotionEvent.ACTION_UP:
           
                {
                	lastX = -1;
                	lastY = -1;
                }
                handled = true;
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = -1;
                lastY = -1;
                // must return true else in case of DOWN you will not receive MOVE
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                
	                int currentX = (int) event.getX();
	                int currentY = (int) event.getY();
	                
	                try {
	                	
		                Rect rect = activity.cameraManager.getFramingRect();
		                
		                // Only lastX is tested because both coordinates are reset and saved
		                // together, so the first MOVE after DOWN never resizes.
		                if (lastX >= 0) {
	                		// A zone matches when either the current or the previous point lies in
	                		// it, so a fast move that jumps out of the band still counts. Example:
	                		// rect left 100 and top 200, moving from (105,195) to (95,190) hits
	                		// the top-left zone and calls adjust((105-95)*2, (195-190)*2) =
	                		// (20,10). Dragging outward gives positive values.
	                		if (((currentX >= rect.left - 60&&currentX<=rect.left + 60) || (lastX >= rect.left - 60 && lastX <= rect.left + 60)) && ((currentY <= rect.top + 60 && currentY >= rect.top -60) || (lastY <= rect.top + 60 && lastY >= rect.top -60))) {
		                        activity.cameraManager.adjustFramingRect((lastX - currentX)*2, (lastY - currentY)*2);
		                        // Drops OCR boxes computed for the old rect; ViewfinderView draws
		                        // boxes only while frame data is set.
		                        activity.viewfinderView.clearFrameData();
		                    }else if (((currentX >= rect.right - 60&&currentX<=rect.right + 60) || (lastX >= rect.right - 60 && lastX <= rect.right + 60)) && ((currentY <= rect.top + 60 && currentY >= rect.top -60) || (lastY <= rect.top + 60 && lastY >= rect.top -60))) {
		                        activity.cameraManager.adjustFramingRect((currentX - lastX)*2, (lastY - currentY)*2);
		                        activity.viewfinderView.clearFrameData();
		                    }else if (((currentX >= rect.left - 60&&currentX<=rect.left + 60) || (lastX >= rect.left - 60 && lastX <= rect.left + 60)) && ((currentY <= rect.bottom + 60 && currentY >= rect.bottom -60) || (lastY <= rect.bottom + 60 && lastY >= rect.bottom -60))) {
		                        activity.cameraManager.adjustFramingRect((lastX - currentX)*2, (currentY - lastY)*2);
		                        activity.viewfinderView.clearFrameData();
		                    }else if (((currentX >= rect.right - 60&&currentX<=rect.right + 60) || (lastX >= rect.right - 60 && lastX <= rect.right + 60)) && ((currentY <= rect.bottom + 60 && currentY >= rect.bottom -60) || (lastY <= rect.bottom + 60 && lastY >= rect.bottom -60))) {
		                        activity.cameraManager.adjustFramingRect((currentX - lastX)*2, (currentY - lastY)*2);
		                        activity.viewfinderView.clearFrameData();
		                    }else if(((currentX >= rect.left - 50&&currentX<=rect.left + 50) || (lastX >= rect.left - 50 && lastX <= rect.left + 50)) && ((currentY <= rect.bottom && currentY >= rect.top) || (lastY <= rect.bottom && lastY >= rect.top))){
		                    	activity.cameraManager.adjustFramingRect((lastX - currentX)*2, 0);
		                    	activity.viewfinderView.clearFrameData();
		                    }else if(((currentX >= rect.right - 50&&currentX<=rect.right + 50) || (lastX >= rect.right - 50 && lastX <= rect.right + 50)) && ((currentY <= rect.bottom && currentY >= rect.top) || (lastY <= rect.bottom && lastY >= rect.top))){
		                    	activity.cameraManager.adjustFramingRect((currentX - lastX)*2, 0);
		                    	activity.viewfinderView.clearFrameData();
		                    }else if(((currentY <= rect.top + 50&&currentY >= rect.top - 50) || (lastY <= rect.top + 50 && lastY >= rect.top - 50)) && ((currentX <= rect.right && currentX >= rect.left) || (lastX <= rect.right && lastX >= rect.left))){
		                    	activity.cameraManager.adjustFramingRect(0, (lastY - currentY)*2);
		                    	activity.viewfinderView.clearFrameData();
		                    }else if(((currentY <= rect.bottom + 50&&currentY >= rect.bottom - 50) || (lastY <= rect.bottom + 50 && lastY >= rect.bottom - 50)) && ((currentX <= rect.right && currentX >= rect.left) || (lastX <= rect.right && lastX >= rect.left))){
		                    	activity.cameraManager.adjustFramingRect(0, (currentY - lastY)*2);
		                    	activity.viewfinderView.clearFrameData();
		                    }
		                    
		                    
		                }

	                } catch (NullPointerException e) {
	                	// framing rect not available yet
	                }
	                
	                // The view is redrawn after every MOVE even when no zone matched, and the
	                // point is saved even when the rect was missing.
	                view.invalidate ();
		                
		                // just to be sure we return true
		                handled = true;
		                // save current x, y
		                lastX = currentX;
		                lastY = currentY;

                break;
        }
        return handled;

    }
}
