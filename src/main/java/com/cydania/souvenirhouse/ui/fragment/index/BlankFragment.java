/*
 * Shows the fragment_blank layout and has no state or logic of its own.
 */
package com.cydania.souvenirhouse.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydania.souvenirhouse.R;

/**
 * 空白页：ViewPager的占位页，只让页签可以滑动，内容由宿主另外显示
 */
public class BlankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is still passed so the root's layout parameters apply.
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
