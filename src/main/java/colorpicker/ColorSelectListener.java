package colorpicker;

/**
 * Called with a swatch's hex code and its colour when the user picks it.
 */
public interface ColorSelectListener {
    void onColorSelected(String hex, int color);
}
