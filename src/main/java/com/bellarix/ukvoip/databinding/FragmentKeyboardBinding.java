/*
 * Binds the views of the fragment_keyboard layout to typed final fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_keyboard and hands its root to bind. bind resolves each required id in a fixed
 * order and, once all are found, passes them to the private constructor. An instance holds only
 * these references, and getRoot returns the same root that bind received. A missing id makes bind
 * throw a NullPointerException naming that id's resource, so no partly filled instance is ever
 * returned.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

/**
 * Implements ViewBinding so code that expects any binding can still reach the root through
 * getRoot. Every public field is final and set once in the constructor, so a view that is later
 * removed from the tree stays referenced here.
 */
public final class FragmentKeyboardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow their layout ids, with snake_case ids turned into camelCase, so
   * add_call_icon becomes addCallIcon; renaming an id in the layout must be matched here, in bind
   * and in the constructor.
   */
  @NonNull
  public final ImageView addCallIcon;

  @NonNull
  public final LinearLayout backTextLinearLayout;

  @NonNull
  public final TextView btn0;

  @NonNull
  public final LinearLayout btn0Linlay;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn1Chars;

  @NonNull
  public final LinearLayout btn1Linlay;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn2Chars;

  /**
   * Unlike its neighbours this name keeps a lowercase "linlay", because it mirrors the id
   * R.id.btn2linlay exactly; changing one without the other breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout btn2linlay;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn3Chars;

  @NonNull
  public final LinearLayout btn3Linlay;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn4Chars;

  @NonNull
  public final LinearLayout btn4Linlay;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn5Chars;

  @NonNull
  public final LinearLayout btn5Linlay;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn6Chars;

  @NonNull
  public final LinearLayout btn6Linlay;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn7Chars;

  @NonNull
  public final LinearLayout btn7Linlay;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn8Chars;

  @NonNull
  public final LinearLayout btn8Linlay;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final TextView btn9Chars;

  @NonNull
  public final LinearLayout btn9Linlay;

  /**
   * btnAstrik and btnStar are two separate TextViews with their own ids and containers; bind
   * requires both, so neither can be dropped from the layout alone.
   */
  @NonNull
  public final TextView btnAstrik;

  @NonNull
  public final LinearLayout btnAstrikLinlay;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final LinearLayout btnStarLinlay;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final LinearLayout callLinearLayout;

  @NonNull
  public final ImageView frgmAddToContactImageView;

  @NonNull
  public final LinearLayout frgmAddToContactLinearLayout;

  @NonNull
  public final TextView frgmCreditTextView;

  @NonNull
  public final EditText frgmPhonenumberEditText;

  /**
   * A second EditText with its own id, distinct from frgmPhonenumberEditText; both must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final EditText frgmPhonenumberEditText1;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imgRemoveNum;

  @NonNull
  public final RelativeLayout linAddCall;

  @NonNull
  public final LinearLayout linCallIcon;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RelativeLayout linTransfereCall;

  @NonNull
  public final LinearLayout linearAddContact;

  @NonNull
  public final LinearLayout linearTitleCountry;

  @NonNull
  public final LinearLayout linearTitlePrice;

  @NonNull
  public final TextView textviewBalance1;

  @NonNull
  public final TextView textviewBalanceData;

  @NonNull
  public final TextView textviewCountry;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final TextView textviewPrice;

  @NonNull
  public final ImageView transfereIcon;

  @NonNull
  public final TextView txtBalance;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it. The parameter order must match the argument order in bind exactly; since many
   * parameters share a type, a swapped pair would still compile and silently bind the wrong views.
   */
  private FragmentKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCallIcon,
      @NonNull LinearLayout backTextLinearLayout, @NonNull TextView btn0,
      @NonNull LinearLayout btn0Linlay, @NonNull TextView btn1, @NonNull TextView btn1Chars,
      @NonNull LinearLayout btn1Linlay, @NonNull TextView btn2, @NonNull TextView btn2Chars,
      @NonNull LinearLayout btn2linlay, @NonNull TextView btn3, @NonNull TextView btn3Chars,
      @NonNull LinearLayout btn3Linlay, @NonNull TextView btn4, @NonNull TextView btn4Chars,
      @NonNull LinearLayout btn4Linlay, @NonNull TextView btn5, @NonNull TextView btn5Chars,
      @NonNull LinearLayout btn5Linlay, @NonNull TextView btn6, @NonNull TextView btn6Chars,
      @NonNull LinearLayout btn6Linlay, @NonNull TextView btn7, @NonNull TextView btn7Chars,
      @NonNull LinearLayout btn7Linlay, @NonNull TextView btn8, @NonNull TextView btn8Chars,
      @NonNull LinearLayout btn8Linlay, @NonNull TextView btn9, @NonNull TextView btn9Chars,
      @NonNull LinearLayout btn9Linlay, @NonNull TextView btnAstrik,
      @NonNull LinearLayout btnAstrikLinlay, @NonNull TextView btnStar,
      @NonNull LinearLayout btnStarLinlay, @NonNull ImageView callIcon,
      @NonNull LinearLayout callLinearLayout, @NonNull ImageView frgmAddToContactImageView,
      @NonNull LinearLayout frgmAddToContactLinearLayout, @NonNull TextView frgmCreditTextView,
      @NonNull EditText frgmPhonenumberEditText, @NonNull EditText frgmPhonenumberEditText1,
      @NonNull ImageView imageFlag, @NonNull ImageView imgRemoveNum,
      @NonNull RelativeLayout linAddCall, @NonNull LinearLayout linCallIcon,
      @NonNull LinearLayout linTitle, @NonNull RelativeLayout linTransfereCall,
      @NonNull LinearLayout linearAddContact, @NonNull LinearLayout linearTitleCountry,
      @NonNull LinearLayout linearTitlePrice, @NonNull TextView textviewBalance1,
      @NonNull TextView textviewBalanceData, @NonNull TextView textviewCountry,
      @NonNull TextView textviewDialpad, @NonNull TextView textviewPrice,
      @NonNull ImageView transfereIcon, @NonNull TextView txtBalance) {
    // Only stores references; all lookups and null checks have already been done in bind before
    // this runs.
    this.rootView = rootView;
    this.addCallIcon = addCallIcon;
    this.backTextLinearLayout = backTextLinearLayout;
    this.btn0 = btn0;
    this.btn0Linlay = btn0Linlay;
    this.btn1 = btn1;
    this.btn1Chars = btn1Chars;
    this.btn1Linlay = btn1Linlay;
    this.btn2 = btn2;
    this.btn2Chars = btn2Chars;
    this.btn2linlay = btn2linlay;
    this.btn3 = btn3;
    this.btn3Chars = btn3Chars;
    this.btn3Linlay = btn3Linlay;
    this.btn4 = btn4;
    this.btn4Chars = btn4Chars;
    this.btn4Linlay = btn4Linlay;
    this.btn5 = btn5;
    this.btn5Chars = btn5Chars;
    this.btn5Linlay = btn5Linlay;
    this.btn6 = btn6;
    this.btn6Chars = btn6Chars;
    this.btn6Linlay = btn6Linlay;
    this.btn7 = btn7;
    this.btn7Chars = btn7Chars;
    this.btn7Linlay = btn7Linlay;
    this.btn8 = btn8;
    this.btn8Chars = btn8Chars;
    this.btn8Linlay = btn8Linlay;
    this.btn9 = btn9;
    this.btn9Chars = btn9Chars;
    this.btn9Linlay = btn9Linlay;
    this.btnAstrik = btnAstrik;
    this.btnAstrikLinlay = btnAstrikLinlay;
    this.btnStar = btnStar;
    this.btnStarLinlay = btnStarLinlay;
    this.callIcon = callIcon;
    this.callLinearLayout = callLinearLayout;
    this.frgmAddToContactImageView = frgmAddToContactImageView;
    this.frgmAddToContactLinearLayout = frgmAddToContactLinearLayout;
    this.frgmCreditTextView = frgmCreditTextView;
    this.frgmPhonenumberEditText = frgmPhonenumberEditText;
    this.frgmPhonenumberEditText1 = frgmPhonenumberEditText1;
    this.imageFlag = imageFlag;
    this.imgRemoveNum = imgRemoveNum;
    this.linAddCall = linAddCall;
    this.linCallIcon = linCallIcon;
    this.linTitle = linTitle;
    this.linTransfereCall = linTransfereCall;
    this.linearAddContact = linearAddContact;
    this.linearTitleCountry = linearTitleCountry;
    this.linearTitlePrice = linearTitlePrice;
    this.textviewBalance1 = textviewBalance1;
    this.textviewBalanceData = textviewBalanceData;
    this.textviewCountry = textviewCountry;
    this.textviewDialpad = textviewDialpad;
    this.textviewPrice = textviewPrice;
    this.transfereIcon = transfereIcon;
    this.txtBalance = txtBalance;
  }

  /**
   * Returns the narrowed RelativeLayout type rather than View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent container.
   */
  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params derived from a parent,
    // so sizing attributes on the root may not apply until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root even when attachToParent is false.
   * If attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; this way the
    // returned root is the layout's own root view rather than the parent, which is what bind needs
    // to cast.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    // When false, the caller is expected to add getRoot() to a container itself, for example by
    // returning it from a fragment's view creation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind surface here as well, after the root may already have been added to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any root view; it must be a RelativeLayout, or the cast when building the result
   * throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block can only be left by returning the finished binding or by breaking out;
    // falling past its end always leads to the throw below, with id still holding the last value
    // assigned.
    missingId: {
      // id is set before each search so that, on a break, it names the view that was not found;
      // moving the assignment after the search would report the previous id instead.
      id = R.id.add_call_icon;
      // The result type is inferred from the local variable, so a view that exists under this id
      // but has a different class fails with ClassCastException at this assignment rather than
      // reaching the null check.
      ImageView addCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCallIcon == null) {
        break missingId;
      }

      id = R.id.backTextLinearLayout;
      LinearLayout backTextLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backTextLinearLayout == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported; for example, if btn0 and btn5 are both missing, the message names
      // btn0.
      id = R.id.btn0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn0Linlay;
      LinearLayout btn0Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn0Linlay == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1Chars;
      TextView btn1Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn1Chars == null) {
        break missingId;
      }

      id = R.id.btn1Linlay;
      LinearLayout btn1Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn1Linlay == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2Chars;
      TextView btn2Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn2Chars == null) {
        break missingId;
      }

      // Uses the lowercase id btn2linlay, matching the field of the same spelling.
      id = R.id.btn2linlay;
      LinearLayout btn2linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn2linlay == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn3Chars;
      TextView btn3Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn3Chars == null) {
        break missingId;
      }

      id = R.id.btn3Linlay;
      LinearLayout btn3Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn3Linlay == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn4Chars;
      TextView btn4Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn4Chars == null) {
        break missingId;
      }

      id = R.id.btn4Linlay;
      LinearLayout btn4Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn4Linlay == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn5Chars;
      TextView btn5Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn5Chars == null) {
        break missingId;
      }

      id = R.id.btn5Linlay;
      LinearLayout btn5Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn5Linlay == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn6Chars;
      TextView btn6Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn6Chars == null) {
        break missingId;
      }

      id = R.id.btn6Linlay;
      LinearLayout btn6Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn6Linlay == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn7Chars;
      TextView btn7Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn7Chars == null) {
        break missingId;
      }

      id = R.id.btn7Linlay;
      LinearLayout btn7Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn7Linlay == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn8Chars;
      TextView btn8Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn8Chars == null) {
        break missingId;
      }

      id = R.id.btn8Linlay;
      LinearLayout btn8Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn8Linlay == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn9Chars;
      TextView btn9Chars = ViewBindings.findChildViewById(rootView, id);
      if (btn9Chars == null) {
        break missingId;
      }

      id = R.id.btn9Linlay;
      LinearLayout btn9Linlay = ViewBindings.findChildViewById(rootView, id);
      if (btn9Linlay == null) {
        break missingId;
      }

      // From here on the lookups cover the call, contact, number entry, balance and title views;
      // each follows the same assign, look up, check and break pattern.
      id = R.id.btnAstrik;
      TextView btnAstrik = ViewBindings.findChildViewById(rootView, id);
      if (btnAstrik == null) {
        break missingId;
      }

      id = R.id.btnAstrikLinlay;
      LinearLayout btnAstrikLinlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAstrikLinlay == null) {
        break missingId;
      }

      id = R.id.btnStar;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btnStarLinlay;
      LinearLayout btnStarLinlay = ViewBindings.findChildViewById(rootView, id);
      if (btnStarLinlay == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callLinearLayout;
      LinearLayout callLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLinearLayout == null) {
        break missingId;
      }

      id = R.id.frgmAddToContactImageView;
      ImageView frgmAddToContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (frgmAddToContactImageView == null) {
        break missingId;
      }

      id = R.id.frgmAddToContactLinearLayout;
      LinearLayout frgmAddToContactLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (frgmAddToContactLinearLayout == null) {
        break missingId;
      }

      id = R.id.frgmCreditTextView;
      TextView frgmCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (frgmCreditTextView == null) {
        break missingId;
      }

      // Both number-entry EditText ids are checked separately; having only one of them in the
      // layout still ends binding.
      id = R.id.frgmPhonenumberEditText;
      EditText frgmPhonenumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (frgmPhonenumberEditText == null) {
        break missingId;
      }

      id = R.id.frgmPhonenumberEditText1;
      EditText frgmPhonenumberEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (frgmPhonenumberEditText1 == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imgRemoveNum;
      ImageView imgRemoveNum = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveNum == null) {
        break missingId;
      }

      // This and lin_transfere_call are looked up as RelativeLayout, while the other lin* and
      // linear* ids are LinearLayout; a layout change to either container type must be matched in
      // these local types and in the fields.
      id = R.id.lin_add_call;
      RelativeLayout linAddCall = ViewBindings.findChildViewById(rootView, id);
      if (linAddCall == null) {
        break missingId;
      }

      id = R.id.lin_call_icon;
      LinearLayout linCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (linCallIcon == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.lin_transfere_call;
      RelativeLayout linTransfereCall = ViewBindings.findChildViewById(rootView, id);
      if (linTransfereCall == null) {
        break missingId;
      }

      id = R.id.linear_add_contact;
      LinearLayout linearAddContact = ViewBindings.findChildViewById(rootView, id);
      if (linearAddContact == null) {
        break missingId;
      }

      id = R.id.linear_title_country;
      LinearLayout linearTitleCountry = ViewBindings.findChildViewById(rootView, id);
      if (linearTitleCountry == null) {
        break missingId;
      }

      id = R.id.linear_title_price;
      LinearLayout linearTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (linearTitlePrice == null) {
        break missingId;
      }

      id = R.id.textview_balance1;
      TextView textviewBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance1 == null) {
        break missingId;
      }

      id = R.id.textview_balance_data;
      TextView textviewBalanceData = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalanceData == null) {
        break missingId;
      }

      id = R.id.textview_country;
      TextView textviewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountry == null) {
        break missingId;
      }

      id = R.id.textview_dialpad;
      TextView textviewDialpad = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialpad == null) {
        break missingId;
      }

      id = R.id.textview_price;
      TextView textviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrice == null) {
        break missingId;
      }

      id = R.id.transfere_icon;
      ImageView transfereIcon = ViewBindings.findChildViewById(rootView, id);
      if (transfereIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found with a non-null
      // view.
      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order one for one, since many
      // neighbouring arguments share a type and a mix-up would not be caught at compile time.
      return new FragmentKeyboardBinding((RelativeLayout) rootView, addCallIcon,
          backTextLinearLayout, btn0, btn0Linlay, btn1, btn1Chars, btn1Linlay, btn2, btn2Chars,
          btn2linlay, btn3, btn3Chars, btn3Linlay, btn4, btn4Chars, btn4Linlay, btn5, btn5Chars,
          btn5Linlay, btn6, btn6Chars, btn6Linlay, btn7, btn7Chars, btn7Linlay, btn8, btn8Chars,
          btn8Linlay, btn9, btn9Chars, btn9Linlay, btnAstrik, btnAstrikLinlay, btnStar,
          btnStarLinlay, callIcon, callLinearLayout, frgmAddToContactImageView,
          frgmAddToContactLinearLayout, frgmCreditTextView, frgmPhonenumberEditText,
          frgmPhonenumberEditText1, imageFlag, imgRemoveNum, linAddCall, linCallIcon, linTitle,
          linTransfereCall, linearAddContact, linearTitleCountry, linearTitlePrice,
          textviewBalance1, textviewBalanceData, textviewCountry, textviewDialpad, textviewPrice,
          transfereIcon, txtBalance);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // btn0 yields a name ending in ":id/btn0".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so the message reads for example "Missing required view
    // with ID: " followed by that resource name; no binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
