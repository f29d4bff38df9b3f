/*
 * Receives the view and the three indexes chosen in an options picker.
 */
package options;

import android.view.View;

public interface PickerCallback {
    void onOptionsSelect(View view, int options1, int options2, int options3);
}
