/*
 * The sequence follows the fragment lifecycle. injectDependencies runs on attach, the options-menu
 * flag is set on create, and the subclass layout is inflated and its views bound when the view is
 * created. onCreateAnimation supplies a fade-in only on entry and only when the transaction gives
 * no animation of its own.
 */
package com.syvavia.App;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the newer fragments: dependencies are injected on attach, the layout is inflated and
 * bound in onCreateView, and the fragment fades in when {@link #isEnableEnterAnimation()}.
 */
public abstract class EkoFragmentV2 extends RxFragment {

  /**
   * Must name a real layout, because onCreateView inflates it with no check.
   */
  protected abstract int getFragmentLayoutRes();

  protected boolean isEnableEnterAnimation() {
    return false;
  }

  protected boolean hasOptionMenu() {
    return false;
  }

  public void injectDependencies() {
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // Runs before super.onAttach, so injected fields are in place before any later lifecycle step
    // uses them.
    injectDependencies();
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(hasOptionMenu());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getFragmentLayoutRes(), container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Nullable
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // nextAnim is zero when the transaction supplies no animation, so an explicit animation always
    // takes precedence over the fade.
    if (enter && nextAnim == 0 && isEnableEnterAnimation()) {
      return AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }
}
