/*
 * Hosts the four calendar views (monthly, weekly, daily, agenda) as tabbed pages in a ViewPager2,
 * plus an add button that opens a bottom sheet for creating a conference or a note. The ordered
 * list from FragmentAndTitle.all() drives the adapter, the tab titles and every page index, so all
 * three stay in step. Picking a date in a child view switches the pager to the Daily page and
 * scrolls it there. The add button reads the date-time of the visible page and passes it to the
 * bottom sheet, whose rows push it into the CalendarClient.dependency streams.
 */
package com.syvavia.calendar.presentation.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.syvavia.calendar.CalendarClient
import com.syvavia.calendar.CalendarContext
import com.syvavia.calendar.R
import com.syvavia.calendar.presentation.fragment.adapter.CalendarPagerAdapter
import com.syvavia.calendar.presentation.fragment.view.binder.CalendarDayBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.time.LocalDate
import org.joda.time.DateTime

internal class CalendarPagerFragment : Fragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    setHasOptionsMenu(true)
    return inflater.inflate(
        R.layout.fragment_calendar_pager,
        container,
        false
    )
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    val fragments = FragmentAndTitle.all()
    val adapter = CalendarPagerAdapter(
        fragments,
        object : CalendarDayBinder.CalendarListener {
          override fun onDateSelected(date: LocalDate) {
            val dailyPage = FragmentAndTitle.Daily
            // In the all() order Daily sits at index 2, so this animates the pager to the third
            // page.
            requireView()
                .findViewById<ViewPager2>(R.id.fragment_calendar_pager_view_pager)
                .setCurrentItem(fragments.indexOf(dailyPage), true)
            // shownFragment resolves the instance the pager holds for the Daily page, so this
            // scrolls the visible page. It relies on that page's view existing, which the offscreen
            // limit below keeps true.
            shownFragment(dailyPage).scrollToDate(date.year, date.monthValue, date.dayOfMonth)
          }
        },
        this
    )
    requireView()
        .findViewById<ViewPager2>(R.id.fragment_calendar_pager_view_pager)
        .also { calendarViewPager ->
          calendarViewPager.adapter = adapter
          // Swiping is off, so pages change only through the tabs or a date selection.
          calendarViewPager.isUserInputEnabled = false
          // With four pages this is 3, so every page other than the current one keeps its view
          // alive.
          calendarViewPager.offscreenPageLimit = fragments.size - 1
        }
    // Tab titles come from getPageTitle by position, which uses the same list order as the
    // adapter.
    TabLayoutMediator(
        requireView()
            .findViewById<TabLayout>(R.id.fragment_calender_pager_tab_layout),
        requireView()
            .findViewById<ViewPager2>(R.id.fragment_calendar_pager_view_pager),
        object : TabLayoutMediator.TabConfigurationStrategy {
          override fun onConfigureTab(
              tab: TabLayout.Tab,
              position: Int
          ) {
            tab.text = getPageTitle(position)
          }
        }
    )
        .attach()
    // SRC_ATOP keeps the icon's shape and alpha but paints it in the client colour.
    requireView()
        .findViewById<FloatingActionButton>(R.id.fragment_calendar_pager_add_floating_action_button)
        .drawable
        .colorFilter = PorterDuffColorFilter(
        CalendarClient.colorApi.color,
        PorterDuff.Mode.SRC_ATOP
    )
    requireView()
        .findViewById<FloatingActionButton>(R.id.fragment_calendar_pager_add_floating_action_button)
        .setOnClickListener {
          // currentItem indexes the fragments list, so the Weekly tab (index 1) asks the live
          // Weekly fragment for its date-time.
          val dateTime = shownFragment(fragments[requireView()
              .findViewById<ViewPager2>(R.id.fragment_calendar_pager_view_pager)
              .currentItem]).getCurrentDateTime()
          showCalendarBottomSheet(dateTime)
        }
  }

  /**
   * Does nothing when the fragment has no context. Both sheet icons get the same tint as the add
   * button, and each row pushes dateTime to its own stream and then closes the sheet.
   */
  private fun showCalendarBottomSheet(dateTime: DateTime) {
    context?.let { context ->
      BottomSheetDialog(context).also { bottomSheetDialog ->
        layoutInflater
            .inflate(
                R.layout.bottom_sheet_calendar,
                null
            )
            .also { bottomSheetView ->
              val colorFilter =
                PorterDuffColorFilter(
                    CalendarClient.colorApi.color,
                    PorterDuff.Mode.SRC_ATOP
                )
              val conferenceIcon =
                bottomSheetView.findViewById<ImageView>(R.id.bottom_sheet_calendar_conference_icon)
              val noteIcon =
                bottomSheetView.findViewById<ImageView>(R.id.bottom_sheet_calendar_note_icon)
              conferenceIcon.drawable.colorFilter = colorFilter
              noteIcon.drawable.colorFilter = colorFilter
              bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_calendar_conference)
                  .setOnClickListener {
                    // Conference creation goes through this dialog, and the passed block does the
                    // push and dismissal, whereas the note row below does both at once.
                    DialogUtil.buildCreateConferenceConfirmDialog(context) {
                      CalendarClient.dependency.provideCreateConferenceDataStream
                          .onNext(dateTime)
                      bottomSheetDialog.dismiss()
                    }
                        .show()
                  }
              bottomSheetView
                  .findViewById<LinearLayout>(R.id.bottom_sheet_calendar_note)
                  .setOnClickListener {
                    CalendarClient.dependency.provideCreateNoteDataStream
                        .onNext(dateTime)
                    bottomSheetDialog.dismiss()
                  }
              // The view is inflated with no parent, so the dialog takes it over here before
              // showing.
              bottomSheetDialog.setContentView(bottomSheetView)
              bottomSheetDialog.show()
            }
      }
    }
  }

  /**
   * Matches on the exact runtime class and needs a created view; otherwise it falls back to the
   * instance held by the sealed object.
   */
  private fun shownFragment(page: FragmentAndTitle): CalendarFragment {
    // After recreation the pager restores its own instances, so prefer the live one of this type.
    return childFragmentManager.fragments
        .firstOrNull { it.javaClass == page.fragment.javaClass && it.view != null } as? CalendarFragment
        ?: page.fragment
  }

  private fun getPageTitle(position: Int): CharSequence {
    // Position maps into the same order the adapter was built from, so index 0 is Monthly and
    // index 3 is Agenda.
    return FragmentAndTitle.all()[position].title
  }

  /**
   * Each object builds one fragment and reads its title through CalendarContext once, on the
   * object's first access. Those instances are reused for as long as the objects live.
   */
  internal sealed class FragmentAndTitle(
      val fragment: CalendarFragment,
      val title: String
  ) {
    object Monthly : FragmentAndTitle(MonthlyFragment(),
                                      CalendarContext.get()
                                          .getString(R.string.calendar_tab_title_monthly))

    object Weekly : FragmentAndTitle(WeeklyFragment(),
                                     CalendarContext.get()
                                         .getString(R.string.calendar_tab_title_weekly))

    object Daily : FragmentAndTitle(DailyFragment(),
                                    CalendarContext.get()
                                        .getString(R.string.calendar_tab_title_daily))

    object Agenda : FragmentAndTitle(AgendaFragment(),
                                     CalendarContext.get()
                                         .getString(R.string.calendar_tab_title_agenda))

    companion object {

      fun all(): List<FragmentAndTitle> {
        // This order defines the page indices used everywhere above.
        return listOf(
            Monthly,
            Weekly,
            Daily,
            Agenda
        )
      }
    }
  }
}
