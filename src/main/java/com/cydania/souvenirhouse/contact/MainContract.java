/*
 * Pairs a View receiving two int counts with a parameterless Presenter request.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void getMsgCountData(int msgCount, int areaISShows);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetMsgCount();
    }
}
