package com.cydania.souvenirhouse.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helper for the presenters: the request runs on the io scheduler and its result is delivered
 * on the Android main thread, where the view may be touched.
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> compose() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
