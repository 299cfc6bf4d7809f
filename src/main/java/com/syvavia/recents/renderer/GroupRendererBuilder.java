/*
 * Chooses a row renderer for each GroupDB: announcement groups get PublicGroupRenderer and every
 * other type gets PrivateGroupRenderer.
 */
package com.syvavia.recents.renderer;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.common.renderer.BaseRendererBuilder;

import java.util.Arrays;

/** Group rows: announcements and the other groups. */
public class GroupRendererBuilder extends BaseRendererBuilder<GroupDB> {

    public GroupRendererBuilder() {
        // The prototypes offered here must match the classes that getPrototypeClass returns.
        super(Arrays.asList(new PrivateGroupRenderer(), new PublicGroupRenderer()));
    }

    @Override
    protected Class<?> getPrototypeClass(GroupDB content) {
        // The type is compared against the announcement API key and not the other way round, so a
        // null type picks PrivateGroupRenderer.
        return GroupType.ANNOUNCEMENT.getApiKey().equals(content.getType()) ? PublicGroupRenderer.class : PrivateGroupRenderer.class;
    }
}
