// Stand-in for Spyglass's com.linkedin.android.spyglass.ui.MentionsEditText (not served): an edit
// text whose text is a MentionsEditable, and which hands the word being typed at the cursor to its
// QueryTokenReceiver when that word starts with '@' and is not already a mention.
package com.linkedin.android.spyglass.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;

public class MentionsEditText extends AppCompatEditText {

    private QueryTokenReceiver queryTokenReceiver;
    private MentionSpanConfig mentionSpanConfig;

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                return new MentionsEditable(source);
            }
        });
        setText(getText());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendQueryToken(s);
            }
        });
    }

    private void sendQueryToken(Editable text) {
        int end = getSelectionEnd();
        if (queryTokenReceiver == null || end <= 0 || end > text.length()) {
            return;
        }
        int start = end;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        // This stub sends only a word that starts with '@' and has no MentionSpan in it.
        // Spyglass's MentionsEditText instead lets the Tokenizer given to setTokenizer decide
        // where a query starts and ends.
        if (end > start && text.charAt(start) == '@' && text.getSpans(start, end, MentionSpan.class).length == 0) {
            queryTokenReceiver.onQueryReceived(new QueryToken(text.subSequence(start, end).toString()));
        }
    }

    public void setQueryTokenReceiver(QueryTokenReceiver receiver) {
        queryTokenReceiver = receiver;
    }

    public MentionSpanConfig getMentionSpanConfig() {
        return mentionSpanConfig;
    }

    public void setMentionSpanConfig(MentionSpanConfig config) {
        mentionSpanConfig = config;
    }

    public MentionsEditable getMentionsText() {
        Editable text = getText();
        return text instanceof MentionsEditable ? (MentionsEditable) text : new MentionsEditable(text);
    }
}
