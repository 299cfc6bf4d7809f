/*
 * Checks the CheckInPresentation.Companion mapping helpers with fixed inputs, as a plain JUnit
 * test without Robolectric.
 */
package com.syvavia.presentation;

import static org.junit.Assert.assertEquals;

import com.syvavia.checkin.entity.CheckIOLocationRemark;
import com.syvavia.data.checkin.CheckInData;
import com.syvavia.domain.checkin.CheckInDomain;
import com.syvavia.eko.R;
import com.syvavia.presentation.checkin.CheckInPresentation;

import org.junit.Test;

import java.util.Locale;

public class CheckInPresentationTest {

    private final CheckInPresentation.Companion check = CheckInPresentation.Companion;

    // PCR-21, CORE-33: actions, notifications, distances, initials and remarks as the check-in screens show them.
    @Test
    public void presentsCheckInData() {
        assertEquals(CheckInPresentation.Action.UPDATE_LOCATION, check.getAction(CheckInData.Action.UPDATE_LOCATION.getActionKey()));
        // An action key the mapping does not know, such as "anything", falls back to CHECK_OUT.
        assertEquals(CheckInPresentation.Action.CHECK_OUT, check.getAction("anything"));
        assertEquals(CheckInPresentation.Notification.ADD_MANAGER, check.getNotificationType(CheckInDomain.Notification.ADD_MANAGER));
        assertEquals(CheckInPresentation.Notification.REMOVE_MANGER, check.getNotificationType(CheckInDomain.Notification.REMOVE_MANGER));
        // 1500.0 is shown in kilometres as "1.5 km", while 1000.0 stays in metres with one
        // decimal, so the switch to kilometres happens somewhere above 1000.
        assertEquals("1.5 km", check.getReadableDistance(1500.0));
        assertEquals("1000.0 m", check.getReadableDistance(1000.0));
        Locale locale = Locale.getDefault();
        // Under a German default locale, 2345.6 must still read "2.35 km" with a dot, so the
        // formatting does not follow the locale's decimal comma. The finally block restores the
        // previous locale so other tests in the same JVM are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("2.35 km", check.getReadableDistance(2345.6));
        } finally {
            Locale.setDefault(locale);
        }
        // Without a last name, the initials are taken from the two words of the first name; with a
        // last name, they come from the first and last names, upper-cased in both cases.
        assertEquals("JS", check.getAlphabetFromName("john smith", null));
        assertEquals("AL", check.getAlphabetFromName("ann", "lee"));
        // A negative distance means no location. A distance equal to the 50 range is IN_RANGE and
        // 50.5 is OUT_OF_RANGE, so the boundary is inclusive.
        assertEquals(CheckIOLocationRemark.LOCATION_NOT_FOUND, check.getRemark(-1.0, 50));
        assertEquals(CheckIOLocationRemark.IN_RANGE, check.getRemark(50.0, 50));
        assertEquals(CheckIOLocationRemark.OUT_OF_RANGE, check.getRemark(50.5, 50));
        // The two-argument getRemark maps an action key and a remark to the string resource the
        // screen shows.
        assertEquals(R.string.check_out_location_out_range_warning,
                check.getRemark(CheckInData.Action.CHECK_OUT.getActionKey(), CheckIOLocationRemark.OUT_OF_RANGE));
        assertEquals(R.string.check_in_unidentified_user_location,
                check.getRemark(CheckInData.Action.CHECK_IN.getActionKey(), CheckIOLocationRemark.IN_RANGE));
    }
}
