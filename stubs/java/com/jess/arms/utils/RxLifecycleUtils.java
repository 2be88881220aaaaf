// Stand-in for MVPArms (com.jess.arms), not served by a registry: only the members this app calls.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/** Ends a request with the screen that asked for it (the view must be a LifecycleProvider). */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return provider(view).bindToLifecycle();
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        return ((LifecycleProvider<FragmentEvent>) provider(view)).bindUntilEvent(event);
    }

    private static LifecycleProvider<?> provider(IView view) {
        Preconditions.checkNotNull(view);
        if (view instanceof LifecycleProvider) {
            return (LifecycleProvider<?>) view;
        }
        throw new IllegalArgumentException("view isn't a LifecycleProvider");
    }
}
