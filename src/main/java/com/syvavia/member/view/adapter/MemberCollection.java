/*
 * Holds the member rows for the renderer adapter and computes a DiffUtil result between them and a
 * new list. Compute the diff before replacing the rows, because the callback reads the current
 * rows as the old list.
 */
package com.syvavia.member.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.syvavia.Models.GroupUserDB;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/** The rows of a member list; a new list is compared with the rows by user id and fields. */
public class MemberCollection extends ListAdapteeCollection<GroupUserDB> {

    public DiffUtil.DiffResult calculateDiff(List<GroupUserDB> users) {
        // Must run before clearAndAddItem; the old sizes and items come from the current rows.
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return size();
            }

            @Override
            public int getNewListSize() {
                return users.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Rows match by user id; Guava's equal treats two null ids as the same item.
                return Objects.equal(get(oldPosition).get_id(), users.get(newPosition).get_id());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                GroupUserDB before = get(oldPosition);
                GroupUserDB after = users.get(newPosition);
                // Only name and position count, so a change to another field, such as the role,
                // will not rebind the row.
                return Objects.equal(before.getFirstname(), after.getFirstname())
                        && Objects.equal(before.getLastname(), after.getLastname())
                        && Objects.equal(before.getPosition(), after.getPosition());
            }
        });
    }

    public void clearAndAddItem(List<GroupUserDB> users) {
        // Replaces every row; dispatch the diff computed beforehand so the adapter animates the
        // change.
        clear();
        addAll(users);
    }
}
