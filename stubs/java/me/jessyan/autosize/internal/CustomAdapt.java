// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by a registry: only the members this app calls.
package me.jessyan.autosize.internal;

/** An Activity implementing this is adapted on width or height with its own design size in dp. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
