package com.threatmetrix.TrustDefender.internal;

import app.text.PathStringHelpers;

import com.threatmetrix.TrustDefender.RL.strings.KeyedTextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DeviceProfile {
    @Nonnull
    public final String appLabel;
    @Nonnull
    public final String packageName;
    @Nullable
    public final String sdkVersion;
    @Nullable
    public final String versionDigest;
    @Nullable
    public final String hostName;
    public final AppFileStore store;
    public final long startTimeMillis;
    private final AtomicLong flags;
    private final long deadlineMillis;
    @Nonnull
    public volatile Snapshot snapshot = new Snapshot();
    public static final boolean DEBUG_ENABLED = false;
    public static final String version = "";
    private static final int TIMEOUT_MS = 300;
    private static final int FLAG_VERSION_A = 2;
    private static final int FLAG_VERSION_B = 1;
    private static final String KEY_A = "";
    private static final int FLAG_LEVEL_C = 4;
    private static final String KEY_B = "";
    private static final int FLAG_LEVEL_D = 1;
    private static final String KEY_C = "";
    private static final int FLAG_LEVEL_E = 2;
    private static final String KEY_D = "";
    private static final int FLAG_LEVEL_F = 4;
    private static final String TAG = TrustDefenderLogger.createTag(DeviceProfile.class);

    public static class GenericLocation {
        public final boolean isFromGps;
        public final boolean isFromNetwork;
        public final Float accuracy;
        public final double latitude;
        public final double longitude;

        public GenericLocation(double latitude, double longitude, Float accuracy, boolean isFromGps, boolean isFromNetwork) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.isFromGps = isFromGps;
            this.isFromNetwork = isFromNetwork;
        }
    }

    public static class Offsets {
        public final int offsetDst;
        public final int offsetLocal;
        public final int offsetRaw;
        public final int offsetUtc;
        public final boolean hasOffset;
        public Offsets(int offsetUtc, int offsetLocal, int offsetDst, int offsetRaw, boolean hasOffset) {
            this.offsetUtc = offsetUtc;
            this.offsetLocal = offsetLocal;
            this.offsetDst = offsetDst;
            this.offsetRaw = offsetRaw;
            this.hasOffset = hasOffset;
        }
    }

    public class Snapshot {
        public final int countValue;
        public final int checkFlags;
        public final int errorCode;
        public final int errorSubcode;
        public final int signatureFlag;
        public final int signatureFlagAlt;
        public final int txCount;
        public final int rxCount;
        @Nullable
        public final String altId;
        @Nullable
        public final String platformLabel;
        @Nullable
        public final String cellInfo;
        @Nullable
        public String deviceToken;
        @Nullable
        public final String carrier;
        @Nullable
        public final String computedHash;
        @Nullable
        public final String resolvedKey;
        @Nullable
        public final String hashDigest;
        @Nullable
        public final String hashInput;
        @Nullable
        public final String installSource;
        @Nullable
        public final String installer;
        @Nullable
        public final String sessionId;
        @Nullable
        public final String md5;
        @Nullable
        public final String settingValue;
        @Nullable
        public final String sha256;
        @Nullable
        public final String signature;
        @Nullable
        public final String signatureName;
        @Nullable
        public final String signatureAlt;
        @Nullable
        public final String sourceTag;
        @Nullable
        public String secondaryToken;
        @Nonnull
        public final CheckStatus checkStatus;
        @Nullable
        public final NetworkInfo networkInfo;
        @Nullable
        public final Offsets offsets;
        @Nullable
        public final String rootHash;
        @Nullable
        public final String nonce;
        @Nullable
        public final String timeZoneId;
        public final long collectTimeMillis;
        public final long durationMillis;
        public final long firstSeenMillis;
        public final long lastSeenMillis;
        public final long timestampMillis;
        public final long elapsedMillis;

        public Snapshot() {
            this.rootHash = null;
            this.computedHash = null;
            this.resolvedKey = null;
            this.md5 = null;
            this.sha256 = null;
            this.signature = null;
            this.hashInput = null;
            this.hashDigest = null;
            this.carrier = null;
            this.installSource = null;
            this.altId = null;
            this.installer = null;
            this.settingValue = null;
            this.nonce = null;
            this.cellInfo = null;
            this.networkInfo = null;
            this.sessionId = null;
            this.rxCount = 0;
            this.txCount = 0;
            this.offsets = null;
            this.signatureName = "";
            this.signatureAlt = "";
            this.signatureFlag = 0;
            this.signatureFlagAlt = 0;
            this.timeZoneId = null;
            this.elapsedMillis = 0;
            this.timestampMillis = 0;
            this.collectTimeMillis = 0;
            this.durationMillis = 0;
            this.sourceTag = null;
            this.firstSeenMillis = 0;
            this.lastSeenMillis = 0;
            this.checkFlags = 0;
            this.checkStatus = CheckStatus.NOT_CHECKED;
            this.countValue = 0;
            this.platformLabel = null;
            this.errorCode = 0;
            this.errorSubcode = 0;
            this.deviceToken = null;
            this.secondaryToken = null;
        }

        public Snapshot(@Nonnull Snapshot previous, String altIdOverride, CancelToken cancelToken,
                @Nullable String probeId) throws InterruptedException {
            long nowMillis = DeviceVersions.Clock.nowMillis();
            String signature = previous.signature;
            String resolvedKey = previous.resolvedKey;
            String computedHash = previous.computedHash;
            String md5 = previous.md5;
            String sha256 = previous.sha256;
            String hashInput = previous.hashInput;
            String hashDigest = previous.hashDigest;
            String carrier = previous.carrier;
            String installSource = previous.installSource;
            String altId = previous.altId;
            String installer = previous.installer;
            String signatureName = previous.signatureName;
            String signatureAlt = previous.signatureAlt;
            String sourceTag = previous.sourceTag;
            Offsets offsets = previous.offsets;
            int signatureFlag = previous.signatureFlag;
            int signatureFlagAlt = previous.signatureFlagAlt;
            int checkFlags = previous.checkFlags;
            long firstSeen = previous.firstSeenMillis;
            long lastSeen = previous.lastSeenMillis;
            TraceLog traceLog = new TraceLog();
            this.nonce = Platform.newNonce();
            traceLog.addEntry(KeyedTextHelper.decode("", '\u00da', '\u0003'), KeyedTextHelper.decode("", '\u00b6', '\u0004'));
            TrustDefenderLogger.info(DeviceProfile.getTag(), KeyedTextHelper.decodeShifted("", '\u00de', '\u00ff', '\u0001'));
            String timeZoneId;
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 8) != 0) {
                Platform.OffsetInfo offsetInfo = new Platform.OffsetInfo();
                int dstOffset;
                int rawOffset;
                if (Platform.fillOffsets(offsetInfo)) {
                    dstOffset = offsetInfo.dstOffset;
                    rawOffset = offsetInfo.rawOffset;
                } else {
                    rawOffset = 0;
                    dstOffset = 0;
                }
                traceLog.addEntry(KeyedTextHelper.decode("", '\u00da', '\0'), KeyedTextHelper.decode("", '\u0093', '\0'));
                this.errorCode = rawOffset;
                this.errorSubcode = dstOffset;
                timeZoneId = TimeZone.getDefault().getID();
            } else {
                this.errorCode = 0;
                this.errorSubcode = 0;
                timeZoneId = null;
            }
            this.timeZoneId = timeZoneId;
            this.platformLabel = Platform.getPlatformLabel(DeviceProfile.this.store);
            traceLog.addEntry(KeyedTextHelper.decodeShifted("", 'x', '\u00d1', '\u0001'), KeyedTextHelper.decode("", '2', '\u0004'));
            if (signature == null) {
                signature = AppIdentity.findSignature(DeviceProfile.this.store);
                traceLog.addEntry(KeyedTextHelper.decodeShifted("", 'C', '\u00cb', '\u0001'), KeyedTextHelper.decode("", '|', '\0'));
            }
            if (signatureFlag == 0) {
                signatureName = AppIdentity.findSignatureName(DeviceProfile.this.store, 0);
                signatureFlag = AppIdentity.findSignatureFlag(DeviceProfile.this.store, 0);
                signatureAlt = AppIdentity.findSignatureName(DeviceProfile.this.store, 1);
                if (StringUtils.notBlank(signatureAlt) && StringUtils.notBlank(signatureName) && signatureAlt.equals(signatureName)) {
                    signatureAlt = "";
                    signatureFlagAlt = 0;
                } else {
                    signatureFlagAlt = AppIdentity.findSignatureFlag(DeviceProfile.this.store, 1);
                }
            }
            if (installer == null) {
                installer = AppIdentity.findInstaller(DeviceProfile.this.store);
                traceLog.addEntry(KeyedTextHelper.decode("", 'H', '\u0004'), KeyedTextHelper.decodeShifted("", '\u00e5', '>', '\u0003'));
            }
            if (resolvedKey == null || computedHash == null) {
                String marker = AppIdentity.findMarker(DeviceProfile.this.store);
                DeviceProfile.checkCancelled(cancelToken);
                traceLog.addEntry(KeyedTextHelper.decode("", '{', '\u0001'), KeyedTextHelper.decodeShifted("", '\u008f', '\u00ec', '\0'));
                if (resolvedKey == null) {
                    resolvedKey = AppIdentity.resolveKey(marker);
                }
                DeviceProfile.checkCancelled(cancelToken);
                if (computedHash == null) {
                    computedHash = AppIdentity.computeHash(DeviceProfile.this.sdkVersion, marker, signature, DeviceProfile.this.store);
                }
                traceLog.addEntry(KeyedTextHelper.decodeShifted("", 'q', '\u0001', '\u0002'), KeyedTextHelper.decodeShifted("", '\u0017', '\u00e1', '\0'));
            }
            DeviceProfile.checkCancelled(cancelToken);
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 16) != 0) {
                NetCounter netCounter = new NetCounter(DeviceProfile.this.store);
                this.txCount = netCounter.getTxCount();
                this.rxCount = netCounter.getRxCount();
            } else {
                this.txCount = 0;
                this.rxCount = 0;
            }
            traceLog.addEntry(KeyedTextHelper.decode("", 'a', '\0'), KeyedTextHelper.decodeShifted("", '\u00a9', '\u001a', '\u0002'));
            DeviceProfile.checkCancelled(cancelToken);
            if (installSource == null) {
                installSource = Platform.getInstallSource(DeviceProfile.this.store);
            }
            traceLog.addEntry(KeyedTextHelper.decode("", '\u00d4', '\u0002'), KeyedTextHelper.decode("", '\u007f', '\u0004'));
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 2048) != 0 && md5 == null) {
                md5 = Digests.computeDigest(DeviceProfile.this.store, DigestAlgorithm.MD5);
                sha256 = Digests.computeDigest(DeviceProfile.this.store, DigestAlgorithm.SHA256);
                traceLog.addEntry(KeyedTextHelper.decode("", 'c', '\u0005'), KeyedTextHelper.decodeShifted("", '\u001b', 'h', '\u0003'));
                TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decode("", '\u00b8', '\u0004') + md5
                        + KeyedTextHelper.decode("", ')', '\0') + sha256);
            }
            if (hashInput == null || hashDigest == null) {
                StringBuilder builder = new StringBuilder();
                hashDigest = Platform.buildHashDigest(builder);
                if (hashDigest != null) {
                    hashInput = builder.toString();
                }
                TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decode("", 'L', '\u0001') + hashInput
                        + KeyedTextHelper.decode("", '\u00eb', '\0') + hashDigest);
            }
            traceLog.addEntry(KeyedTextHelper.decodeShifted("", '\u00e7', 'd', '\u0002'), KeyedTextHelper.decode("", '\u00f2', '\u0005'));
            DeviceProfile.checkCancelled(cancelToken);
            this.elapsedMillis = Platform.getElapsedMillis();
            traceLog.addEntry(KeyedTextHelper.decodeShifted("", '7', 'i', '\u0003'), KeyedTextHelper.decodeShifted("", 'f', '\u00cb', '\u0001'));
            DeviceProfile.checkCancelled(cancelToken);
            if (carrier == null) {
                carrier = Platform.getCarrier(DeviceProfile.this.store);
                TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decodeShifted("", '\u00a8', '\u0080', '\u0001') + carrier);
                traceLog.addEntry(KeyedTextHelper.decode("", '#', '\u0004'), KeyedTextHelper.decodeShifted("", 'Y', '\u0003', '\u0001'));
            }
            DeviceProfile.checkCancelled(cancelToken);
            this.timestampMillis = Platform.getTimestampMillis();
            traceLog.addEntry(KeyedTextHelper.decode("", '.', '\u0005'), KeyedTextHelper.decode("", ']', '\u0002'));
            DeviceProfile.checkCancelled(cancelToken);
            this.collectTimeMillis = Platform.getCollectTimeMillis();
            traceLog.addEntry(KeyedTextHelper.decode("", 'J', '\u0003'), KeyedTextHelper.decode("", '\u00ea', '\u0002'));
            DeviceProfile.checkCancelled(cancelToken);
            this.rootHash = Platform.computeRootHash(this.timestampMillis, this.elapsedMillis);
            traceLog.addEntry(KeyedTextHelper.decode("", '\u0015', '\u0001'), KeyedTextHelper.decodeShifted("", '\u009d', '\u00ba', '\u0002'));
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 32768) != 0) {
                DeviceProfile.checkCancelled(cancelToken);
                this.networkInfo = Platform.getNetworkInfo(DeviceProfile.this.store);
                traceLog.addEntry(KeyedTextHelper.decodeShifted("", '\u00f3', '\u000f', '\u0003'), KeyedTextHelper.decode("", 'i', '\u0004'));
            } else {
                this.networkInfo = null;
            }
            String setting;
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 2251799813685248L) != 0) {
                DeviceProfile.checkCancelled(cancelToken);
                this.cellInfo = Platform.getCellInfo(DeviceProfile.this.store);
                traceLog.addEntry(KeyedTextHelper.decodeShifted("", '\u0006', '\u00f9', '\u0001'), KeyedTextHelper.decodeShifted("", '4', '\u00e8', '\u0003'));
                DeviceProfile.checkCancelled(cancelToken);
                this.sessionId = Platform.getSessionId(DeviceProfile.this.store);
                traceLog.addEntry(KeyedTextHelper.decodeShifted("", '\u001b', '\u00a9', '\u0001'), KeyedTextHelper.decodeShifted("", 'M', '\u00d1', '\u0003'));
                setting = null;
            } else {
                setting = null;
                this.sessionId = null;
                this.cellInfo = null;
            }
            DeviceProfile.checkCancelled(cancelToken);
            if (!StringUtils.isBlank(altIdOverride)) {
                altId = altIdOverride;
            } else if (StringUtils.isBlank(altId) && (DeviceProfile.getFlags(DeviceProfile.this).get() & 131072) != 0) {
                altId = Platform.getAltId(DeviceProfile.this.store);
            }
            traceLog.addEntry(KeyedTextHelper.decode("", '\u00c5', '\u0004'), KeyedTextHelper.decodeShifted("", '\u00f3', '\u0013', '\u0002'));
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 262144) != 0) {
                this.checkStatus = Platform.getCheckStatus();
            } else {
                this.checkStatus = CheckStatus.NOT_CHECKED;
            }
            traceLog.addEntry(KeyedTextHelper.decode("", '\u0085', '\u0001'), KeyedTextHelper.decodeShifted("", 's', '\u0014', '\u0003'));
            if (offsets == null && (DeviceProfile.getFlags(DeviceProfile.this).get() & 8388608) != 0) {
                offsets = Platform.getOffsetsInfo();
            }
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 536870912) != 0) {
                setting = SettingsStore.getInstance().getSetting(DeviceProfile.this.store);
                String tag = DeviceProfile.getTag();
                String message;
                if (setting == null) {
                    message = KeyedTextHelper.decodeShifted("", '\u00f8', '=', '\0');
                } else {
                    message = KeyedTextHelper.decodeShifted("", '\u00e4', '\u00a6', '\u0001') + setting;
                }
                TrustDefenderLogger.Sink.write(tag, message);
                traceLog.addEntry(KeyedTextHelper.decode("", 'A', '\u0001'), KeyedTextHelper.decode("", '\u008e', '\u0004'));
            }
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 4294967296L) != 0 && firstSeen == 0 && lastSeen == 0) {
                firstSeen = Platform.getFirstSeen(DeviceProfile.this.store);
                lastSeen = Platform.getLastSeen(DeviceProfile.this.store);
                // A first-seen value later than the last-seen one is dropped, or both when far apart.
                if (firstSeen > lastSeen) {
                    if (firstSeen - lastSeen < 300) {
                        lastSeen = 0;
                    } else {
                        TrustDefenderLogger.error(DeviceProfile.getTag(), KeyedTextHelper.decodeShifted("", ']', '*', '\u0002')
                                + String.format(Locale.ENGLISH, KeyedTextHelper.decodeShifted("", '\u008f', '"', '\u0002'),
                                Long.valueOf(firstSeen), Long.valueOf(lastSeen)));
                        firstSeen = 0;
                        lastSeen = 0;
                    }
                }
            }
            String currentSourceTag = (DeviceProfile.getFlags(DeviceProfile.this).get() & 1125899906842624L) != 0
                    ? Platform.getSourceTag(DeviceProfile.this.store) : sourceTag;
            this.resolvedKey = resolvedKey;
            this.computedHash = computedHash;
            this.signature = signature;
            this.md5 = md5;
            this.sha256 = sha256;
            this.hashInput = hashInput;
            this.hashDigest = hashDigest;
            this.carrier = carrier;
            this.altId = altId;
            this.installSource = installSource;
            this.offsets = offsets;
            this.installer = installer;
            this.durationMillis = DeviceVersions.Clock.nowMillis() - nowMillis;
            this.firstSeenMillis = firstSeen;
            this.lastSeenMillis = lastSeen;
            this.signatureName = signatureName;
            this.signatureAlt = signatureAlt;
            this.signatureFlag = signatureFlag;
            this.signatureFlagAlt = signatureFlagAlt;
            this.sourceTag = currentSourceTag;
            if (checkFlags == 0 && (DeviceProfile.getFlags(DeviceProfile.this).get() & 67108864) != 0) {
                checkFlags = computeCheckFlags(DeviceProfile.this.store, probeId);
                traceLog.addEntry(KeyedTextHelper.decode("", '\u00d4', '\0'), KeyedTextHelper.decodeShifted("", 'y', '\u00a7', '\u0003'));
            }
            this.checkFlags = checkFlags;
            this.settingValue = setting;
            this.countValue = Platform.getCountValue();
        }

        private void putResolvedProperty(ParamMap paramMap, String path, String key) {
            if (StringUtils.notBlank(path)) {
                String readSetting = SettingsStore.getInstance().readSetting(path);
                if (StringUtils.notBlank(readSetting)) {
                    paramMap.putValue(key, readSetting);
                }
            }
        }

        private int computeCheckFlags(@Nonnull AppFileStore store, String probeId) {
            int result;
            String findSuBinary = Platform.findSuBinary();
            if (findSuBinary != null) {
                TrustDefenderLogger.Sink.writeLine(DeviceProfile.getTag(), KeyedTextHelper.decode("", '\u00b1', '\u0001') + findSuBinary);
                result = 1;
            } else {
                result = 0;
            }
            if (!SettingsStore.getInstance().isLocked() && SettingsStore.getInstance().isSupported()) {
                result |= 2;
            }
            CheckProbe checkProbe = new CheckProbe(store, probeId, KeyedTextHelper.decodeShifted("", '\u00ec', '\u0084', '\0'), this.altId, null, false);
            CheckProbe checkProbe2 = new CheckProbe(store, probeId, KeyedTextHelper.decodeShifted("", '\u000b', '\u0094', '\u0002'), DeviceProfile.this.sdkVersion, AppIdentity.findAppVersion(store), true);
            if (checkProbe2.isPresent(store) || checkProbe.isPresent(store)) {
                result |= 4;
            }
            if (DeviceProfile.isLegacyApi() && result == 0) {
                CheckProbe checkProbe3 = new CheckProbe(store, probeId, KeyedTextHelper.decodeShifted("", '"', 'Y', '\u0002'), this.installer, AppIdentity.findInstaller(store), true);
                CheckProbe checkProbe4 = new CheckProbe(store, probeId, KeyedTextHelper.decode("", '\u007f', '\u0002'), this.signature, AppIdentity.findSignature(store), true);
                if (checkProbe3.isPresent(store) || checkProbe4.isPresent(store)) {
                    return result | 4;
                }
            }
            return result;
        }

        public int hashBucket(String value) {
            int bucketOf = StringUtils.bucketOf(value);
            return ((bucketOf % 3) * 21) + (bucketOf % 20);
        }

        @Nonnull
        public ParamMap buildLocationRequest(@Nonnull RequestInfo requestInfo, @Nonnull String requestPrefix, @Nonnull String requestKey, @Nullable GenericLocation genericLocation, @Nullable Map<String, String> map, @Nonnull SystemInfo systemInfo, @Nonnull SensorCatalog.Source source) throws InterruptedException {
            ArrayList arrayList = new ArrayList(requestInfo.requiredSensors.size());
            ParamMap paramMap = new ParamMap();
            paramMap.setFlags(255);
            TraceLog traceLog = new TraceLog();
            traceLog.addEntry(KeyedTextHelper.decode("", '\b', '\u0002'), KeyedTextHelper.decode("", '\u000b', '\0'));
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 16384) != 0) {
                arrayList.addAll(Platform.filterStrings(DeviceProfile.this.store, requestInfo.requiredSensors));
                if (arrayList.isEmpty()) {
                    source.markMissing(requestInfo.requiredSensors);
                }
            }
            traceLog.addEntry(KeyedTextHelper.decode("", '\u00c7', '\0'), KeyedTextHelper.decode("", '%', '\u0002'));
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 4194304) != 0 && !requestInfo.optionalSensors.isEmpty()) {
                List<String> filterStrings = Platform.filterStrings(DeviceProfile.this.store, requestInfo.optionalSensors);
                String valueOf = String.valueOf(filterStrings.size());
                String joinList = StringUtils.joinList(filterStrings, KeyedTextHelper.decodeShifted("", 'q', ':', '\u0003'), true);
                paramMap.encodeValue(KeyedTextHelper.decodeShifted("", 'b', '\u00ef', '\0'), joinList, 1024);
                paramMap.putValue(KeyedTextHelper.decode("", '\u00a5', '\0'), valueOf);
            }
            traceLog.addEntry(KeyedTextHelper.decode("", 'N', '\u0005'), KeyedTextHelper.decode("", 'q', '\u0005'));
            if (genericLocation != null) {
                paramMap.putValue(KeyedTextHelper.decode("", 'K', '\u0002'), String.valueOf(genericLocation.latitude));
                paramMap.putValue(KeyedTextHelper.decodeShifted("", '\u00f2', '\u008c', '\u0001'), String.valueOf(genericLocation.longitude));
                paramMap.putValue(KeyedTextHelper.decode("", '\u0090', '\u0003'), genericLocation.accuracy != null ? String.valueOf(genericLocation.accuracy) : "");
            }
            int locationFlags;
            if (Platform.isEmulator(DeviceProfile.this.store)) {
                locationFlags = 2;
            } else {
                locationFlags = 0;
            }
            if (genericLocation != null) {
                if (genericLocation.isFromGps) {
                    locationFlags |= 1;
                }
                if (genericLocation.isFromNetwork) {
                    locationFlags |= 4;
                }
            }
            paramMap.putValue(KeyedTextHelper.decode("", '\u00ae', '\u0005'), String.valueOf(locationFlags));
            paramMap.putValue(KeyedTextHelper.decode("", '\u00a7', '\u0001'), describeOffsets());
            paramMap.putValue(KeyedTextHelper.decodeShifted("", '\u00c3', '\u009c', '\u0001'), String.valueOf(Platform.getVersionCode(DeviceProfile.this.store)));
            String buildTag = Platform.getBuildTag(DeviceProfile.this.store);
            if (StringUtils.notBlank(buildTag)) {
                paramMap.putValue(KeyedTextHelper.decode("", 'p', '\u0003'), String.valueOf(buildTag.compareTo(KeyedTextHelper.decodeShifted("", '\u009d', '\u0095', '\u0003')) == 0));
            }
            int reportedFlags = this.checkFlags;
            if (systemInfo.isDebuggable()) {
                reportedFlags |= 2;
            }
            if (reportedFlags != 0) {
                paramMap.putValue(KeyedTextHelper.decodeShifted("", '\u00f5', '\u00e3', '\u0001'), String.valueOf(reportedFlags));
            }
            String scanFlag = (DeviceProfile.getFlags(DeviceProfile.this).get() & 33554432) != 0 ? Platform.getScanFlag(DeviceProfile.this.store) : ScanModes.DEFAULT;
            paramMap.putValue(KeyedTextHelper.decode("", '\u0080', '\u0004'), scanFlag);
            int hashBucket = hashBucket(requestInfo.requestId);
            paramMap.putValue(KeyedTextHelper.decode("", 'x', '\u0005'), Long.toString(SettingsStore.getInstance().getLimit(hashBucket)));
            paramMap.putValue(KeyedTextHelper.decode("", 'D', '\u0004'), Long.toString(systemInfo.getCounter(KeyedTextHelper.decodeShifted("", '\u0096', '\u00b1', '\u0003'), hashBucket).longValue()));
            paramMap.putValue(KeyedTextHelper.decode("", '\u00a4', '\u0004'), Long.toString(systemInfo.getCounter(KeyedTextHelper.decodeShifted("", '\u00a4', '\u0002', '\u0002'), hashBucket).longValue()));
            paramMap.putValue(KeyedTextHelper.decodeShifted("", '.', '\u00cf', '\u0002'), Long.toString(systemInfo.getCounter(KeyedTextHelper.decode("", 'w', '\0'), hashBucket).longValue()));
            List<String> pending = source.getPending();
            if (pending != null && !pending.isEmpty()) {
                arrayList.addAll(pending);
            }
            String joinList2 = StringUtils.joinList(arrayList, KeyedTextHelper.decode("", 'u', '\u0001'), true);
            String valueOf2 = String.valueOf(arrayList.size());
            paramMap.encodeValue(KeyedTextHelper.decode("", 'n', '\u0002'), joinList2, 2048);
            paramMap.putValue(KeyedTextHelper.decodeShifted("", '\u009c', 'J', '\u0001'), valueOf2);
            return buildRequest(paramMap, requestInfo, requestPrefix, requestKey, map, systemInfo, true);
        }

        @Nonnull
        public ParamMap buildBasicRequest(@Nonnull ParamMap paramMap, @Nonnull RequestInfo requestInfo, @Nonnull String requestPrefix, @Nonnull String requestKey, @Nullable Map<String, String> map, @Nonnull SystemInfo systemInfo) {
            return buildRequest(paramMap, requestInfo, requestPrefix, requestKey, map, systemInfo, false);
        }

        public String buildHashInput(Set<String> set, List<String> list) {
            String accountId = Platform.getAccountId(DeviceProfile.this.store);
            SdkInfo instance = SdkInfo.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append(KeyedTextHelper.decode("", '\u008a', '\u0001'));
            sb.append(DeviceProfile.this.startTimeMillis);
            sb.append(KeyedTextHelper.decode("", '\u00d4', '\u0003'));
            sb.append(DeviceProfile.getFlags(DeviceProfile.this).longValue());
            sb.append(KeyedTextHelper.decode("", 'O', '\0'));
            sb.append(instance.getMajor());
            sb.append(KeyedTextHelper.decode("", '\u0094', '\u0005'));
            sb.append(this.durationMillis);
            sb.append(KeyedTextHelper.decode("", '\u00b2', '\u0003'));
            sb.append(instance.getMinor());
            sb.append(KeyedTextHelper.decodeShifted("", '{', 'T', '\0'));
            sb.append(this.txCount >= this.rxCount ? KeyedTextHelper.decodeShifted("", '\u00a4', '<', '\0') : KeyedTextHelper.decode("", '\u00a0', '\u0001'));
            String hashInput = sb.toString();
            if (instance.getMajor() > 1) {
                StringBuilder newBuilderFrom = PathStringHelpers.newBuilderFrom(hashInput);
                newBuilderFrom.append(KeyedTextHelper.decode("", '\u00ac', '\0'));
                newBuilderFrom.append(instance.getPatch());
                newBuilderFrom.append(KeyedTextHelper.decode("", '\u00f4', '\u0004'));
                newBuilderFrom.append(instance.getSuffix());
                newBuilderFrom.append(KeyedTextHelper.decode("", '\u001f', '\u0001'));
                newBuilderFrom.append(instance.getBuild());
                hashInput = newBuilderFrom.toString();
            }
            long longValue = DeviceProfile.getFlags(DeviceProfile.this).get() & 1073741824;
            String empty = "";
            if (longValue != 0) {
                String deviceModelName = Platform.getDeviceModelName(DeviceProfile.this.store);
                String simOperator = Platform.getSimOperator();
                String encodedItem = "";
                if (list != null) {
                    for (String item : list) {
                        if (!Boolean.parseBoolean(encodedItem)) {
                            encodedItem = SettingsStore.getInstance().encodeItem(item);
                        }
                    }
                }
                if (StringUtils.notBlank(deviceModelName)) {
                    StringBuilder newBuilderFrom2 = PathStringHelpers.newBuilderFrom(hashInput);
                    newBuilderFrom2.append(KeyedTextHelper.decodeShifted("", 'g', '\u00c1', '\u0001'));
                    newBuilderFrom2.append(deviceModelName);
                    hashInput = newBuilderFrom2.toString();
                }
                if (StringUtils.notBlank(simOperator)) {
                    StringBuilder newBuilderFrom3 = PathStringHelpers.newBuilderFrom(hashInput);
                    newBuilderFrom3.append(KeyedTextHelper.decode("", 'C', '\u0002'));
                    newBuilderFrom3.append(simOperator);
                    hashInput = newBuilderFrom3.toString();
                }
                if (StringUtils.notBlank(encodedItem)) {
                    StringBuilder newBuilderFrom4 = PathStringHelpers.newBuilderFrom(hashInput);
                    newBuilderFrom4.append(KeyedTextHelper.decode("", '\u00b0', '\u0001'));
                    newBuilderFrom4.append(encodedItem);
                    hashInput = newBuilderFrom4.toString();
                }
            }
            if (StringUtils.notBlank(accountId)) {
                StringBuilder newBuilderFrom5 = PathStringHelpers.newBuilderFrom(hashInput);
                newBuilderFrom5.append(KeyedTextHelper.decode("", '\u00bb', '\u0005'));
                newBuilderFrom5.append(accountId);
                hashInput = newBuilderFrom5.toString();
            }
            ErrorReporter.report(set);
            String message = ErrorReporter.getMessage();
            if (StringUtils.notBlank(message)) {
                StringBuilder newBuilderFrom6 = PathStringHelpers.newBuilderFrom(hashInput);
                newBuilderFrom6.append(KeyedTextHelper.decodeShifted("", '\u00d3', '\u0005', '\u0003'));
                newBuilderFrom6.append(message);
                hashInput = newBuilderFrom6.toString();
            }
            StringBuilder newBuilderFrom7 = PathStringHelpers.newBuilderFrom(hashInput);
            newBuilderFrom7.append(KeyedTextHelper.decode("", '\u00d8', '\u0005'));
            if (DeviceProfile.getDeadlineMillis(DeviceProfile.this) > 0) {
                empty = Long.toString(DeviceProfile.getDeadlineMillis(DeviceProfile.this));
            }
            newBuilderFrom7.append(empty);
            newBuilderFrom7.append(KeyedTextHelper.decodeShifted("", ':', '\u00b0', '\u0002'));
            StringBuilder newBuilderFrom8 = PathStringHelpers.newBuilderFrom(newBuilderFrom7.toString());
            newBuilderFrom8.append(KeyedTextHelper.decodeShifted("", '\u00d2', '\u00e2', '\u0002'));
            return newBuilderFrom8.toString();
        }

        @Nonnull
        public ParamMap buildRequest(@Nonnull ParamMap paramMap, @Nonnull RequestInfo requestInfo, @Nonnull String requestPrefix, @Nonnull String requestKey, @Nullable Map<String, String> map, @Nonnull SystemInfo systemInfo, boolean includeExtras) {
            ParamMap properties = paramMap == null ? new ParamMap() : paramMap;
            TraceLog traceLog = new TraceLog();
            if (Platform.isDeviceTokenEnabled()) {
                this.deviceToken = Platform.fetchDeviceToken();
            }
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 2097152) != 0) {
                NativeBridge nativeBridge = systemInfo.getNativeBridge();
                if (nativeBridge != null) {
                    this.secondaryToken = nativeBridge.lookupValue(DeviceProfile.this.store.context, FirebaseTokenProvider.isAvailable());
                }
            }
            properties.setFlags(255);
            properties.putValue(KeyedTextHelper.decode("", '\u001b', '\u0005'), requestInfo.reportType);
            properties.putValue(KeyedTextHelper.decode("", 'e', '\u0002'), String.valueOf(this.errorCode));
            properties.putValue(KeyedTextHelper.decodeShifted("", '{', 'W', '\u0002'), String.valueOf(this.errorSubcode));
            properties.putValue(KeyedTextHelper.decode("", '\u00e1', '\u0001'), this.timeZoneId);
            properties.putChecked(KeyedTextHelper.decode("", '\u0099', '\u0005'), DeviceProfile.this.appLabel, true);
            properties.putChecked(KeyedTextHelper.decode("", 'g', '\u0002'), DeviceProfile.this.packageName, true);
            properties.putValue(KeyedTextHelper.decode("", '\u00e9', '\0'), StringUtils.hashOf(requestPrefix + requestKey));
            properties.putChecked(KeyedTextHelper.decode("", '\u00cd', '\0'), this.installSource, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '\u0019', 'b', '\0'), this.rootHash, true);
            properties.putValue(KeyedTextHelper.decode("", '\u009a', '\u0001'), this.md5);
            properties.putValue(KeyedTextHelper.decodeShifted("", 'f', '6', '\u0003'), this.sha256);
            properties.putValue(KeyedTextHelper.decode("", '\u00dd', '\u0001'), DeviceProfile.this.hostName);
            properties.putValue(KeyedTextHelper.decode("", '\u00bc', '\u0001'), this.hashInput);
            properties.putChecked(KeyedTextHelper.decode("", '\u0018', '\u0004'), this.hashDigest, true);
            properties.putChecked(KeyedTextHelper.decode("", '{', '\u0003'), DeviceVersions.Release.Api.versionRelease, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '\u00fd', 'K', '\u0001'), DeviceVersions.Release.Api.MODEL, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '\u00b2', 'k', '\u0002'), Labels.SDK_TAG, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '1', '\b', '\u0002'), this.nonce, true);
            properties.putChecked(KeyedTextHelper.decode("", '\u00bb', '\u0002'), DeviceVersions.Release.BRAND
                    + KeyedTextHelper.decode("", 'u', '\u0005') + DeviceVersions.Release.DEVICE, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '1', 'l', '\u0001'), DeviceVersions.Release.MANUFACTURER, true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '\u009c', '\u0090', '\u0003'), DeviceVersions.Release.PRODUCT, true);
            properties.putChecked(KeyedTextHelper.decode("", '\u00da', '\u0002'), Platform.fetchTokenA(), true);
            properties.putChecked(KeyedTextHelper.decodeShifted("", '\u00ac', '\u00e9', '\0'), Platform.fetchTokenB(), true);
            properties.putValue(KeyedTextHelper.decodeShifted("", 'i', 'V', '\u0002'), this.computedHash);
            properties.putValue(KeyedTextHelper.decode("", '-', '\u0004'), this.resolvedKey);
            properties.putValue(KeyedTextHelper.decode("", '\u0090', '\u0002'), KeyedTextHelper.decodeShifted("", '\u00de', '.', '\u0002'));
            properties.putValue(KeyedTextHelper.decodeShifted("", '\u00e8', '2', '\u0002'), this.checkStatus != null ? this.checkStatus.identifier() : null);
            properties.putValue(KeyedTextHelper.decodeShifted("", '\u00fa', '\u0014', '\u0002'), KeyedTextHelper.decodeShifted("", '\u00e2', 'v', '\u0001'));
            properties.encodeValue(KeyedTextHelper.decodeShifted("", '\u008d', '\u00dd', '\0'), this.cellInfo == null ? "" : this.cellInfo, 2048);
            properties.putValue(KeyedTextHelper.decode("", 'b', '\u0004'), this.elapsedMillis == 0 ? "" : String.valueOf(this.elapsedMillis));
            properties.putValue(KeyedTextHelper.decode("", '\u0001', '\u0001'), this.carrier);
            properties.putValue(KeyedTextHelper.decodeShifted("", '\u00eb', 'N', '\u0001'), this.timestampMillis == 0 ? "" : String.valueOf(this.timestampMillis));
            properties.putValue(KeyedTextHelper.decodeShifted("", '\u00d6', '\u009c', '\u0002'), this.collectTimeMillis == 0 ? "" : String.valueOf(this.collectTimeMillis));
            properties.putValue(KeyedTextHelper.decode("", '\u00d6', '\u0004'), this.sessionId == null ? "" : this.sessionId);
            properties.putValue(KeyedTextHelper.decode("", '\u009b', '\u0003'), this.altId);
            properties.putValue(KeyedTextHelper.decode("", 'T', '\u0005'), this.platformLabel == null ? "" : this.platformLabel);
            properties.putValue(KeyedTextHelper.decode("", '\u00d8', '\u0005'), StringUtils.toHex(Platform.getModelInfo(DeviceProfile.this.store)));
            properties.putValue(KeyedTextHelper.decodeShifted("", '+', '\u00de', '\u0003'), this.installer);
            properties.putValue(KeyedTextHelper.decode("", 'w', '\u0003'), DeviceProfile.this.sdkVersion);
            properties.putValue(KeyedTextHelper.decode("", '\u0082', '\u0004'), Math.max(this.txCount, this.rxCount)
                    + KeyedTextHelper.decodeShifted("", '\u0017', '\n', '\u0003') + Math.min(this.txCount, this.rxCount));
            if (this.networkInfo != null) {
                properties.putValue(KeyedTextHelper.decode("", '#', '\u0004'), this.networkInfo.getCellId() == null ? "" : this.networkInfo.getCellId());
                properties.putValue(KeyedTextHelper.decodeShifted("", 'U', '\u00af', '\u0002'), this.networkInfo.getLac() == null ? "" : StringUtils.base64(this.networkInfo.getLac().getBytes()));
                properties.putValue(KeyedTextHelper.decodeShifted("", ' ', '\u00da', '\0'), this.networkInfo.getLac() == null ? "" : this.networkInfo.getLac());
                properties.putValue(KeyedTextHelper.decodeShifted("", '\u00ec', 'E', '\u0001'), this.networkInfo.getMcc() == null ? "" : this.networkInfo.getMcc());
                properties.putValue(KeyedTextHelper.decode("", '\u00b7', '\u0002'), this.networkInfo.getMnc() == null ? "" : this.networkInfo.getMnc());
                properties.putValue(KeyedTextHelper.decode("", '#', '\u0005'), this.networkInfo.getOperator() == null ? "" : this.networkInfo.getOperator());
                properties.encodeValue(KeyedTextHelper.decodeShifted("", '\u008b', '\u00c1', '\u0002'), this.networkInfo.getRadioType() == null ? "" : this.networkInfo.getRadioType(), -1);
                properties.putValue(KeyedTextHelper.decodeShifted("", '\u00a6', 'B', '\0'), this.networkInfo.getSimState() == null ? "" : this.networkInfo.getSimState());
                properties.putValue(KeyedTextHelper.decode("", '7', '\u0004'), this.networkInfo.getNetworkType() == null ? "" : this.networkInfo.getNetworkType());
                properties.putValue(KeyedTextHelper.decode("", '4', '\u0001'), this.networkInfo.getRegistered() == null ? "" : this.networkInfo.getRegistered());
            }
            String bundledLibPath = DeviceProfile.this.store.context.getApplicationInfo().nativeLibraryDir
                    .concat(KeyedTextHelper.decodeShifted("", '\u00b9', 'I', '\u0002')
                    .concat(KeyedTextHelper.decodeShifted("", 'k', 'S', '\u0001'))
                    .concat(KeyedTextHelper.decode("", 'y', '\u0002')));
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(bundledLibPath);
            String nativeLibPath = nativeLibPath(systemInfo, KeyedTextHelper.decode("", '\u00cc', '\u0001'));
            if (StringUtils.notBlank(nativeLibPath)) {
                arrayList.add(nativeLibPath);
            }
            String nativeLibPath2 = nativeLibPath(systemInfo, KeyedTextHelper.decodeShifted("", '{', '\u00cd', '\0'));
            if (StringUtils.notBlank(nativeLibPath2)) {
                arrayList.add(nativeLibPath2);
            }
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 2048) != 0) {
                putResolvedProperty(properties, bundledLibPath, KeyedTextHelper.decodeShifted("", '\u00bc', '\u00eb', '\u0002'));
                putResolvedProperty(properties, nativeLibPath2, KeyedTextHelper.decode("", '\u0080', '\u0005'));
                putResolvedProperty(properties, nativeLibPath, KeyedTextHelper.decodeShifted("", '?', 'h', '\u0002'));
            }
            if (Platform.supportsToken()) {
                properties.putChecked(KeyedTextHelper.decodeShifted("", '\u0086', '\u00d4', '\u0002'), this.signature, true);
                if (StringUtils.notBlank(this.signatureName)) {
                    properties.putChecked(KeyedTextHelper.decodeShifted("", '\u00d6', '\u00d9', '\u0002'), this.signatureName, true);
                }
                if (StringUtils.notBlank(this.signatureAlt)) {
                    properties.putChecked(KeyedTextHelper.decode("", '\u0097', '\u0004'), this.signatureAlt, true);
                }
                if (this.signatureFlag != 0) {
                    properties.putChecked(KeyedTextHelper.decodeShifted("", '\u00e1', 'T', '\u0001'), String.valueOf(this.signatureFlag), true);
                }
                if (this.signatureFlagAlt != 0) {
                    properties.putChecked(KeyedTextHelper.decode("", 'I', '\u0005'), String.valueOf(this.signatureFlagAlt), true);
                }
            }
            if (this.firstSeenMillis != 0) {
                properties.putValue(KeyedTextHelper.decode("", '\u00a5', '\u0005'), Long.toString(this.firstSeenMillis));
            }
            if (this.lastSeenMillis != 0) {
                properties.putValue(KeyedTextHelper.decodeShifted("", ',', '\u008d', '\0'), Long.toString(this.lastSeenMillis));
            }
            if (this.settingValue != null) {
                properties.encodeValue(KeyedTextHelper.decode("", '\r', '\u0002'), this.settingValue, 1024);
            }
            if (this.countValue > 0) {
                properties.putValue(KeyedTextHelper.decodeShifted("", 'v', 'X', '\0'), Integer.toString(this.countValue));
            }
            if (StringUtils.notBlank(this.sourceTag)) {
                properties.put(KeyedTextHelper.decode("", '\u008d', '\u0003'), this.sourceTag);
            }
            String tokenSeed;
            if (this.deviceToken != null) {
                properties.putValue(KeyedTextHelper.decodeShifted("", '\u009e', '\u00c6', '\u0002'), this.deviceToken);
                tokenSeed = "".concat(this.deviceToken);
            } else {
                tokenSeed = "";
            }
            if (this.secondaryToken != null) {
                properties.putValue(KeyedTextHelper.decode("", 'k', '\u0003'), this.secondaryToken);
                tokenSeed = tokenSeed.concat(this.secondaryToken);
            }
            if (map != null && !map.isEmpty()) {
                properties.putAllValues(map);
                String mappedValue = map.get(KeyedTextHelper.decode("", ';', '\u0002'));
                if (StringUtils.notBlank(mappedValue)) {
                    properties.putValue(KeyedTextHelper.decode("", '\'', '\u0003'), mappedValue);
                    tokenSeed = tokenSeed.concat(mappedValue);
                }
            }
            GenericToken genericToken = null;
            if ((DeviceProfile.getFlags(DeviceProfile.this).get() & 134217728) != 0) {
                NativeBridge nativeBridge2 = systemInfo.getNativeBridge();
                if (nativeBridge2 != null && nativeBridge2.isEnabled()) {
                    genericToken = nativeBridge2.requestToken(requestInfo.requestId, tokenSeed, DeviceProfile.this.store.context);
                }
                if (genericToken == null && TokenFactory.isAvailable(DeviceProfile.this.store.context)) {
                    genericToken = TokenFactory.create(requestInfo.requestId, DeviceProfile.this.store, tokenSeed);
                    TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decodeShifted("", 'E', '-', '\u0001'));
                }
            }
            TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decode("", '\u00c2', '\0') + this.deviceToken);
            if (includeExtras) {
                properties.putValue(KeyedTextHelper.decode("", '\n', '\u0001'), String.valueOf(SdkInfo.getInstance().getMinor()));
                properties.encodeValue(KeyedTextHelper.decodeShifted("", '\u00ef', 'f', '\u0001'), buildHashInput(systemInfo.getKeySet(), arrayList), 2048);
                String formatTrace = TraceLog.formatTrace(SdkInfo.getInstance().getTrace());
                if (formatTrace != null) {
                    properties.putValue(KeyedTextHelper.decodeShifted("", '\u000e', 'Y', '\u0002'), formatTrace);
                }
            }
            ParamMap request = new ParamMap();
            request.putValue(KeyedTextHelper.decodeShifted("", 'k', '\u009c', '\u0002'), requestPrefix);
            request.putValue(KeyedTextHelper.decode("", 'J', '\u0002'), requestKey);
            request.putValue(KeyedTextHelper.decodeShifted("", 'O', '5', '\u0003'), requestInfo.requestId);
            request.putValue(KeyedTextHelper.decodeShifted("", '\u00bc', '\u00a1', '\u0002'), KeyedTextHelper.decodeShifted("", '\u0083', '\u00cc', '\u0001'));
            request.putValue(KeyedTextHelper.decode("", '\u0097', '\0'), KeyedTextHelper.decodeShifted("", '\u00d4', '\u00a8', '\0'));
            if (genericToken != null) {
                request.putAll(genericToken.asMap());
            }
            Map<String, String> propsFor = systemInfo.getPropsFor(DeviceProfile.getFlags(DeviceProfile.this).get());
            if (propsFor != null && propsFor.containsKey(KeyedTextHelper.decodeShifted("", ';', 'u', '\u0001'))) {
                request.putValue(KeyedTextHelper.decodeShifted("\n\n", '^', '\u00c0', '\u0003'), propsFor.get(KeyedTextHelper.decode("", '\u00e3', '\u0004')));
            }
            traceLog.addEntry(KeyedTextHelper.decode("", 'j', '\u0002'), KeyedTextHelper.decodeShifted("", '\u00c9', '\t', '\u0001'));
            String encodeBody = properties.encodeBody();
            traceLog.addEntry(KeyedTextHelper.decodeShifted("", '7', 'f', '\0'), KeyedTextHelper.decodeShifted("", 'y', '\u00f5', '\u0002'));
            TrustDefenderLogger.Sink.write(DeviceProfile.getTag(), KeyedTextHelper.decode("", '\u00fc', '\u0004') + properties);
            request.putValue(KeyedTextHelper.decode("", '\u00e1', '\u0005'), StringUtils.combine(encodeBody, requestKey));
            if (!request.containsKey(KeyedTextHelper.decode("", '-', '\0'))) {
                TrustDefenderLogger.error(DeviceProfile.getTag(), KeyedTextHelper.decodeShifted("", 'V', '\u00fb', '\u0001'));
            }
            traceLog.addEntry(KeyedTextHelper.decodeShifted("", 'W', '\u00f4', '\0'), KeyedTextHelper.decode("", '\u00bb', '\u0001'));
            return request;
        }

        private String nativeLibPath(@Nonnull SystemInfo systemInfo, String name) {
            String libraryDir = DeviceProfile.this.store.context.getApplicationInfo().nativeLibraryDir;
            String property = systemInfo.readProperty(name);
            if (!StringUtils.notBlank(libraryDir) || !StringUtils.notBlank(property)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(libraryDir);
            sb.append(KeyedTextHelper.decodeShifted("", '\u00e7', 'a', '\u0003'));
            sb.append(property);
            sb.append(KeyedTextHelper.decode("", '\u00c1', '\u0002'));
            return sb.toString();
        }

        // Lists the known offsets, separated, between a leading and trailing marker.
        private String describeOffsets() {
            if (this.offsets == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder(KeyedTextHelper.decodeShifted("", '\u00a2', '\u00d1', '\u0003'));
            boolean first = true;
            if (this.offsets.offsetDst >= 0) {
                sb.append(KeyedTextHelper.decodeShifted("", 'C', '\u00f8', '\0'));
                sb.append(this.offsets.offsetDst);
                first = false;
            }
            if (this.offsets.offsetRaw >= 0) {
                if (first) {
                    first = false;
                } else {
                    sb.append(KeyedTextHelper.decodeShifted("", '\u0094', '\u00b9', '\u0003'));
                }
                sb.append(KeyedTextHelper.decode("", '\u008d', '\u0005'));
                sb.append(this.offsets.offsetRaw);
            }
            if (this.offsets.offsetUtc >= 0) {
                if (first) {
                    first = false;
                } else {
                    sb.append(KeyedTextHelper.decode("", '\u00a7', '\u0001'));
                }
                sb.append(KeyedTextHelper.decodeShifted("", '$', '\u0091', '\u0001'));
                sb.append(this.offsets.offsetUtc);
            }
            if (this.offsets.offsetLocal >= 0) {
                if (first) {
                    first = false;
                } else {
                    sb.append(KeyedTextHelper.decode("", '\u0088', '\u0002'));
                }
                sb.append(KeyedTextHelper.decode("", '0', '\u0004'));
                sb.append(this.offsets.offsetLocal);
            }
            if (this.offsets.hasOffset || this.offsets.offsetDst >= 0 || this.offsets.offsetRaw >= 0) {
                if (!first) {
                    sb.append(KeyedTextHelper.decodeShifted("", '1', 's', '\u0003'));
                }
                sb.append(KeyedTextHelper.decodeShifted("", 'F', '\u009e', '\u0003'));
                sb.append(this.offsets.hasOffset);
            }
            sb.append(KeyedTextHelper.decodeShifted("", '\u00c8', '\t', '\0'));
            String str = sb.length() > 2 ? sb.toString() : "";
            return str;
        }
    }

    public static boolean isLegacyApi() {
        return DeviceVersions.Release.Api.sdkLevel <= 28;
    }

    public DeviceProfile(AppFileStore store, long startTimeMillis, AtomicLong flags, long deadlineMillis) {
        this.startTimeMillis = startTimeMillis;
        this.flags = flags;
        this.store = store;
        this.sdkVersion = AppIdentity.findAppVersion(store);
        this.versionDigest = AppIdentity.digestOf(this.sdkVersion);
        String appPackageName = store.getAppPackageName();
        if (StringUtils.isBlank(appPackageName)) {
            appPackageName = "";
        }
        this.packageName = PathStringHelpers.concatStrings("", appPackageName);
        this.appLabel = PathStringHelpers.concatThreeStrings("", appPackageName, "");
        this.hostName = StringUtils.normalize(HostLookup.lookupHost(store));
        this.deadlineMillis = deadlineMillis;
    }

    @Nonnull
    public Snapshot capture(String altIdOverride, CancelToken cancelToken, @Nonnull String probeId) throws InterruptedException {
        Snapshot captured = new Snapshot(this.snapshot, altIdOverride, cancelToken, probeId);
        this.snapshot = captured;
        return captured;
    }

    @Nonnull
    public Snapshot getSnapshot() {
        return this.snapshot;
    }

    // Aborts the collection when the caller has cancelled it.
    public static void checkCancelled(@Nullable CancelToken cancelToken) throws InterruptedException {
        if (cancelToken != null && cancelToken.isCancelled()) {
            throw new InterruptedException();
        }
    }

    public static long getDeadlineMillis(DeviceProfile deviceProfile) {
        return deviceProfile.deadlineMillis;
    }

    public static AtomicLong getFlags(DeviceProfile deviceProfile) {
        return deviceProfile.flags;
    }

    public static String getTag() {
        return TAG;
    }
}
