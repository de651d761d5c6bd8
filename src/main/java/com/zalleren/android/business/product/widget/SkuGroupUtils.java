/*
 * Counts and enumerates arrangements and combinations of string arrays. The counting methods build
 * on a recursive factorial. The enumerating methods fill a fixed-size result array by recursion
 * and log each finished selection. combinationSelect also collects its selections into one static
 * list that it clears on every call and returns, so a list returned earlier is emptied and
 * refilled by the next call.
 */
package com.zalleren.android.business.product.widget;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkuGroupUtils {

    /**
     * 阶乘
     */
    public static long factorial(int n) {
        // Any n of 1 or less, negatives included, yields 1, and results for n above 20 exceed the
        // long range.
        return n > 1 ? n * factorial(n - 1) : 1;
    }

    /**
     * A(n, m) = n！/ ((n－m)！)
     */
    public static long arrangement(int n, int m) {
        if (n < m) {
            return 0;
        }
        // Example: A(4, 2) = 24 / 2 = 12.
        return factorial(n) / factorial(n - m);
    }

    /**
     * n不重复的元素中任取m个元素("不重复"表示元素之间不相同）的所有"组合"的个数，通常用符号表示。
     * C(n,m) = A(n, m) / (m!)= n！/ ((n-m)!*m!)
     */
    public static long combination(int n, int m) {
        if (n < m) {
            return 0;
        }
        // Example: C(5, 3) = 120 / 2 / 6 = 10.
        return factorial(n) / factorial(n - m) / factorial(m);
    }

    public static void main(String[] args) {
        String[] list1 = new String[]{"1", "2", "3", "4"};
        String[] list2 = new String[]{"1", "2", "3", "4", "5"};
        arrangementSelect(list1, 2);
        combinationSelect(list2, 3);
    }


    public static void arrangementSelect(String[] dataList, int n) {
        Log.d("CombineAndArrangement", String.format("A(%d, %d) = %d", dataList.length, n, arrangement(dataList.length, n)));
        String[] resultList = new String[n];
        arrangementSelect(dataList, resultList, 0);
    }

    /**
     * 排列组合
     */
    private static void arrangementSelect(String[] dataList, String[] resultList, int resultIndex) {
        int resultLen = resultList.length;
        // 全部选择完时，输出组合结果
        if (resultIndex >= resultLen) {
            Log.d("CombineAndArrangement", "" + Arrays.asList(resultList));
            return;
        }

        // 递归选择下一个
        for (int i = 0; i < dataList.length; i++) {
            // A value already placed in an earlier slot is skipped by equals, so equal strings in
            // dataList never appear together in one arrangement.
            boolean exist = false;
            for (int j = 0; j < resultIndex; j++) {
                if (dataList[i].equals(resultList[j])) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                resultList[resultIndex] = dataList[i];
                arrangementSelect(dataList, resultList, resultIndex + 1);
            }
        }
    }


    private static final List<List<String>> tempList = new ArrayList<>();

    public static List<List<String>> combinationSelect(String[] dataList, int n) {
        // n = 0 yields one empty selection, and a negative n leaves the list empty.
        tempList.clear();
        if (n >= 0) {
            combinationSelect(dataList, 0, new String[n], 0);
        }
        Log.d("CombineAndArrangement2", "" + tempList.toString());
        return tempList;
    }

    /**
     * 组合组合
     */
    private static void combinationSelect(String[] dataList, int dataIndex, String[] resultList, int resultIndex) {
        int resultLen = resultList.length;
        int resultCount = resultIndex + 1;
        if (resultCount > resultLen) { // 全部选择完时，输出组合结果
            // The result array is reused by every branch, so it is cloned before being wrapped and
            // stored.
            List<String> strings = Arrays.asList(resultList.clone());
            Log.d("CombineAndArrangement", "" + strings);
            tempList.add(strings);
            return;
        }

        // 递归选择下一个
        for (int i = dataIndex; i < dataList.length + resultCount - resultLen; i++) {
            resultList[resultIndex] = dataList[i];
            combinationSelect(dataList, i + 1, resultList, resultIndex + 1);
        }
    }
}
