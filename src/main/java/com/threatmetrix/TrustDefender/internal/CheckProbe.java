package com.threatmetrix.TrustDefender.internal;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Compares a value with the one stored under its name at the last run; with store set, the new
 * value is kept for the next.
 */
public class CheckProbe {
    private final String fileName;
    private final String current;
    private final String fresh;
    private final boolean store;

    public CheckProbe(AppFileStore fileStore, String probeId, String name, String current, String fresh, boolean store) {
        this.fileName = probeId + name;
        this.current = current;
        this.fresh = fresh;
        this.store = store;
    }

    // True when a value was stored before and differs from this one.
    public boolean isPresent(AppFileStore fileStore) {
        String stored = read(fileStore);
        String value = fresh != null ? fresh : current;
        if (store && value != null) {
            write(fileStore, value);
        }
        return stored != null && value != null && !stored.equals(value);
    }

    private String read(AppFileStore fileStore) {
        try (FileInputStream in = fileStore.openInput(fileName)) {
            byte[] data = new byte[4096];
            int length = in.read(data);
            return length > 0 ? new String(data, 0, length, StandardCharsets.UTF_8) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void write(AppFileStore fileStore, String value) {
        try (FileOutputStream out = fileStore.openOutput(fileName)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            TrustDefenderLogger.warn(DeviceProfile.getTag(), e.toString());
        }
    }
}
