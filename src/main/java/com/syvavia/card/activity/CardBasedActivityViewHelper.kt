/*
 * Wraps the card screen's dialogs as RxJava 1 Observables, plus one RxJava 2 Completable. Each
 * property getter builds a fresh Observable, and its dialog appears when that Observable is
 * subscribed, once per subscription. The button pressed is emitted and the stream completes. The
 * other methods start the comment, log, share and search screens for cardId; setCardId changes
 * that id for later calls.
 */
package com.syvavia.card.activity

import android.Manifest
import android.app.DatePickerDialog
import androidx.appcompat.app.AlertDialog
import com.syvavia.card.intent.CardCommentIntent
import com.syvavia.card.intent.CardLogIntent
import com.syvavia.card.intent.CardSharedUserIntent
import com.syvavia.card.model.CardPriority
import com.syvavia.card.intent.CardSearchIntent
import com.syvavia.eko.R
import com.tbruyelle.rxpermissions.RxPermissions
import io.reactivex.Completable
import rx.Observable
import java.util.Calendar
import java.util.TimeZone

/** The card screen's dialogs and the screens it opens. Reading a dialog property shows the dialog. */
class CardBasedActivityViewHelper(private val activity: CardBasedActivity<*, *>, private var cardId: String) {

    /**
     * Discard emits true and cancel emits false. Closing the dialog without a button emits nothing
     * and never completes.
     */
    val exitConfirmationDialog: Observable<Boolean>
        get() = Observable.create { emitter ->
            AlertDialog.Builder(activity).setMessage(R.string.card_exit_confirm)
                .setPositiveButton(R.string.card_discard) { _, _ -> emitter.onNext(true); emitter.onCompleted() }
                .setNegativeButton(R.string.card_cancel) { _, _ -> emitter.onNext(false); emitter.onCompleted() }
                .show()
        }

    val timeDialog: Observable<String?>
        get() = Observable.create { emitter ->
            val now = Calendar.getInstance()
            // The picker starts on today's date in the device's time zone. Calendar months are
            // 0-based like the picker's, so the month passes straight through.
            DatePickerDialog(activity, { _, year, month, day ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month, day) }
                // The chosen day is set at midnight UTC and formatted as its ISO date followed by
                // T00:00:00.000Z.
                emitter.onNext(String.format("%tFT00:00:00.000Z", date))
                emitter.onCompleted()
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }

    val priorityDialog: Observable<CardPriority>
        get() = Observable.create { emitter ->
            val priorities = CardPriority.values()
            // Rows follow enum order, so the tapped index maps back to the same array entry.
            AlertDialog.Builder(activity).setTitle(R.string.card_priority)
                .setItems(priorities.map { it.name }.toTypedArray()) { _, which -> emitter.onNext(priorities[which]); emitter.onCompleted() }
                .show()
        }

    val changeStatusDialog: Observable<Boolean>
        get() = confirm(R.string.card_change_status_confirm)

    val deleteCardDialog: Observable<Boolean>
        get() = confirm(R.string.card_delete_confirm)

    val deletePriorityDialog: Observable<Boolean>
        get() = confirm(R.string.card_delete_priority_confirm)

    val deleteDueDateDialog: Observable<Boolean>
        get() = confirm(R.string.card_delete_due_date_confirm)

    /**
     * OK emits true. Cancel only completes, so subscribers get either one true or an empty stream,
     * unlike exitConfirmationDialog, which emits false.
     */
    private fun confirm(message: Int): Observable<Boolean> = Observable.create { emitter ->
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(R.string.card_ok) { _, _ -> emitter.onNext(true); emitter.onCompleted() }
            .setNegativeButton(R.string.card_cancel) { _, _ -> emitter.onCompleted() }
            .show()
    }

    /**
     * Screens opened after this call use the new id.
     */
    fun setCardId(cardId: String) {
        this.cardId = cardId
    }

    fun finish() {
        activity.finish()
    }

    fun openCardCommentActivity() {
        activity.startActivity(CardCommentIntent(activity, cardId))
    }

    fun openLogActivity() {
        activity.startActivity(CardLogIntent(activity, cardId))
    }

    fun openSharedPeopleActivity() {
        activity.startActivity(CardSharedUserIntent(activity, cardId))
    }

    /** The text button picks a card to link, or a text to add, below the focused component. */
    fun openLinkCardActivity(autoSave: Boolean, focusingComponentId: String) {
        // The pick comes back through the activity's onActivityResult under
        // CardSearchIntent.REQUEST_CODE.
        activity.startActivityForResult(CardSearchIntent(activity, CardSearchIntent.LINK, null, cardId), CardSearchIntent.REQUEST_CODE)
    }

    /**
     * Completes on any dismissal, including the OK button, and never errors.
     */
    fun getErrorDialog(title: String, message: String): Completable = Completable.create { emitter ->
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.card_ok, null)
            .setOnDismissListener { emitter.onComplete() }
            .show()
    }

    /**
     * Asks for read and write storage at once. RxPermissions emits true only when both are
     * granted.
     */
    fun grantNeededPermissions(): Observable<Boolean> =
        RxPermissions.getInstance(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
