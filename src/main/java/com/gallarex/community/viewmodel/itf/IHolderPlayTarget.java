package com.gallarex.community.viewmodel.itf;

/**
 * What a music-playing view model names: the list target its play info belongs to, and the view
 * model told which item to redraw. Declared in Java so Kotlin callers read both as properties and
 * implementers override the getters, as they do.
 */
public interface IHolderPlayTarget {

    INotifyDataSetChangedViewModel getNotifycationViewModel();

    String getPlayInfoTarget();
}
