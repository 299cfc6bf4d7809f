/*
 * Checks the app's generated DataBinderMapperImpl both through DataBindingUtil and directly. It
 * inflates a layout of this module and one of the workflow module, refuses views without the right
 * tag, and maps tags and variable ids back. The direct calls pass a null component.
 */
package com.syvavia.eko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.syvavia.eko.databinding.ViewBannerListBinding;
import com.syvavia.workflow.databinding.ItemWorkflowDayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // CORE-34: DataBindingUtil binds the app's layouts through the eko mapper and the module mappers it depends on.
    @Test
    public void layoutsAreBoundThroughTheAppsMappers() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewBannerListBinding banners = DataBindingUtil.inflate(inflater, R.layout.view_banner_list, null, false);
        // The root view of view_banner_list is its listBannersContainer, and getBinding returns
        // the same binding object, not a new one.
        assertSame(banners.getRoot(), banners.listBannersContainer);
        assertSame(banners, DataBindingUtil.getBinding(banners.getRoot()));

        ItemWorkflowDayBinding day = DataBindingUtil.inflate(inflater, R.layout.item_workflow_day, null, false);
        // item_workflow_day belongs to the workflow module, so it is bound through a dependency
        // mapper; its root is buttonSelect.
        assertSame(day.buttonSelect, day.getRoot());
    }

    // A view without a tag, or with another layout's tag, is not bound.
    @Test
    public void viewsWithoutTheLayoutsTagAreRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View banner = LayoutInflater.from(context).inflate(R.layout.view_banner, null, false);

        // A view tagged for view_banner throws IllegalArgumentException when asked to bind as
        // view_banner_list.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, banner, R.layout.view_banner_list));
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new FrameLayout(context), R.layout.view_banner));
        assertEquals("view must have a tag", untagged.getMessage());
        // A layout id this mapper does not own gives null instead of an exception.
        assertEquals(null, mapper.getDataBinder(null, banner, R.layout.item_workflow_day));
    }

    // Tags map back to layouts and ids to variable names; unknown ones give 0 or null.
    @Test
    public void tagsAndVariableIdsMapBack() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.view_banner, mapper.getLayoutId("layout/view_banner_0"));
        // Only the _0 suffix maps; _1 and null give 0.
        assertEquals(0, mapper.getLayoutId("layout/view_banner_1"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("model", mapper.convertBrIdToString(BR.model));
        // An id with no variable name gives null.
        assertEquals(null, mapper.convertBrIdToString(64));
        // The workflow module's mapper must be among the dependencies for item_workflow_day to
        // bind above.
        assertTrue(mapper.collectDependencies().stream().anyMatch(m -> m instanceof com.syvavia.workflow.DataBinderMapperImpl));
    }
}
