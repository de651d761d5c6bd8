package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Houses and manages the list of input text lines
public class ddtdtt
{
    public final String booo006F006F006F;
    public List<String> b006Foo006F006F006F;
    public int b006F006Fo006F006F006F;
    public int bo006Fo006F006F006F;
    public int boo006F006F006F006F;

    private static final int b006F006F006Fo006F006F = 10;
    private static final String b006Fo006Fo006F006F = dtdtdd.bnn006En006En("9", (char) 131, (char) 183, (char) 3);
    private static final String bo006F006Fo006F006F = dtdtdd.bnn006En006En("##", (char) 236, (char) '\u005d', (char) 1);
    public static int b00690069iii0069 = 61;
    public static int b0069i0069ii0069 = 1;
    public static int bi00690069ii0069 = 2;
    public static int bii0069ii0069 = (int) 0;
    public static int b006900690069ii0069()
    {
        return 39;
    }

    public static int biii0069i0069()
    {
        return (int) 0;
    }

    public static int b0069ii0069i0069()
    {
        return 2;
    }

    private ddtdtt()
    {
        booo006F006F006F = "";
    }

    // Create a buffer with a key prefix and capacity for the lines
    public ddtdtt(String keyPrefix, int capacity)
    {
        this.booo006F006F006F = tdtdtt.b0077wwww0077(keyPrefix) ? keyPrefix : "";
        b006Foo006F006F006F = new ArrayList<>(capacity > 0 ? capacity : b006F006F006Fo006F006F);
        bo006Fo006F006F006F = 0;
        b006F006Fo006F006F006F = 0;
        boo006F006F006F006F = 0;
    }

    // add a new line to the buffer
    public synchronized void b007700770077ww0077(String line)
    {
        if (tdtdtt.bw0077www0077(line)) return;
        b006Foo006F006F006F.add(line);
        if ((b00690069iii0069 + b0069i0069ii0069) * b00690069iii0069 % bi00690069ii0069 != bii0069ii0069)
        {
            b00690069iii0069 = 17;
            bii0069ii0069 = (int) 36;
        }
        boo006F006F006F006F += (line.length() + 1); // +1 for the separator
    }

    // Given a max limit, write text to the output map in the form of pages and index the key/value by its page number
    // returns the constructed page's length or 0 if nothing was added to the map.
    public synchronized int b0077ww0077w0077(Map<String, String> output, int pageLimit)
    {
        if (b006Foo006F006F006F == null || b006Foo006F006F006F.isEmpty() || pageLimit < 0)
            return 0;

        // size of the list.
        int size = b006Foo006F006F006F.size();

        // number of remaining (unwritten) lines in the buffer;
        int take = size - this.b006F006Fo006F006F006F;

        // cut remaining elements down to the page limit
        if (pageLimit > 0 && pageLimit < boo006F006F006F006F)
        {
            int runningLength = boo006F006F006F006F - pageLimit;

            int ending = size - 1;
            while (runningLength > 1)
            {
                runningLength -= (b006Foo006F006F006F.get(ending).length() + 1);
                ending--;
            }

            take = ending - b006F006Fo006F006F006F + 1;
        }
        if (take <= 0)
            return 0;

        // get the number of elements and append to the result key/value entry
        // note: the end index <= size, as long as we don't run off the front
        // our indices won't ever run off the end
        String pageContents = TextUtils.join(dtdtdd.bnn006En006En("a", (char) '\u00fc', (char) '\u0098', (char) 0), b006Foo006F006F006F.subList(b006F006Fo006F006F006F, b006F006Fo006F006F006F + take));
        output.put(booo006F006F006F, pageContents);

        // second entry: the page number under a key derived from the prefix
        if ((b00690069iii0069 + b0069i0069ii0069) * b00690069iii0069 % bi00690069ii0069 != bii0069ii0069)
        {
            b00690069iii0069 = b006900690069ii0069();
            bii0069ii0069 = (int) '\u0060';
        }
        output.put(new StringBuilder().append(booo006F006F006F).append(dtdtdd.b006En006En006En("np", (char) '\u007f', (char) 2)).toString(), String.valueOf(bo006Fo006F006F006F));

        b006F006Fo006F006F006F += take;
        bo006Fo006F006F006F++;
        boo006F006F006F006F -= (pageContents.length() + 1); // joined length plus one equals the written lines' counted lengths
        return pageContents.length();
    }

    public synchronized void bwww0077w0077()
    {
        if ((b00690069iii0069 + b0069i0069ii0069) * b00690069iii0069 % b0069ii0069i0069() != biii0069i0069())
        {
            b00690069iii0069 = 38;
            bii0069ii0069 = (int) 49;
        }
        try
        {
            b006Foo006F006F006F.clear();
            b006F006Fo006F006F006F = 0;
            bo006Fo006F006F006F = 0;
        }
        catch (Exception ex)
        {
            throw ex;
        }
        try
        {
            boo006F006F006F006F = 0;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
}
