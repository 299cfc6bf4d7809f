/*
 * Shows and edits the signed-in user's own profile and account settings inside a tab of the home
 * screen. onCreateView binds the views and wires click handlers that open dialogs, and those
 * dialogs call back through the listener interfaces this class implements. Status, job title,
 * sticker and picked image choices become a map of fields sent by updateUser, while custom profile
 * fields use their own request. The screen is redrawn from the stored account on resume and after
 * each successful update, through setUpdatedUserData, which refreshes the me field and then calls
 * setData. Sign-out, help, pin lock and password actions are also started from here.
 */
package com.syvavia.Settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.DynamicFieldDialogFrafment;
import com.syvavia.App.Eko;
import com.syvavia.App.EkoAnalytics;
import com.syvavia.App.EkoFragment;
import com.syvavia.App.RealmLogger;
import com.syvavia.Commendation.RecentCommendationsDialogFragment;
import com.syvavia.Commendation.UserCommendationsActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.Commendation;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.NetworkDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.UserDB;
import com.syvavia.Models.UserProfileFieldDB;
import com.syvavia.Stream.requests.CommendationRequestAction;
import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.chatroom.model.ChatListData;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.eko.intent.OpenChangePasswordWebViewIntent;
import com.syvavia.util.Urls;
import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.common.util.Views;
import com.syvavia.config.EkoFeature;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.data.user.datastore.local.UserLocalDataStoreImpl;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl;
import com.syvavia.data.user.repository.UserRepositoryImpl;
import com.syvavia.domain.account.AccountNetworkObjectUC;
import com.syvavia.domain.user.single.UserObjectUC;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.Fragments.CameraGalleryDialogFragment;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ColorFilters;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.Utils.ImageService;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.Utils.WindowSize;
import com.syvavia.eko.intent.PinLockSettingIntent;
import com.syvavia.eko.views.ProfileDataView;
import com.syvavia.feature.authorized.sticker.StickerKeyboardDialogFragment;
import com.syvavia.feature.authorized.sticker.StickerRecyclerAdapter;
import com.syvavia.model.StickerDB;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.UserUpdateRequest;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.privacy.PrivacySettingsValidator;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.realm.NetworkDBGetter;
import com.syvavia.realm.UserDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.model.User;
import com.syvavia.userprofile.DynamicProfileViewFactory;
import com.syvavia.util.Colors;
import com.syvavia.util.Stickers;
import com.syvavia.util.realm.Accounts;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Implements the dialog and tab callbacks itself, so each dialog or picker can hand its result
 * straight back through setDelegate, the sticker builder or the fragment passed as target.
 */
public class ProfileSettingFragment extends EkoFragment
        implements ChangeJobTitleDialogFragment.ChangeJobTitleClickedListener, StickerRecyclerAdapter.OnStickerClickListener, StatusDialogFragment.StatusChangedListener, HomeActivity2.OnTabReselectListener, HomeActivity2.OnTabSelectedListener, ChangeNameDialogFragment.NameChangedListener {
    private static final String SCREEN_LABEL = "Settings";
    private static final String TAG = "SETTING_FRAGMENT";

    /**
     * The current user, taken from the first stored account. It is null until setUpdatedUserData
     * finds an account, and setData returns early while it is null.
     */
    private UserDB me;
    /**
     * True while the avatar view holds a local thumbnail of a picked image. setData then skips
     * loading the stored avatar, so the preview is not replaced before the upload finishes.
     */
    private boolean showingAvatarProxy;
    /**
     * Same role as showingAvatarProxy, for the cover photo: while true, setData leaves the local
     * cover preview in place.
     */
    private boolean showingCoverPhotoProxy;
    private ScrollView scrollView;

    private TextView headerFullName, name, email, title;
    private TextView status;
    private TextView commendationStatus;
    private ImageView avatar, avatarCameraIcon;
    private ImageView coverPhoto, coverPhotoCameraIcon;
    private ImageView stickerMood;
    private ImageView nameEditIcon, titleEditIcon, statusEditIcon;
    private ImageView thumbsUp;
    /**
     * Each kind of update has its own spinner. hideProgressBars clears the sticker, title and
     * status ones together whenever any user update returns.
     */
    private ProgressBar statusProgressBar, titleProgressBar, avatarSavingIndicator, stickerProgressBar, coverPhotoSavingIndicator, commendationStatusProgressBar;
    private View titleContainer, emailContainer;
    private LinearLayout dynamicViewContainer;
    private SwitchCompat mPinLockSwitch;

    private RelativeLayout nameContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_setting, container, false);

        scrollView = (ScrollView) v.findViewById(R.id.scrollView);

        headerFullName = (TextView) v.findViewById(R.id.headerFullName);

        coverPhoto = (ImageView) v.findViewById(R.id.coverPhoto);
        ViewGroup.LayoutParams coverPhotoLayoutParams = coverPhoto.getLayoutParams();
        // The cover height is computed from the window at runtime, overriding the layout's value.
        // The params object is changed in place before the first layout pass, so no
        // setLayoutParams call is needed.
        coverPhotoLayoutParams.height = WindowSize.getCoverPhotoHeight(getActivity());
        // The cover image and its camera icon both open the same picker, through
        // clickCoverPhotoEdit.
        coverPhoto.setOnClickListener(view -> {
            clickCoverPhotoEdit();
        });

        coverPhotoCameraIcon = (ImageView) v.findViewById(R.id.coverPhotoEdit);
        coverPhotoCameraIcon.setColorFilter(ColorFilters.ActionColor());
        coverPhotoCameraIcon.setOnClickListener(view -> {
            clickCoverPhotoEdit();
        });

        coverPhotoSavingIndicator = (ProgressBar) v.findViewById(R.id.coverPhotoProgressBar);

        name = (TextView) v.findViewById(R.id.name);

        avatar = (ImageView) v.findViewById(com.ekocustom.cppc.R.id.avatar);
        // The avatar and its camera icon both go through clickAvatarEdit.
        avatar.setOnClickListener(view -> {
            clickAvatarEdit();
        });

        avatarCameraIcon = (ImageView) v.findViewById(R.id.avatarEdit);
        avatarCameraIcon.setColorFilter(ColorFilters.ActionColor());
        avatarCameraIcon.setOnClickListener(view -> {
            clickAvatarEdit();
        });
        avatarSavingIndicator = (ProgressBar) v.findViewById(R.id.avatarProgressBar);

        // The action color is applied below to the pin lock switch text.
        int actionColor = Colors.INSTANCE.action();

        // Opens the sticker keyboard with this fragment as the click listener, so a chosen sticker
        // arrives in onStickerClick.
        v.findViewById(R.id.stickerMoodContainer).setOnClickListener(view -> StickerKeyboardDialogFragment.builder().build(ProfileSettingFragment.this).show(getFragmentManager()));
        stickerMood = (ImageView) v.findViewById(R.id.stickerMood);
        stickerProgressBar = (ProgressBar) v.findViewById(R.id.stickerProgressBar);

        // Passes the current status to the dialog so it opens prefilled. When no status is set, it
        // passes the default status text built with the app name instead. The chosen text comes
        // back through changeStatus.
        v.findViewById(R.id.statusContainer).setOnClickListener(view -> {
            StatusDialogFragment dialogFragment = new StatusDialogFragment();
            dialogFragment.setDelegate(ProfileSettingFragment.this);
            Bundle bundle = new Bundle();
            bundle.putString("com.syvavia.eko.current_status", TextUtils.isEmpty(me.getStatus()) ? getString(R.string.general_default_status, getString(com.syvavia.R.string.app_name)) : me.getStatus());
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getFragmentManager(), "com.syvavia.eko.status_dialog_frag");
        });

        status = (TextView) v.findViewById(R.id.status);
        statusProgressBar = (ProgressBar) v.findViewById(R.id.statusProgressBar);
        statusEditIcon = (ImageView) v.findViewById(R.id.status_edit_icon);
        nameEditIcon = (ImageView) v.findViewById(R.id.name_edit_icon);

        // Commendation entry shows only with the feature
        if (getConfig().isFeatureEnabled(EkoFeature.COMMENDATION)) {
            // thumbsUp, commendationStatus and its progress bar stay null when the feature is off.
            // Later uses check the feature flag, or null, before touching them.
            v.findViewById(R.id.commendDivider).setVisibility(View.VISIBLE);
            View viewCommendation = v.findViewById(R.id.viewCommendation);
            viewCommendation.setVisibility(View.VISIBLE);
            viewCommendation.setOnClickListener(view1 -> {
                Intent showCommendation = new Intent(getActivity(), UserCommendationsActivity.class);
                // Opens the commendation list for this user's id and logs an analytics event for
                // viewing one's own commendations.
                showCommendation.putExtra("com.syvavia.eko.USER_ID", me.get_id());
                startActivity(showCommendation);
                EkoAnalytics.getInstance().sendEvent(getString(R.string.own_commendation_viewed));
            });
            thumbsUp = (ImageView) v.findViewById(R.id.thumbsup);
            commendationStatus = (TextView) v.findViewById(R.id.commendationStatus);
            commendationStatusProgressBar = (ProgressBar) v.findViewById(R.id.commendationStatusProgressBar);
        }

        titleContainer = v.findViewById(R.id.titleContainer);
        titleEditIcon = (ImageView) v.findViewById(R.id.title_edit_icon);
        // The edit icon follows the allowTitleUpdate preference as it was when the view was
        // created. The click handler reads the preference again, so a later change alters the
        // behaviour but not the icon until the view is rebuilt.
        titleEditIcon.setVisibility(Views.INSTANCE.booleanToVisibility(EkoSharedPreferences.INSTANCE.allowTitleUpdate().get()));
        titleContainer.setOnClickListener(view -> {
            // When title updates are not allowed, the shared cannot-change message is shown
            // instead of the job title editor.
            if (!EkoSharedPreferences.INSTANCE.allowTitleUpdate().get()) {
                showChangeEmailDialog();
            } else {
                ChangeJobTitleDialogFragment dialogFragment = new ChangeJobTitleDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("com.syvavia.eko.job_title", me.getPosition());
                dialogFragment.setArguments(bundle);
                dialogFragment.setDelegate(ProfileSettingFragment.this);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "changeJobTitle");
            }
        });

        title = (TextView) v.findViewById(com.syvavia.R.id.title);
        titleProgressBar = (ProgressBar) v.findViewById(R.id.titleProgressBar);
        emailContainer = v.findViewById(R.id.emailContainer);
        // Tapping the email never opens an editor; it always shows the cannot-change message.
        emailContainer.setOnClickListener(view -> showChangeEmailDialog());

        email = (TextView) v.findViewById(R.id.email);

        dynamicViewContainer = (LinearLayout) v.findViewById(R.id.dynamicViewContainer);

        mPinLockSwitch = (SwitchCompat) v.findViewById(R.id.pin_lock_switch);
        mPinLockSwitch.setTextColor(actionColor);

        v.findViewById(R.id.change_password).setOnClickListener(view -> new ChangePasswordDialogFragment().show(getFragmentManager(), "changePassword"));
        v.findViewById(R.id.help).setOnClickListener(view -> openHelp());
        v.findViewById(R.id.sign_out).setOnClickListener(view -> signOut());
        View passwordExpired = v.findViewById(R.id.password_expired);
        // Opens the password change page in a web view, handing over the stored access token and
        // the change-password URL.
        passwordExpired.setOnClickListener(view -> startActivity(new OpenChangePasswordWebViewIntent(getContext(), EkoSharedPreferencesSingleWrapper.INSTANCE.accessToken())
                .withUrl(Urls.INSTANCE.changePasswordUrl()).withTitle(getString(R.string.settings_change_password))));
        // Shows the password-expired entry only while the stored value equals Boolean.TRUE; any
        // other value, null included, hides it. Updates arrive on the main thread and the
        // subscription ends with the fragment's lifecycle.
        EkoSharedPreferences.INSTANCE.getPasswordExpiration().asObservable().map(Boolean.TRUE::equals)
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expired -> passwordExpired.setVisibility(Views.INSTANCE.booleanToVisibility(expired)));

        nameContainer = (RelativeLayout) v.findViewById(R.id.nameContainer);
        nameContainer.setOnClickListener(view -> {
            // Name editing is gated by isAccountUpdateAllowed, not by the title preference used
            // for the job title row.
            if (!EkoSharedPreferencesSingleWrapper.INSTANCE.isAccountUpdateAllowed()) {
                showChangeEmailDialog();
            } else {
                showChangeNameDialog();
            }
        });

        // Starts with the avatar spinner hidden and the camera icon shown.
        setAvatarSavingState(false);

        // Tints the three edit pencils with the action color.
        Colorizer.apply(ColorType.ACTION_COLOR).toColorFilter().on(statusEditIcon, titleEditIcon, nameEditIcon);
        coverPhotoCameraIcon.setVisibility(View.VISIBLE);
        return v;
    }

    /** Forgets the account's configuration, notifications, push token, stored account and socket token, then opens the launcher. */
    private void signOut() {
        // Local cleanup runs only after logout completes. On failure ErrorConsumer receives the
        // error, the account record and socket token stay as they were, and no navigation happens.
        Eko.app().logout().subscribe(() -> {
            // Removes every stored AccountDB row, so setUpdatedUserData finds no account
            // afterwards.
            RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.delete(AccountDB.class));
            new SocketPreferenceStore(requireContext()).saveToken(null);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
            // return to the signed-in screens.
            startActivity(new Intent(getActivity(), LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }, new ErrorConsumer());
    }

    /**
     * The dialog reports back through nameChanged. This fragment only rereads the stored account
     * there and sends no name request of its own.
     */
    private void showChangeNameDialog() {
        ChangeNameDialogFragment dialogFragment = new ChangeNameDialogFragment();
        dialogFragment.setDelegate(this);
        dialogFragment.show(getFragmentManager(), "onGroupNameChangeClick");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same screen event is also sent from onTabSelect, for tab switches that do not
        // restart the fragment.
        EkoAnalytics.getInstance().sendScreen(SCREEN_LABEL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard and rereads the stored account on every resume, so changes made
        // elsewhere show up on return.
        Utilities.hideKeyboard(getView());
        setUpdatedUserData();
        if (getConfig().isFeatureEnabled(EkoFeature.COMMENDATION)) {
            // A level above zero switches the thumbs-up icon to the yellow variant. Nothing here
            // sets it back for a lower level.
            if (me != null && me.getLevel() > 0) {
                if (thumbsUp != null)
                    thumbsUp.setImageResource(R.drawable.ic_thumbsup_yellow_45dp);
            }
        }
        // Asks for a fresh copy of the user. When the query completes, setData redraws from the me
        // field, which is not reassigned from the query result here.
        User
            .queryForUpdate(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ObservableExtension.untilLifecycleEnd(this))
            .subscribe(new BaseObserver<UserDB>() {
                @Override
                public void onCompleted() {
                    setData();
                }
            });

        // A pin lock counts as set when the stored key is non-empty.
        boolean hasPinLock = !TextUtils.isEmpty(EkoSharedPreferencesSingleWrapper.INSTANCE.pinLockKey());
        mPinLockSwitch.setChecked(hasPinLock);
        // hasPinLock is captured at resume, so each toggle is compared against that stored state.
        // With a pin set, switching off opens the pin setting screen with type 1. With none set,
        // switching on opens it with type 0. Switching back to the stored state does nothing. The
        // switch is reset on the next resume.
        mPinLockSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            Timber.e("onCheckedChanged: stored: %s, isChecked %s", hasPinLock, b);
            if (hasPinLock != b) {
                startActivity(new PinLockSettingIntent(getContext()).putExtra("type", hasPinLock ? 1 : 0));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed pick clears both saving indicators, whichever picker started it.
        if (resultCode != Activity.RESULT_OK) {
            setAvatarSavingState(false);
            setCoverPhotoSavingState(false);
            return;
        }

        // 4 and 5: avatar picked from camera or gallery
        if (requestCode == 4 || requestCode == 5) {
            // The spinner stays up until the file callback below runs.
            setAvatarSavingState(true);

            // The thumbnail callback shows a local preview and sets the proxy flag. The file
            // callback clears the flag, loads the final path and uploads it. The picked image is
            // cropped square.
            ImageService.onImageResult(requestCode, resultCode, data, new ImageService.FilePickerCallback() {
                @Override
                public void run(String result) {
                    setAvatarSavingState(false);
                    showingAvatarProxy = false;

                    // A null path means no file was produced. The spinner is already hidden and
                    // nothing is sent.
                    if (result == null) return;
                    Map<String, Object> request = new HashMap<>();
                    request.put("avatar", result);

                    GlideUtil.load(getActivity(), result)
                            .placeholder(R.drawable.ic_default_user)
                            .error(R.drawable.ic_default_user)
                            .into(avatar);

                    // Uploads the new path as the avatar field. On success the stored account is
                    // reread, and setData now loads the avatar normally because the proxy flag is
                    // false.
                    updateUser(request);
                }
            }, new ImageService.ThumbnailCallback() {
                @Override
                public void run(File thumbnail) {
                    GlideUtil.load(getActivity(), thumbnail.getPath())
                            .placeholder(R.drawable.ic_default_user)
                            .error(R.drawable.ic_default_user)
                            .into(avatar);
                    showingAvatarProxy = true;
                }
            }, getActivity(), this, ImageService.AspectRatio.asSquare());
        }

        // 7 and 8: cover photo picked from camera or gallery
        if (requestCode == 7 || requestCode == 8) {
            // Mirrors the avatar flow, using the cover-photo aspect ratio and the coverPhoto
            // field.
            setCoverPhotoSavingState(true);
            ImageService.onImageResult(requestCode, resultCode, data, new ImageService.FilePickerCallback() {
                @Override
                public void run(String result) {
                    // The indicator and proxy flag are reset even when the fragment is not
                    // visible. The cover is then saved without touching the screen that is gone.
                    setCoverPhotoSavingState(false);
                    showingCoverPhotoProxy = false;

                    if (result == null) return;
                    Map<String, Object> request = new HashMap<>();
                    request.put("coverPhoto", result);

                    if (!isVisible()) {
                        EkoSpiceExecutor.INSTANCE.execute(UserUpdateRequest.Companion.create().params(request))
                                .subscribe(new EkoSpiceBaseObserver<>());
                        return;
                    }
                    // Here the image load is tied to the fragment, while the avatar path passes
                    // the activity.
                    GlideUtil.load(ProfileSettingFragment.this, result)
                            .centerCrop()
                            .into(coverPhoto);

                    updateUser(request);
                }
            }, new ImageService.ThumbnailCallback() {
                @Override
                public void run(File thumbnail) {
                    // String.valueOf on the File gives its path string, the same value the avatar
                    // path gets from getPath.
                    GlideUtil.load(ProfileSettingFragment.this, String.valueOf(thumbnail))
                            .centerCrop()
                            .into(coverPhoto);
                    showingCoverPhotoProxy = true;
                }
            }, getActivity(), this, ImageService.AspectRatio.asCoverPhoto());
        }
    }


    private void setData() {
        // Nothing is drawn until an account has supplied me.
        if (me == null) return;

        // The wrapper is used for fullName, which fills both the header and the name row.
        com.syvavia.Models.User user = new com.syvavia.Models.User(me);
        headerFullName.setText(user.fullName());
        name.setText(user.fullName());

        if (getConfig().isFeatureEnabled(EkoFeature.COMMENDATION)) {
            // The status request is only sent while its spinner is GONE, meaning no request is
            // pending. The spinner then stays VISIBLE until CommendationStatusRequestObserver gets
            // a present result, so repeated setData calls in that time send no more requests.
            if (commendationStatus != null && commendationStatusProgressBar.getVisibility() == View.GONE) {
                commendationStatus.setVisibility(View.GONE);
                commendationStatusProgressBar.setVisibility(View.VISIBLE);

                EkoSpiceExecutor.INSTANCE
                        .execute(CommendationRequestAction.GET_STATUS.toRequest()
                                .params(user.db.get_id()))
                        .subscribe(new CommendationStatusRequestObserver());
            }
        }

        // The displayed email form depends on the contact name settings.
        email.setText(me.getDisplayEmail(Contacts.getNameSettings()));
        title.setText(me.getPosition());

        // A null or empty status shows the default status text with the app name, the same text
        // the status dialog is given.
        if (TextUtils.isEmpty(me.getStatus())) {
            status.setText(getString(R.string.general_default_status, getString(com.syvavia.R.string.app_name)));
        } else {
            status.setText(me.getStatus());
        }

        // Images load only while the fragment is visible; the text fields update regardless.
        if (isVisible()) {
            if (!showingAvatarProxy) {
                GlideUtil.load(getActivity(), me.getAvatar())
                        .placeholder(R.drawable.ic_default_user)
                        .error(R.drawable.ic_default_user)
                        .into(avatar);
            }

            if (!showingCoverPhotoProxy) {
                GlideUtil.load(getActivity(), me.getCoverPhoto())
                        .placeholder(R.color.app_dark_bg)
                        .error(R.color.app_dark_bg)
                        .into(coverPhoto);
            }
        }

        // A null mood sticker leaves whatever image is already shown.
        setMoodSticker(me.getMood_sticker());
        // The custom field rows are rebuilt on every setData call.
        addDynamicProfileViews();
    }

    private void addDynamicProfileViews() {
        // Reads the first stored network. If that is the not-found value, or it has no field list,
        // the method returns before clearing, so rows built earlier stay in place.
        NetworkDB nw = new AccountNetworkObjectUC(new AccountRepositoryImpl(
            new AccountLocalDataStoreImpl(),
            new AccountRemoteDataStoreImpl()
        )).execute(NetworkDBGetter.with().first());
        if (nw.equals(Accounts.INSTANCE.getNetworkNotFound()) || nw.getUserProfileFields() == null) {
            return;
        }
        // The user's extraData is read from storage as JSON keyed by profile field id.
        String extraData = new UserObjectUC(new UserRepositoryImpl(
            new UserLocalDataStoreImpl(),
            new UserRemoteDataStoreImpl()
        )).execute(UserDBGetter.with()._idEqualTo(me.get_id())).getExtraData();
        JSONObject json;
        // Null or unparseable extra data is logged and replaced with an empty object, so every
        // field then shows optString's empty default.
        try {
            json = new JSONObject(extraData);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            json = new JSONObject();
        }

        // The container is cleared before rows are added, so repeated calls do not stack
        // duplicates.
        dynamicViewContainer.removeAllViews();
        for (UserProfileFieldDB field : nw.getUserProfileFields()) {
            // Fields the privacy rules hide for this user and field type are skipped entirely, so
            // no row or divider is added for them.
            if (!PrivacySettingsValidator.Companion.shouldDisplayField(
                me.get_id(),
                field.getType()
            )) continue;

            final String key = field.getName();
            final String type = field.getType();
            final String profileFieldId = field.get_id();
            // Values are looked up by field id, not by field name; a missing key gives an empty
            // string.
            final String value = json.optString(field.get_id());
            Log.e(TAG, "addDynamicProfileViews: " + json.toString());
            ProfileDataView view = DynamicProfileViewFactory.getInstance()
                .createViewWithFieldAndData(
                    getActivity(),
                    key,
                    type,
                    field.isEditable(),
                    false,
                    value
                );
            // Each row is followed by a one-pixel divider inflated from the settings divider
            // layout.
            ImageView divider = (ImageView) LayoutInflater.from(getActivity()).inflate(
                R.layout.divider_settings,
                dynamicViewContainer,
                false
            );
            divider.setMaxHeight(1);
            dynamicViewContainer.addView(view);
            dynamicViewContainer.addView(divider);
            view.draw();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens with the value captured when the row was built, and the
                    // field id serves as its fragment tag.
                    DynamicFieldDialogFrafment dialogFrafment = DynamicFieldDialogFrafment.create(
                        key,
                        value
                    );
                    dialogFrafment.show(getFragmentManager(), profileFieldId);
                    // Each string the dialog emits sends an update for this field. On success the
                    // user is queried again and passed to UpdateProfileRequestObserver; the chain
                    // ends with the fragment's lifecycle.
                    dialogFrafment.asObservable().subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String value) {
                            EkoSpiceExecutor.INSTANCE
                                    .execute(UserRequestAction.UPDATE_PROFILE_FIELD
                                            .toRequest()
                                            .params(profileFieldId, value))
                                    .flatMap(new Func1<RxRpcCallback.Result, Observable<UserDB>>() {
                                        @Override
                                        public Observable<UserDB> call(RxRpcCallback.Result result1) {
                                            // A response with a present first result counts as
                                            // success. For example, an empty result turns into the
                                            // update custom field fail error, which reaches the
                                            // observer's error dialog.
                                            if (result1.getResult1().isPresent()) {
                                                return User
                                                    .queryForUpdate(me.get_id());
                                            }
                                            return Observable.error(
                                                new Exception(
                                                    "update custom field fail"
                                                )
                                            );
                                        }
                                    })
                                    .compose(
                                            ObservableExtension.untilLifecycleEnd(
                                                ProfileSettingFragment.this
                                        )
                                    )
                                    .subscribe(new UpdateProfileRequestObserver(
                                        getFragmentManager()
                                    ));

                        }
                    });
                }
            });
        }
    }

    private void setMoodSticker(String mood_sticker) {
        // No sticker set means nothing is loaded, and the current image stays.
        if (mood_sticker != null) {
            GlideUtil.load(getActivity(), Stickers.INSTANCE.path(mood_sticker))
                    .into(stickerMood);
        }
    }

    @Override
    public void onStickerClick(String categoryId, StickerDB sticker) {
        // The spinner is hidden by hideProgressBars once the update returns, whether it succeeded
        // or failed.
        stickerProgressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> request = new HashMap<>();
        // The stored mood is a reference built from the category id and the sticker, not the image
        // path; setMoodSticker turns it back into a path for display.
        String mood = Stickers.INSTANCE.reference(categoryId, sticker);
        request.put("mood_sticker", mood);
        updateUser(request);
    }

    /**
     * Sends the given fields in one user update; each caller passes a map such as status mapped to
     * the new text. Success hides the spinners and rereads the stored account to redraw. Failure
     * shows a generic error dialog.
     */
    private void updateUser(Object request) {
        EkoSpiceExecutor.INSTANCE
            .execute(UserUpdateRequest.Companion.create().params(request))
            .subscribe(new UpdateUserRequestObserver());
    }

    private void hideProgressBars() {
        // Switches to the UI thread through the activity before touching the views, since it is
        // called from request observers.
        Utilities.runOnUIThread(getActivity(), () -> {
            stickerProgressBar.setVisibility(View.GONE);
            titleProgressBar.setVisibility(View.GONE);
            statusProgressBar.setVisibility(View.GONE);
        });
    }

    private void showErrorDialog() {
        // One generic error message serves every failed update and help lookup.
        Dialogs.showError(getFragmentManager(), getString(R.string.general_error));
    }

    @Override
    public void changeStatus(String newStatus) {
        // Shows the status spinner until the update returns.
        statusProgressBar.setVisibility(View.VISIBLE);
        Map<String, Object> request = new HashMap<>();
        request.put("status", newStatus);
        updateUser(request);
    }

    @Override
    public void changeJobTitle(String jobTitle) {
        // The new title is sent under the position key, the same field title shows in setData.
        titleProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> request = new HashMap<>();
        request.put("position", jobTitle);
        updateUser(request);
    }

    private void showChangeEmailDialog() {
        // Shared by the name, title and email rows when editing is not allowed. It adds the error
        // dialog in a plain transaction under the common error tag.
        getFragmentManager()
                .beginTransaction()
                .add(ErrorDialogFragment.newInstance(getString(R.string.general_cant_change_email)), "com.syvavia.eko.ERROR_DIALOG")
                .commit();
    }

    private void clickAvatarEdit() {
        if (RxSocketConnectionState.INSTANCE.isReadyToConnect()) {
            ErrorDialogFragment.newInstance("Device Disconnected").show(getFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
            return;
        }

        // Opens the camera or gallery chooser with this fragment as target, so results arrive in
        // onActivityResult.
        CameraGalleryDialogFragment
                .newInstance(null, this, 3)
                .show(getFragmentManager(), "com.syvavia.eko.CAMERA_GALLERY_DIALOG");
    }

    private void setAvatarSavingState(boolean isSaving) {
        // INVISIBLE rather than GONE keeps the layout space, so the spinner and camera icon swap
        // places without shifting other views.
        avatarSavingIndicator.setVisibility(isSaving ? View.VISIBLE : View.INVISIBLE);
        avatarCameraIcon.setVisibility(isSaving ? View.INVISIBLE : View.VISIBLE);
    }

    private void clickCoverPhotoEdit() {
        // Cover changes require a connected socket; otherwise a disconnected error is shown and no
        // picker opens.
        if (!RxSocketConnectionState.INSTANCE.isConnected()) {
            ErrorDialogFragment.newInstance("Device Disconnected").show(getFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
            return;
        }

        CameraGalleryDialogFragment
                .newInstance(null, this, 6)
                .show(getFragmentManager(), "com.syvavia.eko.CAMERA_GALLERY_DIALOG");
    }

    private void setCoverPhotoSavingState(boolean isSaving) {
        coverPhotoSavingIndicator.setVisibility(isSaving ? View.VISIBLE : View.INVISIBLE);
        coverPhotoCameraIcon.setVisibility(isSaving ? View.INVISIBLE : View.VISIBLE);
    }

    /** Opens the support topic, fetching the support group and its discussion first when they are not stored. */
    private void openHelp() {
        // Goes straight to the stored thread when the support group and its discussion already
        // exist locally.
        if (getSupportGroupThreadId() != null) {
            navigateHelpThread();
            return;
        }
        // Otherwise it loads one chat list entry of type support, then looks up the stored support
        // group and asks the server for its discussion threads. An empty gid is sent when the
        // group is still not stored.
        ChatListData.query(new String[]{"support"}, 0, 1, SortBy.LAST_ACTIVITY)
                .flatMap(stored -> {
                    GroupDB group = RealmLogger.getInstance().where(GroupDB.class).equalTo("type", "support").findFirst();
                    Map<String, Object> filter = new HashMap<>();
                    filter.put("gid", group == null ? "" : group.get_id());
                    filter.put("type", "discussion");
                    return EkoSpiceExecutor.INSTANCE.execute(ThreadRequestAction.QUERY.toRequest().params(filter, new HashMap<String, Object>()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .subscribe(new BaseObserver<RxRpcCallback.Result>() {
                    @Override
                    public void onNext(RxRpcCallback.Result result) {
                        // Returned threads are saved locally so getSupportGroupThreadId can find
                        // them. A non-array result saves nothing and leads to the error dialog,
                        // unless a matching thread was already stored.
                        Object threads = result.getResult1().orNull();
                        if (threads instanceof JSONArray) {
                            RealmLogger.getInstance().executeTransaction(realm -> realm.createOrUpdateAllFromJson(ThreadDB.class, (JSONArray) threads));
                        }
                        if (getSupportGroupThreadId() != null) {
                            navigateHelpThread();
                        } else {
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDialog();
                    }
                });
    }

    private void navigateHelpThread() {
        Intent threadIntent = new Intent(getActivity(), ThreadActivity.class);
        threadIntent.putExtra("com.syvavia.eko.THREAD_ID", getSupportGroupThreadId());
        startActivity(threadIntent);
    }

    public String getSupportGroupThreadId() {
        // Looks up the first stored group of type support; with none there is no help thread.
        GroupDB group = (GroupDB) RealmLogger.getInstance().where(GroupDB.class)
                .equalTo("type", "support")
                .findFirst();

        if (group == null) return null;

        // The help target is that group's general discussion thread; a null id makes openHelp
        // fetch it from the server.
        ThreadDB thread = Group.getGeneralDiscussionThread(RealmLogger.getInstance(), group.get_id());

        if (thread == null) return null;

        return thread.get_id();
    }

    @Override
    public boolean onTabReselect() {
        // Reselecting the tab scrolls back to the top. The method returns false after doing so.
        scrollView.smoothScrollTo(0, 0);
        return false;
    }

    @Override
    public void onTabSelect() {
        EkoAnalytics.getInstance().sendScreen(SCREEN_LABEL);

        if (getConfig().isFeatureEnabled(EkoFeature.COMMENDATION)) {
            // On tab selection with the feature on, any unread commendation opens the recent
            // commendations dialog.
            if (Commendation.unreads(RealmLogger.getInstance()).size() > 0) {
                RecentCommendationsDialogFragment.showInstance(getFragmentManager());
            }
        }
    }

    @Override
    public void nameChanged() {
        // The name dialog's callback only rereads the stored account and redraws.
        setUpdatedUserData();
    }

    private void setUpdatedUserData() {
        // Uses the first stored account. With none, me and the screen stay unchanged.
        AccountDB myAccount = AccountDBGetter
            .with()
            .first()
            .get();
        if (myAccount == null) return;
        me = myAccount.getUser();
        setData();
    }

    /**
     * Fills the commendation status text once the status request answers.
     */
    private class CommendationStatusRequestObserver extends EkoSpiceBaseObserver {
        public CommendationStatusRequestObserver() {
        }

        @Override
        public void onNext(RxRpcCallback.Result result) {
            // The spinner is replaced by the value only when the result is present.
            if (result.getResult1().isPresent()) {
                commendationStatusProgressBar.setVisibility(View.GONE);

                commendationStatus.setText(String.valueOf(result.getResult1().get()));
                commendationStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    private class UpdateUserRequestObserver extends EkoSpiceBaseObserver {
        @Override
        public void onNext(RxRpcCallback.Result result) {
            // Clears all spinners, then rereads the stored account so the screen shows the saved
            // values.
            hideProgressBars();
            setUpdatedUserData();
        }

        @Override
        public void onError(Throwable error) {
            // Calls the base handling first, then shows the generic error and clears all spinners.
            super.onError(error);
            showErrorDialog();
            hideProgressBars();
        }
    }

    /**
     * The error dialog comes from the base class, using the fragment manager passed in. On success
     * the stored account is reread to redraw the custom fields.
     */
    private class UpdateProfileRequestObserver extends RequestObserverWithErrorDialog<UserDB> {
        public UpdateProfileRequestObserver(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onNext(UserDB result) {
            setUpdatedUserData();
        }
    }
}
