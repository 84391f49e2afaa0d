/*
 * Orders channel labels: equal labels compare equal, "#" always sorts last, "推荐" sorts before
 * every other label except after nothing, and the rest use String.compareTo.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

import java.util.Comparator;

public class PinyinComparatorChannel implements Comparator<PinYinModel> {
    public int compare(PinYinModel o1, PinYinModel o2) {
        // Checking equality first makes two "#" or two "推荐" labels return 0 instead of -1.
        if(o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }else if(o2.getSortLetters().equals("#")) {
            return -1;
        }else if(o1.getSortLetters().equals("#")){
            return 1;
        }
        else if(o2.getSortLetters().equals("推荐")){
            return -1;
        }
        else if(o1.getSortLetters().equals("推荐")){
            return 1;
        }
        else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
