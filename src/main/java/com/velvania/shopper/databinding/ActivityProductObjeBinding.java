/*
 * Holds final references to the six views of R.layout.activity_product_obje, including a Sceneform
 * SceneView and a MaterialButtonToggleGroup. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which pass the layout id
 * to ViewDataBinding. No bindable variable is declared, so there is no data to set; all behaviour
 * belongs to whoever owns the binding.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.ar.sceneform.SceneView;
import com.velvania.shopper.R;

public abstract class ActivityProductObjeBinding extends ViewDataBinding {
  @NonNull
  public final Button goToAr;

  @NonNull
  public final Button objeButton;

  @NonNull
  public final ProgressBar objeProgressBar;

  @NonNull
  public final ImageButton productObjeBackButton;

  /**
   * Holds the Sceneform SceneView reference only. This class never resumes, pauses or destroys it,
   * so the owner of the binding must drive its rendering lifecycle.
   */
  @NonNull
  public final SceneView sceneView;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * goToAr and objeButton are both Buttons, so their position in this parameter list alone decides
   * which field receives which view. Each argument is stored once into a final field.
   */
  protected ActivityProductObjeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goToAr, Button objeButton, ProgressBar objeProgressBar,
      ImageButton productObjeBackButton, SceneView sceneView,
      MaterialButtonToggleGroup toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToAr = goToAr;
    this.objeButton = objeButton;
    this.objeProgressBar = objeProgressBar;
    this.productObjeBackButton = productObjeBackButton;
    this.sceneView = sceneView;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public static ActivityProductObjeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductObjeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductObjeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductObjeBinding>inflateInternal(inflater, R.layout.activity_product_obje, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProductObjeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root is returned unattached and
    // the caller must attach it.
    return ViewDataBinding.<ActivityProductObjeBinding>inflateInternal(inflater, R.layout.activity_product_obje, null, false, component);
  }

  public static ActivityProductObjeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductObjeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductObjeBinding)bind(component, view, R.layout.activity_product_obje);
  }
}
