/*
 * Lists the topics of the target group by name, reading them from a ThreadCollection over a Realm
 * this screen opens. A tapped topic gets the messages through MessageForwarder. Each itemsUpdated
 * event from the collection rebuilds the adapter's rows from scratch. onDestroy unregisters from
 * the event, cleans up the collection and closes the Realm.
 */
package com.syvavia.messageforwarding.view.activity

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.syvavia.App.RealmLogger
import com.syvavia.Collections.ThreadCollection
import com.syvavia.messageforwarding.intent.TargetThreadIntent
import com.syvavia.messageforwarding.model.MessageForwarder
import com.syvavia.rx.BaseObserver

import io.realm.Realm

import rx.android.schedulers.AndroidSchedulers

/**
 * The topics of the group the messages go to (TargetThreadIntent's extras). A tap forwards them to
 * that topic once confirmed; a sent forward closes the screen with RESULT_OK.
 */
class TargetThreadActivity : AppCompatActivity() {

    private lateinit var realm: Realm
    private lateinit var threads: ThreadCollection
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = TargetThreadIntent.getGroupName(intent)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        val list = ListView(this)
        list.adapter = adapter
        setContentView(list)
        realm = RealmLogger.getInstance()
        threads = ThreadCollection(realm)
        threads.itemsUpdated.register(this)
        threads.setupAndLoadInitialDataWithGroup(TargetThreadIntent.getToGroupId(intent))
        // List positions equal collection indexes, because onEventMainThread adds exactly one row
        // per thread, in index order.
        list.setOnItemClickListener { _, _, position, _ ->
            val thread = threads.threadForIndex(position)
            // As in MessageForwardingActivity, the first emission is skipped and only a later true
            // closes the screen. Results are observed on the main thread because they set the
            // result and finish the activity.
            MessageForwarder.create()
                .forwardToThread(this, supportFragmentManager, thread._id, thread.name ?: "", TargetThreadIntent.getMessageIds(intent))
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        if (t) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * The Boolean argument is ignored and every row is rebuilt. A topic with no name shows as an
     * empty row.
     */
    fun onEventMainThread(updated: Boolean?) {
        adapter.clear()
        for (i in 0 until threads.threadCount()) {
            adapter.add(threads.threadForIndex(i).name ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        threads.itemsUpdated.unregister(this)
        threads.cleanUp()
        // The Realm is closed last, after the collection that reads from it has been cleaned up.
        RealmLogger.close(realm)
    }
}
