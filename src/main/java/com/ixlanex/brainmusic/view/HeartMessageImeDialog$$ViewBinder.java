/*
 * Wires a HeartMessageImeDialog to its keypad layout. bind looks up the twelve key views and the
 * display view inside source, stores each one in the matching field of target, and routes every
 * key's click to the single target.onViewClicked, which tells the keys apart by view id. unbind
 * clears the same thirteen fields so the dialog drops its view references. bind must run after the
 * dialog's content view is set, because every lookup searches the view tree of source.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class HeartMessageImeDialog$$ViewBinder<T extends HeartMessageImeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the field from its description string when the
   * id is absent. castView fails the same way when the view does not fit the field's TextView
   * type. A layout missing any key therefore stops binding at that key.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings are used only in those failure messages, so keep them matching the
    // field and method names if either is renamed.
    view = finder.findRequiredView(source, R.id.ime_button_1, "field 'imeButton1' and method 'onViewClicked'");
    target.imeButton1 = finder.castView(view, R.id.ime_button_1, "field 'imeButton1'");
    // The debouncing listener drops clicks on any debounced view until a re-enable posted to the
    // main thread runs, so a fast double tap adds one digit rather than two. target is final so
    // that the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_2, "field 'imeButton2' and method 'onViewClicked'");
    target.imeButton2 = finder.castView(view, R.id.ime_button_2, "field 'imeButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_3, "field 'imeButton3' and method 'onViewClicked'");
    target.imeButton3 = finder.castView(view, R.id.ime_button_3, "field 'imeButton3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_4, "field 'imeButton4' and method 'onViewClicked'");
    target.imeButton4 = finder.castView(view, R.id.ime_button_4, "field 'imeButton4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_5, "field 'imeButton5' and method 'onViewClicked'");
    target.imeButton5 = finder.castView(view, R.id.ime_button_5, "field 'imeButton5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_6, "field 'imeButton6' and method 'onViewClicked'");
    target.imeButton6 = finder.castView(view, R.id.ime_button_6, "field 'imeButton6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_7, "field 'imeButton7' and method 'onViewClicked'");
    target.imeButton7 = finder.castView(view, R.id.ime_button_7, "field 'imeButton7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_8, "field 'imeButton8' and method 'onViewClicked'");
    target.imeButton8 = finder.castView(view, R.id.ime_button_8, "field 'imeButton8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_9, "field 'imeButton9' and method 'onViewClicked'");
    target.imeButton9 = finder.castView(view, R.id.ime_button_9, "field 'imeButton9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clear and enter keys share the same handler as the digits; onViewClicked gives them
    // their different behaviour by checking the id.
    view = finder.findRequiredView(source, R.id.ime_button_c, "field 'imeButtonC' and method 'onViewClicked'");
    target.imeButtonC = finder.castView(view, R.id.ime_button_c, "field 'imeButtonC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_0, "field 'imeButton0' and method 'onViewClicked'");
    target.imeButton0 = finder.castView(view, R.id.ime_button_0, "field 'imeButton0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ime_button_enter, "field 'imeButtonEnter' and method 'onViewClicked'");
    target.imeButtonEnter = finder.castView(view, R.id.ime_button_enter, "field 'imeButtonEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The display view gets no listener; the dialog only writes to it when the entered digits
    // change.
    target.tvEditText = finder.castView(finder.findRequiredView(source, R.id.tv_edit_text, "field 'tvEditText'"), R.id.tv_edit_text, "field 'tvEditText'");
  }

  /**
   * Nulling the fields lets the views be collected once the dialog is gone; any later code that
   * touches these fields after unbind would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imeButton1 = null;
    target.imeButton2 = null;
    target.imeButton3 = null;
    target.imeButton4 = null;
    target.imeButton5 = null;
    target.imeButton6 = null;
    target.imeButton7 = null;
    target.imeButton8 = null;
    target.imeButton9 = null;
    target.imeButtonC = null;
    target.imeButton0 = null;
    target.imeButtonEnter = null;
    target.tvEditText = null;
  }
}
