/*
 * A Realm-stored action of a bot message: its type, an optional tap area, and the linkUri, text,
 * data, displayText, workflowId, status, templateId and url values that action kinds carry. It has
 * only getters, so every value comes from the stored data.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageAction extends RealmObject {
    private String type;
    private BotMessageArea area;
    private String linkUri;
    private String text;
    private String data;
    private String displayText;
    private String workflowId;
    private String status;
    private String templateId;
    private String url;

    public String getType() {
        return type;
    }

    public BotMessageArea getArea() {
        return area;
    }

    public String getLinkUri() {
        return linkUri;
    }

    public String getText() {
        return text;
    }

    public String getData() {
        return data;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUrl() {
        return url;
    }
}
