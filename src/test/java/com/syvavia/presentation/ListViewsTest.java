/*
 * Covers three view-layer helpers: ChatEmptyView's text for each list kind, the observeOnce and
 * observeUntil LiveData extensions, and setRecyclerViewProperties with a bindable adapter. The
 * LiveData part needs an owner that is already RESUMED, because LiveData only delivers values to
 * observers whose lifecycle is at least STARTED. Bindable keeps what it is given, so binding can
 * be checked without creating any rows.
 */
package com.syvavia.presentation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syvavia.chatroom.model.Type;
import com.syvavia.eko.R;
import com.syvavia.presentation.extensions.livedata.LiveDataExtensionsKt;
import com.syvavia.presentation.extensions.recyclerview.RecyclerViewExtensionsKt;
import com.syvavia.presentation.view.recyclerview.RecyclerViewBindableAdapter;
import com.syvavia.recents.view.ChatEmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the text of the view's empty_stage_msg TextView.
     */
    private static String message(ChatEmptyView view) {
        return ((TextView) view.findViewById(R.id.empty_stage_msg)).getText().toString();
    }

    // PCR-10: the empty state shows the text of the list kind, or the hubs text when the layout asks for it.
    @Test
    public void emptyStateFollowsTheListKind() {
        ChatEmptyView view = new ChatEmptyView(context);
        // setRecentTypes changes the message on the same view: first the workspaces text, then the
        // chat text.
        view.setRecentTypes(Type.WORKSPACE);
        assertEquals(context.getString(R.string.empty_stage_workspaces), message(view));
        view.setRecentTypes(Type.CHAT);
        assertEquals(context.getString(R.string.empty_stage_chat), message(view));
        // show(false) is expected to hide the whole view with GONE, not INVISIBLE.
        view.show(false);
        assertEquals(View.GONE, view.getVisibility());

        // The hubs text comes from the isHubs layout attribute, built with Robolectric's attribute
        // set builder, and not from setRecentTypes.
        ChatEmptyView hubs = new ChatEmptyView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.isHubs, "true").build());
        assertEquals(context.getString(R.string.empty_stage_hubs), message(hubs));
    }

    /**
     * Minimal adapter that only stores the list passed to setData. onCreateViewHolder throws, so a
     * RecyclerView holding it must never be laid out; the test only sets it as the adapter.
     */
    static class Bindable extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewBindableAdapter<List<String>> {
        /**
         * Starts as an empty list so getItemCount gives 0 before any data is bound.
         */
        List<String> rows = Collections.emptyList();

        @Override
        public void setData(List<String> data) {
            rows = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    // PCR-24: observeOnce stops after one value, observeUntil after n; bound data reaches a bindable adapter.
    @Test
    public void liveDataAndBindingHelpers() {
        // Anonymous owner whose registry is moved to RESUMED in an instance initializer, so the
        // lifecycle is active before any observer is added.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        MutableLiveData<Integer> data = new MutableLiveData<>();
        List<Integer> once = new ArrayList<>();
        List<Integer> twice = new ArrayList<>();
        LiveDataExtensionsKt.observeOnce(data, owner, once::add);
        LiveDataExtensionsKt.observeUntil(data, 2, owner, twice::add);
        // Sets 1, 2 and 3 in turn. observeOnce must keep only 1, and observeUntil with a count of
        // 2 must keep 1 and 2, so both stop observing once they reach their count.
        for (int i = 1; i <= 3; i++) data.setValue(i);
        assertEquals(Collections.singletonList(1), once);
        assertEquals(Arrays.asList(1, 2), twice);

        Bindable adapter = new Bindable();
        RecyclerView list = new RecyclerView(context);
        // The adapter is set before the helper runs, so setRecyclerViewProperties has an adapter
        // to pass the list to through setData.
        list.setAdapter(adapter);
        RecyclerViewExtensionsKt.setRecyclerViewProperties(list, Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), adapter.rows);
    }
}
