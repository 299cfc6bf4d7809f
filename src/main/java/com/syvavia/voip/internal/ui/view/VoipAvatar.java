/*
 * Draws a participant avatar as an image loaded from a URL, layered with a text badge of the
 * name's initials on a tinted background. The image and the text are updated in separate steps
 * inside load. If either step throws, it is logged and its view is cleared, and the other step
 * still runs.
 */
package com.syvavia.voip.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syvavia.service.image.loader.ImageLoader;
import com.syvavia.voip.R;
import com.google.common.base.Strings;

import timber.log.Timber;

public class VoipAvatar extends RelativeLayout {

    private TextView textView;
    private ImageView imageView;

    public VoipAvatar(@NonNull Context context) {
        super(context);

        init();
    }

    public VoipAvatar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public VoipAvatar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_avatar_voip, this);

        textView = findViewById(R.id.text_view);
        imageView = findViewById(R.id.image_view);
    }

    public void load(String displayName, String displayImage, String displayImageUrl) {
        try {
            // This is a separate try block, so a failed image load does not stop the initials from
            // being set.
            updateImage(displayImageUrl);
        } catch (Exception e) {
            Timber.tag("voip_tree").e(String.format("update image displayImageUrl:%s error:%s", displayImageUrl, e.getMessage()));
            Timber.tag("voip_tree").e(e);

            imageView.setImageDrawable(null);
        }

        try {
            updateText(displayName, displayImage);
        } catch (Exception e) {
            Timber.tag("voip_tree").e(String.format("update text displayName:%s displayImage:%s error:%s", displayName, displayImage, e.getMessage()));
            Timber.tag("voip_tree").e(e);

            textView.setText("");
        }
    }

    private void updateImage(String displayImageUrl) {
        ImageLoader.of(getContext()).loadBitmap(displayImageUrl).centerCrop().into(imageView);
    }

    private void updateText(String displayName, String displayImage) {
        // The limit of 2 keeps everything after the first space as the last name. For example,
        // "Ann Lee Park" gives "Ann" and "Lee Park".
        String[] split = displayName.split(" ", 2);
        String firstName = split[0];
        String lastName = split.length > 1 ? split[1] : "";

        // Color index: sum of the hex digits of displayImage, modulo 10
        String colorCode = Strings.nullToEmpty(displayImage).toUpperCase().trim();
        int total = 0;
        for (int i = 0; i < colorCode.length(); i++) {
            // Each character is read as a hex digit and the running total is kept below 10. For
            // example, "1A" gives 1, then (1+10)%10 = 1. Any non-hex character throws
            // NumberFormatException, which load catches and answers by clearing the text.
            total += Integer.valueOf(String.valueOf(colorCode.charAt(i)), 16);
            total = total % 10;
        }

        // Two initials are used only when the last name starts with an ASCII letter. For example,
        // "John Smith" gives "JS" and "Anna" gives "A". An empty display name makes substring
        // throw, which load also catches.
        if (!Strings.isNullOrEmpty(lastName) && isEnglish(lastName)) {
            textView.setText(firstName.substring(0, 1) + lastName.substring(0, 1));
        } else {
            textView.setText(firstName.substring(0, 1));
        }

        @ColorInt int color = ContextCompat.getColor(getContext(), VoipAvatarColor.fromId(total).getColor());

        textView.setTextColor(color);
        textView.setBackgroundColor(color);
        // The text and the background share one color, but the background's alpha is set to 35 of
        // 255, which leaves a faint tint behind fully opaque letters.
        textView.getBackground().setAlpha(35);
    }

    private boolean isEnglish(String str) {
        // Only the first character is tested, so "Smith-李" counts as English.
        return str.substring(0, 1).matches("[a-zA-Z]+");
    }
}
