// Stand-in for the RxLife library: binds an Observable to a LifecycleOwner, so results arrive on
// the main thread and the subscription is disposed when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
