package com.syvavia.calendar

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.util.Colors
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime

/** What the calendar takes from the app: its colour, the signed-in user, and where create requests go. */
object CalendarClient {

    val colorApi = ColorApi()
    val contactApi = ContactApi()
    val dependency = Dependency()

    class ColorApi {
        val color: Int
            get() = Colors.action()
    }

    class ContactApi {
        val id: String
            get() = EkoSharedPreferencesSingleWrapper.myUserId()
    }

    class Dependency {
        val provideCreateConferenceDataStream: PublishSubject<DateTime> = PublishSubject.create()
        val provideCreateNoteDataStream: PublishSubject<DateTime> = PublishSubject.create()
    }
}
