/*
 * Declares two contracts between a card's component views and the screen that hosts them. Through
 * CardContext a component reports its sync and upload states, inserts, updates and deletes
 * components by id, and asks for images, files and mentions. MentionReceiver hands mention
 * suggestions back for a given text field. Several calls take nullable ids or data, so an
 * implementation must accept null.
 */
package com.syvavia.card

import androidx.fragment.app.FragmentManager
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.syvavia.card.component.view.CardAttachmentListener
import com.syvavia.card.component.view.TextFieldView
import com.syvavia.card.data.realm.ComponentDataDB
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.model.UploadState
import io.reactivex.Flowable

/** What a card's component views ask of the screen that hosts them. */
interface CardContext {
    fun getCardFragmentManager(): FragmentManager
    fun updateSyncState(componentId: String, syncState: SyncState)
    fun updateUploadState(componentId: String, uploadState: UploadState)
    fun setActiveComponent(componentId: String)
    /**
     * Both the anchor id and the data may be null, so a call can arrive with neither.
     */
    fun insert(componentType: ComponentType, previousComponentId: String?, componentData: ComponentDataDB?)
    /**
     * A call with non-null id and data and no type resolves to the two-argument overload below,
     * because this one has no default for newType.
     */
    fun updateComponent(componentId: String?, componentData: ComponentDataDB?, newType: ComponentType?)
    fun updateComponent(componentId: String, componentData: ComponentDataDB)
    fun updateComponentLocally(componentId: String?, componentData: ComponentDataDB?)
    fun deleteComponent(componentId: String)
    fun requestImage(componentId: String?, listener: CardAttachmentListener?)
    fun requestFile(componentId: String)
    /**
     * The answer comes as an RxJava Flowable, so a caller must subscribe to read it, and it may
     * get more than one value.
     */
    fun hasTextComponentBelow(componentId: String): Flowable<Boolean>
    fun getSuggestionsVisibilityManager(): SuggestionsVisibilityManager
    /**
     * The answer is not returned here. It comes back later through a call such as
     * MentionReceiver.onMentionReceived for the same view.
     */
    fun requestMentions(view: TextFieldView, cardId: String, token: QueryToken?)
    fun onComponentEdit()
    fun saveImage(imageKey: String?)
    fun removeSubComponents(parentComponentId: String, subComponentIds: List<String>?)
}

interface MentionReceiver {
    fun onMentionReceived(view: TextFieldView, result: com.linkedin.android.spyglass.suggestions.SuggestionsResult)
}
