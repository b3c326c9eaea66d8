/*
 * Contract for a share dialog built from icon drawables, with optional titles and a left margin.
 * It can be shown through a FragmentManager or a FragmentTransaction, reports taps to a
 * ShareProxy.OnShareClickListener, and closes on dismissDialog.
 */
package com.cydania.souvenirhouse.share.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cydania.souvenirhouse.share.ShareProxy;

public interface IShareView {
    IShareView createShareDialog(Context context,int[] drawables, int leftMargin);
    IShareView createShareDialog(Context context, int[] drawables, int[] titles, int leftMargin);
    void show(FragmentManager manager);

    int show(FragmentTransaction ft);
    void setOnShareClickListener(ShareProxy.OnShareClickListener onShareClickListener);
    void dismissDialog();
}
