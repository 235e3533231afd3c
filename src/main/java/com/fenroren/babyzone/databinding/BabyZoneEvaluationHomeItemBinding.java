/*
 * Gives typed access to seven views of the evaluation home item layout: two rounded background
 * panels, a bottom spacer view, the rounded container that starts an evaluation, an image, and the
 * title and subtitle texts. Instances come from inflating baby_zone_evaluation_home_item or from
 * binding a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding's inflate and bind helpers with this layout id. The fields are set once in the
 * protected constructor, which the concrete subclass calls with the views it found by id.
 */
package com.fenroren.babyzone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;

public abstract class BabyZoneEvaluationHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerRelativeLayout bg;

  @NonNull
  public final RoundCornerRelativeLayout bottomGradualView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final RoundCornerRelativeLayout goEvaluation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in field-name order, not in layout order; the subclass reorders its lookup
   * array to match, so adding a view means changing both places.
   */
  protected BabyZoneEvaluationHomeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerRelativeLayout bg,
      RoundCornerRelativeLayout bottomGradualView, View bottomSpace,
      RoundCornerRelativeLayout goEvaluation, ImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomGradualView = bottomGradualView;
    this.bottomSpace = bottomSpace;
    this.goEvaluation = goEvaluation;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static BabyZoneEvaluationHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneEvaluationHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated item is added to root; when false, root is used only
    // to build the item's layout parameters.
    return ViewDataBinding.<BabyZoneEvaluationHomeItemBinding>inflateInternal(inflater, R.layout.baby_zone_evaluation_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static BabyZoneEvaluationHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneEvaluationHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's XML layout parameters are not applied until the
    // caller adds the item to a container.
    return ViewDataBinding.<BabyZoneEvaluationHomeItemBinding>inflateInternal(inflater, R.layout.baby_zone_evaluation_home_item, null, false, component);
  }

  public static BabyZoneEvaluationHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyZoneEvaluationHomeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from baby_zone_evaluation_home_item, since
    // the layout id picks the binding class.
    return (BabyZoneEvaluationHomeItemBinding)bind(component, view, R.layout.baby_zone_evaluation_home_item);
  }
}
