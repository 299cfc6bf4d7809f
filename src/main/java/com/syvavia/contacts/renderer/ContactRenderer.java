/*
 * Renders one contact row: name and job title with the search terms highlighted, the avatar and
 * online state, and an options button. setUpView caches colours and the current user's id once per
 * view, and render reuses them for each contact, so setUpView must run before render. Proxy
 * placeholders get a preview background, are drawn in the transparent colour resource, have no
 * options button and don't open a profile. The options button shows an add-favourite or
 * remove-favourite popup, and a selected favourite item is passed to the listener with the contact
 * id. Subclasses can add menu items and handle other selections through the two protected hooks.
 */
package com.syvavia.contacts.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.common.view.PopupMenus;
import com.syvavia.common.view.TextViews;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Res;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.search.view.OnFavoriteContactClickListener;
import com.google.common.base.Objects;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ContactRenderer extends BaseRenderer<Contact> {
  /**
   * These four views are set by ContactRenderer_ViewBinding.
   */
  @BindView(R.id.contact_avatar_image_view) protected AvatarView avatar;
  @BindView(com.ekocustom.cppc.R.id.contact_name_text_view) protected TextView name;
  @BindView(com.ekocustom.cppc.R.id.contact_title_text_view) protected TextView title;
  @BindView(R.id.contact_action_image_view) protected ImageView action;

  private int primaryTextColor;
  private int secondaryTextColor;
  private int proxyColor;
  private int highlightColor;
  /**
   * Empty until the constructor or setHighlightTerms replaces it.
   */
  private List<String> highlightTerms = Collections.emptyList();
  private String myUserId;

  private OnFavoriteContactClickListener favoriteContactClickListener;

  public ContactRenderer() {
    this("");
  }

  public ContactRenderer(String highlightTerm) {
    // The single search string is split into separate terms, and the highlighting helper receives
    // all of them.
    highlightTerms = TextViews.splitOnWhitespace(highlightTerm);
  }

  public void setHighlightTerms(List<String> highlightTerms) {
    this.highlightTerms = highlightTerms;
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
    return inflater.inflate(R.layout.view_contact, viewGroup, false);
  }

  @Override
  protected void setUpView(View rootView) {
    super.setUpView(rootView);
    final Context context = rootView.getContext();

    // Colours are looked up once here rather than on every render call.
    primaryTextColor = ContextCompat.getColor(context, R.color.primary_text);
    secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text);
    proxyColor = ContextCompat.getColor(context, R.color.transparent);
    highlightColor = ContextCompat.getColor(context, R.color.AppPrimaryColor);
    // Read once per view, so isSelf compares against the id as it was when the view was set up.
    myUserId = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
  }

  @Override
  public void render() {
    final Contact contact = getContent();
    final boolean proxy = Contacts.isProxy(contact);

    final int primaryColor;
    final int secondaryColor;

    // Both branches set the backgrounds because renderers are reused across rows. Without the
    // reset, a real contact could keep a proxy's preview background.
    if (proxy) {
      primaryColor = proxyColor;
      secondaryColor = proxyColor;
      name.setBackgroundResource(R.drawable.bg_contact_preview);
      title.setBackgroundResource(R.drawable.bg_contact_preview);
    } else {
      primaryColor = primaryTextColor;
      secondaryColor = secondaryTextColor;
      // Resource 0 removes the background.
      name.setBackgroundResource(0);
      title.setBackgroundResource(0);
    }

    TextViews.setTextAndHighlightFirstMatch(name, contact.getName(
        com.syvavia.contacts.model.Contacts.getNameSettings()), highlightColor, highlightTerms);
    name.setTextColor(primaryColor);

    TextViews.setTextAndHighlightFirstMatch(title, contact.getPosition(), highlightColor, highlightTerms);
    title.setTextColor(secondaryColor);
    avatar.withContact(contact);
    avatar.showOnline(contact.isOnline());

    // The options button is hidden for placeholders and for the current user's own row.
    action.setVisibility(proxy || isSelf() ? View.GONE : View.VISIBLE);
  }

  protected boolean isSelf() {
    // A null-safe comparison, so a null stored id and a null contact id also count as self.
    return Objects.equal(myUserId, getContent().get_id());
  }

  @OnClick(R.id.contact_action_image_view)
  public void onContactOptionClick() {
    final String contactId = getContent().get_id();
    final Context context = getContext();
    final boolean isContact = com.syvavia.contacts.model.Contacts.isContact(contactId);
    // The menu depends on whether the id is already a contact: existing contacts get the remove
    // menu, others get the add menu.
    final int menuId = isContact ? R.menu.menu_contacts_remove_favorites : R.menu.menu_contacts_add_favorites;
    final PopupMenu popupMenu = PopupMenus.create(context, action);
    PopupMenus.addMenu(popupMenu, menuId);
    // Runs after the base menu is added and before the popup is shown, so subclasses can add items
    // to it.
    onCreateOptionsMenu(popupMenu);
    // The listener returns the hook's result. In this class that is always true, so every item
    // click counts as handled.
    popupMenu.setOnMenuItemClickListener(item -> onOptionsItemSelected(item, item.getItemId()));
    popupMenu.show();
  }

  protected void onCreateOptionsMenu(PopupMenu popupMenu) {
    // no-op
  }

  protected boolean onOptionsItemSelected(MenuItem item, int id) {
    Timber.tag(getClass().getName()).i("onMenuItemClick: id: %s menu: %s", Res.idToEntryName(id), item);
    final String contactId = getContent().get_id();
    // Only the two favourite ids are forwarded, and the listener decides between adding and
    // removing. With no listener set, nothing happens.
    if (favoriteContactClickListener != null &&
        (id == R.id.menu_contacts_add_favorites || id == R.id.menu_contacts_remove_favorites)) {
      favoriteContactClickListener.onFavoriteButtonClicked(contactId);
    }

    return true;
  }

  @OnClick(R.id.contact_layout)
  public void onContactClick() {
    final Contact contact = getContent();
    // Proxy rows ignore the tap, so only stored contacts open a profile.
    if (!Contacts.isProxy(contact)) {
      ContactProfileActivity.startInstance(getContext(), contact.get_id());
    }
  }

  public void setFavoriteContactClickListener(OnFavoriteContactClickListener contactClickListener) {
    this.favoriteContactClickListener = contactClickListener;
  }
}
