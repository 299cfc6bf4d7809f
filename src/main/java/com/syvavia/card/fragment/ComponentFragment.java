/*
 * Renders one card's components in a RecyclerView built in code. A component whose type string is
 * exactly "misc" becomes the header row that summarises the card, and every other component
 * becomes an editable row. The presenter is injected in onViewCreated and pushes the component
 * list through updateView, while a separate subscription to the stored card keeps the header
 * current. Edits, check toggles, deletes, focus and mention lookups all go to the CardContext
 * given through setCardContext, so it must be set before any row reacts to input. The editable
 * flag is read from the arguments on every bind, which is why enableEditMode rewrites that
 * argument and redraws the list.
 */
package com.syvavia.card.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.syvavia.card.CardContext;
import com.syvavia.card.component.view.TextFieldView;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.card.data.realm.ComponentDB;
import com.syvavia.card.data.realm.ComponentDataDB;
import com.syvavia.card.data.repository.Cards;
import com.syvavia.card.di.ComponentDataModule;
import com.syvavia.card.di.DaggerComponentListComponent;
import com.syvavia.card.model.AttachmentModel;
import com.syvavia.card.model.CardPriority;
import com.syvavia.card.model.CardStatus;
import com.syvavia.card.model.ComponentType;
import com.syvavia.card.model.UploadState;
import com.syvavia.card.presenter.ComponentListContract;
import com.syvavia.card.presenter.ComponentListModule;
import com.syvavia.card.util.CardMiscComponentUtils;
import com.syvavia.card.view.CardBasedView;
import com.syvavia.cards.extensions.deprecated.CardApp;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.eko.R;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.util.Colors;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** The card's header row, then its components, one row each: editable while the card is. */
public class ComponentFragment extends Fragment implements ComponentListContract.View {

  private static final Pattern MENTION = Pattern.compile("@\\w*$");

  @Inject
  ComponentListContract.Presenter presenter;

  /**
   * Filled only by updateView. The adapter and requestComponentFocus cast every item to
   * ComponentDB.
   */
  private final List<Object> components = new ArrayList<>();
  private CardContext cardContext;
  private RecyclerView list;
  /**
   * Holds the latest stored card from the subscription. It stays null until the first emission,
   * and the header skips binding until then.
   */
  private CardDB card;
  private Disposable cardSubscription;

  /**
   * The id and the editable flag go into the arguments bundle, which Android restores when it
   * recreates the fragment.
   */
  public static ComponentFragment newInstance(String cardId, boolean isEditable) {
    Bundle bundle = new Bundle();
    bundle.putString("card_id", cardId);
    bundle.putBoolean("is_editable", isEditable);
    ComponentFragment fragment = new ComponentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private boolean editable() {
    // Expects the arguments that newInstance set. The flag is read fresh on every call, so a
    // change made by enableEditMode shows on the next bind.
    return getArguments().getBoolean("is_editable");
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    list = new RecyclerView(inflater.getContext());
    list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public int getItemViewType(int position) {
        // View type 0 (header) is used only for the literal misc type string. Every other type,
        // known or not, gets view type 1, a component row.
        return ComponentType.MISC.getApiString().equals(((ComponentDB) components.get(position)).getType()) ? 0 : 1;
      }

      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new HeaderHolder(parent) : new ComponentHolder(parent);
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header binds from the card field, not from its own component.
        if (holder instanceof HeaderHolder) ((HeaderHolder) holder).bind();
        else ((ComponentHolder) holder).bind((ComponentDB) components.get(position));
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
    // Injection happens here, so the presenter stays null until the view exists. The module
    // receives this view and the card id from the arguments.
    DaggerComponentListComponent.builder()
        .componentDataModule(new ComponentDataModule())
        .componentListModule(new ComponentListModule(this, getArguments().getString("card_id")))
        .build()
        .inject(this);
    presenter.onViewCreated();
    // Each stored card arrives on the main thread, replaces card and redraws position 0. Position
    // 0 holds the header only when the misc component comes first. The redraw is skipped while
    // there are no rows, because position 0 does not exist yet.
    cardSubscription = Cards.INSTANCE.query(getArguments().getString("card_id")).observeOn(AndroidSchedulers.mainThread())
        .subscribe(stored -> {
          card = stored;
          if (!components.isEmpty()) list.getAdapter().notifyItemChanged(0);
        }, new ErrorConsumer());
  }

  @Override
  public void onDestroyView() {
    // Stops card updates once the view is gone. This pairs with the subscribe call in
    // onViewCreated.
    cardSubscription.dispose();
    super.onDestroyView();
  }

  @NonNull
  @Override
  public LifecycleOwner getFragmentLifeCycle() {
    // The presenter gets the view's lifecycle rather than the fragment's, so its observers stop
    // when the view is destroyed.
    return getViewLifecycleOwner();
  }

  @Override
  public void updateView(@NonNull List<?> list) {
    // The whole list is replaced and fully redrawn; there is no item-by-item diff.
    components.clear();
    components.addAll(list);
    this.list.getAdapter().notifyDataSetChanged();
  }

  public void enableEditMode(boolean editable) {
    // The flag is stored even before the view exists. In that case list is null, and the first
    // bind will read the new value.
    getArguments().putBoolean("is_editable", editable);
    if (list != null) list.getAdapter().notifyDataSetChanged();
  }

  public void setCardContext(CardContext cardContext) {
    this.cardContext = cardContext;
  }

  public void requestComponentFocus(String componentId) {
    // Scans the whole list. Every matching row scrolls the list and sets the active component, so
    // with duplicate ids the last match decides.
    for (int i = 0; i < components.size(); i++) {
      if (componentId.equals(((ComponentDB) components.get(i)).get_id())) {
        list.scrollToPosition(i);
        cardContext.setActiveComponent(componentId);
      }
    }
  }

  /** Status, priority, due date, favourite and members, with the two clear buttons. */
  private class HeaderHolder extends RecyclerView.ViewHolder {
    /**
     * These three views are created once per holder and reused on every bind.
     */
    final TextView text;
    final Button clearPriority;
    final Button clearDueDate;

    HeaderHolder(ViewGroup parent) {
      super(new LinearLayout(parent.getContext()));
      LinearLayout row = (LinearLayout) itemView;
      row.setOrientation(LinearLayout.VERTICAL);
      text = new TextView(parent.getContext());
      text.setId(R.id.card_header_text);
      clearPriority = button(row, R.id.card_header_clear_priority, R.string.card_clear_priority);
      clearDueDate = button(row, R.id.card_header_clear_due_date, R.string.card_clear_due_date);
      // button() has already appended the two buttons, so inserting at index 0 puts the text above
      // them.
      row.addView(text, 0);
      // Both clear buttons cast cardContext to CardBasedView, so the object passed to
      // setCardContext must implement that type too.
      clearPriority.setOnClickListener(v -> ((CardBasedView) cardContext).setPriority(CardPriority.NONE));
      clearDueDate.setOnClickListener(v -> ((CardBasedView) cardContext).setDueDate(null));
    }

    void bind() {
      // Skips binding before the first card arrives, and skips a Realm object that is no longer
      // valid.
      if (card == null || !card.isValid()) return;
      CardPriority priority = CardPriority.NONE;
      // Maps the stored integer to an enum value, for example 2 to MEDIUM. A null or unmatched
      // value leaves NONE.
      for (CardPriority value : CardPriority.values()) {
        if (card.getPriority() != null && value.getApiInteger() == card.getPriority()) priority = value;
      }
      // Keeps at most the first ten characters, which is the date part of an ISO-8601 timestamp,
      // and shows "-" when there is no due date.
      String due = card.getDueDate() != null ? card.getDueDate().substring(0, Math.min(10, card.getDueDate().length())) : "-";
      int members = card.getUserIds() != null ? card.getUserIds().size() : 0;
      // An unknown or null status shows as OPEN through fromApiString. A star is appended only
      // when the favourite flag is TRUE.
      text.setText(getString(R.string.card_header, CardStatus.fromApiString(card.getStatus()).name(), priority.name(), due, members)
          + (Boolean.TRUE.equals(card.getIsFavorited()) ? " \u2605" : ""));
      // Each clear button appears only in edit mode and only when there is something to clear.
      clearPriority.setVisibility(editable() && priority != CardPriority.NONE ? View.VISIBLE : View.GONE);
      clearDueDate.setVisibility(editable() && card.getDueDate() != null ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Appends a new button to the end of the row and returns it so the caller can attach a listener.
   */
  private static Button button(LinearLayout row, int id, int text) {
    Button button = new Button(row.getContext());
    button.setId(id);
    button.setText(text);
    row.addView(button);
    return button;
  }

  /** One component: a check box for a checkbox, its text (typed, or the attachment's or linked card's name), and delete. */
  private class ComponentHolder extends RecyclerView.ViewHolder implements TextWatcher {
    final CheckBox check;
    final TextFieldView field;
    final Button delete;
    /**
     * This is null while bind runs, and the listeners below ignore input during that time.
     */
    ComponentDB component;

    ComponentHolder(ViewGroup parent) {
      super(new LinearLayout(parent.getContext()));
      LinearLayout row = (LinearLayout) itemView;
      check = new CheckBox(parent.getContext());
      check.setId(R.id.card_component_check);
      field = new TextFieldView(parent.getContext());
      field.setId(R.id.card_component_text);
      row.addView(check);
      row.addView(field, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      delete = button(row, R.id.card_component_delete, R.string.card_delete_component);
      // The holder is its own TextWatcher, registered once here rather than on each bind, so
      // rebinding never stacks watchers.
      field.addTextChangedListener(this);
      field.setOnFocusChangeListener((v, hasFocus) -> {
        // Focusing a row's text marks its component as active and starts editing through the card
        // context.
        if (hasFocus && component != null) {
          cardContext.setActiveComponent(component.get_id());
          cardContext.onComponentEdit();
        }
      });
      check.setOnCheckedChangeListener((v, checked) -> {
        // A toggle sends the current text together with the new checked state. The null guard
        // drops the toggle that setChecked fires during bind.
        if (component != null) cardContext.updateComponent(component.get_id(), data(field.getText().toString(), checked));
      });
      delete.setOnClickListener(v -> cardContext.deleteComponent(component.get_id()));
    }

    void bind(ComponentDB bound) {
      // Clearing component first stops setText and setChecked below from sending updates for the
      // previously bound component; it is restored at the end.
      component = null;
      ComponentType type = ComponentType.fromApiString(bound.getType());
      // Only text and checkbox components are typed and editable. Every other type shows a
      // read-only label built by label().
      boolean typed = type == ComponentType.TEXT || type == ComponentType.CHECKBOX;
      String value = bound.getData() != null && bound.getData().getValue() != null ? bound.getData().getValue() : "";
      String text = typed ? value : label(type, bound, value);
      // setText is skipped when the text is unchanged, which avoids resetting the cursor and
      // firing the watcher for nothing.
      if (!text.equals(field.getText().toString())) field.setText(text);
      field.setEnabled(typed && editable());
      if (typed) CardApp.INSTANCE.get().handleHashTag(field, Colors.INSTANCE.action(), Colors.INSTANCE.action());
      check.setVisibility(type == ComponentType.CHECKBOX ? View.VISIBLE : View.GONE);
      // The box is checked only when the data exists and its isChecked flag is TRUE.
      check.setChecked(bound.getData() != null && Boolean.TRUE.equals(bound.getData().getIsChecked()));
      check.setEnabled(editable());
      delete.setVisibility(editable() ? View.VISIBLE : View.GONE);
      component = bound;
    }

    private String label(ComponentType type, ComponentDB bound, String value) {
      // Falls back to the raw value for every type not handled below.
      String label = value;
      if (type == ComponentType.LINK_CARD) {
        // For a linked card, the title comes from the value, and the raw value is used when no
        // title is found.
        String title = CardMiscComponentUtils.title(value);
        label = title != null ? title : value;
      } else if (type == ComponentType.IMAGE_GALLERY) {
        // For a gallery, the label is a photo count, which is zero when there are no
        // subcomponents.
        label = getString(R.string.card_component_photos, bound.getData().getSubcomponents() != null ? bound.getData().getSubcomponents().size() : 0);
      } else if (type == ComponentType.FILE && bound.getData().getMeta() != null) {
        // For a file, the meta JSON is parsed as an AttachmentModel and its file name is shown. A
        // file with no meta keeps its raw value.
        label = EkoGsonProvider.get().fromJson(bound.getData().getMeta(), AttachmentModel.class).getFileName();
      }
      // While the upload status equals UPLOADING's key, the label is wrapped in the uploading
      // string.
      return UploadState.UPLOADING.getApiKey().equals(bound.getUploadStatus()) ? getString(R.string.card_component_uploading, label) : label;
    }

    /**
     * Builds fresh data from the given value and check state, and carries over the existing meta
     * so that an edit does not drop it.
     */
    private ComponentDataDB data(String value, Boolean checked) {
      ComponentDataDB data = new ComponentDataDB();
      data.setValue(value);
      data.setMeta(component.getData() != null ? component.getData().getMeta() : null);
      data.setIsChecked(checked);
      return data;
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Ignores changes during bind, when component is null, and on read-only rows, whose field is
      // disabled.
      if (component == null || !field.isEnabled()) return;
      String value = s.toString();
      String stored = component.getData() != null ? component.getData().getValue() : null;
      // A change is sent only when it differs from the stored value. The stored value is then
      // updated locally, so the next keystroke compares against what was just sent.
      if (!value.equals(stored)) {
        cardContext.updateComponent(component.get_id(), data(value, check.isChecked()));
        if (component.getData() != null) component.getData().setValue(value);
      }
      Matcher mention = MENTION.matcher(value);
      // A trailing "@word" asks for suggestions with that token. With no trailing mention while
      // suggestions are showing, a null token is sent instead to dismiss them.
      if (mention.find()) {
        cardContext.requestMentions(field, component.getCardId(), new QueryToken(mention.group()));
      } else if (cardContext.getSuggestionsVisibilityManager().isDisplayingSuggestions()) {
        cardContext.requestMentions(field, component.getCardId(), null);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int before, int count, int after) {
    }
  }
}
