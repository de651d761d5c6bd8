// Stand-in for Fabric (io.fabric.sdk.android:fabric), which is not served here.
package io.fabric.sdk.android;

/** A library that Fabric starts. */
public abstract class Kit {
}
