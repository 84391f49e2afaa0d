/*
 * Supplies the tab titles and the fragment class behind each title for the pager. tabArr holds one
 * row of titles per user type, indexed by the TYPE_ constants. getContentFragments walks the
 * chosen row and resolves every title through Type.valueOf, which works because each enum constant
 * is named with the same title string. The result is a HashMap, so a caller that needs tab order
 * sorts it against the matching getTabArr row.
 */
package calnelor.happytrade.com.happytrade.Me.attention;

import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import calnelor.happytrade.com.happytrade.Me.attention.fragments.activityf.AttentionActivityFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.fundf.AttentionFundFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf.AttentionGovermentFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf.AttentionIndustryFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.personf.AttentionPersonageFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf.AttentionProjectFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.recruitf.AttentionRecruitFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.servicef.AttentionServiceFragment;

public class FragmentManagerForAttention {

    public static final int TYPE_PERSONAGE = 0;
    public static final int TYPE_INDUSTRY = 1;
    public static final int TYPE_GOVERMENT = 2;

    /**
     * Row 0 has eight titles; rows 1 and 2 have seven, without 招聘. Every title must match an enum
     * constant name exactly, or valueOf throws IllegalArgumentException.
     */
    private final String[][] tabArr = new String[][]{
            new String[]{"个人", "企业", "政府", "项目", "资金", "服务", "招聘", "活动"},
            new String[]{"个人", "企业", "政府", "项目", "资金", "服务", "活动"},
            new String[]{"个人", "企业", "政府", "项目", "资金", "服务", "活动"}

    };

    /**
     * 根据用户类型，将对应的要显示的页面内容进行返回
     *
     * @param type 0 普通个人 1 企业类型 2 政府类型，其他类型返回 null
     */
    public Map<String, Class<? extends Fragment>> getContentFragments(int type) {
        // The map is created only for the three known types. Any other value matches no case, and
        // the null is returned as is.
        Map<String, Class<? extends Fragment>> map = null;
        if (type == TYPE_PERSONAGE || type == TYPE_INDUSTRY || type == TYPE_GOVERMENT) {
            map = new HashMap<>();
        }
        switch (type) {
            case TYPE_PERSONAGE:
                for (int i = 0; i < tabArr[TYPE_PERSONAGE].length; i++) {
                    String title = tabArr[TYPE_PERSONAGE][i];
                    // A duplicate title in a row would overwrite the earlier entry, leaving fewer
                    // tabs than titles.
                    map.put(title, Type.valueOf(title).getFragmentClass());
                }
                break;
            case TYPE_INDUSTRY:
                for (int i = 0; i < tabArr[TYPE_INDUSTRY].length; i++) {
                    String title = tabArr[TYPE_INDUSTRY][i];
                    map.put(title, Type.valueOf(title).getFragmentClass());
                }
                break;
            case TYPE_GOVERMENT:
                for (int i = 0; i < tabArr[TYPE_GOVERMENT].length; i++) {
                    String title = tabArr[TYPE_GOVERMENT][i];
                    map.put(title, Type.valueOf(title).getFragmentClass());
                }
                break;
        }
        return map;
    }

    /**
     * Returns the internal array itself, not a copy, so a caller that writes to it changes the
     * table used here.
     */
    public String[][] getTabArr() {
        return tabArr;
    }

    /**
     * The constant names are the tab titles, which is what lets valueOf map a title straight to
     * its fragment class.
     */
    private enum Type {
        个人(AttentionPersonageFragment.class),
        企业(AttentionIndustryFragment.class),
        政府(AttentionGovermentFragment.class),
        项目(AttentionProjectFragment.class),
        资金(AttentionFundFragment.class),
        服务(AttentionServiceFragment.class),
        招聘(AttentionRecruitFragment.class),
        活动(AttentionActivityFragment.class);

        private Class<? extends Fragment> fragmentClass;

        Type(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }
    }
}
