/*
 * Stand-in for the Zoom SDK (3.x/4.x API): starts or joins a meeting on this machine, without a
 * Zoom service. The meeting shows as a plain dialog ("Meeting <number>" with a Leave button);
 * listeners get event 1 (connecting) and 2 (in the meeting) after the call, and 0 when Leave is
 * pressed. Instant meetings get a new nine-digit number.
 */
package us.zoom.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private static final int MEETING_ERROR_SUCCESS = 0;
    private static final int MEETING_ERROR_INCORRECT_MEETING_NUMBER = 1;
    private static final int MEETING_ERROR_MEETING_OVER = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private long nextMeetingNumber = 100000001L;
    private long currentMeetingId;

    MeetingService() {
    }

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Joins meeting meetingNo (digits, spaces allowed) as displayName; returns 0, or 1 for a
     * meeting number that is not a number.
     */
    public int joinMeeting(Context context, String meetingNo, String displayName, MeetingOptions options) {
        long number;
        try {
            number = Long.parseLong(meetingNo.replace(" ", ""));
        } catch (RuntimeException e) {
            return MEETING_ERROR_INCORRECT_MEETING_NUMBER;
        }
        return enter(context, number, displayName);
    }

    /**
     * Starts a new meeting as its host; returns 0, or 9 when the user id or token is empty.
     */
    public int startInstantMeeting(Context context, String userId, String zoomToken, int userType,
                                   String displayName, MeetingOptions options) {
        if (userId == null || userId.length() == 0 || zoomToken == null || zoomToken.length() == 0) {
            return MEETING_ERROR_MEETING_OVER;
        }
        return enter(context, nextMeetingNumber++, displayName);
    }

    /** The meeting the user is in, 0 when none. */
    public long getCurrentMeetingID() {
        return currentMeetingId;
    }

    private int enter(Context context, final long number, String displayName) {
        currentMeetingId = number;
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Meeting " + number)
                .setMessage("In the meeting as " + displayName)
                .setCancelable(false)
                .setPositiveButton("Leave", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        currentMeetingId = 0;
                        event(0);
                    }
                })
                .create();
        handler.post(new Runnable() {
            @Override
            public void run() {
                event(1);
                dialog.show();
                event(2);
            }
        });
        return MEETING_ERROR_SUCCESS;
    }

    private void event(int meetingEvent) {
        for (MeetingServiceListener l : new ArrayList<>(listeners)) {
            l.onMeetingEvent(meetingEvent, 0, 0);
        }
    }
}
