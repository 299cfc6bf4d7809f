// Stand-in for the data-binding adapters' androidx.databinding.adapters.TextViewBindingAdapter (not
// served): sets a text view's text only when its contents differ, so the cursor is not disturbed.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text, old) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
