/*
 * withGroup and withContact reduce their source to a name and a picture URL for show. show
 * rebuilds the background, then either starts a Glide load or clears it and picks a letter, and
 * invalidates. onDraw paints the letter and the dot over whatever the image view drew. Call oval()
 * before withGroup or withContact, because show reads the flag when it builds the background shape
 * and the crop; a later oval() changes nothing until the next show.
 */
package com.syvavia.feature.authorized.avatar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syvavia.Models.GroupDB;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.util.Colors;

import java.util.Locale;

/**
 * An avatar: the picture when there is one, else the name's first letter on the theme colour;
 * round after {@link #oval()}, with a green dot while {@link #showOnline(boolean)} is on.
 */
public class AvatarView extends AppCompatImageView {

  private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint onlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean oval;
  private boolean online;
  /**
   * Null before the first show, after a picture URL was given, or when the name is blank; onDraw
   * then draws no letter.
   */
  private String letter;

  public AvatarView(Context context) {
    super(context);
    init();
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    letterPaint.setColor(Color.WHITE);
    letterPaint.setTextAlign(Paint.Align.CENTER);
    onlinePaint.setColor(0xFF4CAF50);
    // CENTER_CROP fills the view with the picture without distorting it, cutting off what
    // overflows.
    setScaleType(ScaleType.CENTER_CROP);
  }

  public AvatarView oval() {
    oval = true;
    return this;
  }

  public AvatarView withGroup(GroupDB group) {
    // A null group is shown like one with no name and no picture: the plain background only.
    show(group == null ? null : group.getName(), group == null ? null : group.getPicture());
    return this;
  }

  public AvatarView withContact(Contact contact) {
    show(contact == null ? null : contact.getName(Contacts.getNameSettings()), contact == null ? null : contact.getAvatar());
    return this;
  }

  public void showOnline(boolean online) {
    this.online = online;
    invalidate();
  }

  private void show(String name, String pictureUrl) {
    GradientDrawable background = new GradientDrawable();
    background.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    background.setColor(Colors.INSTANCE.theme());
    setBackground(background);
    if (!TextUtils.isEmpty(pictureUrl)) {
      letter = null;
      RequestOptions options = oval ? RequestOptions.circleCropTransform() : new RequestOptions();
      Glide.with(getContext()).load(pictureUrl).apply(options).into(this);
    } else {
      // Clearing first cancels any earlier load into this view, so a picture still arriving can't
      // cover the letter.
      Glide.with(getContext()).clear(this);
      setImageDrawable(null);
      // The first character of the trimmed name, upper-cased in the device locale, e.g. " anna "
      // gives "A"; a null, empty or blank name gives no letter.
      letter = TextUtils.isEmpty(name) || name.trim().isEmpty() ? null : name.trim().substring(0, 1).toUpperCase(Locale.getDefault());
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    if (letter != null) {
      // Letter size is half the smaller side, e.g. 48 on a 96 by 120 view.
      letterPaint.setTextSize(Math.min(width, height) * 0.5f);
      // ascent is negative and descent positive, so this centres the glyph vertically: with height
      // 100, ascent -40 and descent 10, the baseline is 50 + 15 = 65.
      float y = height / 2f - (letterPaint.descent() + letterPaint.ascent()) / 2f;
      canvas.drawText(letter, width / 2f, y, letterPaint);
    }
    if (online) {
      // An eighth of the smaller side, centred one radius in from the right and bottom edges so
      // the dot touches both; on 80 by 80 that is radius 10 at (70, 70).
      float radius = Math.min(width, height) / 8f;
      canvas.drawCircle(width - radius, height - radius, radius, onlinePaint);
    }
  }
}
