/*
 * Shows a list dialog of message actions and reports the one the user taps. Callers use the static
 * Builder to mark which actions to offer, build the fragment, call show() and subscribe to
 * result(). When the dialog is built, onBuildDialog turns the bundle's action keys into an ordered
 * list of Action values and feeds it to an ArrayAdapter that draws each label. A tap pushes the
 * chosen Action into an AsyncSubject, completes it and dismisses the dialog.
 */
package com.syvavia.thread_.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.common.view.TextViews;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.eko.R;
import com.syvavia.util.Colors;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class MessageActionDialogFragment extends SimpleEkoDialogFragment {

  public static final String TAG = MessageActionDialogFragment.class.getName();

  /**
   * Keys for the argument bundle; the title key's value is read back, but the action keys are only
   * checked for presence.
   */
  private static final String EXTRA_TITLE = "android.intent.extra.TITLE";
  private static final String EXTRA_ACKNOWLEDGE = "com.ekocustom.cppc.intent.extra.acknowledge";
  private static final String EXTRA_VIEW_ACKNOWLEDGEMENT = "com.ekocustom.cppc.intent.extra.view_acknowledgement";
  private static final String EXTRA_COPY = "com.ekocustom.cppc.intent.extra.copy";
  private static final String EXTRA_FORWARD = "com.ekocustom.cppc.intent.extra.forward";
  private static final String EXTRA_TASK = "com.ekocustom.cppc.intent.extra.task";
  private static final String EXTRA_RETRY = "com.ekocustom.cppc.intent.extra.retry";
  private static final String EXTRA_DELETE = "com.ekocustom.cppc.intent.extra.delete";
  private static final String EXTRA_REPLY = "com.ekocustom.cppc.intent.extra.reply";
  private static final String EXTRA_TRANSLATE = "com.ekocustom.cppc.intent.extra.translate";
  private static final String EXTRA_EDIT = "com.ekocustom.cppc.intent.extra.edit";
  private static final String EXTRA_SAVE = "com.ekocustom.cppc.intent.extra.save";
  private static final String EXTRA_SHARE = "com.ekocustom.cppc.intent.extra.share";

  /**
   * As an AsyncSubject it delivers only its last value, and only after onCompleted, to both
   * current and later subscribers.
   */
  private final AsyncSubject<Action> action = AsyncSubject.create();

  /**
   * Each action carries the string resource id of its label, used both to display the row and as
   * the int stored in the argument bundle.
   */
  public enum Action {
    UNKNOWN(R.string.empty),
    ACKNOWLEDGE(R.string.general_ack),
    VIEW_ACKNOWLEDGEMENT(R.string.general_view_ack),
    COPY(R.string.general_copy),
    FORWARD(R.string.general_forward),
    REPLY(R.string.general_reply),
    TASK(R.string.task_turn_message_to_task),
    RETRY(R.string.general_retry),
    DELETE(R.string.general_delete),
    EDIT(R.string.general_edit),
    TRANSLATE(R.string.general_translate),
    SAVE(R.string.general_download),
    SHARE(R.string.general_share),
    ;

    private final int apiKey;

    Action(int apiString) {
      this.apiKey = apiString;
    }

    public int getApiKey() {
      return apiKey;
    }

    /**
     * Linear scan that returns the first action whose resource id equals the argument, or UNKNOWN
     * when none does.
     */
    public static Action fromApiString(int apiString) {
      for (Action action : Action.values()) {
        if (action.apiKey == apiString) {
          return action;
        }
      }
      return UNKNOWN;
    }
  }

  @Override
  protected void onBuildDialog(Bundle extras, final AlertDialog.Builder builder, LayoutInflater inflater) {
    Bundle args = getArguments();

    CharSequence title = args.getCharSequence(EXTRA_TITLE, "");

    // The order of these checks, not the order of Builder calls, fixes the order of the rows; for
    // example, addDelete() then addCopy() still shows Copy above Delete.
    final List<Action> actions = new ArrayList<>();
    if (args.containsKey(EXTRA_ACKNOWLEDGE)) {
      actions.add(Action.ACKNOWLEDGE);
    }
    if (args.containsKey(EXTRA_VIEW_ACKNOWLEDGEMENT)) {
      actions.add(Action.VIEW_ACKNOWLEDGEMENT);
    }
    if (args.containsKey(EXTRA_REPLY)) {
      actions.add(Action.REPLY);
    }
    if (args.containsKey(EXTRA_COPY)) {
      actions.add(Action.COPY);
    }
    if (args.containsKey(EXTRA_FORWARD)) {
      actions.add(Action.FORWARD);
    }
    if (args.containsKey(EXTRA_TASK)) {
      actions.add(Action.TASK);
    }
    if (args.containsKey(EXTRA_RETRY)) {
      actions.add(Action.RETRY);
    }
    if (args.containsKey(EXTRA_SAVE)) {
      actions.add(Action.SAVE);
    }
    // Share needs both its argument and the SHARE_OUT feature; with the feature off, the row is
    // dropped even though the builder asked for it.
    if (args.containsKey(EXTRA_SHARE) && shareOutEnabled()) {
      actions.add(Action.SHARE);
    }
    if (args.containsKey(EXTRA_DELETE)) {
      actions.add(Action.DELETE);
    }
    if (args.containsKey(EXTRA_EDIT)) {
      actions.add(Action.EDIT);
    }
    if (args.containsKey(EXTRA_TRANSLATE)) {
      actions.add(Action.TRANSLATE);
    }

    MessageActionAdapter adapter = new MessageActionAdapter(getContext(), android.R.layout.simple_list_item_1, actions);
    ListView listView = new ListView(getContext());
    listView.setDivider(null);
    listView.setDividerHeight(0);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // onNext alone would not reach subscribers of an AsyncSubject; onCompleted releases the
        // value. If the dialog closes without a tap, the subject never completes and result()
        // emits nothing.
        action.onNext(actions.get(position));
        action.onCompleted();
        MessageActionDialogFragment.this.dismiss();
      }
    });

    builder.setView(listView);
    builder.setTitle(title);
  }

  /**
   * Shows under the class TAG and returns this, so a caller can chain result() on the same
   * instance.
   */
  public MessageActionDialogFragment show(FragmentManager fragmentManager) {
    show(fragmentManager, TAG);
    return this;
  }

  /**
   * Exposes the subject as a plain Observable, so callers can subscribe but cannot push values
   * into it.
   */
  public Observable<Action> result() {
    return action.asObservable();
  }

  private class MessageActionAdapter extends ArrayAdapter<Action> {
    private final Context context;
    private final int resource;
    private final List<Action> actions;

    private MessageActionAdapter(Context context, int resource, List<Action> actions) {
      super(context, resource, actions);
      this.context = context;
      this.resource = resource;
      this.actions = actions;
    }

    /**
     * Reuses a recycled row when one is given; otherwise it inflates the row layout with no
     * parent.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = getLayoutInflater().inflate(this.resource, null);
      }

      TextView text = (TextView) convertView.findViewById(android.R.id.text1);
      text.setTextColor(ContextCompat.getColor(context, R.color.primary_text));

      // The row text is the action's label; the acknowledge label is passed as the text to
      // highlight in the action colour, so a row containing it gets that colour.
      TextViews.setTextAndHighlightFirstMatch(text, getResources().getString(actions.get(position).getApiKey())
          , Colors.INSTANCE.action()
          , Lists.newArrayList(getResources().getString(Action.ACKNOWLEDGE.getApiKey())));

      return convertView;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers arguments in one Bundle; each add method stores the action's resource id under its own
   * key, so calling one twice only overwrites it and never adds a second row.
   */
  public static class Builder {
    private Bundle bundle;

    private Builder() {
      bundle = new Bundle();
    }

    public Builder setTitle(CharSequence title) {
      bundle.putCharSequence(EXTRA_TITLE, title);
      return this;
    }

    public Builder addAcknowledge() {
      bundle.putInt(EXTRA_ACKNOWLEDGE, Action.ACKNOWLEDGE.getApiKey());
      return this;
    }

    public Builder addViewAcknowledgement() {
      bundle.putInt(EXTRA_VIEW_ACKNOWLEDGEMENT, Action.VIEW_ACKNOWLEDGEMENT.getApiKey());
      return this;
    }

    public Builder addCopy() {
      bundle.putInt(EXTRA_COPY, Action.COPY.getApiKey());
      return this;
    }

    public Builder addForward() {
      bundle.putInt(EXTRA_FORWARD, Action.FORWARD.getApiKey());
      return this;
    }

    public Builder addTask() {
      bundle.putInt(EXTRA_TASK, Action.TASK.getApiKey());
      return this;
    }

    public Builder addRetry() {
      bundle.putInt(EXTRA_RETRY, Action.RETRY.getApiKey());
      return this;
    }

    public Builder addDelete() {
      bundle.putInt(EXTRA_DELETE, Action.DELETE.getApiKey());
      return this;
    }

    public Builder addEdit() {
      bundle.putInt(EXTRA_EDIT, Action.EDIT.getApiKey());
      return this;
    }

    public Builder addReply() {
      bundle.putInt(EXTRA_REPLY, Action.REPLY.getApiKey());
      return this;
    }

    public Builder addTranslate() {
      bundle.putInt(EXTRA_TRANSLATE, Action.TRANSLATE.getApiKey());
      return this;
    }

    public Builder addSave() {
      bundle.putInt(EXTRA_SAVE, Action.SAVE.getApiKey());
      return this;
    }

    public Builder addShare() {
      bundle.putInt(EXTRA_SHARE, Action.SHARE.getApiKey());
      return this;
    }

    /**
     * True when no action key is present; a title alone does not count.
     */
    public boolean isEmpty() {
      return !(
          bundle.containsKey(EXTRA_ACKNOWLEDGE)
              || bundle.containsKey(EXTRA_VIEW_ACKNOWLEDGEMENT)
              || bundle.containsKey(EXTRA_COPY)
              || bundle.containsKey(EXTRA_FORWARD)
              || bundle.containsKey(EXTRA_TASK)
              || bundle.containsKey(EXTRA_RETRY)
              || bundle.containsKey(EXTRA_DELETE)
              || bundle.containsKey(EXTRA_REPLY)
              || bundle.containsKey(EXTRA_EDIT)
              || bundle.containsKey(EXTRA_TRANSLATE)
              || bundle.containsKey(EXTRA_SAVE)
              || bundle.containsKey(EXTRA_SHARE)
      );
    }

    /**
     * Attaches the gathered bundle as the fragment's arguments; the list of rows is built later,
     * in onBuildDialog.
     */
    public MessageActionDialogFragment build() {
      MessageActionDialogFragment fragment = new MessageActionDialogFragment();
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  /**
   * Creates a new EkoConfig on each call and reads the SHARE_OUT feature, passing false to
   * isEnabled.
   */
  private boolean shareOutEnabled() {
    return new EkoConfig().getFeatureConfig(EkoFeature.SHARE_OUT).isEnabled(false);
  }

}
