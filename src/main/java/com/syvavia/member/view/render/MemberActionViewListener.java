/*
 * Three callbacks for acting on a group member; both moderator callbacks carry a nextState
 * MemberType.
 */
package com.syvavia.member.view.render;

import com.syvavia.member.enumtype.MemberType;

public interface MemberActionViewListener {
    void removeFromGroup();

    void removeModerator(MemberType nextState);

    void makeModerator(MemberType nextState);
}
