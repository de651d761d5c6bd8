/*
 * Glide model loader that rewrites String models into request URLs. getUrl picks a width from a
 * "__w-…__" size list in the model and puts it in place of the marker, then convertToWebP swaps
 * known dimension strings for larger ones and appends a WebP query. Factory builds it on the
 * GlideUrl-to-InputStream loader Glide supplies, which fetches the rewritten URL, and handles
 * accepts every model.
 */
package com.telnedor.litbcore.glide.http;

import app.text.PathStringHelpers;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.telnedor.litbcore.utils.StringExtensionsKt;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiphyModelLoader extends BaseGlideUrlLoader {
    /**
     * Group 1 captures the dash-separated width list, for example "100-200-400" from
     * "__w-100-200-400__".
     */
    private final Pattern PATTERN = Pattern.compile("__w-((?:-?\\d+)+)__");
    /**
     * Keys are dimension strings searched for in a URL; values are the dimensions that replace
     * them.
     */
    public static HashMap<String, String> sToWebPSizeMap = new HashMap<>();
    public static final String sWebpSuffix = "fmt=webp&v=1";

    static {
        sToWebPSizeMap.put("500x890", "640x1139");
        sToWebPSizeMap.put("500x830", "640x1062");
        sToWebPSizeMap.put("500x675", "640x853");
        sToWebPSizeMap.put("500x625", "640x800");
        sToWebPSizeMap.put("500x500", "640x640");
        sToWebPSizeMap.put("500x416", "640x532");

        sToWebPSizeMap.put("296x528", "384x685");
        sToWebPSizeMap.put("296x494", "384x641");
        sToWebPSizeMap.put("296x396", "384x514");
        sToWebPSizeMap.put("296x370", "384x480");
        sToWebPSizeMap.put("296x296", "384x384");
        sToWebPSizeMap.put("296x246", "384x319");
        sToWebPSizeMap.put("290x290", "384x384");

        sToWebPSizeMap.put("190x250", "296x396");
        sToWebPSizeMap.put("190x190", "296x296");

        sToWebPSizeMap.put("150x150", "296x296");

        sToWebPSizeMap.put("140x140", "296x296");
        sToWebPSizeMap.put("140x184", "296x396");
    }

    public static String convertToWebP(String url) {
        String replace = url;
        if (!StringExtensionsKt.isEmptyString(url)) {
            Set<String> keys = sToWebPSizeMap.keySet();
            for (String key : keys) {
                if (url.contains(key)) {
                    // Every occurrence of the key is replaced, for example "img/500x500.gif"
                    // becomes "img/640x640.gif".
                    replace = url.replace(key, sToWebPSizeMap.get(key));
                }
            }
        }
        // The suffix joins with "&" when a query already exists, otherwise with "?", so
        // "img/640x640.gif" ends as "img/640x640.gif?fmt=webp&v=1".
        return replace.contains("?") ? PathStringHelpers.concatStrings(PathStringHelpers.concatStrings(replace, "&"), sWebpSuffix) : PathStringHelpers.concatStrings(PathStringHelpers.concatStrings(replace, "?"), sWebpSuffix);
    }

    private GiphyModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    public String getUrl(Object objModel, int width, int height, Options options) {
        String model = (String) objModel;
        Matcher m = PATTERN.matcher(model);
        if (m.find()) {
            // Takes the first size at least as large as the requested width, or the last size if
            // none is: for width 150 and "100-200-400" the result is 200, and "__w-100-200-400__"
            // becomes "w200".
            String[] sizes = m.group(1).split("-");
            int targetSize = 0;
            for (String size : sizes) {
                targetSize = Integer.parseInt(size);
                if (targetSize >= width) {
                    break;
                }
            }
            // A chosen size of zero or less leaves the marker in place.
            if (targetSize > 0)
                model = m.replaceFirst("w" + targetSize);
        }
        return convertToWebP(model);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // The model is cast to String, so a model of any other type throws ClassCastException
        // here.
        return handles((String) model);
    }

    public boolean handles(@NonNull String model) {
        return true;
    }


    public static final class Factory implements ModelLoaderFactory<String, InputStream> {

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GiphyModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
