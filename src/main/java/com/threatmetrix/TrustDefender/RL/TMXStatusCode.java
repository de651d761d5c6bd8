package com.threatmetrix.TrustDefender.RL;

/**
 * <p>How a profiling run ended.</p>
 */
public enum TMXStatusCode {
    TMX_OK,
    TMX_NotInitialised,
    TMX_Interrupted,
    TMX_Internal_Error
}
