/*
 * Package-private message kinds for starting and stopping spinning, setting a value with or
 * without animation, and ticking.
 */
package library.widget.circleprogress;

enum AnimationMsg
{
    START_SPINNING, STOP_SPINNING, SET_VALUE, SET_VALUE_ANIMATED, TICK
}
