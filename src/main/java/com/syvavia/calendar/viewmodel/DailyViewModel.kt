package com.syvavia.calendar.viewmodel

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import com.syvavia.calendar.CalendarContext
import com.syvavia.calendar.CalendarSync
import com.syvavia.calendar.model.CalendarDatabase
import com.syvavia.calendar.model.EventEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.joda.time.DateTime
import timber.log.Timber

class DailyViewModel {

    /**
     * The events between start and end, paged; a new list follows each change of the event table. Once the stored ones
     * show, the server is asked for the range. A list built on a source that changed meanwhile is dropped for the newer one.
     */
    fun getPartialEventPagedList(start: DateTime, end: DateTime): Flowable<PagedList<EventEntity>> {
        val factory = CalendarDatabase.get(CalendarContext.get()).eventDao()
            .getPartialEventDataSourceFactory(start.millis, end.millis)
        return Flowable.create({ emitter ->
            val out = emitter.serialize()
            var latest = 0
            // Room watches the table for a source only weakly: the emitter keeps the current one while the page observes
            var current: Any? = null
            out.setCancellable { current = null }
            fun load() {
                val generation = synchronized(out) { ++latest }
                val source = factory.create()
                current = source
                source.addInvalidatedCallback { if (!out.isCancelled) load() }
                val list = PagedList.Builder(source, PAGE_SIZE)
                    .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                    .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                    .build()
                synchronized(out) { if (generation == latest && !source.isInvalid) out.onNext(list) }
            }
            load()
            CalendarSync.fetch(start, end).subscribe({ }, Timber::e)
        }, BackpressureStrategy.LATEST)
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
