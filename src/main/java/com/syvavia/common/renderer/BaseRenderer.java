package com.syvavia.common.renderer;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pedrogomez.renderers.Renderer;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Dialogs;

import butterknife.ButterKnife;
import io.reactivex.functions.Consumer;

/** A row renderer whose bound fields are filled from its inflated view. */
public abstract class BaseRenderer<T> extends Renderer<T> {

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) {
  }

  /** The hosting screen's fragment manager; null when the row is not shown by a FragmentActivity. */
  protected FragmentManager getSupportFragmentManager() {
    Context context = getContext();
    return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
  }

  /** Shows an error's message (or the general error text) in the error dialog. */
  protected Consumer<Throwable> onErrorShowDialog() {
    return throwable -> {
      String message = throwable.getMessage() != null ? throwable.getMessage() : getContext().getString(R.string.general_error);
      Dialogs.showError(getSupportFragmentManager(), message);
    };
  }
}
