package com.syvavia.thread_.model;

import android.text.SpannableString;

import com.syvavia.Models.MessageDB;

/** What a message shows where only a line of it fits. */
public class Message {

    /** A text message's or forum comment's text; any other kind is shown by its type, e.g. "[image]". */
    public static SpannableString getPreviewContent(MessageDB message) {
        String type = message.getType();
        if (type == null || "text".equals(type) || "unlock".equals(type)) {
            return new SpannableString(message.getData() == null ? "" : message.getData());
        }
        return new SpannableString("[" + type + "]");
    }
}
