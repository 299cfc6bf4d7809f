/*
 * The kinds of tap action a bot message can carry, with one data class per kind holding the value
 * that kind needs.
 */
package com.syvavia.thread_.renderer.bot

/** What a tap on a bot message asks for. */
sealed class BotMessageAction {

    /**
     * Pairs each kind with its type string; note that URL goes with "uri", not "url".
     */
    enum class Type(val apiKey: String) {
        URL("uri"),
        MESSAGE("message"),
        POSTBACK("postback"),
        WORKFLOW("workflow"),
        WORKFLOWS("workflows"),
        WORKFLOW_TEMPLATE("workflowTemplate"),
        LIBRARY("library"),
        UNIVERSAL_LINK("universalLink")
    }

    data class Url(val linkUri: String) : BotMessageAction()

    data class Message(val text: String) : BotMessageAction()

    data class PostBack(val data: String) : BotMessageAction() {
        /**
         * displayText and text are outside the constructor, so equals, hashCode and copy consider
         * only data. Both are set through the chainable setters below, which return the same
         * instance.
         */
        var displayText: String = ""
            private set
        var text: String = ""
            private set

        fun displayText(displayText: String): PostBack = apply { this.displayText = displayText }

        fun text(text: String): PostBack = apply { this.text = text }
    }

    data class Workflow(val workflowId: String) : BotMessageAction()

    data class Workflows(val status: String) : BotMessageAction()

    data class WorkflowTemplate(val templateId: String) : BotMessageAction()

    data class Library(val url: String) : BotMessageAction()

    data class UniversalLink(val url: String) : BotMessageAction()
}
