// Stand-in for the vivo push SDK (com.vivo.push, not served): the callback of a push request; 0 is success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
