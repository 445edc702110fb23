/*
 * States an animation can be in, from idle through spinning and its end phases to animating.
 */
package library.widget.circleprogress;

public enum AnimationState
{
    IDLE, SPINNING, END_SPINNING, END_SPINNING_START_ANIMATING, START_ANIMATING_AFTER_SPINNING, ANIMATING
}
