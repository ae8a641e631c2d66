/*
 * Base fragment for the app's screens: it sets the activity title, optionally inflates an options
 * menu, binds views with ButterKnife, and runs RxJava work tied to the lifetime of the fragment's
 * view. Subclasses pass a title resource and optionally a menu resource, where -1 means none.
 * onViewCreated creates the CompositeDisposable that every subscribe overload adds to, and
 * onDestroyView disposes it, so subscribe must be called between those two callbacks. Each
 * overload subscribes on the io scheduler, delivers items on the main thread and sends errors to
 * the host activity's error consumer, so the host must be a SolPanCalcActivity.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.solrivex.calculator.solarpanelscalculator.activity.SolPanCalcActivity;
import com.solrivex.calculator.solarpanelscalculator.core.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class SolPanCalcFragment extends Fragment {

    private CompositeDisposable compositeDisposable;
    /**
     * Holds -1 when no options menu was given; being final, it is fixed by the constructor.
     */
    private final int menuId;
    /**
     * onViewCreated checks this with "> -1", so any negative value leaves the activity title
     * unchanged.
     */
    private int titleId = -1;

    public SolPanCalcFragment(int titleId) {
        this.titleId = titleId;
        menuId = -1;
    }

    public SolPanCalcFragment(int titleId, int menuId) {
        this.titleId = titleId;
        this.menuId = menuId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu for this fragment, so a
        // fragment with no menu takes no part in the options menu.
        if (menuId != -1) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menuId != -1) {
            inflater.inflate(menuId, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (titleId > -1) {
            getActivity().setTitle(getString(titleId));
        }
        // Views annotated in subclasses are bound here, after the view exists and before any
        // subscription that might touch them.
        ButterKnife.bind(this, view);
        // A new container is needed for each view, because a disposed CompositeDisposable disposes
        // anything added to it later.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // Work started for this view stops with it; onViewCreated makes a new container.
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    public abstract void onBackPressed();

    /**
     * With no onError given, failures go only to the activity's error consumer; the returned
     * Disposable lets a caller cancel early, and it is also disposed when the view is destroyed.
     */
    public <T> Disposable subscribe(Observable<? extends T> observable, Consumer<? super T> onNext) {
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, getSolPanCalcActivity().error);
        compositeDisposable.add(disposable);
        return disposable;
    }

    public <T> Disposable subscribe(Observable<? extends T> observable, Consumer<? super T> onNext,
                                    Consumer<? super Throwable> onError) {
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> {
                    // The shared activity handler runs before the caller's own handler, so both
                    // see every error.
                    getSolPanCalcActivity().error.accept(e);
                    onError.accept(e);
                });
        compositeDisposable.add(disposable);
        return disposable;
    }

    public <T> Disposable subscribe(Observable<? extends T> observable, Consumer<? super T> onNext,
                                    Consumer<Disposable> doOnSubscribe, Consumer<? super Throwable> onError) {
        // doOnSubscribe is given the Disposable when the subscription is made, before any item is
        // delivered.
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(doOnSubscribe)
                .subscribe(onNext, e -> {
                    getSolPanCalcActivity().error.accept(e);
                    onError.accept(e);
                });
        compositeDisposable.add(disposable);
        return disposable;
    }

    public AppComponent getAppComponent() {
        if (getActivity() instanceof SolPanCalcActivity)
            return ((SolPanCalcActivity) getActivity()).getAppComponent();
        // getActivity() is null when the fragment is detached, which also fails the instanceof
        // test and ends here.
        throw new IllegalStateException("Host activity is not an instance of SolPanCalcActivity class!");
    }

    public SolPanCalcActivity getSolPanCalcActivity() {
        if (getActivity() instanceof SolPanCalcActivity)
            return (SolPanCalcActivity) getActivity();
        throw new IllegalStateException("Host activity is not an instance of SolPanCalcActivity class!");
    }
}
