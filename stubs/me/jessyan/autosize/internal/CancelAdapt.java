// Small replacement for AndroidAutoSize (me.jessyan.autosize, not served), written from the
// project's callers.
package me.jessyan.autosize.internal;

/** Marks a screen that is left out of the size adaptation. */
public interface CancelAdapt {
}
