/*
 * Shows one contact as a tag with a name, an oval avatar and an optional close icon, and reports
 * taps on that icon as a stream. The Builder collects the contact, the width limit and the
 * removable flag; its constructor copies them, then init inflates the layout, binds the views and
 * applies each setting. Items made through the other constructors keep the defaults, so they show
 * no name, set no width limit and hide the close icon until render or setMaxWidth is called.
 */
package com.syvavia.eko.views.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class EkoUserTagItem extends LinearLayout {

  @BindView(R.id.tag_title_textview) TextView titleTextView;
  @BindView(R.id.tag_avatar_view) AvatarView avatarView;
  @BindView(R.id.bounded_tag_item_container) BoundedLinearLayout container;
  @BindView(R.id.tag_close_icon) View removeIcon;

  /**
   * Emits the close-icon view on each tap. A PublishSubject does not replay, so subscribers only
   * see taps made after they subscribe.
   */
  private PublishSubject<View> removeClickPublishSubject = PublishSubject.create();

  private int maxWidth;
  private Contact contact;
  private boolean removable;

  public static class Builder {

    private Context context;
    private int maxWidth;
    private Contact contact;
    private boolean removable;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder maxWidth(int maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    public Builder removable(boolean removable) {
      this.removable = removable;
      return this;
    }

    public EkoUserTagItem build() {
      return new EkoUserTagItem(context, this);
    }
  }

  protected EkoUserTagItem(Context context, Builder builder) {
    super(context);
    this.maxWidth = builder.maxWidth;
    this.contact = builder.contact;
    this.removable = builder.removable;
    init();
  }

  protected EkoUserTagItem(Context context) {
    super(context);
    init();
  }

  protected EkoUserTagItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  protected EkoUserTagItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  protected EkoUserTagItem(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  public void render(Contact contact) {
    titleTextView.setText(contact.getName(Contacts.getNameSettings()));
    avatarView.oval().withContact(contact);
  }

  public Observable<View> removeClickObservable() {
    return removeClickPublishSubject.asObservable();
  }

  /**
   * The title gets a share of the limit that depends on removable, which leaves room for the close
   * icon: with 300 and removable the title is capped at 198 (300 × 0.66), otherwise at 255 (300 ×
   * 0.85).
   */
  public void setMaxWidth(int maxWidth) {
    container.setMaxWidth(maxWidth);
    titleTextView.setMaxWidth((int) (maxWidth * (removable ? 0.66 : 0.85)));
  }

  private void init() {
    // Binding must come first because render and setMaxWidth write to the bound views. A maxWidth
    // of 0 counts as no limit.
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_eko_user_tag_item_view, this));
    if (contact != null) {
      render(contact);
    }

    if (maxWidth != 0) {
      setMaxWidth(maxWidth);
    }

    removeIcon.setVisibility(removable ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.tag_close_icon)
  protected void onRemoveClick(View v) {
    removeClickPublishSubject.onNext(v);
  }
}
