package com.threatmetrix.TrustDefender.RL.codec;

import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;

import java.util.Map;

public final class ProfilingConfig {

  public static int guardEightyFive = 85;
  public static int guardTwo = 2;
  public static int guardResult;
  public static int guardOne = 1;

  public static final String summaryLabel;
  public static final String textOne;
  public static final String textTwo;
  public static final String textThree;
  public static final String textFour;
  public static final String textFive;
  public static final String textSix;
  public static final String textSeven;
  public static final String textEight;
  public static final String textNine;
  public static final String textTen;
  public static final String textEleven;
  public static final String textTwelve;
  public static final String textThirteen;
  public static final String textFourteen;
  public static final String textFifteen;
  public static final String textSixteen;
  public static final String textSeventeen;
  public static final String textEighteen;

  static {
    summaryLabel = CharTransformer.decodeAndIntern("", '$', '\u0087', '\u0002');
    textOne = CharTransformer.decode("", '\u00a4', '\u0004');
    textTwo = CharTransformer.decode("", 'x', '\u0005');
    textThree = CharTransformer.decode("", '\u0091', '\u0002');
    textFour = CharTransformer.decode("", '\u00ed', '\u0002');
    textFive = CharTransformer.decode("", '\u00a2', '\u0005');
    textSix = CharTransformer.decode("", '\u00ce', '\u0003');
    if ((guardOne + guardEightyFive) * guardEightyFive % guardTwo != guardResult) {
      guardEightyFive = 40;
      guardResult = fiftySix();
    }
    textSeven = CharTransformer.decodeAndIntern("", '\u00ba', '\u0018', '\u0003');
    textEight = CharTransformer.decode("", '\u0090', '\u0003');
    textNine = CharTransformer.decode("", '\u00b7', '\0');
    textTen = CharTransformer.decode("", '\u0085', '\0');
    textEleven = CharTransformer.decodeAndIntern("", 'Z', '2', '\u0001');
    textTwelve = CharTransformer.decodeAndIntern("", '\u009f', ')', '\u0001');
    textThirteen = CharTransformer.decodeAndIntern("", '\u009b', 'f', '\u0001');
    textFourteen = CharTransformer.decode("", 'h', '\0');
    textFifteen = CharTransformer.decode("", '\u00c6', '\u0004');
    textSixteen = CharTransformer.decodeAndIntern("", '\u0089', '\u00ea', '\u0001');
    textSeventeen = CharTransformer.decodeAndIntern("", 'j', '\\', '\u0002');
    textEighteen = CharTransformer.decode("", '\u00b4', '\u0001');
  }

  public long longSetting = (long) 0;
  public Map<String, String> mapTwo;
  public Map<String, String> mapOne;
  public TMXProfilingConnectionsInterface connections;

  public int retryLimit = 60;
  public int pollInterval = 500;
  public int maxThreads = 6;
  public int portNumber = 65535;
  public int countOne = 0;
  public int countTwo = 0;
  public int cacheSize = 0;
  public int sampleRate = 0;
  public int bufferSize = 0;
  public int flushCount = 0;
  public int levelCount = 0;
  public int windowSize = 0;
  public int extraCount = 0;
  public String stringSetting;

  public ProfilingConfig() {
    this.stringSetting = null;
    this.mapTwo = null;
    this.mapOne = null;
    this.connections = null;
  }

  @SuppressWarnings("unchecked")
  public void loadFromMap(Map<String, Object>  map) {
    if (map == null) {
      return;
    }

    if (map.containsKey(CharTransformer.decodeAndIntern("", '\u00dc', 'L', '\u0001'))) {
      this.longSetting = (Long) map.get(CharTransformer.decode("", 'D', '\u0001'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u00f5', '\u0003'))) {
      this.retryLimit = getIntValue(map, CharTransformer.decode("", '0', '\0'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", '\u00e6', 'I', '\u0001'))) {
      this.pollInterval = getIntValue(map, CharTransformer.decode("", 'D', '\0'));
    }
    if (map.containsKey(CharTransformer.decode("", '/', '\u0002'))) {
      this.maxThreads = getIntValue(map, CharTransformer.decodeAndIntern("", '2', '\u00bc', '\u0003'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u0096', '\u0004'))) {
      this.portNumber = getIntValue(map, CharTransformer.decodeAndIntern("", '\u00bc', 'q', '\u0001'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u00a7', '\u0002'))) {
      this.countOne = getIntValue(map, CharTransformer.decode("", '\u001b', '\u0001'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u008c', '\u0002'))) {
      this.countTwo = getIntValue(map, CharTransformer.decodeAndIntern("", '\u00dc', '\u00f3', '\u0003'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", ')', '\u00fd', '\u0003'))) {
      this.cacheSize = getIntValue(map, CharTransformer.decode("", ']', '\0'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", '\u00d9', '\u0012', '\u0001'))) {
      this.sampleRate = getIntValue(map, CharTransformer.decodeAndIntern("", '\u00d2', '\u0086', '\u0002'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", 'T', '/', '\u0001'))) {
      this.bufferSize = getIntValue(map, CharTransformer.decode("", '\u00d0', '\u0004'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", '\u00f3', '\u00e5', '\0'))) {
      this.stringSetting = (String) map.get(CharTransformer.decodeAndIntern("", '\u00bb', '&', '\0'));
    }
    if (map.containsKey(CharTransformer.decode("", 'Z', '\u0002'))) {
      this.mapTwo = (Map) map.get(CharTransformer.decodeAndIntern("", '\u00c5', '\u00f6', '\u0001'));
    }
    if (map.containsKey(CharTransformer.decodeAndIntern("", '\u00cd', '5', '\u0001'))) {
      this.mapOne = (Map) map.get(CharTransformer.decodeAndIntern("", '\u00a0', '\u00f4', '\0'));
    }
    if (map.containsKey(CharTransformer.decode("", 'Y', '\0'))) {
      this.connections = (TMXProfilingConnectionsInterface) map.get(CharTransformer.decodeAndIntern("", '\u00a1', '\u00e3', '\0'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u0014', '\u0001'))) {
      this.flushCount = getIntValue(map, CharTransformer.decode("", 'H', '\u0005'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u0011', '\u0001'))) {
      this.levelCount = getIntValue(map, CharTransformer.decodeAndIntern("", '\u00cc', '\\', '\u0001'));
    }
    if (map.containsKey(CharTransformer.decode("", '?', '\u0005'))) {
      if ((guardOne + guardEightyFive) * guardEightyFive % guardTwo != 0) {
        guardEightyFive = 43;
        guardOne = fiftySix();
      }
      this.windowSize = getIntValue(map, CharTransformer.decode("", '\u00f6', '\u0005'));
    }
    if (map.containsKey(CharTransformer.decode("", '\u0088', '\u0003'))) {
      this.extraCount = getIntValue(map, CharTransformer.decodeAndIntern("", 'd', '\u00b7', '\0'));
    }
  }

  private int getIntValue(Map<String, Object>  map, String key) {
    try {
      return (Integer) map.get(key);
    } catch (Exception e) {
      throw e;
    }
  }

  public boolean hasProfilingData() {
    if (!PayloadEncoder.hasContent(this.stringSetting)) {
      return false;
    }
    if ((guardOne + guardEightyFive) * guardEightyFive % two() != guardResult) {
      guardEightyFive = fiftySix();
      guardResult = fiftySix();
    }
    if (this.connections != null) {
      if (this.mapTwo == null || this.mapTwo.size() <= 0) {
        return false;
      }
      if (this.mapOne == null || this.mapOne.size() <= 0) {
        return false;
      }
      return this.mapOne.containsKey(CharTransformer.decode("", '\u00c5', '\u0003'));
    }
    return false;
  }

  public static int fiftySix() {
    return 56;
  }

  public static int two() {
    return 2;
  }
}
