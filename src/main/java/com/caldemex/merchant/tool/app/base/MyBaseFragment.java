/*
 * Base for fragments. onCreate records CREATE, registers on the event bus and asks the subclass to
 * inject its dependencies. onCreateView takes the subclass's view and binds its ButterKnife
 * fields, then onViewCreated calls initData, so views are bound before data loads. Each lifecycle
 * callback pushes its FragmentEvent into a BehaviorSubject, which bindToLifecycle and
 * bindUntilEvent use to end Rx streams. Views are unbound in onDestroyView; the bus registration
 * and the presenter are released in onDestroy.
 */
package com.caldemex.merchant.tool.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.EventMessage;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import util.EventBusUtils;

/**
 * Base of the app's tabs: sets up the component, inflates and binds initView's view, calls
 * initData, registers on the event bus like MyBaseActivity, and ends requests with the view.
 */
public abstract class MyBaseFragment<P extends IPresenter> extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * A BehaviorSubject replays the latest event, so a stream bound late still learns the current
     * stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected P mPresenter;
    protected ImageLoader mImageLoader;
    private Unbinder mUnbinder;

    /**
     * Called from onCreate with the app component, before any view exists; this is the place to
     * fill mPresenter, for example through MyBaseFragment_MembersInjector.
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * The returned view is bound by ButterKnife against this fragment and becomes the fragment's
     * view.
     */
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void setData(@Nullable Object data) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage event) {
    }

    @Subscriber(tag = EventBusUtils.TAG)
    private void onEventMessage(EventMessage<?> event) {
        if (isRegisterEventBus()) {
            receiveEvent(event);
        }
    }

    public void showToastMessage(String message) {
        ToastHelper.show(message);
    }

    public void showMessage(@NonNull String message) {
        showToastMessage(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start events (CREATE, CREATE_VIEW, START, RESUME) are sent after the parent call, and
        // end events (PAUSE to DESTROY) before it, so bound streams stop while the fragment is
        // still in its earlier state.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        EventBus.getDefault().register(this);
        // requireContext works here because onCreate runs while the fragment is attached, and
        // injecting now means mPresenter is ready by the time initData runs.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Runs after CREATE_VIEW is emitted, so work started here with
        // bindUntilEvent(DESTROY_VIEW) ends when the view is destroyed.
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Null when no view was ever created.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() passes the events on without exposing the subject, so callers cannot push events
        // of their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event that pairs with the current one at subscription; e.g.
        // subscribed after START it ends at STOP, after CREATE_VIEW at DESTROY_VIEW, after RESUME
        // at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
