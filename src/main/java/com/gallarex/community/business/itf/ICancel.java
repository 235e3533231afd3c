package com.gallarex.community.business.itf;

import android.view.View;

/**
 * The cancel button of a community dialog (the bindings call it with the tapped view). A Java interface, so
 * implementers may take the view as nullable or not.
 */
public interface ICancel {
    void cancelClick(View v);
}
