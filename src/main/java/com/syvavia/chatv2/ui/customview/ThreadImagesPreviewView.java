/*
 * Previews up to four recent images of a thread in a four-column grid. Every constructor calls
 * inflateView, which binds and decorates the recycler view before init. init builds the adapter
 * from the thread's last image messages, keeping only images that are not deleted and are under
 * MAX_VALID_DAYS old. It hides the whole view when none qualify, and a tap on empty grid space is
 * passed to the click listener set on this view.
 */
package com.syvavia.chatv2.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.chatv2.ui.adapter.ThreadImageRecyclerViewAdapter;
import com.syvavia.common.view.BaseCustomView;
import com.syvavia.eko.R;
import com.syvavia.userprofile.galleryView.GridSpacingItemDecoration;

import io.realm.RealmList;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ThreadImagesPreviewView extends BaseCustomView {

    @BindView(R.id.topic_image_preview_recyclerview)
    RecyclerView recyclerView;

    /**
     * Copy of the listener given to setOnClickListener, so the touch interceptor in init can call
     * it.
     */
    private View.OnClickListener listener;

    /**
     * Compared against whole days since creation: an image 88 days old passes, one 89 days old
     * does not.
     */
    private static final int MAX_VALID_DAYS = 89;

    public ThreadImagesPreviewView(Context context) {
        super(context);
        inflateView();
    }

    public ThreadImagesPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public ThreadImagesPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    public void inflateView() {
        View view = inflate(getContext(), R.layout.view_topic_image_preview, this);
        ButterKnife.bind(this, view);
        int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.grid_margin);
        // The four columns here match the GridLayoutManager span in init and the four-image cap in
        // getValidImageMessages.
        GridSpacingItemDecoration gridSpacingItemDecoration =
            new GridSpacingItemDecoration(4, spacing, true);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }

    public void init(ThreadDB threadDB) {
        ThreadImageRecyclerViewAdapter adapter = new ThreadImageRecyclerViewAdapter(
            getContext(),
            getValidImageMessages(threadDB),
            threadDB.get_id()
        );

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Nested scrolling is turned off, so the grid does not take part in a parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(
            new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Only a finger lift over a spot with no child, such as a gap or the empty
                    // area after the last image, counts as a click on the whole preview. Returning
                    // true claims that event, while lifts over image cells fall through to the
                    // items.
                    if (MotionEvent.ACTION_UP == e.getAction()) {
                        View view = rv.findChildViewUnder(e.getX(), e.getY());
                        if (null == view && null != listener) {
                            listener.onClick(ThreadImagesPreviewView.this);
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            }
        );

        // With no qualifying images, the preview is removed from layout entirely.
        setVisibility(adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is registered normally and also stored, so both ordinary clicks and taps on
        // empty grid space reach it.
        super.setOnClickListener(l);
        listener = l;
    }

    private RealmList<MessageDB> getValidImageMessages(ThreadDB threadDB) {
        RealmList<MessageDB> messageDBS = new RealmList<>();
        // The thread's order is kept, and the loop stops once four valid images are collected. For
        // example, if the second of six is deleted, images 1, 3, 4 and 5 are kept.
        for (MessageDB messageDB : threadDB.getLastImageMessages()) {
            if (isImageValid(messageDB)) {
                messageDBS.add(messageDB);
            }
            if (messageDBS.size() == 4) {
                break;
            }
        }
        return messageDBS;
    }

    private boolean isImageValid(MessageDB messageDB) {
        DateTime currentDate = new DateTime();
        DateTime messageDate = new DateTime(messageDB.getCreated());
        // Days.daysBetween counts whole days between creation and now. A creation time in the
        // future gives a negative count, which passes the age check.
        int daysDifference = Days.daysBetween(messageDate, currentDate).getDays();
        return !messageDB.isDeleted() && daysDifference < MAX_VALID_DAYS;
    }
}
