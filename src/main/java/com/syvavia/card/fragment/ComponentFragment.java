package com.syvavia.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.card.CardContext;
import com.syvavia.card.data.realm.ComponentDB;
import com.syvavia.card.di.ComponentDataModule;
import com.syvavia.card.di.DaggerComponentListComponent;
import com.syvavia.card.presenter.ComponentListContract;
import com.syvavia.card.presenter.ComponentListModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The card's components, one row each, below its header row. */
public class ComponentFragment extends Fragment implements ComponentListContract.View {

  @Inject
  ComponentListContract.Presenter presenter;

  private final List<Object> components = new ArrayList<>();
  private CardContext cardContext;
  private RecyclerView list;

  public static ComponentFragment newInstance(String cardId, boolean isEditable) {
    Bundle bundle = new Bundle();
    bundle.putString("card_id", cardId);
    bundle.putBoolean("is_editable", isEditable);
    ComponentFragment fragment = new ComponentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    list = new RecyclerView(inflater.getContext());
    list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ComponentDB component = (ComponentDB) components.get(position);
        ((TextView) holder.itemView).setText(component.getData() != null ? component.getData().getValue() : "");
        holder.itemView.setEnabled(getArguments().getBoolean("is_editable"));
      }

      @Override
      public int getItemCount() {
        return components.size();
      }
    });
    return list;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    DaggerComponentListComponent.builder()
        .componentDataModule(new ComponentDataModule())
        .componentListModule(new ComponentListModule(this, getArguments().getString("card_id")))
        .build()
        .inject(this);
    presenter.onViewCreated();
  }

  @NonNull
  @Override
  public LifecycleOwner getFragmentLifeCycle() {
    return getViewLifecycleOwner();
  }

  @Override
  public void updateView(@NonNull List<?> list) {
    components.clear();
    components.addAll(list);
    this.list.getAdapter().notifyDataSetChanged();
  }

  public void enableEditMode(boolean editable) {
    getArguments().putBoolean("is_editable", editable);
    if (list != null) list.getAdapter().notifyDataSetChanged();
  }

  public void setCardContext(CardContext cardContext) {
    this.cardContext = cardContext;
  }

  public void requestComponentFocus(String componentId) {
    for (int i = 0; i < components.size(); i++) {
      if (componentId.equals(((ComponentDB) components.get(i)).get_id())) {
        list.scrollToPosition(i);
        cardContext.setActiveComponent(componentId);
      }
    }
  }
}
