/*
 * Builds and updates a MaterialButton's background from its shape appearance, insets, tint, stroke
 * and ripple settings. updateBackground puts the drawable stack together and stores it in
 * backgroundLayers. The getters look up drawables at fixed layer indices, so they depend on that
 * layout. Setters such as setShapeAppearance and updateInsets either rebuild the stack or change
 * the existing drawables in place. updateStrokeColors changes only the stroke on the drawables
 * that already exist.
 */
package app.support;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * {@link MaterialButton}'s helper class, used to change and set up background, ripple color and
 * shape appearance
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

  /**
   * Chooses which layer layout updateBackground builds and which one the getters read.
   */
  @ChecksSdkIntAtLeast(api = 21)
  public static final boolean lollipopOrLater = Build.VERSION.SDK_INT >= 21;
  /**
   * True on API 21 and 22. On those versions setShapeAppearance rebuilds the whole background
   * instead of updating the current drawables.
   */
  public static final boolean legacyApi = Build.VERSION.SDK_INT <= 22;
  public final MaterialButton materialButton;
  @NonNull public ShapeAppearance shapeAppearance;

  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;

  public int strokeWidth;
  public int cornerRadius;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable rippleMask;
  public LayerDrawable backgroundLayers;
  /**
   * Picks the stroke colour of the hidden stroke layer: the theme's colorSurface when true,
   * transparent when false.
   */
  public boolean useSurfaceColor = false;
  /**
   * When true, updateInsets leaves the background as it is, and setShapeAppearance updates the
   * existing drawables in place.
   */
  public boolean isBackgroundSet = false;

  public boolean isCheckable;

  public boolean isCheckedState = false;

  public int tintOffset;

  /**
   * Returns the ripple mask. A RippleDrawable has two layers (content, then mask), so the mask is
   * at index 1. The pre-21 stack has three layers, so the mask is at index 2.
   */
  @Nullable
  public ShapeableLayer getRippleLayer() {
    if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
      if (backgroundLayers.getNumberOfLayers() > 2) {
        return (ShapeableLayer) backgroundLayers.getDrawable(2);
      }
      return (ShapeableLayer) backgroundLayers.getDrawable(1);
    }

    return null;
  }

  /** Returns the background shape drawable from layer drawable */
  @Nullable
  public ShapeLayerDrawable getBackgroundShapeDrawable() {
    return findShapeDrawable(false);
  }

  /**
   * On API 21 and later, layer 0 is an InsetDrawable around the two-layer list {hidden stroke,
   * fill}. Earlier versions keep those two layers directly in backgroundLayers. Index 1 gives the
   * fill shape and index 0 gives the stroke shape.
   */
  @Nullable
  public final ShapeLayerDrawable findShapeDrawable(boolean forStrokeShapeDrawable) {
    if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
      return null;
    }
    if (lollipopOrLater) {
      return  (ShapeLayerDrawable)
          ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable())
              .getDrawable(!forStrokeShapeDrawable ? 1 : 0);
    }
    return (ShapeLayerDrawable) backgroundLayers.getDrawable(!forStrokeShapeDrawable ? 1 : 0);
  }


  @Nullable
  public final ShapeLayerDrawable getStrokeShapeDrawable() {
    return findShapeDrawable(true);
  }

  /** {@link MaterialButton}'s shape theming helper. */
  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearance shapeAppearance) {
    this.materialButton = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * @param shapeAppearance sets the shape appearance for the button shape
   */
  public void setShapeAppearance(@NonNull ShapeAppearance shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    // Rebuilding the background can change the view's padding, so the padding is saved first and
    // restored afterwards.
    if (legacyApi && !isBackgroundSet) {
      // Save the padding from the view, rebuild the background, then re-apply the padding.
      int paddingStart = ViewCompat.getPaddingStart(materialButton);
      int paddingTop = materialButton.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
      int paddingBottom = materialButton.getPaddingBottom();

      updateBackground();
      ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      // Changing the shape model and invalidating each drawable avoids building a new stack.
      if (getBackgroundShapeDrawable() != null) {
        ShapeLayerDrawable backgroundShapeDrawable = getBackgroundShapeDrawable();
        backgroundShapeDrawable.drawableState.shapeAppearance = shapeAppearance;
        backgroundShapeDrawable.invalidateSelf();
      }
      if (getStrokeShapeDrawable() != null) {
        ShapeLayerDrawable strokeShapeDrawable = getStrokeShapeDrawable();
        strokeShapeDrawable.drawableState.shapeAppearance = shapeAppearance;
        strokeShapeDrawable.invalidateSelf();
      }
      if (getRippleLayer() != null) {
        getRippleLayer().setShapeAppearanceModel(shapeAppearance);
      }
    }
  }

  public final void updateInsets(@Dimension int top, @Dimension int bottom) {
    int paddingStart = ViewCompat.getPaddingStart(materialButton);
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
    int paddingBottom = materialButton.getPaddingBottom();

    // The old insets are kept so the padding can be moved by the change in inset. For example,
    // padding top 10, old inset 6 and new inset 4 give a new padding top of 10 + 4 − 6 = 8.
    int oldTop = insetTop;
    int oldBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;

    if (!isBackgroundSet) {
      updateBackground();
    }

    ViewCompat.setPaddingRelative(materialButton, paddingStart,
        paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
  }

  /**
   * Builds a fill drawable with the background tint and stroke, plus a hidden drawable with a
   * transparent fill that draws only a stroke. Both use the current shape appearance.
   */
  public final void updateBackground() {
    MaterialButton materialButton = this.materialButton;
    ShapeLayerDrawable materialShapeDrawable = new ShapeLayerDrawable(this.shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(this.materialButton.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, backgroundTintMode);
    }
    materialShapeDrawable.setStrokeTint(strokeWidth, strokeColor);
    ShapeLayerDrawable hiddenStrokeDrawable = new ShapeLayerDrawable((this.shapeAppearance));
    hiddenStrokeDrawable.setTint(Color.TRANSPARENT );
    hiddenStrokeDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor ? Numbers
        .resolveColor(this.materialButton, R.attr.colorSurface) : Color.TRANSPARENT);

    Drawable background;
    // RippleDrawable uses only the mask's alpha, so the mask is tinted opaque white. The sanitized
    // ripple colour sets the ripple's own colour.
    if (lollipopOrLater) {
      rippleMask = new ShapeLayerDrawable(this.shapeAppearance);
      DrawableCompat.setTint(rippleMask, 0xFFFFFFFF);
      ColorStateList effectiveRippleColor = RippleColors.sanitize(rippleColor);

      RippleDrawable rippleDrawable =
          new RippleDrawable(effectiveRippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{hiddenStrokeDrawable, materialShapeDrawable}),
              insetLeft, insetTop, insetRight, insetBottom),
              rippleMask);
      background = rippleDrawable;
      // The RippleDrawable itself is stored as backgroundLayers, so the getters use its layer
      // indices.
      backgroundLayers = rippleDrawable;
    } else {
      // Without a RippleDrawable the tinted mask is stacked above the shape layers.
      ShapeAppearance maskShapeAppearanceModel = this.shapeAppearance;
      // Before API 21 the mask carries the ripple colour as its tint. It sits above the fill as a
      // third layer, and the insets wrap the whole stack.
      rippleMask = new MaskDrawable(maskShapeAppearanceModel);
      DrawableCompat.setTintList(rippleMask,  RippleColors.sanitize(rippleColor));
      backgroundLayers = new LayerDrawable(new Drawable[]{hiddenStrokeDrawable,  materialShapeDrawable, rippleMask});
      background = new InsetDrawable(backgroundLayers, insetLeft, insetTop, insetRight, insetBottom);
    }
    materialButton.setInternalBackground(background);
    // The corner radius can only be set after the new stack exists and the fill drawable can be
    // found.
    ShapeLayerDrawable backgroundDrawable = getBackgroundShapeDrawable();
    if (backgroundDrawable != null) {
      backgroundDrawable.setCornerRadius(cornerRadius);
    }
  }

  /**
   * Does nothing if there is no background shape yet. Otherwise it refreshes the fill's stroke and
   * the hidden stroke's colour using the current width and colour settings.
   */
  public final void updateStrokeColors() {
    ShapeLayerDrawable backgroundShapeDrawable = getBackgroundShapeDrawable();
    ShapeLayerDrawable strokeShapeDrawable = getStrokeShapeDrawable();
    if (backgroundShapeDrawable != null) {
      backgroundShapeDrawable.setStrokeTint(strokeWidth, strokeColor);
      if (strokeShapeDrawable != null) {
          strokeShapeDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor ? Numbers
              .resolveColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
