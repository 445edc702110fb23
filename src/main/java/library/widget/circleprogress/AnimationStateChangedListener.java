/*
 * Callback that receives the new AnimationState when notified of a state change.
 */
package library.widget.circleprogress;

public interface AnimationStateChangedListener
{
    void onAnimationStateChanged(AnimationState animationState);
}
