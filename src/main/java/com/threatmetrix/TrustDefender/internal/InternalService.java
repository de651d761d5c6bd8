package com.threatmetrix.TrustDefender.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.threatmetrix.TrustDefender.RL.decoding.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class InternalService extends Service {
    private static final String MAGISK = StringDecoder.decode("", '\u0002', '\u0005');
    private static final String TAG = TrustDefenderLogger.createTag(InternalService.class);
    public IInternalService.Stub binder = new IInternalService.Stub() {

        private List<String> readFileEntries() {
            File file = new File(StringDecoder.decode("", '\u000b', '\u0001'));
            if (!file.exists()) {
                TrustDefenderLogger.Output.error(InternalService.TAG, StringDecoder.decodeShifted("", '\u00eb', '\u00ae', '\u0001'));
                return null;
            }
            ArrayList arrayList = new ArrayList();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    int indexOf = readLine.indexOf(StringDecoder.decodeShifted("", '\u00bb', 'd', '\u0002'));
                    if (indexOf > 0) {
                        arrayList.add(StringDecoder.decodeShifted("", '\u00c4', 'A', '\u0002')
                                + readLine.substring(0, indexOf + StringDecoder.decode("", '\u0019', '\u0001').length()));
                        // only the first matching line is collected
                        break;
                    }
                }
            } catch (IOException e) {
                TrustDefenderLogger.Output.error(InternalService.TAG, StringDecoder.decode("", '\u0087', '\u0005'));
            }
            return arrayList;
        }

        @Override // com.threatmetrix.TrustDefender.RL.IInternalService
        public List<String> getResults(List<String> list) throws RemoteException {
            if (list == null || list.isEmpty()) {
                return null;
            }
            ArrayList arrayList = new ArrayList(5);
            AppFileStore appFileStore = new AppFileStore(InternalService.this.getApplicationContext());
            try {
                TrustDefenderLogger.setLoggingDisabled(true);
                boolean storedFlag = SettingsStore.getInstance().getBoolean(appFileStore,
                        StringDecoder.decodeShifted("", '\u00c5', '`', '\u0003'), false, false);
                TrustDefenderLogger.Output.debug(InternalService.TAG,
                        StringDecoder.decodeShifted("", '?', '[', '\u0002') + storedFlag);
                List<String> filter = ResultFilter.filter(appFileStore, list);
                if (filter != null && !filter.isEmpty()) {
                    arrayList.addAll(filter);
                }
            } catch (InterruptedException e) {
                TrustDefenderLogger.Output.error(InternalService.TAG, e.toString());
            }
            List<String> readFileEntries = readFileEntries();
            if (readFileEntries != null && !readFileEntries.isEmpty()) {
                arrayList.addAll(readFileEntries);
            }
            return arrayList;
        }
    };

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
