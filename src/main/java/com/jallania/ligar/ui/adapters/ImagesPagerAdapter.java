/*
 * Supplies a ViewPager with one page fragment for each DatingImage in a list. A flag fixed at
 * construction makes every position a text page or every position an image page.
 * FragmentStatePagerAdapter saves and destroys off-screen page fragments, so getItem may be called
 * again for a position and must rebuild that page from the list.
 */
package com.jallania.ligar.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.ui.fragments.ImagePageFragment;
import com.jallania.ligar.ui.fragments.TextPageFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {

    boolean isText;
    private List<DatingImage> mDatingImages;

    private float pageWidth;

    public ImagesPagerAdapter(FragmentManager fm, List<DatingImage> datingImages, boolean isText) {
        super(fm);
        mDatingImages = datingImages;
        // A width of 1f makes every page fill the whole pager. The other constructor takes a
        // fraction, such as 0.5f to show two pages side by side.
        this.pageWidth = 1f;
        this.isText = isText;
    }

    public ImagesPagerAdapter(FragmentManager fm, List<DatingImage> datingImages, float pageWidth, boolean isText) {
        super(fm);
        mDatingImages = datingImages;
        this.pageWidth = pageWidth;
        this.isText=isText;
    }



    @Override
    public Fragment getItem(int position) {
        if(isText)
            return TextPageFragment.newInstance(mDatingImages.get(position));
        else
            return ImagePageFragment.newInstance(mDatingImages.get(position));
    }

    @Override
    public int getCount() {
        return mDatingImages.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

}
