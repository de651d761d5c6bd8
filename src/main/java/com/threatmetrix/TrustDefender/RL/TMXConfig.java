/*
 * Collects the settings that TMXProfiling.init stores, in package-private fields filled by
 * setters. Each setter returns this, so calls can chain, as in new
 * TMXConfig().setOrgId(id).setContext(ctx).
 */
package com.threatmetrix.TrustDefender.RL;

import android.content.Context;

import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;

/**
 * <p>The settings TMXProfiling.init takes: org id, profiling server, application context,
 * location registration and the connection settings.</p>
 */
public class TMXConfig {
    String orgId;
    String fpServer;
    /**
     * If this is null when a run starts, the run ends with TMX_NotInitialised; otherwise its
     * application context backs the run's AppFileStore.
     */
    Context context;
    boolean registerForLocationServices;
    TMXProfilingConnectionsInterface profilingConnections;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface profilingConnections) {
        this.profilingConnections = profilingConnections;
        return this;
    }
}
