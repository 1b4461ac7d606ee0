/*
 * Callback that receives whether the remote configuration fetch and activation succeeded.
 */
package com.renbefen.punjsurah.fbconfig;

public interface RemoteListner {
    void OnRemoteConfigReceived(boolean configStatus);
}
