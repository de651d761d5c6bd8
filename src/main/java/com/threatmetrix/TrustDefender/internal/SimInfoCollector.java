/*
 * Gathers details of the device's SIM subscriptions into a flat string map on API level 22 and up,
 * when telephony access is allowed. Active subscriptions are written first, under keys suffixed by
 * their SIM slot index. Then the full subscription list is fetched through reflection, and each
 * entry not seen among the active ones is written under keys suffixed by a running counter.
 * Exceptions are caught, so the caller still gets whatever entries were written before the
 * failure.
 */
package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SimInfoCollector {
    private static final String TAG = TrustDefenderLogger.createTag(SimInfoCollector.class);

    // not to be called
    private SimInfoCollector() {
    }

    /**
     * Never returns null. The map is empty when the API level is below 22, telephony is not
     * allowed, or no SubscriptionManager is returned.
     */
    @TargetApi(22)
    @Nonnull
    public static Map<String, String> collectSimInfo(Context context) {
        final Map<String, String> map = new HashMap<>();
        // Because of short-circuiting, isAllowed is consulted only on API level 22 or later.
        final boolean isFeatureEnabled = (DeviceVersions.BuildInfo.Version.sdkInt >= 22)
                && DeviceVersions.Telephony.isAllowed();
        if (!isFeatureEnabled) {
            return map;
        }
        // Holds one identity string per active subscription: the ICC id concatenated with the
        // number. The second pass uses these to skip subscriptions already written.
        final List<String> subscriberKeyList = new ArrayList<>();

        final SubscriptionManager mSubscriptionManager = SubscriptionManager.from(context);
        if (mSubscriptionManager == null) {
            return map;
        }
        try {
            List<SubscriptionInfo> subList = mSubscriptionManager.getActiveSubscriptionInfoList();
            if (subList != null && (subList.size() > 0)) {
                for (final SubscriptionInfo subInfo : subList) {
                    // Keys carry the slot, so slot 1's carrier name goes under "cna1". Two
                    // subscriptions reporting the same slot would overwrite each other's entries.
                    final int slot = subInfo.getSimSlotIndex();
                    SimMapWriter.putValue(subInfo.getCarrierName().toString(), "cna" + slot, map);
                    SimMapWriter.putValue(subInfo.getDisplayName().toString(), "dna" + slot, map);
                    // String.valueOf turns a null ICC id into the text "null".
                    SimMapWriter.putValue(String.valueOf(subInfo.getIccId()), "ssa" + slot, map);
                    SimMapWriter.putValue(subInfo.getNumber(), "na" + slot, map);
                    SimMapWriter.putValue(subInfo.getCountryIso(), "ca" + slot, map);
                    // The roaming flag is put directly rather than through SimMapWriter, so every
                    // active subscription gets an "ra" entry.
                    map.put("ra" + slot, subInfo.getDataRoaming() == 0 ? "disabled" : "enabled");
                    // String concatenation turns nulls into "null". For example, a null ICC id and
                    // number "123" give the key "null123".
                    subscriberKeyList.add(subInfo.getIccId() + subInfo.getNumber());
                }
            }
            // Now retrieve info from subscriptions that are not among the active ones
            int no = 0;
            final Method method = ReflectionHelper.findMethod(SubscriptionManager.class, "getAllSubscriptionInfoList");
            // If the method cannot be found, only the active subscriptions are reported.
            if (method != null) {
                final Object result = ReflectionHelper.invoke(mSubscriptionManager, method);
                // instanceof also rejects a null result.
                if (result instanceof List) {
                    @SuppressWarnings("unchecked") final List<SubscriptionInfo> allSubList = (List<SubscriptionInfo>) result;
                    // Only look further when the full list holds more entries than the active one
                    if ((subList == null) || (subList.size() < allSubList.size())) {
                        for (final SubscriptionInfo subInfo : allSubList) {
                            final String subInfoKey = subInfo.getIccId() + subInfo.getNumber();
                            if (!subscriberKeyList.contains(subInfoKey)) {
                                SimMapWriter.putValue(subInfo.getCarrierName().toString(), "cno" + no, map);
                                SimMapWriter.putValue(subInfo.getDisplayName().toString(), "dno" + no, map);
                                SimMapWriter.putValue(String.valueOf(subInfo.getIccId()), "sso" + no, map);
                                SimMapWriter.putValue(subInfo.getNumber(), "no" + no, map);
                                SimMapWriter.putValue(subInfo.getCountryIso(), "co" + no, map);
                                map.put("ro" + no, subInfo.getDataRoaming() == 0 ? "disabled" : "enabled");
                                no++;
                            }
                        }
                    }
                }
            }
        } catch (final SecurityException e) {
            TrustDefenderLogger.DevLogger.debugFormattedSingle(TAG, "User refuse granting permission {}", e.toString());
            // Looks like the permission was revoked or not granted yet by user
            ErrorReporter.report(e);
        } catch (final Exception e) {
            TrustDefenderLogger.info(TAG, e.toString());
        }
        return map;
    }
}
