/*
 * Orders tab titles by their position in the given array, for use as a TreeMap comparator.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments;

import java.util.Comparator;

/**
 * 实现一个比较器，描述Map中KEY相互之间的关系
 */
public class MapKeyComparator implements Comparator<String> {

    private String[] tabArr;

    public MapKeyComparator(String[] tabArr) {
        this.tabArr = tabArr;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // A title absent from tabArr keeps index 0, so it sorts as if it were the first entry.
        int index1 = 0;
        int index2 = 0;
        for (int i = 0; i < tabArr.length; i++) {
            if (tabArr[i].equals(lhs)) {
                index1 = i;
            } else if (tabArr[i].equals(rhs)) {
                index2 = i;
            }
        }
        return index1 > index2 ? 1 : -1;
    }
}
