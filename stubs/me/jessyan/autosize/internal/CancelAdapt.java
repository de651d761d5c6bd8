// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served here.
package me.jessyan.autosize.internal;

/**
 * Marker for an Activity whose screen density is left as the system set it: {@link
 * me.jessyan.autosize.InitProvider} fits every other Activity to the design width.
 */
public interface CancelAdapt {
}
