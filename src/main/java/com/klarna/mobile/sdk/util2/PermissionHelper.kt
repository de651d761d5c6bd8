package com.klarna.mobile.sdk.util2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function4

/**
 * Singleton, so request codes and pending callbacks are shared by every caller in the process.
 */
object PermissionHelper {
    /**
     * A SparseArray to keep track of pending permission requests callbacks using request code as the key
     */
    private val pendingCallbacks =
        SparseArray<Function4<Boolean, Int, Collection<String?>, Collection<String?>, Unit?>?>()

    /**
     * Integer to keep count of the permission requests
     */
    private var requestCodeCounter = 1000

    /**
     * Getter for the next available permission request code
     */
    fun nextRequestCode(): Int {
        // Pre-increment, so the first code handed out is 1001 and each later call adds one.
        return ++requestCodeCounter
    }

    /**
     * Method to collect a list of denied permissions out of the original array of permissions
     * @param context the context which has to check the permission
     * @param permissions the permissions to check
     * @return an Array of permissions that are not granted
     */
    fun getDeniedPermissions(context: Context, permissions: Array<String>): Array<String> {
        // Keeps the input order; an empty input gives an empty array.
        val deniedPermissions = ArrayList<String>()
        for (permission in permissions) {
            val permissionCheck = ContextCompat.checkSelfPermission(context, permission)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions.toTypedArray()
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: Function4<Boolean, Int, Collection<String?>, Collection<String?>, Unit?>?
    ) {
        val requestCode = nextRequestCode()
        // Registered before the grant check because the already-granted branch calls deliverResult
        // synchronously, and that looks the callback up by this code.
        pendingCallbacks.put(requestCode, callback) // map the pairs of callback vs current request code
        val deniedPermissions = getDeniedPermissions(activity, permissions)
        // Only when nothing is denied is the result built locally. Otherwise the full array, not
        // just the denied subset, is requested, so the system's grantResults line up index by
        // index with permissions. The callback then runs only once deliverResult is called with
        // this code.
        if (deniedPermissions.isEmpty()) {
            // Permission is already granted
            // Send result as granted
            val grantResults = IntArray(permissions.size) // placeholder array initialized with 0's = PackageManager.PERMISSION_GRANTED
            // With an empty permissions array this branch is taken, and the callback gets
            // allGranted = true with two empty lists, since all() over nothing is true.
            deliverResult(requestCode, permissions, grantResults)
        } else {
            // Try to request the needed permissions
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun requestPermissions(
        context: Fragment,
        permissions: Array<String>,
        callback: Function4<Boolean, Int, Collection<String?>, Collection<String?>, Unit?>?
    ) {
        val requestCode = nextRequestCode()
        pendingCallbacks.put(requestCode, callback) // map the pairs of callback vs current request code
        // Fragment.context is null while the fragment is detached; the grant check is then skipped
        // and the request goes straight to the fragment.
        val fragmentContext = context.context
        if (fragmentContext != null) {
            // Get the list of missing permissions
            val deniedPermissions = getDeniedPermissions(fragmentContext, permissions)
            if (deniedPermissions.isEmpty()) {
                // Permission is already granted
                // Send result as granted
                val grantResults = IntArray(permissions.size) // placeholder array initialized with 0's = PackageManager.PERMISSION_GRANTED
                deliverResult(requestCode, permissions, grantResults)
            } else {
                // Try to request the needed permissions
                context.requestPermissions(permissions, requestCode)
            }
        } else {
            // Try to request the needed permissions
            context.requestPermissions(permissions, requestCode)
        }
    }

    fun requestPermissions(
        context: android.app.Fragment,
        permissions: Array<String>,
        callback: Function4<Boolean, Int, Collection<String?>, Collection<String?>, Unit?>?,
    ) {
        val requestCode = nextRequestCode()
        pendingCallbacks.put(requestCode, callback) // map the pairs of callback vs current request code
        // Fragment.getContext() exists only from API 23 (M), so older devices check grants against
        // the host activity, which is null when detached.
        val contextToUse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.context else context.activity
        if (contextToUse != null) {
            // Get the list of missing permissions
            val deniedPermissions = getDeniedPermissions(contextToUse, permissions)
            if (deniedPermissions.isEmpty()) {
                // Permission is already granted
                // Send result as granted
                val grantResults = IntArray(permissions.size) // placeholder array initialized with 0's = PackageManager.PERMISSION_GRANTED
                deliverResult(requestCode, permissions, grantResults)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Try to request the needed permissions
                    context.requestPermissions(permissions, requestCode)
                } else {
                    // Below M permissions cannot be requested at runtime
                    // Send the missing ones as denied
                    val grantResults = IntArray(permissions.size)
                    // For permissions [A, B] with only B denied, grantResults becomes
                    // [PERMISSION_GRANTED, PERMISSION_DENIED] and the callback gets (false, code,
                    // [A], [B]).
                    var index = 0
                    for (permission in permissions) {
                        grantResults[index] =
                            if (deniedPermissions.contains(permission)) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
                        index++
                    }
                    deliverResult(requestCode, permissions, grantResults)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Try to request the needed permissions
            context.requestPermissions(permissions, requestCode)
        } else {
            // Below M permissions cannot be requested at runtime
            // Send the result as denied
            val grantResults = IntArray(permissions.size) { PackageManager.PERMISSION_DENIED }
            deliverResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Method that finds the correct callback to call using the request code.
     * Method that splits the permissions into granted and not granted.
     * Method that removes the used callback from the pending list once it is called.
     * @param requestCode the code of the permission request
     * @param permissions the initial permissions to check
     * @param grantResults the list of permission request result
     */
    fun deliverResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray?) {
        // Unknown codes, including ones already delivered, are ignored; a request registered with
        // a null callback also ends here without any call.
        val callback = pendingCallbacks[requestCode]
        if (callback != null) {
            // Removed before invoking, so a repeated result for the same code is dropped.
            pendingCallbacks.remove(requestCode)

            // Create two lists to split the permissions
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()

            // Split the permissions
            splitByGrant(permissions, grantResults, granted, denied)

            // Invoke the callback with the overall result
            val allGranted =
                grantResults?.all { it == PackageManager.PERMISSION_GRANTED } ?: false
            // A null grantResults counts as not all granted.
            callback.invoke(allGranted, requestCode, granted, denied)
        }
    }

    /**
     * Method that helps in retrieving all the declared permission names
     * @param context the context from where the project config is read
     */
    fun getRequestedPermissions(context: Context): Array<String>? {
        //Gets the permissions from manifest
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            // Reads the permissions declared in the app's manifest, not whether they are granted
            // at runtime; requestedPermissions is null when none are declared.
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
            return packageInfo.requestedPermissions
        } catch (exp: PackageManager.NameNotFoundException) {
            exp.printStackTrace()
        }
        // Only a missing package is caught; the caller then gets null, the same as when nothing is
        // declared.
        return null
    }

    /**
     * Method that checks if all the given permissions are present in the host app
     * @param context the context from where the project config is read
     * @param requiredPermissions the permissions to check
     */
    fun hasAllPermissions(
        context: Context, requiredPermissions: Array<String>
    ): Boolean {
        // An empty requiredPermissions returns true even when the manifest declares nothing or
        // cannot be read.
        val permissions = getRequestedPermissions(context)
        var isPresent: Boolean
        for (permission in requiredPermissions) {
            isPresent = permissions != null && permissions.contains(permission)
            if (!isPresent) {
                return false
            }
        }
        return true
    }

    /**
     * Method to check if a permission is declared in the host app or not
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        // Checks the manifest declaration, not the runtime grant.
        val permissions = getRequestedPermissions(context)
        return permissions != null && permissions.contains(permission)
    }

    /**
     * Method that splits the permission array in two separate arrays (granted / not granted)
     */
    private fun splitByGrant(
        permissions: Array<String>?,
        grantResults: IntArray?,
        granted: ArrayList<String>,
        denied: ArrayList<String>,
    ) {
        // Null inputs or mismatched lengths leave both lists empty.
        if ((permissions == null) || (grantResults == null) || permissions.size != grantResults.size) {
            return
        }
        for (i in permissions.indices) {
            // Any value other than PERMISSION_GRANTED counts as denied, not only
            // PERMISSION_DENIED.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i])
            } else denied.add(permissions[i])
        }
    }
}
