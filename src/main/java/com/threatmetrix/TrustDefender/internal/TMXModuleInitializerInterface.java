package com.threatmetrix.TrustDefender.internal;

import android.util.Pair;

/**
 * An optional SDK module that is started by reflection: its native library, its version and its
 * start, which hands back the module's name and entry object.
 */
public interface TMXModuleInitializerInterface {
    String getNativeLibName();

    String getModuleVersion();

    Pair<String, Object> initialize();
}
