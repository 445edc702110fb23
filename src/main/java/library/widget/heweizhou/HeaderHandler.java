/*
 * Callback interface that receives a header's change as a percent and a size.
 */
package library.widget.heweizhou;

public interface HeaderHandler {

    void onChange(float percent, float size);
}
