package com.klarna.mobile.sdk.asset.fetch

/**
 * The name of the asset resource and the name of the file that is used upon storage to device.
 *
 * @property resourceName Name of resource file.
 * @property fileName Name of file.
 */
internal sealed class AssetFile(internal val resourceName: String, internal val fileName: String) {
    /**
     * First value is the resource name, second the file name on device; they differ for some
     * entries, so they must not be swapped.
     */
    object IndexHtml: AssetFile("index.html", "kp_index.html")
    object InitPreconditions: AssetFile("init.preconditions", "init.preconditions")
    /**
     * The stored file names carry a "-v2" suffix, unlike the resource names.
     */
    object ConfigJson: AssetFile("config.json", "config-v2.json")
    object ConfigPreconditions: AssetFile("config.preconditions", "config-v2.preconditions")
    object WrapperInitScript: AssetFile("WrapperInitScript.js", "WrapperInitScript.js")
    object MessageBridgeScript: AssetFile("MessageBridge.js", "MessageBridge.js")
    object IndexPreconditions: AssetFile("index.preconditions", "kp_index.preconditions")
    object MessageBridgePreconditions : AssetFile("MessageBridge.preconditions", "MessageBridge.preconditions")
}
