/*
 * Three constants naming text display modes: TEXT, PERCENT and VALUE.
 */
package library.widget.circleprogress;

public enum TextMode
{
    TEXT, PERCENT, VALUE
}
