package com.syvavia.presentation.profile.contactprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UserDB;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.thread_.model.User;

import rx.android.schedulers.AndroidSchedulers;

/** A user's profile: name, job title and email, from the local store, refreshed from the server. */
public class ContactProfileActivity extends BaseActivity {

    private static final String EXTRA_USER_ID = "userId";

    public static void startInstance(Context context, String userId) {
        context.startActivity(new Intent(context, ContactProfileActivity.class).putExtra(EXTRA_USER_ID, userId));
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_contact_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        render(RealmLogger.getInstance().where(UserDB.class).equalTo("_id", userId).findFirst());
        User.queryForUpdate(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .subscribe(new BaseObserver<UserDB>() {
                    @Override
                    public void onNext(UserDB user) {
                        render(user);
                    }
                });
    }

    private void render(UserDB user) {
        if (user == null) return;
        ((AvatarView) findViewById(R.id.contact_profile_avatar)).oval().withContact(user);
        ((TextView) findViewById(R.id.contact_profile_name)).setText(user.getName(Contacts.getNameSettings()));
        ((TextView) findViewById(R.id.contact_profile_position)).setText(user.getPosition());
        ((TextView) findViewById(R.id.contact_profile_email)).setText(user.getDisplayEmail(Contacts.getNameSettings()));
    }
}
