/*
 * An ObservableListView that removes the overscroll header and footer drawables at construction,
 * absorbs index errors thrown during touch handling, and offers a transcript-mode setter routed
 * through ListPositionManager.
 */
package lynx.remix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.fenterex.sdkutils.DeviceVersion;

import lynx.remix.util.ListPositionManager;

public class TransparentListView extends ObservableListView {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void disableOverscroll()    
    {
        // The overscroll header and footer setters exist only from Gingerbread on, so older
        // devices skip this block.
        if (!DeviceVersion.lessThan(Build.VERSION_CODES.GINGERBREAD))
        {
            try
            {
                setOverscrollFooter(null);
                setOverscrollHeader(null);
            }
            catch(SecurityException ignored)
            {
            	ignored.printStackTrace();
            }
        }
    }
    
    @Override 
	public boolean onTouchEvent(MotionEvent event)
    {
    	try
    	{
    		return super.onTouchEvent(event);
    	}
    	catch(IndexOutOfBoundsException e)
    	{
    		// An IndexOutOfBoundsException inside the list's touch handling is swallowed, and the
    		// event is reported as consumed.
    		return true;
    	}
    }

	public TransparentListView(Context context) {
		super(context);
		disableOverscroll();
	}

	public TransparentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableOverscroll();
	}

	public TransparentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableOverscroll();
	}

    public void setSafeTranscriptMode(int transcriptMode)
    {
        ListPositionManager.setTranscriptModeSafe(this, transcriptMode);
    }

    /**
     * Marked deprecated, which raises a warning at direct call sites; it behaves the same as the
     * list's own setter.
     */
    @Override
    @Deprecated
    public void setTranscriptMode(int transcriptMode) {
        super.setTranscriptMode(transcriptMode);
    }
}
