package lynx.remix.util;

/** Lets a view model open and close the soft keyboard of the view it drives. */
public interface ViewModelKeyboardManipulator {
    void showKeyboard();

    void hideKeyboard();
}
