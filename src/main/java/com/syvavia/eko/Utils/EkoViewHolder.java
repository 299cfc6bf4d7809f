package com.syvavia.eko.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A view holder whose bound fields are filled from its item view. */
public abstract class EkoViewHolder extends RecyclerView.ViewHolder {

  public EkoViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
