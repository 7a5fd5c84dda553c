/*
 * Supplies a view pager with one prebuilt fragment per news category, taking each page's title
 * from the category at the same position.
 */
package com.brivanix.weather.weatherproject.youtube.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<NewsCategory> newsCategories;

    /**
     * Both lists are kept by reference. The page count comes from newsCategories, so fragmentList
     * must hold a fragment at every category index, in the same order, or getItem will throw.
     */
    public HomeFragmentPagerAdapter(FragmentManager fm, List<NewsCategory> newsCategories, List<Fragment> fragmentList) {
        super(fm);
        this.newsCategories = newsCategories;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return newsCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return newsCategories.get(position).getName();
    }
}
