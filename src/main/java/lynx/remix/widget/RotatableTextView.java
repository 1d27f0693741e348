/*
 * Shows text turned a quarter turn when vertical is set: clockwise if topToBottom is true,
 * counterclockwise otherwise. onMeasure, setFrame and draw all read the flags, so
 * setIsVerticalAndIsTopToBottom requests a new layout.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotatableTextView extends AppCompatTextView {

    private boolean vertical, topToBottom;

    public RotatableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIsVerticalAndIsTopToBottom(boolean vertical, boolean topToBottom)
    {
        this.vertical = vertical;
        this.topToBottom = topToBottom;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measures the text with the specs exchanged, then reports the result swapped so the
        // parent reserves a box that is text height wide.
        super.onMeasure(vertical ? heightMeasureSpec : widthMeasureSpec, vertical ? widthMeasureSpec : heightMeasureSpec);
        if(vertical)
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        else
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (vertical) {
            // The parent's box is already swapped, so swapping again gives the view the unrotated
            // text size: text measured 100 wide and 40 tall is reported as 40 by 100, laid out as
            // 0,0,40,100 and framed as 0,0,100,40.
            return super.setFrame(l, t, l + (b - t), t + (r - l));
        }
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas){

        if(vertical){

            if(topToBottom)
            {
                // A clockwise turn moves the text's rows into negative x, and shifting right by
                // the frame height brings them back to start at 0.
                canvas.translate(getHeight(), 0);
                canvas.rotate(90);
            } else {
                canvas.translate(0, getWidth());
                canvas.rotate(-90);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.save();
                canvas.clipRect(0, 0, this.getWidth(), this.getHeight());
                canvas.restore();
            } else {
                canvas.clipRect(0, 0, this.getWidth(), this.getHeight(), Region.Op.REPLACE);
            }

        } else {
            canvas.translate(0, 0);
            canvas.rotate(0);
        }
        super.draw(canvas);
    }
}
