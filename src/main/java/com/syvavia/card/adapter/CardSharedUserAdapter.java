/*
 * Lists the users of a card from a CardUserCollection and, in edit mode, lets the user tick
 * non-creator members to build a set of selected user ids. The selection lives in userIdArray and
 * is read back through getUserIds or getUserIdList, and every add or remove pushes the new count
 * through userCountObservable. Rows are redrawn from that selection on each bind, so checkbox
 * state survives view recycling; outside edit mode a row tap opens the member's contact profile.
 */
package com.syvavia.card.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavia.App.Eko;
import com.syvavia.card.collection.CardUserCollection;
import com.syvavia.card.data.realm.CardUserDB;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.EkoViewHolder;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.util.Colors;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CardSharedUserAdapter extends RecyclerView.Adapter<CardSharedUserAdapter.ViewHolder>{

    private boolean isEditable = false;
    private ArrayList<String> userIdArray = Lists.newArrayList();
    private PublishSubject<Integer> userCountSubject = PublishSubject.create();
    private CardUserCollection cardUserCollection;

    public CardSharedUserAdapter(CardUserCollection cardUserCollection) {
        this.cardUserCollection = cardUserCollection;
    }

    public void setEditable(boolean editable) {
        // Acts only on a real change; turning edit mode on or off redraws every row and drops any
        // selection.
        if (isEditable != editable) {
            isEditable = editable;
            notifyDataSetChanged();
            userIdArray.clear();
        }
    }

    public boolean isEditable(){
        return this.isEditable;
    }

    public String[] getUserIds() {
        return userIdArray.toArray(new String[]{});
    }

    public ArrayList<String> getUserIdList() {
        return this.userIdArray;
    }

    /**
     * Toggles membership: an absent id is appended and a present one removed, so the list never
     * holds duplicates; the new size is then emitted, so adding a third id emits 3.
     */
    public void addOrRemoveUserId(String userId) {
        if (!userIdArray.contains(userId)) {
            userIdArray.add(userId);
        } else {
            userIdArray.remove(userId);
        }

        userCountSubject.onNext(userIdArray.size());
    }

    public Observable<Integer> userCountObservable() {
        return userCountSubject.asObservable();
    }


    @Override
    public CardSharedUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_shared_user_recylcerview_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CardSharedUserAdapter.ViewHolder holder, int position) {
        final CardUserDB cardUserDB = cardUserCollection.get(position);
        final String userId = cardUserDB.get_id();
        // Selection is read from userIdArray rather than from the reused view, so a recycled
        // holder shows the right checkbox state.
        boolean isSelected = userIdArray.contains(userId);
        int norSelected = Eko.get().getResources().getColor(R.color.inactive_color);
        setCheckBoxColor(holder.deleteChecbox, Colors.INSTANCE.action(), norSelected);

        holder.avatar.withContact(cardUserDB);
        holder.nameTextView.setText(cardUserDB.getName(Contacts.getNameSettings()));
        holder.statusTextView.setText(Strings.nullToEmpty(cardUserDB.getPosition()));
        holder.creatorView.setVisibility(cardUserDB.isCreator() ? View.VISIBLE : View.GONE);
        // Creators never get a checkbox, and other members get one only in edit mode.
        holder.deleteChecbox.setVisibility(isEditable && !cardUserDB.isCreator()? View.VISIBLE : View.GONE);
        holder.deleteChecbox.setChecked(isSelected);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditable) {
                    // In edit mode the tap flips the checkbox, but only non-creators change the
                    // selection; the full redraw then reapplies each row's state from userIdArray.
                    holder.deleteChecbox.setChecked(!holder.deleteChecbox.isChecked());
                    if (!cardUserDB.isCreator()){
                        addOrRemoveUserId(userId);
                        notifyDataSetChanged();
                    }

                }
                else {
                    ContactProfileActivity.startInstance(v.getContext(), userId);
                }
            }
        });
    }

    private void setCheckBoxColor(CheckBox checkBox, int checkedColor, int normalColor) {
        // ColorStateList takes the first entry whose states match, and the empty state set matches
        // every view, so it must come last or the checked color would never show.
        int[][] states  = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        int[] colors = new int[] {checkedColor, normalColor};
        ColorStateList styledAttributes = new ColorStateList(states, colors);

        CompoundButtonCompat.setButtonTintList(checkBox, styledAttributes);
    }

    @Override
    public int getItemCount() {
        return cardUserCollection.size();
    }

    public class ViewHolder extends EkoViewHolder {

        @BindView(com.ekocustom.cppc.R.id.avatar)
        AvatarView avatar;
        @BindView(R.id.name)
        AppCompatTextView nameTextView;
        @BindView(R.id.status)
        AppCompatTextView statusTextView;
        @BindView(R.id.item_recipient)
        View container;
        @BindView(R.id.creator_view)
        View creatorView;
        @BindView(R.id.delete_icon)
        CheckBox deleteChecbox;
        @BindView(R.id.parent)
        View parent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
