/*
 * Lists the call types in CallType.TYPE_OF_GROUP_CALL for one group, each row with an icon, a
 * title and a member-limit line. A row is disabled and dimmed when the group's member count
 * exceeds the network's voice or video limit. It is also disabled when an active call exists.
 * Tapping a row starts a call for the group through EkoVoip, then notifies the optional select
 * listener.
 */
package com.syvavia.voip_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.NetworkDB;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ColorFilters;
import com.syvavia.voip_.model.CallType;
import com.google.common.base.Objects;

public class DialogSelectTypeCallAdapter extends BaseAdapter {
    Context context;
    GroupDB groupDB;
    NetworkDB networkDB;
    /**
     * Optional; it stays null until setOnSelectListener is called, and clicks skip it while null.
     */
    OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect();
    }

    public DialogSelectTypeCallAdapter(Context context, GroupDB groupDB, NetworkDB networkDB) {
        this.context = context;
        this.groupDB = groupDB;
        this.networkDB = networkDB;
    }

    private int getDrawableResources(int positions) {
        return getItem(positions).getResDrawable();
    }

    /**
     * The type's own user limit is the default, replaced by the network's voice or video limit for
     * AUDIO and VIDEO. For example, with a video limit of 8 and 10 members, VIDEO is exceeded and
     * the text uses the restricted string with 8.
     */
    private String getDescription(int position) {
        CallType type = getItem(position);
        int limit = type.getUserLimit();
        if (CallType.AUDIO.equals(type)) {
            limit = networkDB.getVoiceCallLimit();
        }
        if (CallType.VIDEO.equals(type)) {
            limit = networkDB.getVideoCallLimit();
        }
        return callLimitExceeded(type) ? context.getString(R.string.voip_restricted_to_s_users, limit) : context.getString(R.string.voip_up_to_s_users, limit);
    }

    @Override
    public int getCount() {
        return CallType.TYPE_OF_GROUP_CALL.size();
    }

    @Override
    public CallType getItem(int position) {
        return CallType.TYPE_OF_GROUP_CALL.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder is
        // read back from the tag.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_type_call_layout, parent, false);
            holder = new ViewHolder();
            holder.title = view.findViewById(R.id.title);
            holder.desc = view.findViewById(R.id.desc);
            holder.imgView = view.findViewById(R.id.icon_group);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GroupType groupType = GroupType.fromApiString(groupDB.getType());
        // Direct groups hide the limit description; others show it. Both branches are set because
        // recycled rows keep their old visibility.
        if (GroupType.DIRECT_GROUP_TYPES.contains(groupType)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
        }

        holder.imgView.setImageDrawable(context.getResources().getDrawable(getDrawableResources(position)));
        holder.title.setText(getItem(position).getStringRes());
        holder.desc.setText(getDescription(position));
        final CallType mode = CallType.TYPE_OF_GROUP_CALL.get(position);
        holder.imgView.setColorFilter(ColorFilters.Custome(R.color.AccentColor));
        holder.title.setTextColor(context.getResources().getColor(R.color.primary_text));
        holder.desc.setTextColor(context.getResources().getColor(R.color.secondary_text));

        // A row over its limit is always disabled. Otherwise it is enabled only when the
        // active-call check reports no call.
        if (callLimitExceeded(mode)) {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        } else {
            final View itemView = view;
            // Only the first value of the active-call stream is read, and the row is updated when
            // it arrives.
            EkoVoip.hasActiveCall()
                    .take(1)
                    .firstOrError()
                    .doOnSuccess(isCall -> {
                        itemView.setEnabled(!isCall);
                        itemView.setAlpha(!isCall ? 1.0f : 0.5f);
                    })
                    .subscribe();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is marked direct from the group type, and as video only when the row's
                // type is VIDEO.
                EkoVoip.call(groupDB.get_id(), GroupType.DIRECT_GROUP_TYPES.contains(groupType), Objects.equal(CallType.VIDEO, mode));
                if (onSelectListener != null) {
                    onSelectListener.onSelect();
                }
            }
        });
        return view;
    }

    /**
     * Any type other than AUDIO is checked against the video limit. The check is strictly greater,
     * so a group of 4 with a limit of 4 may still call.
     */
    private boolean callLimitExceeded(final CallType mode) {
        if (Objects.equal(CallType.AUDIO, mode)) {
            return groupDB.getGroupMemberSize() > networkDB.getVoiceCallLimit();
        } else {
            return groupDB.getGroupMemberSize() > networkDB.getVideoCallLimit();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private class ViewHolder {
        TextView title;
        TextView desc;
        ImageView imgView;
    }
}
