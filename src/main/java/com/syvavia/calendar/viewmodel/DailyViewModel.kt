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

    /** The events between start and end (asked of the server), paged; a new list follows each change of the event table. */
    fun getPartialEventPagedList(start: DateTime, end: DateTime): Flowable<PagedList<EventEntity>> {
        CalendarSync.fetch(start, end).subscribe({ }, Timber::e)
        val factory = CalendarDatabase.get(CalendarContext.get()).eventDao()
            .getPartialEventDataSourceFactory(start.millis, end.millis)
        return Flowable.create({ emitter ->
            fun load() {
                val source = factory.create()
                source.addInvalidatedCallback { if (!emitter.isCancelled) load() }
                emitter.onNext(PagedList.Builder(source, PAGE_SIZE)
                    .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                    .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                    .build())
            }
            load()
        }, BackpressureStrategy.LATEST)
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
