/*
 * Declares a single no-argument, no-result callback method for implementers to supply.
 */
package library.other;

public interface OnButtonClick {
    void buttonClick();
}
