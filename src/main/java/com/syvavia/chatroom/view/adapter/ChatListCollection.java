/*
 * Holds the shown groups as a renderers adapter collection and works out changes with DiffUtil. A
 * group counts as the same row when the ids match, and as unchanged when name, unread count,
 * mention count and last activity all match. clearAndAddItem swaps in the new list, so the diff
 * has to be computed before that call.
 */
package com.syvavia.chatroom.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.google.common.base.Objects;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.syvavia.Models.GroupDB;

import java.util.List;

/** The rows of a chat list; a new list is compared with the shown one by group id and content. */
public class ChatListCollection extends ListAdapteeCollection<GroupDB> {

    public DiffUtil.DiffResult calculateDiff(List<GroupDB> groups) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return size();
            }

            @Override
            public int getNewListSize() {
                return groups.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Objects.equal counts two null ids as equal.
                return Objects.equal(get(oldPosition).get_id(), groups.get(newPosition).get_id());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                GroupDB old = get(oldPosition);
                GroupDB now = groups.get(newPosition);
                // Other fields, such as the user count, aren't compared, so a change only there is
                // not reported as a changed row.
                return Objects.equal(old.getName(), now.getName()) && old.getUnreadCount() == now.getUnreadCount()
                        && old.getMentionCount() == now.getMentionCount() && old.getLastActivity() == now.getLastActivity();
            }
        });
    }

    public void clearAndAddItem(List<GroupDB> groups) {
        clear();
        addAll(groups);
    }
}
