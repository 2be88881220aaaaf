// Stand-in for MVPArms (com.jess.arms), not served by a registry: only the members this app calls.
package com.jess.arms.integration;

/** Held by the presenters; the app calls none of its members. */
public final class AppManager {
}
