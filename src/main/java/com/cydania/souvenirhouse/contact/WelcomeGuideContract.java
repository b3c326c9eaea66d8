/*
 * Empty View/Presenter pair whose only members come from BaseView and BasePresenter<View>.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

public interface WelcomeGuideContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
