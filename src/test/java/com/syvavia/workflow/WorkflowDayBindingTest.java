/*
 * Binds the item_workflow_day layout to a WorkflowDaysListItem and a WorkflowDaysListItemColor and
 * checks the row's label, background tint and clickability. The first test sets both variables and
 * flushes the bindings, then changes the item's two observable flags and drains the main looper so
 * the row rebinds. The second test never sets a colour and leaves the enable flag empty.
 */
package com.syvavia.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvavia.eko.R;
import com.syvavia.workflow.databinding.ItemWorkflowDayBinding;
import com.syvavia.workflow.model.WorkflowDaysListItem;
import com.syvavia.workflow.model.WorkflowDaysListItemColor;

import androidx.databinding.ObservableField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkflowDayBindingTest {

    private ItemWorkflowDayBinding bind() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_workflow_day, null);
        // Inflating the layout does not attach a binding by itself, so the row is passed to the
        // data binding mapper to get its ItemWorkflowDayBinding.
        return (ItemWorkflowDayBinding) new DataBinderMapperImpl().getDataBinder(null, row, R.layout.item_workflow_day);
    }

    private static String text(ItemWorkflowDayBinding binding) {
        // Reads the label from the second child of buttonSelect, so a change to that view's child
        // order breaks this helper.
        return ((TextView) binding.buttonSelect.getChildAt(1)).getText().toString();
    }

    // WF-03: a day row shows its text, the active tint when selected, and is clickable when enabled.
    @Test
    public void dayRowFollowsItsModel() {
        ItemWorkflowDayBinding binding = bind();
        WorkflowDaysListItem day = new WorkflowDaysListItem("Mon", new ObservableField<>(true), new ObservableField<>(true));

        binding.setVariable(BR.model, day);
        // The colours are ARGB ints: the first is expected as the tint while the day is selected,
        // the second while it is not.
        binding.setVariable(BR.color, new WorkflowDaysListItemColor(0xFF00AA00, 0xFF999999));
        // Data binding applies values lazily; executePendingBindings applies them now so the
        // assertions read the bound values.
        binding.executePendingBindings();

        assertEquals("Mon", text(binding));
        assertEquals(0xFF00AA00, binding.buttonBackground.getImageTintList().getDefaultColor());
        assertTrue(binding.buttonSelect.isClickable());

        day.isSelected().set(false);
        day.isEnable().set(false);
        // A change to an ObservableField schedules a rebind on the main thread, so the looper is
        // drained before the tint and click state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF999999, binding.buttonBackground.getImageTintList().getDefaultColor());
        assertFalse(binding.buttonSelect.isClickable());
    }

    // WF-03 rules: no colour object tints with 0; an unknown variable is not taken; a null enable flag is not clickable.
    @Test
    public void missingValues() {
        ItemWorkflowDayBinding binding = bind();
        // The second ObservableField is created empty, so the enable flag's value is null.
        binding.setModel(new WorkflowDaysListItem("Tue", new ObservableField<>(false), new ObservableField<>()));
        binding.executePendingBindings();

        // With no colour variable ever set, the tint is expected to read as 0.
        assertEquals(0, binding.buttonBackground.getImageTintList().getDefaultColor());
        assertFalse(binding.buttonSelect.isClickable());
        // setVariable returns false for a variable id that this layout does not declare.
        assertFalse(binding.setVariable(BR.title, "x"));
    }
}
