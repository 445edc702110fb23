/*
 * Stand-in for the Zoom SDK (3.x/4.x API): options for starting or joining a meeting (the app
 * uses the defaults).
 */
package us.zoom.sdk;

public class MeetingOptions {
    public MeetingOptions() {
    }
}
