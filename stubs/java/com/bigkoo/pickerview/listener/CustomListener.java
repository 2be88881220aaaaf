// Stand-in for PickerView (com.bigkoo.pickerview, contrarywind 4.x), not served by a registry: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the view the picker's custom layout was inflated into, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
