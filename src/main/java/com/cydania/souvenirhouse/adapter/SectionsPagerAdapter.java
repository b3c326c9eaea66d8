/*
 * Feeds a FragmentPagerAdapter one BlankFragment per tab name; the tabsName list gives both the
 * page count and the titles. The is_create constructor value is passed to the first two pages as a
 * boolean argument. getItemPosition makes the pager drop its existing pages whenever the data set
 * changes.
 */
package com.cydania.souvenirhouse.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydania.souvenirhouse.ui.fragment.index.BlankFragment;

import java.util.List;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private List<String> tabsName;
    /**
     * Three-way flag: 0 adds no argument, 1 stores is_create true, and any other value stores
     * false.
     */
    private int is_create;

    public SectionsPagerAdapter(FragmentManager fm, List<String> tabsName, int is_create) {
        super(fm);
        this.tabsName=tabsName;
        this.is_create=is_create;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.

        Log.e("getItem",position+"");

        if(position ==0){
            BlankFragment fragment = new BlankFragment();
            Bundle  bundle = new Bundle();
            // For example, is_create 2 puts is_create false into the bundle, while 0 leaves the
            // bundle empty.
            if(is_create != 0)
                bundle.putBoolean("is_create",is_create==1);
            fragment.setArguments(bundle);
            return fragment;
        }else if(position ==1){
            BlankFragment fragment = new BlankFragment();
            Bundle  bundle = new Bundle();
            if(is_create != 0)
                bundle.putBoolean("is_create",is_create==1);
            fragment.setArguments(bundle);
            return fragment;
        }else {

            // Pages from index 2 onward get a fragment with no arguments at all.
            return new BlankFragment();
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so the list must hold at least getCount entries.
        return tabsName.get(position);
    }
    @Override
    public int getCount() {
        Log.e("tabsName.size()",tabsName.size()+"");
        return tabsName.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager removes and
        // re-instantiates all pages instead of keeping them.
        return POSITION_NONE;
    }
}
