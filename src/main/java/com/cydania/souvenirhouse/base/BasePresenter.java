/*
 * Contract that presenters follow with their BaseView: attachView when the screen is ready and
 * detachView when it goes away.
 */
package com.cydania.souvenirhouse.base;

public interface BasePresenter<T extends BaseView> {
    /**
     * 视图关联
     */
    void attachView(T view);

    /**
     * 视图取消关联
     */
    void detachView();

}
