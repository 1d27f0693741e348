package jalbetro.ui.view.colorpicker;

public interface OnColorChangedListener {

    /** color: the picked ARGB colour. */
    void onColorChanged(int color);
}
