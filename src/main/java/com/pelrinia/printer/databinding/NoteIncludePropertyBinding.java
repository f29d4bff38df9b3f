/*
 * Holds typed references to the controls of the note_include_property layout: bold, italic and
 * underline check boxes, a text alignment radio group, a font size seek bar, and add/reduce image
 * buttons with value labels for line and word spacing. A caller gets an instance from inflate,
 * which creates the layout and hands its root to bind, or from bind directly on a tree that
 * already contains the layout. bind resolves every child before constructing the object, so each
 * field is non-null once an instance exists; a missing child ends in an exception instead.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.FontSeekBar;

/**
 * Every field is final and set once in the private constructor, so the references never change
 * after bind returns and callers reach each widget through a field instead of a repeated lookup.
 */
public final class NoteIncludePropertyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the top element of the layout must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBold;

  @NonNull
  public final CheckBox cbItalic;

  @NonNull
  public final CheckBox cbUnderline;

  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final AppCompatImageView ivFontSizeAdd;

  @NonNull
  public final AppCompatImageView ivFontSizeReduce;

  @NonNull
  public final AppCompatImageView ivLineSpaceAdd;

  @NonNull
  public final AppCompatImageView ivLineSpaceReduce;

  @NonNull
  public final AppCompatImageView ivWordSpaceAdd;

  @NonNull
  public final AppCompatImageView ivWordSpaceReduce;

  @NonNull
  public final RadioButton rbCenter;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioGroup rgTextalign;

  @NonNull
  public final FontSeekBar seekbarFontsize;

  @NonNull
  public final AppCompatTextView tvLineSpace;

  @NonNull
  public final AppCompatTextView tvLineSpaceValue;

  /**
   * Typed as AppCompatImageView although its ID carries the tv_ prefix, so it offers image
   * setters, not text setters.
   */
  @NonNull
  public final AppCompatImageView tvWord;

  @NonNull
  public final AppCompatTextView tvWordSpace;

  @NonNull
  public final AppCompatTextView tvWordSpaceValue;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor itself only stores references.
   */
  private NoteIncludePropertyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBold,
      @NonNull CheckBox cbItalic, @NonNull CheckBox cbUnderline, @NonNull ConstraintLayout clFont,
      @NonNull AppCompatImageView ivFontSizeAdd, @NonNull AppCompatImageView ivFontSizeReduce,
      @NonNull AppCompatImageView ivLineSpaceAdd, @NonNull AppCompatImageView ivLineSpaceReduce,
      @NonNull AppCompatImageView ivWordSpaceAdd, @NonNull AppCompatImageView ivWordSpaceReduce,
      @NonNull RadioButton rbCenter, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull RadioGroup rgTextalign, @NonNull FontSeekBar seekbarFontsize,
      @NonNull AppCompatTextView tvLineSpace, @NonNull AppCompatTextView tvLineSpaceValue,
      @NonNull AppCompatImageView tvWord, @NonNull AppCompatTextView tvWordSpace,
      @NonNull AppCompatTextView tvWordSpaceValue) {
    this.rootView = rootView;
    this.cbBold = cbBold;
    this.cbItalic = cbItalic;
    this.cbUnderline = cbUnderline;
    this.clFont = clFont;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivLineSpaceAdd = ivLineSpaceAdd;
    this.ivLineSpaceReduce = ivLineSpaceReduce;
    this.ivWordSpaceAdd = ivWordSpaceAdd;
    this.ivWordSpaceReduce = ivWordSpaceReduce;
    this.rbCenter = rbCenter;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rgTextalign = rgTextalign;
    this.seekbarFontsize = seekbarFontsize;
    this.tvLineSpace = tvLineSpace;
    this.tvLineSpaceValue = tvLineSpaceValue;
    this.tvWord = tvWord;
    this.tvWordSpace = tvWordSpace;
    this.tvWordSpaceValue = tvWordSpaceValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater builds no
   * LayoutParams for the root.
   */
  @NonNull
  public static NoteIncludePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns this layout's root, which bind
    // needs; with attach true it would return parent instead. Parent still lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.note_include_property, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the twenty children in a fixed order and stops at the first one not found;
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static NoteIncludePropertyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the ID of the view that was not found.
    missingId: {
      // id is assigned before each lookup so the error path can name the failing view; if cb_bold
      // and cb_italic are found but cb_underline is not, id stays R.id.cb_underline and the later
      // lookups never run.
      id = R.id.cb_bold;
      CheckBox cbBold = ViewBindings.findChildViewById(rootView, id);
      if (cbBold == null) {
        break missingId;
      }

      id = R.id.cb_italic;
      CheckBox cbItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbItalic == null) {
        break missingId;
      }

      id = R.id.cb_underline;
      CheckBox cbUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cbUnderline == null) {
        break missingId;
      }

      id = R.id.cl_font;
      ConstraintLayout clFont = ViewBindings.findChildViewById(rootView, id);
      if (clFont == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      AppCompatImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      AppCompatImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_line_space_add;
      AppCompatImageView ivLineSpaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpaceAdd == null) {
        break missingId;
      }

      id = R.id.iv_line_space_reduce;
      AppCompatImageView ivLineSpaceReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpaceReduce == null) {
        break missingId;
      }

      id = R.id.iv_word_space_add;
      AppCompatImageView ivWordSpaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSpaceAdd == null) {
        break missingId;
      }

      id = R.id.iv_word_space_reduce;
      AppCompatImageView ivWordSpaceReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSpaceReduce == null) {
        break missingId;
      }

      id = R.id.rb_center;
      RadioButton rbCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbCenter == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rg_textalign;
      RadioGroup rgTextalign = ViewBindings.findChildViewById(rootView, id);
      if (rgTextalign == null) {
        break missingId;
      }

      id = R.id.seekbar_fontsize;
      FontSeekBar seekbarFontsize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFontsize == null) {
        break missingId;
      }

      id = R.id.tv_line_space;
      AppCompatTextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      id = R.id.tv_line_space_value;
      AppCompatTextView tvLineSpaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpaceValue == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatImageView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_space;
      AppCompatTextView tvWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSpace == null) {
        break missingId;
      }

      id = R.id.tv_word_space_value;
      AppCompatTextView tvWordSpaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSpaceValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new NoteIncludePropertyBinding((ConstraintLayout) rootView, cbBold, cbItalic,
          cbUnderline, clFont, ivFontSizeAdd, ivFontSizeReduce, ivLineSpaceAdd, ivLineSpaceReduce,
          ivWordSpaceAdd, ivWordSpaceReduce, rbCenter, rbLeft, rbRight, rgTextalign, seekbarFontsize,
          tvLineSpace, tvLineSpaceValue, tvWord, tvWordSpace, tvWordSpaceValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // In the cb_underline case above, the message ends in id/cb_underline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
