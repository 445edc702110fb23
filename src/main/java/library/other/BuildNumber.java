/*
 * Holds a build identifier as a compile-time string constant.
 */
package library.other;

public class BuildNumber {
    public static final String BUILD_NUMBER = "1038";
}
