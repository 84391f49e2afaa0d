package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

import java.util.Comparator;

/**
 * A "#" label in o2 puts o1 first unless both are "#", and a "#" label in o1 puts o1 last. All other pairs use plain
 * String order. getSortLetters() must never return null.
 */
public class PinyinComparator implements Comparator<PinYinModel> {
    public int compare(PinYinModel o1, PinYinModel o2) {
        if(o2.getSortLetters().equals("#")) {
            return o1.getSortLetters().equals("#") ? 0 : -1;
        }else if(o1.getSortLetters().equals("#")){
            return 1;
        }else if(o2.getSortLetters().equals("热门") || o2.getSortLetters().equals("当前")|| o2.getSortLetters().equals("最近")){
            return (o1.getSortLetters().equals("热门") || o1.getSortLetters().equals("当前") || o1.getSortLetters().equals("最近")) ? o1.getSortLetters().compareTo(o2.getSortLetters()) : -1;
        }else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
