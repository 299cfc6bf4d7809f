package com.syvavia.chatroom;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.chatroom.presenter.ScrollDownPresenter;
import com.syvavia.chatroom.view.ScrollDownView;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.rxlifecycle.extension.ViewKt;

import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollDownPresenterTest {

    static class Button implements ScrollDownView {
        int inflated, notified, scrolled;
        boolean shown = true;

        public void inflateView() { inflated++; }
        public boolean isShow() { return shown; }
        public void notifyNewMessage() { notified++; }
        public void smoothScrollToLastMessage() { scrolled++; }
    }

    private static void message(String id, String tid, String uid, int segment) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(MessageDB.class,
                new JSONObject().put("_id", id).put("tid", tid).put("uid", uid).put("threadSegment", segment)));
    }

    // PCR-11: a newer message from someone else lights the scroll-down notice; my own messages and the first value don't.
    @Test
    public void newerMessagesFromOthersNotify() throws Exception {
        RealmLogger.config = new RealmConfiguration.Builder().name("scroll-" + System.nanoTime()).build();
        message("m1", "t1", "u2", 1);
        Button button = new Button();
        ScrollDownPresenter presenter = new ScrollDownPresenter(button, ViewKt.lifecycleProviderFromView(new View(RuntimeEnvironment.getApplication())));
        presenter.init();
        presenter.attachToThread("t1");
        presenter.attachToThread("t-without-messages");
        Thread.sleep(200);
        GroupActionsTest.await(() -> button.inflated == 1);

        message("m2", "t1", "u2", 2);
        GroupActionsTest.await(() -> button.notified == 1);
        message("m3", "t1", "no_user_id", 3);
        button.shown = false;
        message("m4", "t1", "u3", 4);
        Thread.sleep(200);
        GroupActionsTest.await(() -> button.notified == 1);
        presenter.onClick();
        assertEquals(1, button.scrolled);
    }
}
