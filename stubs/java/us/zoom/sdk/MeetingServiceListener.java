/*
 * Stand-in for the Zoom SDK (3.x/4.x API): told about meeting events: 1 connecting, 2 in the
 * meeting, 0 left (idle).
 */
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode);
}
