/*
 * ButterKnife binding that finds the PIN setting screen's two views under the given root, assigns
 * them to the activity's fields, and clears them on unbind.
 */
package com.syvavia.crypto;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.R;

public class PinLockSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PinLockSettingActivity target;

  @UiThread
  public PinLockSettingActivity_ViewBinding(PinLockSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinLockSettingActivity_ViewBinding(PinLockSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks the id, and its message names the field.
    target.mPinLockLayout = Utils.findRequiredView(source, R.id.pin_lock_setting_layout, "field 'mPinLockLayout'");
    target.mBanTouch = Utils.findRequiredView(source, R.id.ban_touch_even, "field 'mBanTouch'");
  }

  @Override
  public void unbind() {
    PinLockSettingActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinLockLayout = null;
    target.mBanTouch = null;

    super.unbind();
  }
}
