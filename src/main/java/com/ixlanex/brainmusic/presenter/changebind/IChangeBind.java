/*
 * Strategy for moving a binding to the current account: run the bind and give the
 * confirmation-dialog text.
 */
package com.ixlanex.brainmusic.presenter.changebind;

public interface IChangeBind {
    void bind();

    String getDialogContentTip();
}
