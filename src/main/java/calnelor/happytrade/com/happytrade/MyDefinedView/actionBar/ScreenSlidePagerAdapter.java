/*
 * Feeds a ViewPager with one page per tab; addTab fills titles and Fragment classes in two
 * parallel lists. Each page is a Fragment created from its class name the first time it is needed.
 * During one pager update, instantiateItem and destroyItem queue attach, add and detach operations
 * on a single shared FragmentTransaction. finishUpdate commits that transaction and clears it, so
 * the next update starts a new one.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.actionBar;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器：每个tab一个标题和一个Fragment类（android.app.Fragment）
 */
public class ScreenSlidePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final Context context;
    private final List<String> titles = new ArrayList<>();
    private final List<Class<? extends Fragment>> fragments = new ArrayList<>();
    /**
     * The open transaction for the current pager update; it is null between updates.
     */
    private FragmentTransaction transaction;

    public ScreenSlidePagerAdapter(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public void addTab(String title, Class<? extends Fragment> fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    public void addTab(int titleResId, Class<? extends Fragment> fragment) {
        addTab(context.getString(titleResId), fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // The tag combines the container id and the position, so a fragment added earlier can be
        // found again after it was detached. For example, container 7 at position 2 gives
        // android:switcher:7:2.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = Fragment.instantiate(context, fragments.get(position).getName());
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching instead of removing keeps the fragment in the manager, so instantiateItem can
        // find it again by its tag.
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously and allows state loss, so a commit made after state has been
            // saved does not throw.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
