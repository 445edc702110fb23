/*
 * Checks the headers and lists of the study and exam screens opened from the Me tab, against a
 * stub server restarted for each test. Setup signs in, opens the Me tab and waits for its user
 * detail. Each test then taps a row, builds the screen from the recorded intent, reads the header
 * at once, and waits for the list's three items before it reads them.
 */
package com.lorsano.mworking.model.user;

import android.support.v4.app.FragmentActivity;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mvp.model.bean.category.Exam;
import stubs.server.StubServer;

import static com.lorsano.mworking.model.user.FragmentUserCenterTest.find;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudysExamsTest {

    private StubServer server;
    private FragmentActivity tabs;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        tabs = meTab();
        FragmentUserCenter me = find(tabs, FragmentUserCenter.class);
        // The rows are tapped only after the Me tab's user detail has loaded.
        Backend.await(() -> me.mUserDetail != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My study progress: trainings finished over those assigned, then my trainings, newest first. */
    @Test
    public void studyProgress() throws Exception {
        Taps.tap(tabs.findViewById(R.id.my_study));
        Studys studys = Robolectric.buildActivity(Studys.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The header is built from the same format resource with 2 finished out of 3 assigned, so
        // the check does not depend on the wording.
        assertEquals(studys.getString(R.string.user_study_progress, 2, 3), studys.mHeaderTextView.getText().toString());
        // The bar's progress is the number of finished trainings, 2, not a percentage.
        assertEquals(2, studys.mHeaderProgressBar.getProgress());
        FragmentMyList list = find(studys, FragmentMyList.class);
        // The list loads after the header is shown, so its items are awaited.
        Backend.await(() -> list.getDataCount() == 3);
        assertEquals("Talking to new customers", list.getItem(0).getSubject());
        // The first training is unread and the second is read; StudyItemsTest relies on that first
        // row being unread.
        assertEquals(true, list.getItem(0).isUnread());
        assertEquals(false, list.getItem(1).isUnread());
        Screen.show(studys, "studys");
    }

    /** My exams: the average of my marked exams, then my exams with my scores. */
    @Test
    public void examResults() throws Exception {
        Taps.tap(tabs.findViewById(R.id.my_exam));
        Exams exams = Robolectric.buildActivity(Exams.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The average is passed to the format as the string "88", the same average shown on the Me
        // tab in LanguageTest.
        assertEquals(exams.getString(R.string.user_exam_average, "88"), exams.mHeaderTextView.getText().toString());
        FragmentMyList list = find(exams, FragmentMyList.class);
        Backend.await(() -> list.getDataCount() == 3);
        // The first exam carries the offline state instead of a score.
        assertEquals(Exam.ExamState.EOffline, ((Exam) list.getItem(0)).getExamState());
        // A delta of 0 makes the score comparison exact.
        assertEquals(84, ((Exam) list.getItem(1)).getScore(), 0);
        assertEquals(92, ((Exam) list.getItem(2)).getScore(), 0);
    }
}
