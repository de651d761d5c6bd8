package com.threatmetrix.TrustDefender.internal;

import android.util.Base64;

import com.threatmetrix.TrustDefender.RL.text.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.CRC32;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class EncryptedConfigParser {
    private static final int MAX_CONFIG_BYTES = 1024 * 1024;

    private static final int NO_VALUE = -1;

    private static final int BUFFER_SIZE = 4096;

    private static final int BLOCK_SIZE = 16;

    private static final String TAG_PREFIX = StringDecoder.decode("", 'B', '\u0005');

    private static final String TAG_SUFFIX = StringDecoder.decode("", '\u00d0', '\u0004');

    private static final String TAG_SEPARATOR = StringDecoder.decode("", '\u00f0', '\0');

    private static final String LOG_TAG = TrustDefenderLogger.createTag(EncryptedConfigParser.class);

    public boolean enabled = false;

    public long startTime = 0L;

    public long endTime = 0L;

    public int version = 0;

    public int maxRetries = 0;

    public int timeoutMs = 0;

    public int intervalMs = 0;

    public int sampleRate = 0;

    public int batchSize = 0;

    public int queueLimit = 0;

    public int portA = 0;

    public int portB = 0;

    public int portC = 0;

    public int portD = 0;

    public int portE = 0;

    public int portF = 0;

    public int portG = 0;

    public int threshold = 0;

    public String host = "";

    public String token = "";

    public String profile = "";

    public String label = "";

    public String mode = "";

    public String region = "";

    public final List<String> scriptUrls = new ArrayList<String>();

    public final List<String> hosts = new ArrayList<String>();

    public final List<String> tags = new ArrayList<String>();

    public final List<String> domains = new ArrayList<String>();

    @Nullable
    public HashSet<String> keys = null;

    public static byte[] readStream(InputStream in) {
        byte[] res = null;
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                long count;
                byte[] buf = new byte[BUFFER_SIZE];
                int read;
                count = 0;
                while ((read = in.read(buf)) != -1) {
                    bos.write(buf, 0, read);
                    // Refuse config data of 1MB or more
                    //
                    count += read;
                    if (count >= MAX_CONFIG_BYTES) {
                        TrustDefenderLogger.Internal.warning(LOG_TAG, StringDecoder.decode("", '\u009b', '\u0005'));
                        return null;
                    }
                }
                res = bos.toByteArray();
            } finally {
                bos.close();
            }
        } catch (IOException readException) {
            return null;
        }
        return res;
    }

    private void parseTags(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        String tag = "";
        int eventType = xpp.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // noinspection EnhancedSwitchMigration
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", '\u0086', '\u0001'));
                    break;
                case XmlPullParser.START_TAG:
                    tag = xpp.getName();
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decodeExtended("", '\u00d3', 'u', '\0'))) return;
                    tag = null;
                    break;
                case XmlPullParser.TEXT:
                    if (tag == null) {
                        break;
                    }
                    if (tag.equals(StringDecoder.decodeExtended("", 'V', '\u0097', '\0'))) {
                        tags.add(xpp.getText());
                    } else {
                        TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", 'b', '\u0004') + tag);
                    }
                    break;
                default:
                    TrustDefenderLogger.Internal.warning(LOG_TAG, StringDecoder.decode("", '\u00fe', '\u0001') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private void parseDomains(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        String section = "";
        int eventType = xpp.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // noinspection EnhancedSwitchMigration
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    section = xpp.getName();
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decodeExtended("", '\u00b2', '\u00ad', '\u0003'))) {
                        return;
                    }
                    section = null;
                    break;
                case XmlPullParser.TEXT:
                    if (section != null) {
                        if (section.equals(StringDecoder.decode("", ')', '\u0004'))) {
                            String domain = xpp.getText();
                            if (domain.indexOf('.') < 0) {
                                domain = StringDecoder.decodeExtended("", '#', '\u00c5', '\u0002') + domain;
                            }
                            domains.add(domain);
                        } else {
                            TrustDefenderLogger.Internal.warning(LOG_TAG, StringDecoder.decodeExtended("", '\t', '\u00ed', '\u0003') + section);
                        }
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", '\u0018', '\u0004'));
                    break;
                default:
                    TrustDefenderLogger.info(LOG_TAG, StringDecoder.decode("", 'f', '\u0003') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private static int crc32Pair(byte[] a, byte[] b) throws IllegalArgumentException, IOException {
        if ((null == a) || (null == b))
            throw new IllegalArgumentException(StringDecoder.decodeExtended("", 'k', '\u00cb', '\u0003'));
        // CRC32 over both arrays, one after the other
        //
        ByteArrayOutputStream crcBytes = new ByteArrayOutputStream();
        crcBytes.write(a);
        crcBytes.write(b);
        CRC32 crc = new CRC32();
        crc.update(crcBytes.toByteArray());
        long crcValue = crc.getValue();
        return (int) crcValue;
    }

    private void applyField(String field, XmlPullParser xpp) {
        if (field == null) {
            // No current field, nothing to apply
            return;
        }

        if (field.equals(StringDecoder.decode("", '\u00fe', '\u0004'))) {
            host = xpp.getText();
        } else if (field.equals(StringDecoder.decodeExtended("", '\u00b9', '\u00d7', '\u0001'))) {
            startTime = Long.parseLong(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u009c', '\u0002'))) {
            endTime = Long.parseLong(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u0012', '\u0005'))) {
            token = xpp.getText();
        } else if (field.equals(StringDecoder.decode("", '\u00ba', '\u0005'))) {
            version = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u0089', '\u0005'))) {
            profile = xpp.getText();
        } else if (field.equals(StringDecoder.decodeExtended("", 'o', '\u0010', '\u0001'))) {
            mode = xpp.getText();
        } else if (field.equals(StringDecoder.decodeExtended("", '\u008e', '\u00cb', '\u0003'))) {
            label = xpp.getText();
        } else if (field.equals(StringDecoder.decodeExtended("", '\u00e5', '\u0012', '\u0001'))) {
            maxRetries = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '!', '\u0001'))) {
            timeoutMs = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u0016', '\u0002'))) {
            intervalMs = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", 'e', '\u0005'))) {
            sampleRate = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u00a7', '\u0002'))) {
            batchSize = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decodeExtended("", '\u00a4', 'g', '\u0001'))) {
            queueLimit = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decodeExtended("", 'M', '\u00f2', '\u0003'))) {
            portA = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decodeExtended("", '@', ',', '\u0003'))) {
            portB = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decodeExtended("", '\u0083', '\u00e5', '\0'))) {
            portC = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u0017', '\0'))) {
            portD = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u00cd', '\u0004'))) {
            portE = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decodeExtended("", '-', '\u008c', '\u0002'))) {
            portF = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '(', '\u0005'))) {
            portG = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u0093', '\u0004'))) {
            threshold = Integer.parseInt(xpp.getText());
        } else if (field.equals(StringDecoder.decode("", '\u00e5', '\0'))) {
            region = xpp.getText();
        } else if (field.equals(StringDecoder.decodeExtended("", '8', '\u00a7', '\u0002'))) {
            // 'true/false' flag
            enabled = (Integer.parseInt(xpp.getText()) > 0);
        }
    }

    private void parseKeys(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        String currentTag = "";

        int eventType = xpp.next();
        keys = new HashSet<String>();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // noinspection EnhancedSwitchMigration
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decodeExtended("", 'O', 'N', '\u0002'));
                    break;
                case XmlPullParser.START_TAG:
                    currentTag = xpp.getName();
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decode("", '\u00e1', '\0'))) {
                        return;
                    }
                    currentTag = null;
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag == null) {
                        break;
                    }
                    if (currentTag.equals(StringDecoder.decode("", '\u0086', '\0'))) {
                        keys.add(xpp.getText());
                    } else {
                        TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", '\u00ab', '\u0001') + currentTag);
                    }
                    break;
                default:
                    TrustDefenderLogger.Internal.warning(LOG_TAG, StringDecoder.decode("", '\u0002', '\u0005') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }


    @Nullable
    public static String decryptConfig(@Nullable InputStream in, @Nullable String sessionIdString, @Nullable String orgIdString) {
        byte[] res = null;
        String config = null;

        if (in == null || TextChecks.isNullOrEmpty(sessionIdString) || TextChecks.isNullOrEmpty(orgIdString)) return null;

        try {
            res = readStream(in);
            if (res == null) return null;

            byte[] data = Base64.decode(res, Base64.DEFAULT);

            if (data != null && data.length >= 2 * BLOCK_SIZE) {
                final ByteBuffer key = ByteBuffer.allocate(data.length - BLOCK_SIZE);
                ByteBuffer iv = ByteBuffer.allocate(BLOCK_SIZE);

                // Over the first 2*BLOCK_SIZE bytes, even bytes go to the ciphertext
                // and odd bytes to the 16-byte seed the AES key is derived from
                int i;
                for (i = 0; i < Math.min(data.length, 2 * BLOCK_SIZE); i += 2) {
                    key.put(data[i]);
                    iv.put(data[i + 1]);
                }

                // All remaining bytes are ciphertext
                //
                for (; i < data.length; i++) {
                    key.put(data[i]);
                }

                byte[] salt = computeChecksums(iv.array(), sessionIdString, orgIdString);

                byte[] cfgbytes = aesDecrypt(key.array(), salt);
                if (cfgbytes != null) {
                    config = new String(cfgbytes, StandardCharsets.UTF_8);
                }
            }
        } catch (IllegalArgumentException | IOException opening) {
            TrustDefenderLogger.Internal.exception(LOG_TAG, StringDecoder.decodeExtended("", '\u00b2', '\u00e2', '\u0003'), opening);
        }

        return config;
    }

    private void parseScripts(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        String tag = "";
        int eventType = xpp.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // noinspection EnhancedSwitchMigration
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decodeExtended("", '\u00e1', '\u0091', '\u0001'));
                    break;
                case XmlPullParser.START_TAG:
                    tag = xpp.getName();
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decode("", '\u00a8', '\u0004'))) return;
                    tag = null;
                    break;
                case XmlPullParser.TEXT:
                    if (tag == null) {
                        break;
                    }
                    if (tag.equals(StringDecoder.decode("", '\u00fb', '\0'))) {
                        scriptUrls.add(xpp.getText());
                    } else {
                        TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", '\u00e5', '\u0002') + tag);
                    }
                    break;
                default:
                    TrustDefenderLogger.Internal.warning(LOG_TAG, StringDecoder.decodeExtended("", '\u00fb', '\u0017', '\u0003') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private static byte[] computeChecksums(byte[] iv, String sessionIdString, String orgIdString) throws IllegalArgumentException, IOException {
        // Build a 16-byte buffer from CRC32 values of the seed and the ids, used as the AES key
        final ByteBuffer data = ByteBuffer.allocate(BLOCK_SIZE);
        // Seed before each id, then each id before the seed
        //
        data.putInt(crc32Pair(iv, orgIdString.getBytes(StandardCharsets.UTF_8)));
        data.putInt(crc32Pair(iv, sessionIdString.getBytes(StandardCharsets.UTF_8)));
        data.putInt(crc32Pair(orgIdString.getBytes(StandardCharsets.UTF_8), iv));
        data.putInt(crc32Pair(sessionIdString.getBytes(StandardCharsets.UTF_8), iv));

        return data.array();
    }

    private boolean dispatchElement(XmlPullParser xpp) throws IOException, XmlPullParserException {
        final String name = xpp.getName();
        // Sections with repeated entries are handed to their own parsers
        //
        if (name.equals(StringDecoder.decode("", '\u00b9', '\u0003'))) {
            parseScripts(xpp);
        } else if (name.equals(StringDecoder.decode("", '\u00bd', '\0'))) {
            parseDomains(xpp);
        } else if (name.equals(StringDecoder.decodeExtended("", '\u00ba', '\u0004', '\u0002'))) {
            parseKeys(xpp);
        } else if (name.equals(StringDecoder.decode("", '\u008a', '\u0003'))) {
            parseHosts(xpp);
        } else if (name.equals(StringDecoder.decode("", '\u0012', '\u0001'))) {
            parseTags(xpp);
        } else {
            return false;
        }
        return true;
    }

    private void parseHosts(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        String tag = "";
        int eventType = xpp.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // noinspection EnhancedSwitchMigration
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", 'x', '\u0005'));
                    break;
                case XmlPullParser.START_TAG:
                    tag = xpp.getName();
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decode("", '\u00ca', '\u0004'))) return;
                    tag = null;
                    break;
                case XmlPullParser.TEXT:
                    if (tag == null) {
                        break;
                    }
                    if (tag.equals(StringDecoder.decodeExtended("", '\u00c4', '\u008a', '\u0003'))) {
                        hosts.add(xpp.getText());
                    } else {
                        TrustDefenderLogger.Internal.debug(LOG_TAG, StringDecoder.decode("", '4', '\u0005') + tag);
                    }
                    break;
                default:
                    TrustDefenderLogger.info(LOG_TAG, StringDecoder.decode("", '\u00f7', '\u0001') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private static byte[] aesDecrypt(@Nonnull byte[] data, @Nonnull byte[] aesKey) {
        if ((null == data) || (null == aesKey)) return null;

        byte[] output;
        try {
            final SecretKeySpec skeySpec = new SecretKeySpec(aesKey, StringDecoder.decodeExtended("", ';', '\u00bf', '\u0002'));

            final Cipher cipher = Cipher.getInstance(StringDecoder.decodeExtended("", '\u00a0', 'k', '\u0003'));
            // All-zero IV
            final byte[] cbcPrefix = new byte[BLOCK_SIZE];
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(cbcPrefix));
            output = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            TrustDefenderLogger.errorWithThrowable(LOG_TAG, StringDecoder.decodeExtended("", '\u0086', 'M', '\0'), e);
            return null;
        }

        return output;
    }

    public void parseXml(@Nullable InputStream in) throws InterruptedIOException {
        if (in == null) return;

        try {
            final XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
            final XmlPullParser xpp = xppf.newPullParser();
            xpp.setInput(new InputStreamReader(in));

            String field = null;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // noinspection EnhancedSwitchMigration
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        field = null;
                        break;
                    case XmlPullParser.START_TAG:
                        if (!dispatchElement(xpp)) {
                            field = xpp.getName();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        applyField(field, xpp);
                        break;
                }
                eventType = xpp.next();
            }
        } catch (InterruptedIOException e) {
            throw new InterruptedIOException();
        } catch (IOException e) {
            TrustDefenderLogger.Internal.exception(LOG_TAG, StringDecoder.decode("", '\u00a1', '\u0003'), e);
        } catch (XmlPullParserException | NumberFormatException e) {
            TrustDefenderLogger.errorWithThrowable(LOG_TAG, StringDecoder.decode("", '\u00aa', '\u0004'), e);
        }
    }

    public void loadEncrypted(@Nullable InputStream in, @Nullable String sessionIdString, @Nullable String orgIdString) throws InterruptedIOException {
        final String plainTextConfig = decryptConfig(in, sessionIdString, orgIdString);

        if (plainTextConfig != null) {
            parseXml(new ByteArrayInputStream(plainTextConfig.getBytes(StandardCharsets.UTF_8)));
        }
    }

    // Whether a host value was configured
    //
    public boolean hasHost() { return (this.host != null && !this.host.isEmpty()); }
}
