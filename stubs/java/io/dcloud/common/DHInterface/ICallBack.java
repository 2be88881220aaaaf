// Stand-in for the DCloud uniMP SDK (io.dcloud), not served by a registry: only the members this app calls.
package io.dcloud.common.DHInterface;

/** Generic SDK callback: a status code and a payload. */
public interface ICallBack {
    Object onCallBack(int type, Object args);
}
